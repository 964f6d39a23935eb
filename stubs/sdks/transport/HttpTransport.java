// Stand-in for the renamed ksoap2 copy bundled with the quabebex SDK (transport.*, not served by any registry): posts
// a SOAP envelope over HTTP(S) and reads the answer into it. With debug set it keeps requestDump and responseDump.
package transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import serialization.MessageEnvelope;
import soap.HeaderEntry;

public class HttpTransport {
    private final String url;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransport(String url) {
        this.url = url;
    }

    public void call(String soapAction, MessageEnvelope envelope, List headers) throws IOException {
        byte[] request = envelope.createRequest();
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        responseDump = null;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            for (Object header : headers) {
                HeaderEntry entry = (HeaderEntry) header;
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            byte[] response = readAll(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            if (debug) {
                responseDump = new String(response, StandardCharsets.UTF_8);
            }
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parseResponse(response);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return out.toByteArray();
    }
}
