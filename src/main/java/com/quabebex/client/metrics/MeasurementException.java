/*
 * Checked exception with a text reason, thrown when the control service does not accept a
 * measurement report.
 */
package com.quabebex.client.metrics;

public class MeasurementException extends Exception {

    public MeasurementException(String reason) {
        super(reason);
    }
}
