// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (serialization.*, not served by any registry):
// the SOAP envelope. It writes requestBody (a SoapRecord whose property values are PropertyContainers, SoapRecords or
// plain values) as a SOAP 1.1 (or, for version 120, 1.2) request, and reads a response into responseBody: a
// ServiceFault for a Fault, an instance of the class mapped (addMapping) to an element's namespace and name, or of
// the PropertyContainer type its parent declares for it, a SoapRecord for any other element with children, and the
// text for a leaf. dotNet: properties without a namespace take their parent's; implicitTypes: no xsi:type is written.
package serialization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import soap.ServiceFault;

public class MessageEnvelope {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public boolean dotNet;
    public boolean implicitTypes;
    public Object requestBody;
    public Object responseBody;

    private final String envelopeNamespace;
    private final Map<String, Class> mappings = new HashMap<>();

    public MessageEnvelope(int version) {
        envelopeNamespace = version == 120
                ? "http://www.w3.org/2003/05/soap-envelope"
                : "http://schemas.xmlsoap.org/soap/envelope/";
    }

    public void addMapping(String namespace, String name, Class clazz) {
        mappings.put(namespace + "|" + name, clazz);
    }

    public Object getResult() throws ServiceFault {
        if (responseBody instanceof ServiceFault) {
            throw (ServiceFault) responseBody;
        }
        if (responseBody instanceof PropertyContainer) {
            PropertyContainer container = (PropertyContainer) responseBody;
            return container.getPropertyCount() == 0 ? null : container.getProperty(0);
        }
        SoapRecord record = (SoapRecord) responseBody;
        return record.properties.isEmpty() ? null : record.getProperty(0);
    }

    public byte[] createRequest() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:v=\"")
                .append(envelopeNamespace).append("\"><v:Header /><v:Body>");
        SoapRecord body = (SoapRecord) requestBody;
        writeElement(xml, body.name, body.namespace, null, body);
        xml.append("</v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void writeElement(StringBuilder xml, String name, String namespace, String parentNamespace, Object value) {
        if (namespace == null && dotNet) {
            namespace = parentNamespace;
        }
        xml.append('<').append(name);
        if (namespace == null ? parentNamespace != null : !namespace.equals(parentNamespace)) {
            xml.append(" xmlns=\"").append(namespace == null ? "" : escape(namespace)).append('"');
        }
        if (value == null) {
            xml.append(" i:nil=\"true\" />");
            return;
        }
        if (value instanceof SoapRecord) {
            xml.append('>');
            for (PropertyDescriptor property : ((SoapRecord) value).properties) {
                writeElement(xml, property.name, property.namespace, namespace, property.value);
            }
        } else if (value instanceof PropertyContainer) {
            xml.append('>');
            PropertyContainer container = (PropertyContainer) value;
            for (int i = 0; i < container.getPropertyCount(); i++) {
                PropertyDescriptor info = new PropertyDescriptor();
                container.getPropertyInfo(i, new Hashtable(), info);
                writeElement(xml, info.name, info.namespace, namespace, container.getProperty(i));
            }
        } else {
            if (!implicitTypes) {
                xml.append(" i:type=\"d:string\"");
            }
            xml.append('>').append(escape(value.toString()));
        }
        xml.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public void parseResponse(byte[] response) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(response));
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element body = firstChild(document.getDocumentElement(), "Body");
        Element content = body == null ? null : firstChild(body, null);
        if (content == null) {
            throw new IOException("SOAP response without a body");
        }
        if ("Fault".equals(content.getLocalName())) {
            responseBody = new ServiceFault(text(firstChild(content, "faultcode")), text(firstChild(content, "faultstring")));
        } else {
            responseBody = read(content, null);
        }
    }

    private Object read(Element element, Object declaredType) throws IOException {
        if ("true".equals(element.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        Class type = mappings.get(element.getNamespaceURI() + "|" + element.getLocalName());
        if (type == null) {
            type = mappings.get(null + "|" + element.getLocalName());
        }
        if (type == null && declaredType instanceof Class && PropertyContainer.class.isAssignableFrom((Class) declaredType)) {
            type = (Class) declaredType;
        }
        List<Element> children = children(element);
        if (type != null) {
            PropertyContainer container;
            try {
                container = (PropertyContainer) type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IOException("Cannot create " + type.getName(), e);
            }
            for (Element child : children) {
                for (int i = 0; i < container.getPropertyCount(); i++) {
                    PropertyDescriptor info = new PropertyDescriptor();
                    container.getPropertyInfo(i, new Hashtable(), info);
                    if (child.getLocalName().equals(info.name)) {
                        container.setProperty(i, read(child, info.type));
                        break;
                    }
                }
            }
            return container;
        }
        if (children.isEmpty()) {
            return element.getTextContent();
        }
        SoapRecord record = new SoapRecord(element.getNamespaceURI(), element.getLocalName());
        for (Element child : children) {
            PropertyDescriptor property = new PropertyDescriptor();
            property.name = child.getLocalName();
            property.namespace = child.getNamespaceURI();
            property.value = read(child, null);
            record.addProperty(property);
        }
        return record;
    }

    private static List<Element> children(Element element) {
        List<Element> children = new ArrayList<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static Element firstChild(Element element, String localName) {
        for (Element child : children(element)) {
            if (localName == null || localName.equals(child.getLocalName())) {
                return child;
            }
        }
        return null;
    }

    private static String text(Element element) {
        return element == null ? null : element.getTextContent();
    }
}
