package com.torrifen.app.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.torrifen.app.R;

public class BannerView$$ViewInjector<T extends com.torrifen.app.customviews.BannerView> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.banner_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.banner_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.banner_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.banner_text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.banner_text, "field 'text'");
  }

  @Override public void reset(T target) {
    target.icon = null;
    target.name = null;
    target.text = null;
  }
}
