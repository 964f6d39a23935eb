/*
 * Carries no data. Subscribers react to its type alone.
 */
package com.torrifen.app.eventbus;

public final class AlertReleaseEvent {

    public AlertReleaseEvent() {
    }
}
