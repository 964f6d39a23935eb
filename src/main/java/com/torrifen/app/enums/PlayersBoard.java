/*
 * Maps each leaderboard scope to a fixed key string returned by getApi().
 */
package com.torrifen.app.enums;

public enum PlayersBoard {
    /**
     * FRIENDS and WORLD use keys that differ from their constant names, so send getApi() rather
     * than name().
     */
    FRIENDS("competition"),
    LOCAL("local"),
    NATIONAL("national"),
    WORLD("league");
    private final String api;
    PlayersBoard(String api) {
        this.api = api;
    }

    public String getApi() {
        return api;
    }
}
