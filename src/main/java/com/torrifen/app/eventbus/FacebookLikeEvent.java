/*
 * Empty event, meaningful only through its type.
 */
package com.torrifen.app.eventbus;

@SuppressWarnings("UnusedDeclaration")
public class FacebookLikeEvent {
}
