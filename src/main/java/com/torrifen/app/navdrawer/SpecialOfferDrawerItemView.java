/*
 * Shows the special-offer drawer entry. It tags itself with the item's screen and, on its first
 * bind only, sets and starts a countdown from the offer stored in preferences. It then styles
 * itself by the item's indicator flag. The isTimeSet flag links setData and onDetachedFromWindow:
 * detaching pauses the timer and clears the flag, so the next bind reloads the remaining time.
 */
package com.torrifen.app.navdrawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class SpecialOfferDrawerItemView extends BaseItemView<NavDrawerItem> {

    @InjectView(R.id.timer_text_view) TimerTextView timerTextView;
    @InjectView(R.id.indicator) View indicatorView;
    @InjectView(R.id.rate_text) TextView itemTitle;
    @InjectView(R.id.background) View background;

    private boolean isTimeSet;

    public SpecialOfferDrawerItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_special_offer;
    }

    @Override
    public void setData(int pos, NavDrawerItem entity) {
        setTag(R.string.item_tag, entity.getScreen());
        if (!isTimeSet) {
            SpecialOffer offer = AppPreferences.getSerializable(PrefsKeys.SPECIAL_OFFER_EXPIRY, SpecialOffer.class);
            long timeLeft = offer.getTimeRemaining();
            timerTextView.setTimeInMilliseconds(timeLeft, false);
            // Writes back whether the offer is still running: a remaining time of 0 or less stores
            // false under SHOW_SPECIAL_OFFER.
            boolean enable = timeLeft > 0;
            AppPreferences.putBoolean(PrefsKeys.SHOW_SPECIAL_OFFER, enable);
            timerTextView.startCountingDown();
            isTimeSet = true;
        }

        // When the indicator is on, the strip shows and selected colours apply. Otherwise the
        // strip is INVISIBLE, so it keeps its layout space, and both texts turn white.
        if (entity.isShowIndicator()) {
            indicatorView.setVisibility(View.VISIBLE);
            background.setBackgroundResource(R.color.special_offer_drawer_item_selected);
            itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
            timerTextView.setTextColor(getResources().getColor(R.color.special_offer_text_drawer_extra));
        } else {
            indicatorView.setVisibility(View.INVISIBLE);
            background.setBackgroundResource(R.color.special_offer_drawer_item);
            itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            timerTextView.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    public void setCounterDownListener(TimerTextView.CounterDownListener listener) {
        timerTextView.setCounterDownListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timerTextView.pause();
        isTimeSet = false;
    }
}
