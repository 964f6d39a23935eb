// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (serialization.*, not served by any registry):
// a SOAP element with named properties, used for requests and for response elements no class is mapped to.
package serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapRecord {
    final String namespace;
    final String name;
    final List<PropertyDescriptor> properties = new ArrayList<>();

    public SoapRecord(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapRecord addProperty(PropertyDescriptor property) {
        properties.add(property);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    public String getPropertyString(String name) {
        for (PropertyDescriptor property : properties) {
            if (property.name.equals(name)) {
                return property.value == null ? null : property.value.toString();
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }
}
