/*
 * A marketplace card showing one item's venue icon and name, address, bid status, market value,
 * highest bid, bid count and a countdown to the auction end. setData fills every field from a
 * MarketplaceItem, with the share percentage and market value taken from the inherited computation
 * object, and rearms the timer for the new item. The countdown follows the window: it pauses on
 * detach and resumes on attach, and a card whose timer cannot resume hides itself.
 * setOnCounterDownFinishListener lets callers hear when the countdown ends.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class MarketplaceItemView extends BaseItemView<MarketplaceItem> {

    @InjectView(R.id.timer)
    TimerTextView timer;

    @InjectView(R.id.bid_status)
    TextView bidStatus;

    @InjectView(R.id.property_item_icon)
    ImageView icon;

    @InjectView(R.id.property_item_name)
    TextView name;

    @InjectView(R.id.market_value_of_percent)
    TextView marketValuePercent;

    @InjectView(R.id.market_value)
    TextView marketValue;

    @InjectView(R.id.highest_bid_for_percent)
    TextView highestBidPercent;

    @InjectView(R.id.highest_bid)
    TextView highestBid;

    @InjectView(R.id.number_of_bids)
    TextView numberOfBids;

    @InjectView(R.id.address)
    TextView address;

    public MarketplaceItemView(final Context context) {
        this(context, null);
    }

    public MarketplaceItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketplaceItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentView() {
        return R.layout.view_marketplace_item;
    }

    @Override
    public void setData(final int position, final MarketplaceItem item) {
        // A null item leaves the card untouched, so a reused card keeps showing the previous item.
        if (item != null) {

            // The whole item, not a position, is stored under this tag key on both the card and
            // the timer, so a listener can get the item from the view it receives.
            setTag(R.string.position_tag, item);
            timer.setTag(R.string.position_tag, item);
            // Pauses any countdown left from the previous item before the timer gets the new end
            // time.
            timer.pause();

            loadImage(item);

            setBidStatus(item);
            name.setText(item.getVenue().getName());

            // One percentage feeds both the market-value label and the highest-bid label.
            float sharesPercent = computation.sharesPercent(item);
            String marketPercent = getString(R.string.marketplace_card_market_value_of_x, Utilities.getPercentNumber(sharesPercent));
            marketValuePercent.setText(marketPercent);

            address.setText(item.getVenue().getAddress().getDisplay());

            String marketValueStr = Utilities.getCurrencyString(computation.marketValue(item));
            marketValue.setText(marketValueStr);

            // With no bids the highest-bid texts are blanked rather than left with stale values
            // from a reused card.
            if (item.getNumBids() > 0) {
                String highestBidLabel = getString(R.string.marketplace_card_highest_bid_for_x, Utilities.getPercentNumber(sharesPercent));
                highestBidPercent.setText(highestBidLabel);

                String highestBidStr = Utilities.getCurrencyString(item.getHighestBid());
                highestBid.setText(highestBidStr);
            } else {
                highestBidPercent.setText("");
                highestBid.setText("");
            }

            numberOfBids.setText(String.valueOf(item.getNumBids()));

            // The timer is rearmed on every bind; if the card attaches later, onAttachedToWindow
            // starts it again.
            timer.setTimeInMilliseconds(item.getTimeEnd(), true);
            timer.startCountingDown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A false result hides the card, and nothing in this class makes it visible again, so a
        // later setData on the same view leaves it gone.
        boolean result = timer.startCountingDown();
        if(!result) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Checked in this order: leading wins over merely having bid, and anything else shows the
     * no-bid text on the app gray background.
     */
    private void setBidStatus(final MarketplaceItem item) {
        if (item.isHighestBidder()) { // bidder and is on top
            bidStatus.setText(getString(R.string.marketplace_card_highest_bidder));
            bidStatus.setBackgroundResource(R.color.marketplace_highest_bidder);
        } else if (item.isHasMadeBid()) { // bidder and not on top
            bidStatus.setText(getString(R.string.marketplace_card_someone_else_is_highest_bidder));
            bidStatus.setBackgroundResource(R.color.marketplace_overbidded);
        } else { // no bids
            bidStatus.setText(getString(R.string.marketplace_card_no_bid));
            bidStatus.setBackgroundResource(R.color.app_gray);
        }
    }

    private void loadImage(MarketplaceItem item) {
        // The icon URL is reached through the venue, its category and the category's icon, so all
        // three must be present.
        AppController.getInstance()
                     .picasso()
                     .load(item.getVenue().getCategory().getIcon().getFullUrl())
                     .fit()
                     .error(R.drawable.ic_placeholder_gray)
                     .into(icon);
    }

    /**
     * Passes the listener straight to the timer, where it stays across setData calls for new
     * items.
     */
    public void setOnCounterDownFinishListener(TimerTextView.CounterDownListener listener) {
        timer.setCounterDownListener(listener);
    }
}
