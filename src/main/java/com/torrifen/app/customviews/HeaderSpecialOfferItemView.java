/*
 * Header row advertising an active special offer: its coin bonus and a countdown to expiry, both
 * read from a SpecialOffer saved in preferences. The countdown is started at most once while the
 * view is attached, tracked by wasStartedTime. On detach the timer is paused and the flag cleared,
 * so the next setData restarts it from the stored remaining time.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class HeaderSpecialOfferItemView extends BaseItemView{
    @InjectView(R.id.offer_percentage_value)
    TextView offerPercentageTextView;

    @InjectView(R.id.timer_text_view)
    TimerTextView timerTextView;

    @InjectView(R.id.special_offers_label)
    TextView labelView;

    /**
     * Keeps repeated setData calls from restarting the timer while attached; cleared on detach.
     */
    private boolean wasStartedTime;

    public HeaderSpecialOfferItemView(final Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_header_special_offer;
    }

    @Override
    protected void afterInflate() {
        // Strips the {1} placeholder from the template so the label shows without a value.
        final String labelWithoutValue = getString(R.string.banker_offer_active_for_x).replaceAll("\\{1\\}", "");
        labelView.setText(labelWithoutValue);
    }

    @Override
    public void setData(final int position, final Object data) {
        // Preferences must hold a SpecialOffer under this key before setData runs, since the
        // result is dereferenced directly.
        final SpecialOffer specialOffer = AppPreferences.getSerializable(PrefsKeys.SPECIAL_OFFER_EXPIRY, SpecialOffer.class);
        // Without an offer nothing is updated, so the views keep whatever they showed before.
        if(specialOffer.hasOffer()) {
            offerPercentageTextView.setText(getString(R.string.banker_x_more_coins, specialOffer.getAmountModifier()));
            if(!wasStartedTime) {
                final long timeRemaining = specialOffer.getTimeRemaining();
                timerTextView.setTimeInMilliseconds(timeRemaining, false);
                timerTextView.startCountingDown();
                wasStartedTime = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timerTextView.pause();
        wasStartedTime = false;
    }
}
