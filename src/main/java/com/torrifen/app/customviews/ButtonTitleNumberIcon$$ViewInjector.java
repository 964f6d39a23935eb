package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class ButtonTitleNumberIcon$$ViewInjector<T extends com.torrifen.app.customviews.ButtonTitleNumberIcon> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_icon_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.number_icon_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.number_icon_number, "field 'number'");
    target.number = (TextView) finder.castView(view, R.id.number_icon_number, "field 'number'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.number = null;
  }
}
