package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

//Generated code from Butter Knife. Do not modify!
public class InformationGambleView$$ViewInjector<T extends InformationGambleView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gamble_button, "method 'onGambleButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGambleButtonClick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
