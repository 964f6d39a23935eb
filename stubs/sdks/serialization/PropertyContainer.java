// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (serialization.*, not served by any registry):
// an object the SOAP envelope writes and reads property by property.
package serialization;

import java.util.Hashtable;

public interface PropertyContainer {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyDescriptor info);
}
