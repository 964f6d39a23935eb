/*
 * Binds the seek bar and the left and right percent labels of a CustomSeekBar to fields by
 * resource id, and nulls them on reset.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class CustomSeekBar$$ViewInjector<T extends com.torrifen.app.customviews.CustomSeekBar> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each id is required, so the inflated layout must contain all three or inject fails with the
    // field name quoted.
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    // percent_left and percent_right become leftLabel and rightLabel.
    view = finder.findRequiredView(source, R.id.percent_left, "field 'leftLabel'");
    target.leftLabel = finder.castView(view, R.id.percent_left, "field 'leftLabel'");
    view = finder.findRequiredView(source, R.id.percent_right, "field 'rightLabel'");
    target.rightLabel = finder.castView(view, R.id.percent_right, "field 'rightLabel'");
  }

  @Override public void reset(T target) {
    target.seekBar = null;
    target.leftLabel = null;
    target.rightLabel = null;
  }
}
