package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.R;

//Generated code from Butter Knife. Do not modify!
public class FailCoinGambleView$$ViewInjector<T extends FailCoinGambleView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chance_details, "field 'content'");
    target.content = finder.castView(view, R.id.chance_details, "field 'content'");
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
    target.content = null;
  }
}
