/*
 * Binds the WebView of a WebViewActivity: inject finds it by id in the source and assigns the
 * target's field, and reset sets that field back to null.
 */
package com.torrifen.app.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class WebViewActivity$$ViewInjector<T extends WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
