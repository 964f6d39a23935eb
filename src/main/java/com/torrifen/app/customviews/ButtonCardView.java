package com.torrifen.app.customviews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * A clickable card that holds a button, e.g. the dashboard's rent boost cards.
 */
public class ButtonCardView extends CardView {

    public ButtonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
