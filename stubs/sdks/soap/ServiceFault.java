// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (soap.*, not served by any registry): a SOAP
// Fault answered by the service.
package soap;

import java.io.IOException;

public class ServiceFault extends IOException {
    public String faultCode;
    public String faultString;

    public ServiceFault(String faultCode, String faultString) {
        super(faultString);
        this.faultCode = faultCode;
        this.faultString = faultString;
    }
}
