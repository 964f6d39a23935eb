package com.quabebex.client.webservice;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

public class TestRequest implements serialization.PropertyContainer {
    public long deviceId;
    public QueryParam[] extraData;
    
    public int port;
    public int burstId;
    public int initialDelay;
    public LocationStatus locationStatus;
    public NetworkStatus networkStatus;
    public String ownerKey;
    public UUID testId;

    public TestRequest() {

    }

    private static String urlDecode(String param) {
        try {
            return URLDecoder.decode(param, "UTF-8");
        } catch (Exception e) {
            return param;
        }
    }

    private static String encodeParams(QueryParam[] extraData) {
        StringBuilder result = new StringBuilder();

        // String format: (<name>=<value>&)*
        // e.g. A10=Android&Chocolate=Cake

        for (int i = 0; i < extraData.length; i++) {
            boolean last = (i == (extraData.length - 1));
            QueryParam queryParam = extraData[i];

            result.append(urlEncode(queryParam.name));
            result.append('=');
            result.append(urlEncode(queryParam.value));
            if (!last)
                result.append('&');
        }

        return result.toString();
    }

    private static String urlEncode(String param) {
        try {
            return URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            return "error";
        }
    }

    private static QueryParam[] parseParams(String extraData) {
        Vector<QueryParam> paramVector = new Vector<QueryParam>();

        // String format: (<name>=<value>&)*
        // e.g. A10=Android&Chocolate=Cake

        String[] paramsTokens = extraData.split("&");

        for (int i = 0; i < paramsTokens.length; i++) {
            if (paramsTokens[i].isEmpty())
                continue;
            // split A10=Android into A10 and Android (a token without '=' is a name with an empty value)
            String[] params = paramsTokens[i].split("=", 2);
            paramVector.add(new QueryParam(urlDecode(params[0]), params.length > 1 ? urlDecode(params[1]) : ""));
        }

        return paramVector.toArray(new QueryParam[paramVector.size()]);
    }

    public Object getProperty(int paramIndex) {
        switch (paramIndex) {
            case (0): {
                return Integer.toString(this.burstId);
            }
            case (1): {
                return Long.toString(this.deviceId);
            }
            case (2): {
                return encodeParams(this.extraData);
            }
            case (3): {
                return Integer.toString(this.initialDelay);
            }
            case (4): {
                return this.locationStatus;
            }
            case (5): {
                return this.networkStatus;
            }
            case (6): {
                return this.ownerKey;
            }
            case (7): {
                return Integer.toString(this.port);
            }
            case (8): {
                return this.testId.toString();
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return 9;
    }

    public void getPropertyInfo(int paramIndex, Hashtable paramHashtable, serialization.PropertyDescriptor paramPropertyInfo) {
        paramPropertyInfo.namespace = "https://control.datacollector.example/service1/data";
        switch (paramIndex) {
            case (0): {
                paramPropertyInfo.name = "BurstId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (1): {
                paramPropertyInfo.name = "DeviceId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (2): {
                paramPropertyInfo.name = "ExtraData";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (3): {
                paramPropertyInfo.name = "InitialDelay";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (4): {
                paramPropertyInfo.name = "LocationStatus";
                paramPropertyInfo.type = LocationStatus.class;
            }
            break;
            case (5): {
                paramPropertyInfo.name = "NetworkStatus";
                paramPropertyInfo.type = NetworkStatus.class;
            }
            break;
            case (6): {
                paramPropertyInfo.name = "OwnerKey";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (7): {
                paramPropertyInfo.name = "Port";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
            case (8): {
                paramPropertyInfo.name = "TestId";
                paramPropertyInfo.type = serialization.PropertyDescriptor.STRING_TYPE;
            }
            break;
        }
    }

    public void setProperty(int paramIndex, Object paramObject) {
        switch (paramIndex) {
            case (0): {
                this.burstId = Integer.parseInt((String) paramObject);
            }
            break;
            case (1): {
                this.deviceId = Long.parseLong((String) paramObject);
            }
            break;
            case (2): {
                this.extraData = parseParams((String) paramObject);
            }
            break;
            case (3): {
                this.initialDelay = Integer.parseInt((String) paramObject);
            }
            break;
            case (4): {
                this.locationStatus = (LocationStatus) paramObject;
            }
            break;
            case (5): {
                this.networkStatus = (NetworkStatus) paramObject;
            }
            break;
            case (6): {
                this.ownerKey = (String) paramObject;
            }
            break;
            case (7): {
                this.port = Integer.parseInt((String) paramObject);
            }
            break;
            case (8): {
                this.testId = UUID.fromString((String) paramObject);
            }
            break;
        }
    }
}
