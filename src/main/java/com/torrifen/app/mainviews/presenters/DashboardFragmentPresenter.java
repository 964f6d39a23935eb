/*
 * Loads and refreshes the dashboard: the current player, bank refill prices and, for landlords,
 * announcements and property offers, and it drives skill purchases, boosts, storage refills, promo
 * images, daily rewards and tax config. Network results come back through Retrofit callbacks, and
 * each callback checks isDetached() before touching the view. Results that other screens consume
 * go out as EventBus events, and failed fetches fall back on backupData where a copy exists.
 * AppPreferences holds the shared state: tutorial progress, the promo's URL, dates and shown
 * flags, and the next allowed fetch times for daily rewards and tax config.
 */
package com.torrifen.app.mainviews.presenters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.DailyRewardModel;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.PromoConfig;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.helpermodels.TaxConfig;
import com.torrifen.app.backend.models.requests.BoostPayload;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.enums.Skill;
import com.torrifen.app.eventbus.Announcements;
import com.torrifen.app.eventbus.BankPriceRefilled;
import com.torrifen.app.eventbus.BankPriceRefills;
import com.torrifen.app.eventbus.FetchPromoImageEvent;
import com.torrifen.app.eventbus.PropertyOffers;
import com.torrifen.app.eventbus.ShowScreen;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.misc.Routing;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static com.torrifen.app.enums.PrefsKeys.CURRENT_LEVEL;
import static com.torrifen.app.enums.PrefsKeys.LAST_ANNOUNCEMENT_DATE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_END_DATE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_FETCH_DATE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_SHOWN;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_SHOW_DATE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_SHOW_ONCE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_START_DATE;
import static com.torrifen.app.enums.PrefsKeys.LAST_PROMO_URL;
import static com.torrifen.app.enums.PrefsKeys.TUTORIAL_STATUS;

public class DashboardFragmentPresenter extends BasePresenter<DashboardViewPager> {

    /**
     * Retry spacing after a failed daily reward request: 1000*60*30 = 1,800,000 ms, that is 30
     * minutes, stored as a future timestamp by getDailyReward.
     */
    private static final int dailyRewardFailDelay = 1000 * 60 * 30;
    /**
     * Spacing after a successful daily reward request: 1000*60*60*6 = 21,600,000 ms, that is 6
     * hours, which still fits in an int.
     */
    private static final int dailyRewardDelay = 1000 * 60 * 60 * 6;

    public DashboardFragmentPresenter(@NonNull DashboardViewPager view) {
        super(view);
    }

    /**
     * Shows player data on the attached view. When fresh is false the tutorial checks are skipped,
     * so in-session refreshes never change the tutorial state.
     */
    private void setPlayerData(PlayerInfoModel playerInfoModel, boolean fresh) {
        if (isDetached()) return;
        if (fresh) {
            // The status becomes 100 only if no level is stored, the player is above level 1, and
            // the tutorial status is still 0. Statuses of 100 or more make buttonClicked skip its
            // tutorial steps.
            if (AppPreferences.getLong(CURRENT_LEVEL) == 0 &&
                    playerInfoModel.getLevel().getCurrentLevel() > 1 &&
                    AppPreferences.getLong(TUTORIAL_STATUS) == 0) {
                AppPreferences.putLong(TUTORIAL_STATUS, 100);
            }
            view.setTutorialView();
        }
        view.updateData(playerInfoModel);
        view.toggleContent(true);
        view.enableSwipeRefresh(false);
        view.hideProgressBar();
    }

    /**
     * Starts the player request, the refill prices request and, for landlords, the announcements
     * and offers requests, all at once. Their callbacks run independently and in no set order, so
     * none may rely on another having finished.
     */
    public void getCurrentPlayerData(final boolean fresh) {
        playersApi.getCurrentPlayer(new Callback<PlayerInfoModel>() {
            @Override
            public void success(PlayerInfoModel playerInfoModel, Response response) {
                // Only a non-null result overwrites the backup, so a later failure can still
                // render the last good player model.
                if (playerInfoModel != null && backupData != null) {
                    backupData.setPlayerInfoModel(playerInfoModel);
                }
                if (!isDetached()) setPlayerData(playerInfoModel, fresh);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (isDetached()) return;

                // Case No Internet Connection, new game session with no backup data, return
                PlayerInfoModel playerInfoModel = backupData.getPlayerInfoModel();

                // With no backup copy there is nothing to show, so the error is reported and the
                // loading UI is closed.
                if (playerInfoModel == null) {
                    view.enableSwipeRefresh(false);
                    handleError(retrofitError);
                    view.hideProgressBar();
                    return;
                }

                // Ignora l'error i mostra les dades del backup
                setPlayerData(playerInfoModel, fresh);
            }
        });

        // Subscribers get the refill prices through the bus either way: fresh data is cached
        // first, and on failure the cached event is replayed. Only when no cached event exists is
        // the RetrofitError itself posted.
        bankApi.getRefills(new Callback<List<BankPrice>>() {
            @Override
            public void success(List<BankPrice> bankPrices, Response response) {
                BankPriceRefills event = new BankPriceRefills(bankPrices);
                backupData.setRefills(event);
                EventBus.getDefault().post(event);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                BankPriceRefills event = backupData.getRefills();
                if (event == null) {
                    EventBus.getDefault().post(retrofitError);
                } else {
                    EventBus.getDefault().post(event);
                }
            }
        });

        if (AppController.isLandlord()) {
            boolean hasLastAnnouncement = AppPreferences.contains(LAST_ANNOUNCEMENT_DATE);
            // Asks for announcements newer than the stored LAST_ANNOUNCEMENT_DATE, or from 1L when
            // no date has been stored yet.
            playersApi.fetchAnnouncements(hasLastAnnouncement ? AppPreferences.getLong(LAST_ANNOUNCEMENT_DATE) : 1L, new Callback<BaseResponse<List<Announcement>>>() {
                @Override
                public void success(BaseResponse<List<Announcement>> listBaseResponse, Response response) {
                    List<Announcement> announcements = listBaseResponse.getResponse();
                    EventBus.getDefault().post(new Announcements(announcements));
                    // The list is posted first and then backed up with the flag false. Errors here
                    // are ignored, so a failed fetch posts nothing.
                    backupData.backupAnnouncements(listBaseResponse.getResponse(), false);
                }

                @Override
                public void failure(RetrofitError retrofitError) {

                }
            });
            propertyOffersApi.getPropertyOffers(new Callback<BaseResponse<List<PropertyOfferItem>>>() {
                @Override
                public void success(BaseResponse<List<PropertyOfferItem>> listBaseResponse, Response response) {
                    List<PropertyOfferItem> offers = listBaseResponse.getResponse();
                    EventBus.getDefault().post(new PropertyOffers(offers));
                }

                @Override
                public void failure(RetrofitError retrofitError) {

                }
            });
        }
    }

    /**
     * Routes dashboard clicks by view id. It returns true for every handled or unknown id, and
     * false only when the tutorial branch finds the presenter detached. Skill and boost costs come
     * from tags set on the clicked view.
     */
    public boolean buttonClicked(View view) {
        Context context = view.getContext();
        switch (view.getId()) {

            case R.id.boost_50_24h:
                boost(view, BoostPrice.TYPE.DAY);
                break;
            case R.id.boost_50_7_days:
                boost(view, BoostPrice.TYPE.WEEK);
                break;
            case R.id.dashboard_button_buy_coins:
                playerFeedback.action("buyCoins");
                Routing.startBankActivity(context);
                break;
            case R.id.tutorialButton:
                // Below status 100, status 7 advances to 8 and only redraws the tutorial. Any
                // other status logs the action and posts ShowScreen(2). Either way the tutorial
                // overlay is then hidden, unless we are detached.
                if (AppPreferences.getLong(TUTORIAL_STATUS) < 100) {
                    if (AppPreferences.getLong(TUTORIAL_STATUS) == 7) {
                        AppPreferences.putLong(TUTORIAL_STATUS, 8);
                        this.view.setTutorialView();
                        return true;
                    }

                    playerFeedback.action("buyProperties");
                    EventBus.getDefault().post(new ShowScreen(2));
                }

                if (isDetached()) return false;
                this.view.hideTutorial();
                break;
            case R.id.skill_buy_cost:
                // The tags are cast without checks, so the view must carry a Skill under
                // position_tag and a Long under cost_tag.
                Skill skill = (Skill) view.getTag(R.string.position_tag);
                Long skillCost = (Long) view.getTag(R.string.cost_tag);
                buySkill(skill, skillCost);
                break;
            default:
                // An unmapped id is logged with its numeric id and shown in a long toast, and the
                // click is still reported as consumed.
                playerFeedback.action("Unknown action", String.valueOf(view.getId()));
                Toast.makeText(view.getContext(), "Unknown action " + view.getId(), Toast.LENGTH_LONG).show();
                return true;
        }

        return true;
    }

    /**
     * Returns null once detached. Otherwise it assumes the view's context is an Activity, and the
     * cast fails if it is not.
     */
    private Activity getActivity() {
        if (isDetached()) return null;
        return (android.app.Activity) view.getContext();
    }

    /**
     * Only shows the confirmation dialog. The purchase itself runs in purchaseSkill when the user
     * confirms, passing the skill label in upper case and the cost as format arguments.
     */
    public Dialog buySkill(final Skill skill, final Long skillCost) {

        playerFeedback.action("buySkill", "confirm", skill.name().toLowerCase(), skillCost);
        return AlertDialogActivity.showConfirmDialog(getActivity(), new Runnable() {
            @Override
            public void run() {
                purchaseSkill(skill, skillCost);
            }
        }, R.string.alert_skill_confirmation, skill.getLabel().toUpperCase(), skillCost);
    }

    final boolean purchaseSkill(final Skill skill, final Long skillCost) {
        String slug = skill.name().toLowerCase(Locale.ENGLISH);

        playerFeedback.action("buySkill", "buy", slug, skillCost);
        if (isDetached()) return false;
        view.showActionProgressBar();
        playersApi.buySkill(slug, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                if (isDetached()) return;
                // Refreshes with fresh=false so the updated balance and skills appear without
                // re-running the tutorial checks.
                getCurrentPlayerData(false);
                view.hideActionProgressBar();

            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;
                view.hideActionProgressBar();

                if (isGameError(error)) {
                    // A NOT_ENOUGH_COINS game error opens the bank dialog. Every other error, game
                    // or network, goes to handleError.
                    if ("NOT_ENOUGH_COINS".equals(getErrorBody(error).getMeta().
                            getLandlordErrorCode())) {
                        view.showOpenBankDialog(Utilities.getString(R.string.alert_message_not_enough_coins));
                    } else
                        handleError(error);
                } else {
                    handleError(error);
                }

            }
        });
        return true;
    }

    /**
     * Buys a boost by raw price and reports the outcome directly on the view, unlike the
     * dialog-driven overload below, which reports through the event bus.
     */
    public boolean boost(final long price) {
        if (isDetached()) return false;

        view.showProgressBar();

        playerFeedback.action("boost", Long.toString(price));
        playersApi.buyBoost(new BoostPayload(price), new Callback<BaseResponse<JsonObject>>() {
            @Override
            public void success(BaseResponse<JsonObject> baseResponse, Response response) {
                if (isDetached()) return;
                view.hideProgressBar();

                view.showToast(R.string.alert_boost_bought, BaseViewI.TOAST.LENGTH_LONG);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;
                view.hideProgressBar();

                if (isGameError(error)) {
                    // The game error code chooses the follow-up. NOT_ENOUGH_COINS and
                    // RENT_BOOST_ACTIVE both fetch the current boost price before showing a
                    // dialog, and any other code goes to handleError.
                    switch (getErrorBody(error).getMeta().getLandlordErrorCode()) {
                        case "NOT_ENOUGH_COINS":
                            if (view == null) break;
                            playersApi.getBoostPrice(new Callback<BaseResponse<JsonObject>>() {
                                @Override
                                public void success(BaseResponse<JsonObject> baseResponse, Response response) {
                                    if (isDetached()) return;
                                    view.hideProgressBar();

                                    // The dialog text is filled with the rentBoostPrice field read
                                    // as a long from the price response.
                                    view.showOpenBankDialog(
                                            view.getContext().getString(R.string.alert_message_coins_no_x,
                                                    baseResponse.getResponse().get("rentBoostPrice").getAsLong())

                                    );
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    if (isDetached()) return;
                                    view.hideProgressBar();

                                    handleError(error);
                                }
                            });
                            break;
                        case "RENT_BOOST_ACTIVE":
                            view.hideProgressBar();
                            playersApi.getBoostPrice(new Callback<BaseResponse<JsonObject>>() {
                                @Override
                                public void success(BaseResponse<JsonObject> baseResponse, Response response) {
                                    if (isDetached()) return;
                                    view.hideProgressBar();
                                    view.showInformDialog(Utilities.getString(R.string.alert_title_ooops),
                                            Utilities.getString(R.string.alert_boost_already_bought));
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    if (isDetached()) return;
                                    view.hideProgressBar();

                                    handleError(error);
                                }
                            });
                            break;
                        default:
                            view.hideProgressBar();
                            handleError(error);
                    }
                } else {
                    handleError(error);
                }
            }
        });
        return true;
    }

    /**
     * Reads the boost cost from the button's cost_tag. The view must carry a Long there, or the
     * unboxing cast throws. The purchase starts only after the confirmation dialog's runnable
     * runs.
     */
    private Dialog boost(View view, final BoostPrice.TYPE type) {
        final long cost = (Long) view.getTag(R.string.cost_tag);
        playerFeedback.action("boost", "confirm", type.toString(), cost);
        if (isDetached()) return null;
        String message = type.getConfirmationMessage(view.getContext(), cost);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                playerFeedback.action("boost", "buy", type.toString(), cost);
                DashboardFragmentPresenter.this.view.showProgressBar();
                // The progress bar is shown here, but the result goes to BoostCallback. Code
                // reacting to the event-bus post must handle the progress bar and any dialogs.
                playersApi.buyBoost(type, new BoostCallback());
            }
        };

        return AlertDialogActivity.showConfirmDialog(view.getContext(), r, message);
    }

    /**
     * Forwards both results unchanged to the default EventBus: the response object on success and
     * the RetrofitError on failure. It holds no view reference, so it works after detach too.
     */
    static class BoostCallback<T> implements Callback<T> {
        private BoostCallback() {
        }

        @Override
        public void failure(RetrofitError error) {
            EventBus.getDefault().post(error);
        }

        @Override
        public void success(T baseResponse, Response response) {
            EventBus.getDefault().post(baseResponse);
        }
    }

    /**
     * Logs the refill type and coin price, then asks the user to confirm. The message gets the
     * coin price and the formatted currency amount, and performRefill runs only on confirmation.
     */
    public Dialog refillStorage(final BankPrice bankPrice) {
        playerFeedback.action("refillStorage", "confirm", Long.valueOf(bankPrice.getRefillType()).toString(), bankPrice.getCoinPrice());
        if (isDetached()) return null;
        return AlertDialogActivity.showConfirmDialog(view.getContext(), new Runnable() {
            @Override
            public void run() {
                performRefill(bankPrice);
            }
        }, R.string.alert_refill_confirmation, bankPrice.getCoinPrice(), Utilities.getCurrencyString(bankPrice.getAmount()));
    }

    final void performRefill(final BankPrice bankPrice) {
        playerFeedback.action("refillStorage", "buy", Long.valueOf(bankPrice.getRefillType()).toString(), bankPrice.getCoinPrice());

        if (!isDetached()) view.showActionProgressBar();
        bankApi.refill(bankPrice, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                // The success event is posted before the detach check, so subscribers hear of the
                // refill even when this view has gone. The same holds for the error posted on
                // failure.
                EventBus.getDefault().post(new BankPriceRefilled(bankPrice));
                if (isDetached()) return;
                view.hideActionProgressBar();

            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(error);
                if (isDetached()) return;
                view.hideActionProgressBar();

            }
        });
    }

    /**
     * Decides whether to request promo config again. Within 6 hours of the last recorded fetch it
     * returns false. Otherwise a shown promo blocks refetching until its end date has passed; an
     * empty end date allows it, and an unparseable one blocks it. An unshown promo with a stored
     * URL also blocks refetching.
     */
    private boolean shouldFetchPromo() {
        long currentTime = System.currentTimeMillis();
        long lastTime = AppPreferences.getLong(PrefsKeys.LAST_PROMO_FETCH_DATE);
        long delay = 1000 * 60 * 60 * 6; // 6 hours
        if (currentTime < (lastTime + delay)) {
            return false;
        }

        boolean isPromoVisible = AppPreferences.getBoolean(LAST_PROMO_SHOWN);
        String endDate = AppPreferences.getString(LAST_PROMO_END_DATE);
        String promoUrl = AppPreferences.getString(LAST_PROMO_URL);

        if (isPromoVisible) {  // Check expired date
            if (endDate != null && endDate.length() > 0) {
                Date now = new Date();
                Date expireDate = Utilities.Rfc3339ToDate(endDate);
                // A promo shown with an end date of one hour ago makes now.after(expireDate) true,
                // so the fetch goes ahead. An end date one hour ahead returns false.
                if (expireDate == null || !now.after(expireDate)) {
                    return false;
                }
            }
        } else if (promoUrl != null && promoUrl.length() >= 1) { // Promo already stored
            return false;
        }

        return true;
    }

    /**
     * When no fetch is due, it only checks whether the already stored promo can be shown.
     */
    public void getPromoData() {
        if (shouldFetchPromo()) {
            configApi.getPromoConfig(new Callback<PromoConfig>() {
                @Override
                public void success(PromoConfig promoConfig, Response response) {
                    if (promoConfig == null) {
                        return;
                    }
                    String imageUrl = promoConfig.getImageUrl();
                    String startDate = promoConfig.getStartDate();
                    String endDate = promoConfig.getEndDate();
                    boolean showOnce = promoConfig.isShowOnce();

                    // Only image URLs starting with the fixed asset prefix are accepted. Only
                    // those responses update the fetch time, so other responses leave the 6-hour
                    // window unstarted.
                    if (imageUrl != null && imageUrl.startsWith("https://assets.promo-host.example")) {
                        long currentTime = System.currentTimeMillis();
                        AppPreferences.putLong(LAST_PROMO_FETCH_DATE, currentTime);
                        String lastPromoUrl = AppPreferences.getString(LAST_PROMO_URL);
                        // The stored promo state is replaced only when a previous URL is stored
                        // and it differs from the new one. A missing or identical previous URL
                        // leaves everything as it was.
                        if (lastPromoUrl == null || lastPromoUrl.equals(imageUrl)) {
                            return;
                        }
                        // A new promo resets the shown flag and sets the show date to 0, so
                        // loadPromoImage's one-day timeout starts already expired.
                        AppPreferences.putBoolean(LAST_PROMO_SHOWN, false);
                        AppPreferences.putBoolean(LAST_PROMO_SHOW_ONCE, showOnce);
                        AppPreferences.putString(LAST_PROMO_URL, imageUrl);
                        AppPreferences.putString(LAST_PROMO_START_DATE, startDate);
                        AppPreferences.putString(LAST_PROMO_END_DATE, endDate);
                        AppPreferences.putLong(LAST_PROMO_SHOW_DATE, 0);
                        loadPromoImage();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        } else {
            loadPromoImage();
        }
    }


    /**
     * Posts a FetchPromoImageEvent for the stored promo URL when the promo may be shown now.
     * Several checks must all pass: it is not blocked as already shown, the view is attached, a
     * URL is stored, and the current time falls inside the promo's dates.
     */
    private void loadPromoImage() {
        long showTimeout = 1000 * 60 * 60 * 24; // one day
        boolean isPromoVisible = AppPreferences.getBoolean(LAST_PROMO_SHOWN);
        boolean showOnce = AppPreferences.getBoolean(LAST_PROMO_SHOW_ONCE);
        // This is the end of the one-day window: the last show time plus 86,400,000 ms. With a
        // show date of 0 it is 86,400,000, long past, so only the shown flag and the show-once
        // flag can block the promo.
        long lastShowTime = AppPreferences.getLong(LAST_PROMO_SHOW_DATE) + showTimeout;
        long currentTime = System.currentTimeMillis();

        // A shown promo stays hidden if it is show-once, or if less than a day has passed since it
        // was last shown.
        if (isPromoVisible && (showOnce || currentTime <= lastShowTime)) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) return;

        String promoUrl = AppPreferences.getString(LAST_PROMO_URL);
        if (promoUrl == null || promoUrl.length() < 1) {
            return;
        }
        String startDate = AppPreferences.getString(LAST_PROMO_START_DATE);
        String endDate = AppPreferences.getString(LAST_PROMO_END_DATE);
        Date now = new Date();
        Date startDateTime = Utilities.Rfc3339ToDate(startDate);
        Date endDateTime = Utilities.Rfc3339ToDate(endDate);
        // A missing or unparseable end date hides the promo. A start date counts only when it
        // parses, and the promo appears strictly after the start and strictly before the end.
        if (endDateTime == null ||
                (startDateTime != null && !now.after(startDateTime)) ||
                !now.before(endDateTime)) {
            return;
        }

        EventBus.getDefault().post(new FetchPromoImageEvent(promoUrl));
    }

    /**
     * The stored date is the earliest time of the next request. Suppose success at time T stores
     * T+6h. A call at T+1h gives a gap of 5h, which is within 6h, so it returns early. After T+6h,
     * currentTime passes lastTime and the request goes out. A stored time more than 6 hours ahead
     * also lets the request through.
     */
    public void getDailyReward() {
        long currentTime = System.currentTimeMillis();
        long lastTime = AppPreferences.getLong(PrefsKeys.DAILY_LOTTERY_REWARD_DATE);
        if (currentTime <= lastTime && (lastTime - currentTime) <= dailyRewardDelay) {
            return;
        }
        playersApi.getDailyReward(new Callback<DailyRewardModel>() {
            @Override
            public void success(DailyRewardModel dailyRewardModel, Response response) {
                // The next allowed time is written before the detach check, so the spacing applies
                // even if the view went away during the request.
                AppPreferences.putLong(PrefsKeys.DAILY_LOTTERY_REWARD_DATE, System.currentTimeMillis() + dailyRewardDelay);
                if (isDetached()) {
                    return;
                }

                if (dailyRewardModel != null && dailyRewardModel.getDailyReward() != null) {
                    // The reward activity starts only when the response carries a reward, but the
                    // player data is refreshed either way. The view's context is cast to an
                    // Activity to start it for a result.
                    Intent dailyRewardIntent = Routing.startDailyRewardActivity(view.getContext(), dailyRewardModel);
                    ((Activity) view.getContext()).startActivityForResult(dailyRewardIntent, 32123);
                }
                getCurrentPlayerData(false);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("GOTREWARDS", "failure ");
                // A failure pushes the next attempt 30 minutes out, rather than the 6 hours used
                // after success.
                AppPreferences.putLong(PrefsKeys.DAILY_LOTTERY_REWARD_DATE, System.currentTimeMillis() + dailyRewardFailDelay);
            }
        });
    }

    /**
     * The request is skipped only while the stored expiry is still ahead and a tax config is
     * cached. Either condition failing triggers a fetch.
     */
    public void getTaxData() {
        long currentTime = System.currentTimeMillis();
        long lastTime = AppPreferences.getLong(PrefsKeys.TAX_CONFIG_FETCH_DATE);
        if (currentTime <= lastTime && backupData.getTaxConfig() != null) {
            return;
        }
        configApi.getTaxConfig(new Callback<BaseResponse<TaxConfig>>() {
            @Override
            public void success(BaseResponse<TaxConfig> taxConfigBaseResponse, Response response) {
                // A success sets the expiry to now plus 86,400,000 ms, which is 24 hours. A
                // failure writes nothing, so the next call retries at once.
                AppPreferences.putLong(PrefsKeys.TAX_CONFIG_FETCH_DATE, System.currentTimeMillis() + 1000 * 60 * 60 * 24);
                backupData.setTaxConfig(taxConfigBaseResponse.getResponse());
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
