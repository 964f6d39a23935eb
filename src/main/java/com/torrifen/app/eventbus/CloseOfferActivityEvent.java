/*
 * Data-free event, told apart from other events by its class only.
 */
package com.torrifen.app.eventbus;

public class CloseOfferActivityEvent {
}
