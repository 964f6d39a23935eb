// Stand-in for the quabebex SDK's bundled helper common.NetworkSetup (not served by any registry): prepares the HTTP
// stack for a SOAP call. The calls send "Connection: close", so pooled keep-alive connections are turned off too.
package common;

public class NetworkSetup {
    public static void prepare() {
        System.setProperty("http.keepAlive", "false");
    }
}
