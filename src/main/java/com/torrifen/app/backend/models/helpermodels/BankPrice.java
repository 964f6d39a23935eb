/*
 * One row of the bank screen, used both for purchasable offers and, through BankPriceCategory, for
 * section headers. An offer is described by a store bundle name, or a refill type and amount, or a
 * coin or store price, together with its reward. The nested TYPE enum links each row kind to an
 * int code and a view factory, so a list adapter can turn a stored code back into a TYPE and then
 * build the matching BaseItemView. Several getters swap empty text for " - ", and two of them
 * store the placeholder back into the field.
 */
package com.torrifen.app.backend.models.helpermodels;

import android.content.Context;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.customviews.BankCashFlowItem;
import com.torrifen.app.customviews.BankFillStorageItemView;
import com.torrifen.app.customviews.BankItemCategoryView;
import com.torrifen.app.customviews.BankItemView;
import com.torrifen.app.customviews.BankVoidItem;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

import java.text.NumberFormat;
import java.util.regex.Pattern;

public class BankPrice extends BaseModel {

    /**
     * Category marker values. BankPriceCategory picks its title from these, and any other value
     * gets the cash title.
     */
    public static final int BUY_CASH_MARKER = 1;
    public static final int BUY_COINS_MARKER = 2;
    public static final int TYPE_REFILL = 10;
    // Either bundle name - for GoogleStore
    private String bundleName;
    // or refillType + amount
    private long refillType;
    private long amount;

    // or price
    private long coinPrice;
    private String googlePrice;

    // reward (which could be eather cash or coins)
    private long reward;
    private String rewardTitle;

    private int categoryMarker;
    private String categoryTitle;

    private int promotionReward;

    private float price;

    /**
     * Row kinds with fixed codes 1, 2, 4, 5 and 6. Code 3 is not assigned. Each constant overrides
     * createView to build its own view class for the given Context.
     */
    public enum TYPE {
        HEADER_CASH(1) {
            @Override
            public BaseItemView createView(Context context) {
                return new BankItemCategoryView(context);
            }
        }, BANK_ITEM(2) {
            @Override
            public BaseItemView createView(Context context) {
                return new BankItemView(context);
            }
        }, BANK_ITEM_CASHFLOW(4) {
            @Override
            public BaseItemView createView(Context context) {
                return new BankCashFlowItem(context);
            }
        }, BANK_ITEM_FILL_STORAGE(5) {
            @Override
            public BaseItemView createView(Context context) {
                return new BankFillStorageItemView(context);
            }
        }, BANK_ITEM_VOID(6) {
            @Override
            public BaseItemView createView(Context context) {
                return new BankVoidItem(context);
            }
        };

        private final int code;

        TYPE(int code) {
            this.code = code;
        }

        public abstract BaseItemView createView(Context context);

        public int getCode() {
            return this.code;
        }

        /**
         * Linear search over the constants. An unmatched code such as 3 or 0 returns null, so
         * callers must handle null.
         */
        public static TYPE fromCode(int code) {
            for (TYPE val : values()) {
                if (val.getCode() == code) {
                    return val;
                }
            }
            return null;
        }
    }

    public String getBundleName() {
        return Utilities.isEmpty(bundleName) ? " - " : bundleName;
    }

    private boolean isSpeccialOfert;

    private TYPE type;

    public BankPrice() {
    }

    public boolean isSpeccialOfert() {
        return isSpeccialOfert;
    }

    /**
     * Builds the store SKU from the last dot-separated part of the bundle name, inserted into the
     * inapp_purchase_bundle_name resource with String.format, with the whole result lowercased.
     * For example, "x.y.coins_100" uses "coins_100".
     */
    public String getSku() {
        // Pattern.quote is needed because split takes a regex, and an unquoted "." would match
        // every character.
        String[] result = getBundleName().split(Pattern.quote("."));
        // split never returns null, and the getter never returns an empty string. The else branch
        // is therefore reached only for a name made of dots alone, such as "...", whose split
        // yields an empty array.
        if (result != null && result.length > 0) {
            return String.format(Utilities.getString(R.string.inapp_purchase_bundle_name), result[result.length - 1]).toLowerCase();
        } else {
            return " - ";
        }
    }

    /**
     * Groups digits for the locale from Utilities.getLocale(). For example, 1234567 becomes
     * "1,234,567" in an English locale.
     */
    public String getRewardStrWithCommas() {
        NumberFormat format = NumberFormat.getNumberInstance(Utilities.getLocale());
        return format.format(reward);
    }

    public long getReward() {
        return reward;
    }

    public float getPrice() {
        return price;
    }

    public int getCategoryMarkerNo() {
        return categoryMarker;
    }

    /**
     * Writes the same categoryMarker field as setCategoryMarker below.
     */
    public void setCategoryMarkerNo( int markerNo) {
        this.categoryMarker = markerNo;
    }

    /**
     * Returns this, so calls can be chained, as in new
     * BankPrice().setBundleName(name).setType(TYPE.BANK_ITEM).
     */
    public BankPrice setBundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setIsSpeccialOfert(boolean speccialOfert) {
        this.isSpeccialOfert = speccialOfert;
    }

    public void setCategoryTitle(String categoryTitle){
        this.categoryTitle = categoryTitle;
    }

    public void setCategoryMarker(int categoryMarker){
        this.categoryMarker = categoryMarker;
    }

    public int getPromotionReward() {
        return promotionReward;
    }

    public void setPromotionReward(int promotionReward) {
        this.promotionReward = promotionReward;
    }

    /**
     * Only null is replaced, not an empty string. The empty_string resource is stored into the
     * field on first call.
     */
    public String getRewardTitle() {
        return rewardTitle == null ? rewardTitle = Utilities.getString(R.string.empty_string) : rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public void setGooglePrice(String googlePrice) {
        this.googlePrice = googlePrice;
    }

    /**
     * Stores " - " into the field when Utilities.isEmpty reports the price empty, so later reads
     * return the placeholder.
     */
    public String getGooglePrice() {
        return Utilities.isEmpty(googlePrice) ? googlePrice = " - " :
                googlePrice;
    }

    public long getRefillType() {
        return refillType;
    }

    public long getAmount() {
        return amount;
    }

    public long getCoinPrice() {
        return coinPrice;
    }

    public TYPE getType() {
        return type;
    }

    public BankPrice setType(TYPE type) {
        this.type = type;
        return this;
    }

    /**
     * Lists only the purchase fields and the reward. Titles, markers, type, promotion and the
     * float price are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BankPrice{");
        sb.append("bundleName=").append(bundleName);
        sb.append(", refillType=").append(refillType);
        sb.append(", amount=").append(amount);
        sb.append(", coinPrice=").append(coinPrice);
        sb.append(", googlePrice=").append(googlePrice);
        sb.append(", reward=").append(reward);
        sb.append('}');
        return sb.toString();
    }
}
