package com.torrifen.app;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.enums.PrefsKeys;

/**
 * The client side economy maths. A venue is split into {@link #SHARES} shares, so a percent is shares / 10;
 * valuations, rents, costs and prices from the server are for the whole venue.
 */
public class Computation {

    private static final long SHARES = 1000;

    /**
     * @return the shares that make {@code fraction} of {@code percent}, {@code factor} shares a percent
     */
    public static long shares(float percent, int factor, float fraction) {
        return Math.round(percent * factor * fraction);
    }

    static long value(long wholeValue, long shares) {
        return wholeValue * shares / SHARES;
    }

    public float percentage(long shares) {
        return shares * 100f / SHARES;
    }

    public long money(long wholeAmount, float percent) {
        return Math.round(wholeAmount * (double) percent / 100);
    }

    public boolean isOwned(AssetItem item) {
        return item.getOwned().getSelf() + item.getOwned().getOthers() >= SHARES;
    }

    public float getOwnagePercent(AssetItem item) {
        return percentage(item.getOwned().getSelf() + item.getOwned().getOthers());
    }

    public long purchasePrice(AssetsValuationModel model) {
        return model.getMoneyPriceForWhole() + money(model.getMoneyPriceForWhole(), tax(model));
    }

    public long purchaseCoins(AssetsValuationModel model) {
        return model.getCoinsPriceForWhole();
    }

    public float tax(AssetsValuationModel model) {
        return model.getTaxRate();
    }

    public long dailyRent(AssetsValuationModel model) {
        return model.getValuation().getRent();
    }

    public long dailyCost(AssetsValuationModel model) {
        return model.getValuation().getCosts();
    }

    public long dailyProfit(AssetsValuationModel model) {
        return dailyRent(model) - dailyCost(model);
    }

    /**
     * @return the largest percent (in 0.1 steps, one share each) of the venue the player may buy: the shares still
     * for sale, as far as {@code maxBalance} pays for them (in whole percents from 10 % up, the steps the seek bar
     * offers there); nothing when the venue is beyond the player's level
     */
    public float max(AssetItem item, AssetsValuationModel model, long maxBalance) {
        if (!model.isInScopeOfUserLevel()) {
            return 0;
        }
        long shares = SHARES - item.getOwned().getSelf() - item.getOwned().getOthers();
        final long price = purchasePrice(model);
        if (price > 0) {
            final long affordable = maxBalance * SHARES / price;
            shares = Math.min(shares, affordable < 100 ? affordable : affordable - affordable % 10);
        }
        return percentage(shares);
    }

    public float sharesPercent(PropertyItem item) {
        return percentage(sharesNumber(item));
    }

    public float sharesPercent(PropertyOfferItem item) {
        return percentage(item.getShare());
    }

    public float sharesPercent(MarketplaceItem item) {
        return percentage(item.getSharesForSale());
    }

    public float percentageSharesForSale(MarketplaceItem item) {
        return sharesPercent(item);
    }

    public long marketValue(MarketplaceItem item) {
        return value(item.getValuation(), item.getSharesForSale());
    }

    public long marketValue(PropertyOfferItem item) {
        return salesPreTax(item.getPropertyItem(), item.getShare());
    }

    public long sharesNumber(PropertyItem item) {
        return item.getAsset().getShares();
    }

    public float percentToSell(PropertyItem item) {
        return sharesPercent(item);
    }

    /**
     * @return the value of the player's own shares at the venue's current valuation
     */
    public long valuesOfPlayerShares(PropertyItem item) {
        return PropertyComputation.ownedValue(item);
    }

    /**
     * @return the value of another player's shares, at the valuation their portfolio asset carries
     */
    public long sharesOwned(PropertyItem item) {
        return value(item.getAsset().getValuation().getValuation(), sharesNumber(item));
    }

    public long valuation(PropertyItem item) {
        return valuesOfPlayerShares(item);
    }

    public long salesPreTax(PropertyItem item, long shares) {
        return value(item.getDetails().getValuation().getValuation(), shares);
    }

    public float percent(ShareHoldersOwners.ShareHolderUser user) {
        return percentage(user.getShares());
    }

    public long amount(ShareHoldersOwners.ShareHolderUser user, long fullPrice) {
        return value(fullPrice, user.getShares());
    }

    public float rentBonus(UpgradeItem item) {
        return item.getBonus();
    }

    public int rentBonusPercent(UpgradeItem item) {
        return (int) item.getBonus();
    }

    /**
     * @return whether the cash balance reached the cash limit of the player's level, so no more rent comes in
     */
    public boolean cashTankFull() {
        return AppPreferences.getLong(PrefsKeys.CASH_BALANCE) >= AppPreferences.getLong(PrefsKeys.CASH_LIMIT);
    }

    public static class PropertyComputation {

        public static long ownedValue(PropertyItem item) {
            return value(item.getDetails().getValuation().getValuation(), item.getAsset().getShares());
        }

        public static long totalEarnings(PropertyItem item) {
            return item.getDetails().getTotalRent() - item.getDetails().getTotalCosts();
        }

        public static double shareHolding(PropertyItem item) {
            return item.getAsset().getShares() * 100d / SHARES;
        }
    }
}
