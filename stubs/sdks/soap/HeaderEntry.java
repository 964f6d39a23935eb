// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (soap.*, not served by any registry): one HTTP
// header sent with a SOAP call.
package soap;

public class HeaderEntry {
    private final String key;
    private final String value;

    public HeaderEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
