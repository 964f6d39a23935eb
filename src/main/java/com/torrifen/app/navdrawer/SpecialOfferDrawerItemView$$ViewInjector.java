/*
 * Binds SpecialOfferDrawerItemView's four view fields by id through ButterKnife's Finder, and
 * reset clears them again. Any missing id makes inject fail.
 */
package com.torrifen.app.navdrawer;

import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.R;

public class SpecialOfferDrawerItemView$$ViewInjector<T extends SpecialOfferDrawerItemView> implements ButterKnife.Injector<T> {
    @Override @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The timer view must be a TimerTextView, or castView fails during inject.
        target.timerTextView = (com.torrifen.app.customviews.TimerTextView) finder.castView((View) finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'"), R.id.timer_text_view, "field 'timerTextView'");
        target.indicatorView = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
        target.itemTitle = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.rate_text, "field 'itemTitle'"), R.id.rate_text, "field 'itemTitle'");
        target.background = (View) finder.findRequiredView(source, R.id.background, "field 'background'");
    }

    /**
     * Mirrors inject one for one, so a field added there needs its own null here.
     */
    @Override public void reset(T target) {
        target.timerTextView = null;
        target.indicatorView = null;
        target.itemTitle = null;
        target.background = null;
    }
}
