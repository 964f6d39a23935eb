/*
 * Fills a dashboard screen with the player's profile, balances, revenue, level progress, rent
 * boost offers and cash refill offers. Player data arrives through onPlayerInfoLoaded. That method
 * updates the views, stores the level in preferences to detect level-ups, passes values to
 * userDataSyncManager, and configures boost cards that it looks up in the host activity. While the
 * fragment is attached, EventBus delivers boost confirmations, refill price lists and refill
 * completions, which either reload the data or rebuild the refill list. computation,
 * userDataSyncManager and playersApi are set by the members injector.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.adapters.CashRefillsAdapter;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.BoostPrice.TYPE;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.Level;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.Statement;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.customviews.ButtonCardSpecialView;
import com.torrifen.app.customviews.ButtonCardView;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CashRefillItemView;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.eventbus.BankPriceRefilled;
import com.torrifen.app.eventbus.BankPriceRefills;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.flavour_specific.FlavourManager;
import com.torrifen.app.misc.CircleTransformation;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own click listener for refill items and boost cards, so one onClick can tell
 * them apart by the tag each view carries.
 */
public class DashboardEmpireFragment extends AbstractDashboardFragment implements View.OnClickListener {

    @InjectView(R.id.dashboard_profile_name)
    TextView playerName;

    @InjectView(R.id.dashboard_profile_image)
    ImageView playerImage;

    @InjectView(R.id.dashboard_total_empire_value)
    TextView totalEmpireValue;

    @InjectView(R.id.dashboard_cash_balance)
    TextView cashBalance;

    @InjectView(R.id.dashboard_property_value)
    TextView propertyValue;

    @InjectView(R.id.revenue_7_days)
    TextView revenue7DaysTextView;

    @InjectView(R.id.revenue_24_h)
    TextView revenue24hTextView;

    @InjectView(R.id.dashboard_level_value)
    TextView levelValue;

    @InjectView(R.id.dashboard_to_reach_level_label)
    TextView levelToReachLabel;

    @InjectView(R.id.dashboard_to_reach_level)
    TextView levelToReach;

    /**
     * Holds the level's money limit; its colour follows the cash tank state together with the 24h
     * revenue view.
     */
    @InjectView(R.id.dashboard_to_reach_level_still_needed)
    TextView cashLimit;

    @InjectView(R.id.income_label_center)
    TextView incomeLabelCenter;

    @InjectView(R.id.refills)
    RecyclerView refills;

    @InjectView(R.id.coin_balance)
    TextView coinBalance;

    @InjectView(R.id.fill_cash_storage_label)
    View refillLabel;

    @InjectView(R.id.barHorizontalFillCash)
    View refillBar;

    @InjectView(R.id.watch_videos_button)
    ButtonTitleNumberIcon watchVideosButton;

    @InjectView(R.id.watch_videos)
    ButtonCardSpecialView watchVideos;

    @Inject
    PlayersApi playersApi;

    /**
     * Boost prices from the most recent player info; a value of zero or less disables the matching
     * boost card and button in showBoostPrice.
     */
    long rentBoostPrice7d;
    long rentBoostPrice24h;

    /**
     * Expiry of the current rent boost, compared against System.currentTimeMillis; -1 when the
     * value could not be read.
     */
    private long boostRentExpiryTimestamp;

    /**
     * Created once per fragment instance and reused when the view is recreated; each item view
     * gets this fragment as its click listener, so item taps reach onClick.
     */
    private final CashRefillsAdapter adapter = new CashRefillsAdapter() {
        @Override
        public CashRefillItemView createViewItem(ViewGroup parent, int viewType) {
            CashRefillItemView itemView = super.createViewItem(parent, viewType);
            itemView.setOnClickListener(DashboardEmpireFragment.this);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            return itemView;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.view_dashboard_empire;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // afterViews runs on the view the parent returns, because it uses the bound fields refills
        // and watchVideosButton.
        return afterViews(super.onCreateView(inflater, container, savedInstanceState));
    }

    private View afterViews(View view) {
        setListeners();

        Context application = AppController.getInstance();
        // Starts with one column; onEvent(BankPriceRefills) replaces the manager with one column
        // per price.
        GridLayoutManager manager = new GridLayoutManager(application, 1);
        refills.setLayoutManager(manager);
        // Item changes do not resize the RecyclerView itself, so it can skip a full relayout when
        // the adapter updates.
        refills.setHasFixedSize(true);
        refills.setAdapter(adapter);

        watchVideosButton.setBackground(R.color.button_enabled_special);

        return view;
    }

    private void setListeners() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onPlayerInfoLoaded(PlayerInfoModel playerInfo) {
        // Skipped once detached, because getActivity() and the views it styles may no longer be
        // available.
        if (!isDetached()) {
            loadPlayerImage(playerInfo.getDetails());

            final Details details = playerInfo.getDetails();
            final Statement statement = playerInfo.getStatement();
            final Level level = playerInfo.getLevel();
            rentBoostPrice7d = playerInfo.getRentBoostPrice7d();
            rentBoostPrice24h = playerInfo.getRentBoostPrice24h();

            // The stored level is read before the next line overwrites it, so it holds the level
            // from the previous load; hasLevelChanged treats 0 as having no earlier value.
            final long previousLevel = AppPreferences.getLong(PrefsKeys.CURRENT_LEVEL);
            final long currentLevel = level.getCurrentLevel();
            AppPreferences.putLong(PrefsKeys.CURRENT_LEVEL, currentLevel);

            String playerNameString = Utilities.getString(R.string.player_name_format, details.getFirstName(), details.getLastName());
            playerName.setText(playerNameString);

            final long totalEmpire = statement.getNet();
            totalEmpireValue.setText(Utilities.getCurrencyString(totalEmpire));

            final long cash = statement.getCash();
            cashBalance.setText(Utilities.getCurrencyString(cash));

            final long assetValue = statement.getAssets();
            propertyValue.setText(Utilities.getCurrencyString(assetValue));

            final long coins = statement.getCoins();
            coinBalance.setText(Utilities.getStringNumber(coins));

            // Absolute values make the sign the backend uses for costs irrelevant: rent 500 and
            // cost -200 or 200 both give 300.
            long revenue7daysValue = Math.abs(statement.getRecentRent7d()) - Math.abs(statement.getRecentCost7d());
            revenue7DaysTextView.setText(Utilities.getCurrencyString(revenue7daysValue));

            // When the tank is full, the 24h figure is replaced by a message and both views take
            // the full colour. Otherwise the colours are set back to black, because the views keep
            // whatever colour the previous load gave them.
            if (computation.cashTankFull()) {
                revenue24hTextView.setText(R.string.banker_cash_tank_full);
                revenue24hTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.cash_tank_full));
                cashLimit.setTextColor(ContextCompat.getColor(getActivity(), R.color.cash_tank_full));
            } else {
                long revenue24hValue = Math.abs(statement.getRecentRent()) - Math.abs(statement.getRecentCost());
                revenue24hTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                revenue24hTextView.setText(Utilities.getCurrencyString(revenue24hValue));
                cashLimit.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
            }

            String levelValueString = String.valueOf(currentLevel);
            levelValue.setText(levelValueString);
            // The sync manager receives the same values shown on screen; the level is narrowed to
            // int.
            userDataSyncManager.playerId(details.getId());
            userDataSyncManager.coins(coins);
            userDataSyncManager.cash(cash);
            userDataSyncManager.level((int) currentLevel);

            final long moneyLimit = level.getMoneyLimit();
            cashLimit.setText(Utilities.getCurrencyString(moneyLimit));

            final long nextThreshold = level.getNextThreshold();
            String levelToReachString = Utilities.getCurrencyString(nextThreshold);
            levelToReach.setText(levelToReachString);

            // The label names the next level, for example level 4 loaded shows level 5.
            levelToReachLabel.setText(Utilities.getString(R.string.dashboard_next_level, currentLevel + 1));

            // Example: stored 3 and loaded 4 shows the dialog and plays the sound. Stored 0 and
            // loaded 4 shows nothing, but preferences now hold 4, so the next load compares
            // against 4.
            if (hasLevelChanged(currentLevel, previousLevel)) {
                long reward = level.getLevelBonus();
                String moneyLimitString = Utilities.getCurrencyString(level.getMoneyLimit());
                AlertDialogActivity.showInformDialog(getActivity(),
                        Utilities.getString(R.string.alert_next_level_title, currentLevel, reward, moneyLimitString),
                        Utilities.getString(R.string.alert_next_level_message, currentLevel, reward, moneyLimitString), true);

                FlavourManager.getInstance(getContext()).playSound(5);
            }

            // These boost views belong to the activity rather than this fragment's layout, so they
            // may be absent. Only the cards are null-checked before each card and its button are
            // passed to showBoostPrice.
            final ButtonTitleNumberIcon boost50_24hButton = ((ButtonTitleNumberIcon) getActivity().findViewById(R.id.boost_50_24h_button));
            final ButtonCardView boost50_7daysView = (ButtonCardView) getActivity().findViewById(R.id.boost_50_7_days);
            final ButtonTitleNumberIcon boost50_7daysButton = ((ButtonTitleNumberIcon) getActivity().findViewById(R.id.boost_50_7d_button));
            final ButtonCardView boost50_24hView = (ButtonCardView) getActivity().findViewById(R.id.boost_50_24h);
            if (boost50_7daysView != null) {
                boost50_7daysView.setOnClickListener(this);
                showBoostPrice(new BoostPrice(TYPE.WEEK, rentBoostPrice7d), boost50_7daysView, boost50_7daysButton);
            }
            if (boost50_24hView != null) {
                boost50_24hView.setOnClickListener(this);
                showBoostPrice(new BoostPrice(TYPE.DAY, rentBoostPrice24h), boost50_24hView, boost50_24hButton);
            }

            // The expiry is converted through double to long. A ClassCastException while reading
            // it leaves -1, which is always in the past, so the boosted label is not shown.
            try {
                this.boostRentExpiryTimestamp = Double.valueOf((double) playerInfo.getDetails().getRentBoostExpiry())
                        .longValue();
            } catch (ClassCastException e) {
                e.printStackTrace();
                boostRentExpiryTimestamp = -1;
            }

            // The label text, colour and size are changed only while the expiry lies in the
            // future.
            if (boostRentExpiryTimestamp > System.currentTimeMillis()) {
                //Rent is boosted by 50%
                incomeLabelCenter.setText(getString(R.string.dashboard_revenue) + getString(R.string.plus50));
                incomeLabelCenter.setTextColor(ContextCompat.getColor(getContext(), R.color.green_dark));
                incomeLabelCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
            }
        }
    }

    /**
     * Returns <code>true</code> if the level changed dialog should be displayed: the level differs
     * from the locally stored one and a stored level (other than 0) exists.
     *
     * @param currentLevel  Current player's level (just loaded from the backend)
     * @param previousLevel Previous player's level stored locally, may be 0
     * @return if level changed dialog should be displayed or not
     */
    final boolean hasLevelChanged(long currentLevel, long previousLevel) {
        // Examples: (5, 4) gives true, (5, 5) gives false, and (5, 0) gives false because 0 means
        // no stored level.
        return previousLevel != currentLevel && previousLevel != 0;
    }

    /**
     * Picasso loads the photo, crops it to a circle, scales it to the view's size, and shows the
     * placeholder if loading fails.
     */
    private void loadPlayerImage(final Details details) {
        AppController.getInstance()
                .picasso()
                .load(details.getPhoto())
                .transform(new CircleTransformation())
                .fit()
                .error(R.drawable.ic_placeholder_person)
                .into(playerImage);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, so the onEvent methods below, which EventBus
        // finds by name, receive events only while an activity is present.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Returns without changes when detached; otherwise the card is made visible. For WEEK and DAY
     * the card and button are enabled only when the price is above 0, the price is stored on the
     * card under cost_tag, and it is shown on the button. A price of 0 leaves a visible but
     * disabled card showing 0. Any other type leaves the card visible and otherwise untouched.
     */
    public void showBoostPrice(BoostPrice boostPrice, ButtonCardView card, ButtonTitleNumberIcon boostButton) {
        TYPE type = boostPrice.getType();
        long rentBoostPrice = boostPrice.getRentBoostPrice();
        boolean isEnabled = rentBoostPrice > 0;

        if (isDetached()) {
            return;
        } else {
            card.setVisibility(View.VISIBLE);
        }

        if (TYPE.WEEK.equals(type)) {
            card.setEnabled(isEnabled);
            card.setTag(R.string.cost_tag, rentBoostPrice);
            boostButton.setEnabled(isEnabled);
            boostButton.setNumberText(rentBoostPrice);
        } else if (TYPE.DAY.equals(type)) {
            card.setEnabled(isEnabled);
            boostButton.setEnabled(isEnabled);
            card.setTag(R.string.cost_tag, rentBoostPrice);
            boostButton.setNumberText(rentBoostPrice);
        }
    }

    /**
     * A posted boost TYPE serves as the purchase confirmation: its message is shown, the data is
     * reloaded and the progress bar is hidden.
     */
    public void onEvent(TYPE type) {
        showSnackbar(type.getConfirmedMessage(getActivity()));
        onRefresh();
        hideProgressBar();
    }

    private void showSnackbar(String message) {
        // android.R.id.content is the activity's root content view; the snackbar is anchored there
        // and skipped if that view cannot be found.
        View view = getActivity().findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty list hides the label and the bar. Otherwise the grid gets one column per price, so
     * 3 prices lie in one row of 3. setItems runs in both cases, so an empty list also replaces
     * the old items.
     */
    public void onEvent(BankPriceRefills priceRefills) {
        List<BankPrice> prices = priceRefills.getPrices();

        final int visibility;
        if (prices.isEmpty()) {
            visibility = View.GONE;
        } else {
            final Context app = AppController.getInstance();
            final GridLayoutManager manager = new GridLayoutManager(app, prices.size());
            refills.setLayoutManager(manager);
            visibility = View.VISIBLE;
        }
        refillLabel.setVisibility(visibility);
        refillBar.setVisibility(visibility);
        adapter.setItems(prices);
    }

    /**
     * A completed refill reloads player data so the balances on screen update.
     */
    public void onEvent(BankPriceRefilled prices) {
        onRefresh();
    }

    @Override
    public void onClick(final View view) {
        // Only refill item views are expected to carry a BankPrice under item_tag; views without
        // one, such as the boost cards, go to the parent's onClick.
        final BankPrice bankPrice = (BankPrice) view.getTag(R.string.item_tag);
        if (bankPrice == null) {
            super.onClick(view);
        } else {
            showRefillDialog(bankPrice);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the coin view shows the balance kept in preferences, which may differ from the
        // statement's coins until the next load replaces it.
        final long coinBalanceValue = AppPreferences.getLong(PrefsKeys.PLAYER_COIN_BALANCE);
        coinBalance.setText(Utilities.getStringNumber(coinBalanceValue));
    }

    @OnClick({R.id.watch_videos_button, R.id.watch_videos})
    public void clickedWatchVideos() {
        final Activity activity = getActivity();
        activity.startActivity(Routing.startWatchVideoActivity(activity));
    }

    @OnClick(R.id.dashboard_annotations_circle)
    public void clickedAnnouncements() {
        Routing.startAnnotationsActivity(getActivity());
        // Posted after the activity is started, so subscribers learn which screen is being shown.
        EventBus.getDefault().post(new ShowScreen(4));
    }

}
