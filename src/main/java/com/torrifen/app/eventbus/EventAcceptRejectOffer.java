/*
 * Carries no data. Being Serializable, it can be placed where Serializable values are required.
 */
package com.torrifen.app.eventbus;

import java.io.Serializable;

public class EventAcceptRejectOffer implements Serializable {
}
