/*
 * Renders one owned property as a card in a list. setData fills the name, colour, address, share
 * value and icon from a PropertyItem. It then switches the three lower rows between auction
 * details (highest bid, bid count, countdown) when the item is on the marketplace and rent, costs
 * and weekly profit when it is not. The self flag chooses which share value is shown and whether a
 * cash-tank-full notice may replace the rent. updateTimers stores the elapsed time, which the
 * construction overlay receives on each tick and again when setData rebinds; the countdown is
 * paused on detach and restarted on attach.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.adapters.TimedTypeRecyclerAdapter;
import com.torrifen.app.backend.models.helpermodels.PortfolioMarketplace;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class PortfolioItemView extends BaseItemView<PropertyItem> implements TimedTypeRecyclerAdapter.timedItemView {
    @InjectView(R.id.main_layout)
    FrameLayout mainLayout;

    @InjectView(R.id.property_item_icon)
    ImageView itemIcon;

    @InjectView(R.id.hammer_indicator)
    ImageView hammerIndicator;

    @InjectView(R.id.property_item_name)
    TextView itemName;

    @InjectView(R.id.percent_of_owned)
    TextView ownedPercent;

    @InjectView(R.id.portfolio_item_owned_value)
    TextView ownedValue;

    @InjectView(R.id.portfolio_item_last_rent_label)
    TextView rentValueLabel;

    @InjectView(R.id.portfolio_item_last_costs_label)
    TextView costsValueLabel;

    @InjectView(R.id.portfolio_item_total_earnings_label)
    TextView totalEarningsLabel;

    @InjectView(R.id.portfolio_item_last_rent)
    TextView rentValue;

    @InjectView(R.id.portfolio_item_last_costs)
    TextView costsValue;

    /**
     * A TimerTextView, so this one row can show either a live auction countdown or plain profit
     * text.
     */
    @InjectView(R.id.portfolio_item_total_earnings)
    TimerTextView totalEarnings;

    @InjectView(R.id.construction)
    ConstructionOverlay constructionOverlay;

    @InjectView(R.id.address)
    TextView address;

    /**
     * Last value passed to updateTimers, or 0 until the first tick; setData hands it to the
     * construction overlay.
     */
    private long timeElapsed = 0L;

    /**
     * Only the two-argument constructor sets this; every other constructor leaves it false.
     */
    private boolean self;

    public PortfolioItemView(Context context) {
        this(context, false);
    }

    /**
     * The chain through this(context, null) finishes, including injection, before self is
     * assigned, so self is still false while the base class constructs.
     */
    public PortfolioItemView(Context context, boolean self) {
        this(context, null);
        this.self = self;
    }

    public PortfolioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The injector looks up children of this view, so the layout must already be in place when
     * super returns.
     */
    public PortfolioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.inject(this);
    }

    @Override
    protected
    @LayoutRes
    int contentView() {
        return R.layout.view_portfolio_item;
    }

    @Override
    public void setData(int position, PropertyItem data) {
        // A null item returns without touching anything, so a recycled card keeps whatever the
        // previous bind showed.
        if (data != null) {
            // The tag stored under position_tag is the whole item, not the position argument.
            setTag(R.string.position_tag, data);
            PortfolioMarketplace marketplace = data.getDetails().getMarketplace();


            hammerIndicator.setVisibility(marketplace.isOnMarketplace() ? View.VISIBLE : View.GONE);

            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, which would abort the rest of the bind.
            mainLayout.setBackgroundColor(Color.parseColor(data.getVenue().getCategory().getColour()));
            itemName.setText(data.getVenue().getName());

            float sharesPercent = computation.sharesPercent(data);
            // The player's own card shows the value of their shares; any other card shows the
            // result of sharesOwned.
            long value = self ? computation.valuesOfPlayerShares(data) : computation.sharesOwned(data);

            ownedValue.setText(Utilities.getCurrencyString(value));
            ownedPercent.setText(getString(R.string.marketplace_card_value_of_x_owned, Utilities.getPercentNumber(sharesPercent)));
            address.setText(data.getVenue().getAddress().getDisplay());

            if (marketplace.isOnMarketplace()) {
                rentValueLabel.setText(Utilities.getString(R.string.marketplace_card_highest_bid_for_x, marketplace.getShares()));
                costsValueLabel.setText(R.string.marketplace_card_number_of_bids);
                totalEarningsLabel.setText(R.string.marketplace_card_time_remaining);

                rentValue.setText(Utilities.getCurrencyString(marketplace.getHighestBid()));
                costsValue.setText(String.valueOf(marketplace.getNumBids()));

                // The countdown is pointed at the auction end time and started right away.
                totalEarnings.setTimeInMilliseconds(marketplace.getAuctionEnds(), true);
                totalEarnings.startCountingDown();
            } else {
                rentValueLabel.setText(R.string.portfolio_card_rent_last_24h);
                costsValueLabel.setText(R.string.portfolio_card_costs_last_24h);
                totalEarningsLabel.setText(R.string.dashboard_weekly_profit);

                // Each branch sets text, colour and size together, so a recycled card that last
                // showed the full-tank notice gets its normal styling back.
                if (self && computation.cashTankFull()) {
                    rentValue.setText(R.string.banker_cash_tank_full);
                    rentValue.setTextColor(getResources().getColor(R.color.cash_tank_full));
                    rentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_cash_tank_full));
                } else {
                    rentValue.setText(data.getRentValue());
                    rentValue.setTextColor(getResources().getColor(R.color.text_black));
                    rentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
                }

                costsValue.setText(data.getCosts());

                // Stops any countdown left over from an earlier marketplace bind before the static
                // profit text is written.
                totalEarnings.cancel();
                totalEarnings.setText(data.getTotalEarningsText());
            }

            loadImage(data);
            showConstructionOverlayIfNeeded(data);
        }
    }

    /**
     * The overlay gets the stored elapsed time, so a rebound card starts from the current tick
     * rather than from zero.
     */
    private void showConstructionOverlayIfNeeded(PropertyItem propertyItem) {
        if (propertyItem.getDetails().isUnderConstruction()) {
            constructionOverlay.setUnderConstruction(true, self);
            constructionOverlay.setVisibility(View.VISIBLE);
            constructionOverlay.setData(propertyItem, timeElapsed);
        } else {
            constructionOverlay.setUnderConstruction(false, self);
            constructionOverlay.setVisibility(View.GONE);
        }
    }

    public boolean isUnderConstruction() {
        return constructionOverlay.isUnderConstruction();
    }

    /**
     * Loads the category icon through the app-wide Picasso instance, scaled to fit itemIcon, with
     * a gray placeholder if loading fails.
     */
    private void loadImage(PropertyItem model) {
        AppController.getInstance().picasso()
                .load(model.getVenue().getCategory().getIcon().getFullUrl())
                .fit()
                .error(R.drawable.ic_placeholder_gray)
                .into(itemIcon);
    }

    /**
     * The value is stored even when no construction is shown, so the next setData can pass it on.
     */
    @Override
    public void updateTimers(long timeElapsed) {
        this.timeElapsed = timeElapsed;
        if (constructionOverlay.isUnderConstruction()) {
            constructionOverlay.setTimeElapsed(timeElapsed);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses the countdown while the card is off screen.
        totalEarnings.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        totalEarnings.startCountingDown();
    }
}
