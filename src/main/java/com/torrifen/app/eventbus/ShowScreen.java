package com.torrifen.app.eventbus;

/**
 * Asks the main activity to show a screen: 0 portfolio, 1 dashboard, 2 buy properties, 3 bank, 4 announcements,
 * 5 property offers.
 */
public final class ShowScreen {
    private final int screenId;

    public ShowScreen(int screenId) {
        this.screenId = screenId;
    }

    public int getScreenId() {
        return screenId;
    }
}
