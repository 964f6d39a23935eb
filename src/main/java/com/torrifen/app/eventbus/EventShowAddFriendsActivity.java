/*
 * Carries no fields. Subscribers respond to its class alone.
 */
package com.torrifen.app.eventbus;

public class EventShowAddFriendsActivity {
}
