/*
 * Binds BankFillStorageItemView's number button and title text to their ids in the fill-storage
 * layout, failing with the field name when either is missing or of the wrong class; reset drops
 * both references.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class BankFillStorageItemView$$ViewInjector<T extends BankFillStorageItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.buttonTitleNumberIcon = (ButtonTitleNumberIcon) finder.castView((View) finder.findRequiredView(source, R.id.button_title_number, "field 'buttonTitleNumberIcon'"), R.id.button_title_number, "field 'buttonTitleNumberIcon'");
        target.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fill_cash_title, "field 'titleTextView'"), R.id.fill_cash_title, "field 'titleTextView'");
    }

    @Override
    public void reset(T target) {
        target.buttonTitleNumberIcon = null;
        target.titleTextView = null;
    }
}
