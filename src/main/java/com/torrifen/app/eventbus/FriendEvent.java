/*
 * Event reporting a user id together with a friend flag, both fixed at construction. For id "42"
 * and true, toString renders FriendEvent{Id='42', friend=true}.
 */
package com.torrifen.app.eventbus;

public class FriendEvent {

    private final String id;
    private final boolean friend;

    public FriendEvent(String id, boolean friend) {
        this.id = id;
        this.friend = friend;
    }

    public final String getId() {
        return id;
    }

    public final boolean isFriend() {
        return friend;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("FriendEvent{");
        builder.append("Id='").append(id).append('\'');
        builder.append(", friend=").append(friend);
        return builder.append('}').toString();
    }
}
