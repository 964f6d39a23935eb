package com.torrifen.app.customviews;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.R;

/**
 * A button showing a title, a number (a price in coins) and the coin icon.
 */
public class ButtonTitleNumberIcon extends LinearLayout {

    @InjectView(R.id.number_icon_title)
    TextView title;

    @InjectView(R.id.number_icon_number)
    TextView number;

    public ButtonTitleNumberIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_button_title_number_icon, this);
        ButterKnife.inject(this);
    }

    public void setText(String text) {
        title.setText(text);
    }

    public void setNumberText(String text) {
        number.setText(text);
    }

    public void setNumberText(long value) {
        setNumberText(String.valueOf(value));
    }

    public void setBackground(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
