/*
 * Finds the search text field in a SearchView's layout, casts it to EditText and stores it in
 * queryField, and reset clears the field again; a missing id makes injection fail.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class SearchView$$ViewInjector<T extends SearchView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buyvenues_search_text, "field 'queryField'");
    target.queryField = finder.castView(view, R.id.buyvenues_search_text, "field 'queryField'");
  }

  @Override public void reset(T target) {
    target.queryField = null;
  }
}
