package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

//Generated code from Butter Knife. Do not modify!
public class GainedCoinsGambleView$$ViewInjector<T extends GainedCoinsGambleView> extends FailCoinGambleView$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.acknowledge, "method 'onOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onOk();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
  }
}
