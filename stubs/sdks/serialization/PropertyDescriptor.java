// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (serialization.*, not served by any registry):
// the name, namespace, type and value of one SOAP property.
package serialization;

public class PropertyDescriptor {
    public static final Class STRING_TYPE = String.class;

    public String name;
    public String namespace;
    public Object type;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
