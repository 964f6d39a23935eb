package com.torrifen.app.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class GambleActivity$$ViewInjector<T extends GambleActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.content = null;
  }
}
