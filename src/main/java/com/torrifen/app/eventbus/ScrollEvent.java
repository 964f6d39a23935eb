package com.torrifen.app.eventbus;

import android.support.v7.widget.RecyclerView;

public final class ScrollEvent {
    private final RecyclerView view;
    private final int dx;
    private final int dy;

    public ScrollEvent(RecyclerView view, int dx, int dy) {
        this.view = view;
        this.dx = dx;
        this.dy = dy;
    }

    public RecyclerView getView() {
        return view;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }
}
