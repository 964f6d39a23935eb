/*
 * Price of a rent boost paired with its duration type. The TYPE constants hold a duration string
 * resource and build the localised alert texts.
 */
package com.torrifen.app.backend.models.helpermodels;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class BoostPrice extends BaseModel {

    /**
     * Public as well as reachable through the setter. The no-argument constructor leaves it null.
     */
    public TYPE type;

    private long rentBoostPrice;

    public BoostPrice() {
    }

    public BoostPrice(final TYPE type, long rentBoostPrice) {
        this.type = type;
        this.rentBoostPrice = rentBoostPrice;
    }

    public long getRentBoostPrice() {
        return rentBoostPrice;
    }

    public void setType(final TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public enum TYPE {

        WEEK(R.string.boost_duration_week),
        DAY(R.string.boost_duration_day);

        private final int duration;

        TYPE(@StringRes final int duration) {
            this.duration = duration;
        }

        /**
         * Fills alert_boost_successful with the resolved duration text.
         */
        public String getConfirmedMessage(Context context) {
            return Utilities.getString(R.string.alert_boost_successful, Utilities.getString(duration));
        }

        /**
         * Fills alert_boost_confirmation with the price first and the duration text second, so the
         * resource's placeholders must follow that order.
         */
        public String getConfirmationMessage(Context context, long rentBoostPrice) {
            return Utilities.getString(R.string.alert_boost_confirmation, rentBoostPrice,Utilities.getString(duration));
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BoostPrice{");
        sb.append("type=").append(type);
        sb.append(", rentBoostPrice=").append(rentBoostPrice);
        sb.append('}');
        return sb.toString();
    }
}
