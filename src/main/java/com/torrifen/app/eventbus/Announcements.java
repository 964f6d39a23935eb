/*
 * Wraps a list of Announcement objects so they can be posted as one event. count() returns the
 * list size and throws NullPointerException if the list was null.
 */
package com.torrifen.app.eventbus;

import com.torrifen.app.backend.models.Announcement;

import java.util.List;

public class Announcements {
    private List<Announcement> announcements;

    public int count() {
        return announcements.size();
    }

    public Announcements(List<Announcement> announcements) {
        this.announcements = announcements;
    }
}
