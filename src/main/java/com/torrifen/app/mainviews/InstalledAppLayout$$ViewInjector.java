package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

//Generated code from Butter Knife. Do not modify!
public class InstalledAppLayout$$ViewInjector<T extends InstalledAppLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.installed_app_icon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.installed_app_icon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.installed_app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.installed_app_title, "field 'appTitle'");
  }

  @Override public void reset(T target) {
    target.appIcon = null;
    target.appTitle = null;
  }
}
