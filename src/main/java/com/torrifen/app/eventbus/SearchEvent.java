/*
 * Event carrying a search query and a greedy flag. The nested Open and Close classes carry no data
 * and are posted as separate event types.
 */
package com.torrifen.app.eventbus;

import android.support.annotation.NonNull;

public final class SearchEvent {
    private final String query;
    private final boolean greedy;

    /**
     * Defaults greedy to false.
     */
    public SearchEvent(@NonNull String query) {
        this(query, false);
    }

    public SearchEvent(@NonNull String query, boolean greedy) {
        this.query = query;
        this.greedy = greedy;
    }

    /**
     * Prints only the query, so greedy does not appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SearchEvent{");
        builder.append("query='").append(query).append('\'');
        return builder.append('}').toString();
    }

    public String getQuery() {
        return query;
    }

    public boolean isGreedy() {
        return greedy;
    }

    public static class Open {
    }

    public static class Close {
    }
}
