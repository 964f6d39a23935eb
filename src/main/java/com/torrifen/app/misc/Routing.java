/*
 * Builds the Intents that open the app's screens, plus one for sending feedback by email and one
 * for opening a browser, through static factory methods that share the extra-key constants
 * declared here. Some model objects go into extras as JSON strings made with Gson, while others
 * are put in directly, so each receiving activity must read every extra under the same key and in
 * the same form. Only startBankActivity starts its activity; the other methods return the Intent
 * for the caller to start. Some add FLAG_ACTIVITY_NEW_TASK and some don't, and two methods read
 * stored values from AppPreferences.
 */
package com.torrifen.app.misc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.activities.AddFriendsActivity;
import com.torrifen.app.activities.AssetOfferActivity;
import com.torrifen.app.activities.AssetsBuyCertificateActivity;
import com.torrifen.app.activities.AssetsBuyTimerActivity;
import com.torrifen.app.activities.AssetsUpgradeActivity;
import com.torrifen.app.activities.AssetsValuationActivity;
import com.torrifen.app.activities.BankActivity;
import com.torrifen.app.activities.DailyRewardActivity;
import com.torrifen.app.activities.DoubleOfferActivity;
import com.torrifen.app.activities.GambleActivity;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.MarketplaceDetailsActivity;
import com.torrifen.app.activities.OfferDetailsActivity;
import com.torrifen.app.activities.PlayersPortfolioActivity;
import com.torrifen.app.activities.PortfolioDetailsActivity;
import com.torrifen.app.activities.SellPropertyActivity;
import com.torrifen.app.activities.ShareholdersActivity;
import com.torrifen.app.activities.UpgradeDetailsActivity;
import com.torrifen.app.activities.WatchVideoActivity;
import com.torrifen.app.activities.WebViewActivity;
import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.DailyReward;
import com.torrifen.app.backend.models.helpermodels.DailyRewardModel;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.mainviews.map.MapType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

public class Routing {
    /**
     * Request codes for startActivityForResult callers; a result is matched to its request by this
     * number, so codes handled by the same activity must stay distinct.
     */
    public static final int REQUEST_CODE_PICK_ACCOUNT = 1000;

    public static final int REQUEST_CODE_ASSET_TIMER_VIEW = 1;
    public static final int REQUEST_CODE_FSQ_CONNECT = 2;
    public static final int REQUEST_CODE_FSQ_TOKEN_EXCHANGE = 3;


    /**
     * Extra keys shared between sender and receiver; the receiving activity looks extras up by the
     * exact string, so changing a value here without changing the reader makes the extra silently
     * absent there.
     */
    public static final String WEB_VIEW_URI = "com.torrifen.app.customviews.WEB_VIEW_URI";
    public static final String LOTTERY_ID = "lotteryId";
    public static final String LOTTERY_REWARD = "lotteryReward";
    public static final String TITLE = "title";
    public static final String MAP_TYPE = "mapType";
    public static final String PROPERTY_ITEM = "propertyItem";
    public static final String PLAYER_NAME = "playerName";
    public static final String DAILY_REWARD = "dailyReward";

    public static final String ARG_UPGRADE = "UPGRADE";
    public static final String ARG_OFFER_EXTRA = "OFFER_EXTRA";
    public static final String ARG_MARKETPLACE_ITEM = "MARKETPLACE_ITEM";

    public static final String TUTORIAL_STATUS = "tutorialStatus";

    //ASSET DETAILS
    public static final String ASSET_ITEM_BOUGHT_PERCENT = "assetItemBoughtPercent";
    /**
     * Under this key the extra holds the AssetItem as a Gson JSON string, not the object, so
     * readers must parse it back with Gson.
     */
    public static final String ASSET_ITEM = "assetItem";
    public static final String PART_BOUGHT = "partBought";
    public static final String COIN_PRICE = "coinPrice";
    public static final String FULL_PRICE = "fullPrice";
    public static final String SHAREHOLDER_USER = "shareholderUser";
    public static final String UPGRADES_IDS = "upgradesIds";
    public static final String ASSET_TIMER_MODEL = "assetTimerModel";

    /**
     * startAssetsValuationActivity stores the whole AssetItem as JSON under this key, not just an
     * id.
     */
    public static final String ASSET_ID = "assetId";
    public static final String ARG_PLAYER_ID = "PLAYER_ID";
    public static final String ARG_IS_FRIEND = "FRIEND";
    public static final String ARG_DIALOG_TYPE = "DIALOG_TYPE";
    public static final String ARG_DIALOG_TITLE = "DIALOG_TITLE";
    public static final String ARG_DIALOG_CONTENT = "DIALOG_CONTENT";

    public static void startAnnotationsActivity(Context context) {
    }

    /**
     * Starts the activity directly. setFlags replaces any existing flags, unlike the addFlags
     * calls elsewhere, and NEW_TASK lets a non-Activity context such as the application context
     * start it.
     */
    public static void startBankActivity(Context context) {
        Intent intent = new Intent(context, BankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Despite the name, this only returns the Intent. The LOTTERY_ID extra carries the whole
     * LotteryResult as JSON, not an id.
     */
    public static Intent startGambleActivity(Context context, LotteryResult lotteryResult) {
        Intent intent = new Intent(context, GambleActivity.class);
        final Gson gson = new Gson();
        intent.putExtra(LOTTERY_ID, gson.toJson(lotteryResult));

        return intent;
    }

    /**
     * With a String as the last argument, both overloads apply because String is Serializable;
     * Java picks the String one as more specific, and a bare null also resolves there. Cast to
     * Serializable to reach this version.
     */
    public static Intent startMapActivity(Context context, String title, MapType mapType,
                                          @Nullable Serializable propertyItem) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(MAP_TYPE, mapType);
        intent.putExtra(TITLE, title);

        // When propertyItem is null no extra is added, so the receiver sees the key as absent
        // rather than holding null.
        if (propertyItem != null) {
            intent.putExtra(PROPERTY_ITEM, propertyItem);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent startMapActivity(Context context, String title, MapType mapType,
                                          @NonNull String playerId) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(MAP_TYPE, mapType);
        intent.putExtra(TITLE, title);
        intent.putExtra(ARG_PLAYER_ID, playerId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * isFriend is resolved in order: an explicit Boolean wins, otherwise the stored friend set
     * decides, and if that set is also null no ARG_IS_FRIEND extra is written. Example: isFriend
     * null, friends {"a","b"}, playerId "b" gives true.
     */
    public static Intent startPlayersPortfolioActivity(Context context, String playerId,
                                                       String playerName, Boolean isFriend) {
        Intent intent = new Intent(context, PlayersPortfolioActivity.class);
        if (isFriend != null) {
            intent.putExtra(ARG_IS_FRIEND, isFriend);
        } else {
            final Set<String> friends = AppPreferences.getStrings(PrefsKeys.FRIENDS);
            if (friends != null) {
                intent.putExtra(ARG_IS_FRIEND, Boolean.valueOf(friends.contains(playerId)));
            }
        }
        intent.putExtra(ARG_PLAYER_ID, playerId);
        intent.putExtra(PLAYER_NAME, playerName);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent startUpgradeDetailsActivity(Context context, UpgradeItem upgradeItem) {
        Intent intent = new Intent(context, UpgradeDetailsActivity.class);
        intent.putExtra(ARG_UPGRADE, upgradeItem);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The AssetItem goes in as JSON under ASSET_ID and the percentage as a float under
     * PART_BOUGHT, so the receiver must read a float extra. No NEW_TASK flag is added.
     */
    public static Intent startAssetsValuationActivity(AssetItem assetItem, float partBoughtPercent,
                                                      Context context) {
        Intent intent = new Intent(context, AssetsValuationActivity.class);
        final Gson gson = new Gson();
        intent.putExtra(ASSET_ID, gson.toJson(assetItem));
        intent.putExtra(PART_BOUGHT, partBoughtPercent);

        return intent;
    }

    /**
     * Both prices travel as long extras next to the AssetItem JSON. The shorter overload further
     * down omits them, so ShareholdersActivity has to cope with FULL_PRICE and COIN_PRICE being
     * absent.
     */
    public static Intent startShareholdersActivity(long fullPrice, long coinPrice,
                                                   AssetItem assetItem, Context context) {
        Intent intent = new Intent(context, ShareholdersActivity.class);
        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(FULL_PRICE, fullPrice);
        intent.putExtra(COIN_PRICE, coinPrice);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Uses the same ASSET_ITEM, FULL_PRICE and COIN_PRICE keys as the shareholders screen, plus
     * the chosen ShareHolderUser as JSON, so the offer screen reads the same layout with one
     * extra.
     */
    public static Intent startShareholdersOfferActivity(long fullPrice, long coinPrice,
                                                        AssetItem assetItem, ShareHoldersOwners.ShareHolderUser shareHolderUser, Context context) {
        Intent intent = new Intent(context, AssetOfferActivity.class);
        final Gson gson = new Gson();

        intent.putExtra(SHAREHOLDER_USER, gson.toJson(shareHolderUser));
        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(FULL_PRICE, fullPrice);
        intent.putExtra(COIN_PRICE, coinPrice);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Both percentages are floats, and startAssetsCertificateActivity takes them in the opposite
     * order. Swapping arguments still compiles, so check the order at call sites.
     */
    public static Intent startAssetsTimerActivity(AssetItem assetItem,
                                                  AssetTimerModel timerModel, float assetItemBoughtPercent,
                                                  float partBoughtPercent, Context context) {
        Intent intent = new Intent(context, AssetsBuyTimerActivity.class);
        intent.putExtra(ASSET_ITEM_BOUGHT_PERCENT, assetItemBoughtPercent);
        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(ASSET_TIMER_MODEL, gson.toJson(timerModel));
        intent.putExtra(PART_BOUGHT, partBoughtPercent);

        return intent;
    }

    /**
     * Parameter order is partBoughtPercent, then assetItemBoughtPercent, the reverse of
     * startAssetsTimerActivity, although both write the same two keys.
     */
    public static Intent startAssetsCertificateActivity(AssetItem assetItem,
                                                        float partBoughtPercent, float assetItemBoughtPercent,
                                                        Context context) {
        Intent intent = new Intent(context, AssetsBuyCertificateActivity.class);
        intent.putExtra(ASSET_ITEM_BOUGHT_PERCENT, assetItemBoughtPercent);

        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(PART_BOUGHT, partBoughtPercent);

        return intent;
    }

    /**
     * ARG_OFFER_EXTRA is shared by three methods: here it holds a PropertyOfferItem, and in the
     * next two a PropertyItem. Each receiver must read the type its own caller sends.
     */
    public static Intent startOfferDetailsActivity(Context context, @NonNull PropertyOfferItem propertyOfferItem) {
        Intent intent = new Intent(context, OfferDetailsActivity.class);
        intent.putExtra(ARG_OFFER_EXTRA, propertyOfferItem);

        return intent;
    }

    public static Intent startPortfolioDetailsActivity(Context context, PropertyItem propertyItem) {
        Intent intent = new Intent(context, PortfolioDetailsActivity.class);
        intent.putExtra(ARG_OFFER_EXTRA, propertyItem);

        return intent;
    }

    public static Intent startSellPropertyActivity(Context context, PropertyItem propertyItem) {
        Intent intent = new Intent(context, SellPropertyActivity.class);
        intent.putExtra(ARG_OFFER_EXTRA, propertyItem);

        return intent;
    }

    /**
     * The subject is a string resource formatted with the stored player ID, then escaped with
     * Uri.encode so spaces and symbols survive in the query; "Feedback 42" becomes
     * "Feedback%2042". ACTION_SENDTO with a mailto: URI matches only email apps, and startActivity
     * throws ActivityNotFoundException when none is installed.
     */
    public static Intent sendFeedback() throws ActivityNotFoundException {
        final String subject = Utilities.getString(R.string.feedback_subject,
                AppPreferences.getString(PrefsKeys.PLAYER_ID));
        final Uri uri = Uri.parse("mailto:" + Utilities.getString(R.string.feedback_email) + "?subject="
                + Uri.encode(subject));
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        return intent;
    }

    /**
     * WebViewActivity reads the address from WEB_VIEW_URI as a plain string, not a Uri.
     */
    public static Intent startWebView(Context context, String uri) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_VIEW_URI, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * An implicit Intent resolved by the system to any app that views the URI, with no NEW_TASK
     * flag. A caller holding a non-Activity context must add the flag before starting it.
     * Uri.parse does not validate url.
     */
    public static Intent startBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    public static Intent startMarketplaceDetailsActivity(Context context, MarketplaceItem marketplaceItem) {
        Intent intent = new Intent(context, MarketplaceDetailsActivity.class);
        intent.putExtra(ARG_MARKETPLACE_ITEM, marketplaceItem);
        return intent;
    }

    /**
     * Same AssetItem JSON and NEW_TASK flag as the priced overload above, but without FULL_PRICE
     * and COIN_PRICE.
     */
    public static Intent startShareholdersActivity(AssetItem assetItem, Context context) {
        Intent intent = new Intent(context, ShareholdersActivity.class);
        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Both models are passed as JSON and no UPGRADES_IDS extra is written, so the receiver must
     * treat that key as optional.
     */
    public static Intent startAssetsUpgradeActivity(AssetItem assetItem,
                                                    AssetTimerModel assetTimerModel, Context context) {
        Intent intent = new Intent(context, AssetsUpgradeActivity.class);
        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(ASSET_TIMER_MODEL, gson.toJson(assetTimerModel));


        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * Unlike the overload above, this one adds no NEW_TASK flag.
     */
    public static Intent startAssetsUpgradeActivity(AssetItem assetItem,
                                                    AssetTimerModel assetTimerModel, Set<String> upgrades, Context context) {
        Intent intent = new Intent(context, AssetsUpgradeActivity.class);
        final Gson gson = new Gson();

        intent.putExtra(ASSET_ITEM, gson.toJson(assetItem));
        intent.putExtra(ASSET_TIMER_MODEL, gson.toJson(assetTimerModel));
        // The Set is copied into an ArrayList because an extra needs a concrete list type, and
        // ArrayList is Serializable. A null upgrades set throws NullPointerException from the
        // ArrayList constructor.
        intent.putExtra(UPGRADES_IDS, new ArrayList<>(upgrades));

        return intent;
    }

    public static Intent startAddFriendsActivity(Context context) {
        return new Intent(context, AddFriendsActivity.class);
    }

    public static Intent startWatchVideoActivity(Context context) {
        final Intent intent = new Intent(context, WatchVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Literal key, not a shared constant, so WatchVideoActivity must use the identical
        // spelling "requestServer".
        intent.putExtra("requestServer", true);
        return intent;
    }

    public static Intent startDoubleOfferActivity(Context context, BankPrice bankPrice) {
        final Intent intent = new Intent(context, DoubleOfferActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The BankPrice is put in directly, not as JSON, under the literal key "item".
        intent.putExtra("item", bankPrice);
        return intent;
    }

    /**
     * dailyRewardModel is dereferenced at once, so it must not be null. When its reward is null
     * the Intent is returned without a DAILY_REWARD extra, and the activity must handle that case.
     */
    public static Intent startDailyRewardActivity(Context context, DailyRewardModel dailyRewardModel) {
        final DailyReward reward = dailyRewardModel.getDailyReward();
        final Intent intent = new Intent(context, DailyRewardActivity.class);
        if (reward != null) {
            final Gson gson = new Gson();
            intent.putExtra(DAILY_REWARD, gson.toJson(reward));
        }
        return intent;
    }

}
