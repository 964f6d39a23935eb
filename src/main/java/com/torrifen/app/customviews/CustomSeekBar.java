/*
 * A seek bar with left and right percent labels that inflates its own layout and binds the views
 * in its constructor. Once setMax is called the bar runs from 0 to 1000, and calculateShares turns
 * a progress value into a share count by scaling it to a fraction between 0 and 1 for
 * Computation.shares.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.Computation;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class CustomSeekBar extends LinearLayout {
    @InjectView(R.id.seek_bar)
    SeekBar seekBar;

    @InjectView(R.id.percent_left)
    TextView leftLabel;
    @InjectView(R.id.percent_right)
    TextView rightLabel;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_custom_seek_bar, this);
        // Injection must follow inflate so the views exist; hideLabelsIfNeeded then uses the bound
        // labels.
        ButterKnife.inject(this);
        hideLabelsIfNeeded(context, attrs);
    }

    private void hideLabelsIfNeeded(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, 0, 0);

        try {
            // The labels stay visible unless showPercentLabels is set to false.
            boolean showPercentLabels = a.getBoolean(R.styleable.CustomSeekBar_showPercentLabels, true);
            if (!showPercentLabels) {
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.GONE);
            }
        } finally {
            a.recycle();
        }
    }

    public long calculateShares(float sharePrice, int seekBarProgress) {
        // For example, progress 250 is passed as 0.25 of the range.
        return Computation.shares(sharePrice, 10, seekBarProgress / 1000f);
    }

    /**
     * maxPercent only sets the right label; the bar's own maximum is fixed at 1000, so progress
     * keeps per-mille steps.
     */
    public void setMax(float maxPercent) {
        seekBar.setMax(1000);
        setRightLabelText(maxPercent);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    public int getMax() {
        return seekBar.getMax();
    }


    public void setRightLabelText(float maxPercent) {
        rightLabel.setText(Utilities.getPercentNumberWithSign(maxPercent));
    }
}
