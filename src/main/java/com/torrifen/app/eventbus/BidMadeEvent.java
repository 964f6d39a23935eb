/*
 * No fields. Posting an instance is the entire message.
 */
package com.torrifen.app.eventbus;

public class BidMadeEvent {
}
