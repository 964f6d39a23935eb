package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The card of a special action (watch videos); styled by its layout.
 */
public class ButtonCardSpecialView extends ButtonCardView {

    public ButtonCardSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
