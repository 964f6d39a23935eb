/*
 * Sends SOAP calls to a control web service. Each public operation wraps its payload in an
 * envelope built by createSoapRequest, and executeWithRetry posts it over HTTP with up to four
 * attempts. One of three readers then takes the result from the envelope's response body:
 * invokeSoap returns the deserialized result, readResponse returns the raw body, and sendRequest
 * reports only success or failure. SOAP faults and exceptions are logged and turned into null or
 * false instead of being thrown. The async variants pass the same synchronous calls to task
 * classes run by TaskExecutor, which deliver their results through a Callback.
 */
package com.quabebex.client.webservice;

import android.util.Base64;

import com.quabebex.client.metrics.TestConfig;

import common.Callback;
import common.Logger;
import common.NetworkSetup;
import serialization.MessageEnvelope;
import serialization.PropertyDescriptor;
import serialization.SoapRecord;
import soap.HeaderEntry;
import soap.ServiceFault;
import tasks.TaskExecutor;
import transport.HttpTransport;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public class ControlService {
    private static final String TAG = ControlService.class.getName();

    /**
     * Mapping the response element and its result element to classes lets the deserializer build a
     * TestConfig, which invokeSoap returns through getResult. A fault, an empty response or any
     * exception gives null.
     */
    public static TestConfig getTestConfig(DeviceIdentity deviceIdentity) {
        MessageEnvelope envelope = createSoapRequest("GetTestConfig", deviceIdentity);
        envelope.addMapping("https://control.vendor.example/service1", "GetTestConfigResponse", GetTestConfigResponse.class);
        envelope.addMapping(null, "GetTestConfigResult", TestConfig.class);
        try {
            return (TestConfig) invokeSoap(envelope, "GetTestConfig");
        } catch (Exception e) {
            Logger.error(TAG, "GetTestConfig error", e);
            return null;
        }
    }

    /**
     * Reads the DeviceId and Expiration strings from the first property of the response record and
     * parses both as longs. Exceptions from a missing response or a non-numeric value are logged
     * rather than thrown.
     */
    public static TimeWindow registerDevice(DeviceInfo deviceInfo) {
        TimeWindow timeWindow = null;
        MessageEnvelope envelope = createSoapRequest("RegisterDeviceRev2", deviceInfo);
        try {
            SoapRecord response = (SoapRecord) readResponse(envelope, "RegisterDeviceRev2");
            SoapRecord result = (SoapRecord) response.getProperty(0);
            timeWindow = new TimeWindow();
            timeWindow.deviceId = Long.parseLong(result.getPropertyString("DeviceId"));
            timeWindow.expiration = Long.parseLong(result.getPropertyString("Expiration"));
        } catch (Exception e) {
            Logger.error(TAG, "RegisterDeviceRev2 error", e);
        }
        return timeWindow;
    }

    /**
     * Unlike invokeSoap, returns the whole response body rather than envelope.getResult(), so
     * callers such as registerDevice walk the record themselves. A fault body is logged and turned
     * into null.
     */
    public static Object readResponse(MessageEnvelope envelope, String methodName) {
        executeWithRetry(envelope, methodName);
        if (envelope.responseBody == null || !(envelope.responseBody instanceof ServiceFault)) {
            return envelope.responseBody != null ? envelope.responseBody : null;
        } else {
            ServiceFault fault = (ServiceFault) envelope.responseBody;
            Logger.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
            return null;
        }
    }

    /**
     * Runs getTestConfig off the calling thread. If the executor rejects the task, the callback
     * gets null at once on the calling thread. Unlike in the other async methods, the callback
     * must not be null here.
     */
    public static void getTestConfigAsync(DeviceIdentity deviceIdentity, Callback<TestConfig> callback) {
        try {
            TaskExecutor.execute(new GetTestConfigTask(callback), new DeviceIdentity[]{deviceIdentity});
        } catch (RejectedExecutionException e) {
            Logger.error(TAG, "Failed GetTestConfigAsync, rejected task");
            callback.onResult(null);
        }
    }

    public static void registerDeviceAsync(DeviceInfo deviceInfo, Callback<TimeWindow> callback) {
        try {
            TaskExecutor.execute(new RegisterDeviceTask(callback), new DeviceInfo[]{deviceInfo});
        } catch (RejectedExecutionException e) {
            Logger.error(TAG, "Failed RegisterDeviceAsync, rejected task");
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * A rejected task reports null, not false, so callers must handle a null Boolean.
     */
    public static void reportDeadzonesAsync(DeadzoneRequest deadzoneRequest, Callback<Boolean> callback) {
        try {
            TaskExecutor.execute(new ReportDeadzonesTask(callback), new DeadzoneRequest[]{deadzoneRequest});
        } catch (RejectedExecutionException e) {
            Logger.error(TAG, "Failed ReportDeadzonesAsync, rejected task");
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    public static boolean receivedBurst(TestBurst testBurst) {
        return sendReport("ReceivedBurst", testBurst);
    }

    public static boolean reportBurst(TestRequest testRequest) {
        return sendReport("ReportBurst", testRequest);
    }

    public static boolean reportDeadzones(DeadzoneRequest deadzoneRequest) {
        return sendReport("ReportDeadzones", deadzoneRequest);
    }

    public static boolean reportDownload(DownloadReport downloadReport) {
        return sendReport("ReportDownload", downloadReport);
    }

    public static Object invokeSoap(MessageEnvelope envelope, String methodName) throws ServiceFault {
        executeWithRetry(envelope, methodName);
        if (envelope.responseBody == null || !(envelope.responseBody instanceof ServiceFault)) {
            return envelope.responseBody != null ? envelope.getResult() : null;
        } else {
            ServiceFault fault = (ServiceFault) envelope.responseBody;
            Logger.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
            return null;
        }
    }

    /**
     * Any exception while building or sending becomes false, including the one a null payload
     * raises at getClass in createSoapRequest.
     */
    public static boolean sendReport(String methodName, Object payload) {
        try {
            return sendRequest(createSoapRequest(methodName, payload), methodName);
        } catch (Exception e) {
            Logger.error(TAG, methodName + " error", e);
            return false;
        }
    }

    /**
     * The payload becomes the single property, named request, of a record for methodName, typed by
     * the payload's runtime class.
     */
    public static MessageEnvelope createSoapRequest(String methodName, Object payload) {
        MessageEnvelope envelope = new MessageEnvelope(110);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        SoapRecord request = new SoapRecord("https://control.vendor.example/service1", methodName);
        PropertyDescriptor property = new PropertyDescriptor();
        property.setName("request");
        property.setType(payload.getClass());
        property.setValue(payload);
        request.addProperty(property);
        envelope.requestBody = request;
        return envelope;
    }

    /**
     * A fault body overrides the transport outcome: the call returns false even when the HTTP
     * exchange itself succeeded.
     */
    public static boolean sendRequest(MessageEnvelope envelope, String methodName) {
        boolean success = executeWithRetry(envelope, methodName);
        if (envelope.responseBody != null && (envelope.responseBody instanceof ServiceFault)) {
            ServiceFault fault = (ServiceFault) envelope.responseBody;
            Logger.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
            return false;
        }
        return success;
    }

    /**
     * Builds a new transport for each call. It points at the game.server system property, or a
     * built-in default, plus the service path. The Connection: close header asks the server not to
     * keep the socket open between calls.
     */
    public static boolean executeWithRetry(MessageEnvelope envelope, String methodName) {
        ArrayList headers = new ArrayList();
        headers.add(new HeaderEntry("Connection", "close"));
        NetworkSetup.prepare();
        HttpTransport transport = new HttpTransport(System.getProperty("game.server", "https://control.vendor.example/") + "Api/v1/Service.svc");
        boolean success = true;
        int failures = 0;
        // Up to four attempts; after a failure the transport keeps request and response dumps
        while (true) {
            int attempt = failures + 1;
            // Trace: failures goes 0, 1, 2, 3 across attempts one to four. After the fourth
            // failure it is 4, so this check ends the loop with success false.
            if (failures > 3) {
                success = false;
                break;
            }
            Logger.debug(TAG, String.format(methodName + " call: %d", attempt));
            try {
                transport.call("https://control.vendor.example/service1/IService/" + methodName, envelope, headers);
                break;
            } catch (Exception e) {
                // Debug is switched on only after the first failure, so the dumps logged below
                // exist only when a retry happened.
                if (!transport.debug) {
                    transport.debug = true;
                }
                Logger.error(TAG, e);
                failures = attempt;
            }
        }
        if (transport.debug) {
            // Dumps are Base64 encoded without line wraps so each one stays on a single log line.
            Logger.debug(TAG, methodName + " req: " + (transport.requestDump == null ? "null" : new String(Base64.encode(transport.requestDump.getBytes(), Base64.NO_WRAP))));
            Logger.debug(TAG, methodName + " resp: " + (transport.responseDump == null ? "null" : new String(Base64.encode(transport.responseDump.getBytes(), Base64.NO_WRAP))));
        }
        return success;
    }
}
