/*
 * Reports a marketplace outcome as a TYPE plus one long value, created only through the marketed
 * and sold factories. TYPE decides how that value is rendered: MARKETED treats it as a duration
 * and SOLD as a currency amount. showToast then inserts the rendered value into the type's string
 * resource and displays it.
 */
package com.torrifen.app.eventbus;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;

public class AssetSoldEvent {
    private final TYPE type;
    /**
     * Holds milliseconds until the listing ends for MARKETED and the earned amount for SOLD, so
     * its meaning depends on type.
     */
    private final long data;

    public static AssetSoldEvent marketed(MarketPlaceResponse response) {
        return new AssetSoldEvent(TYPE.MARKETED, response.getEndsInMs());
    }

    public static AssetSoldEvent sold(MarketPlaceSoldResponse response) {
        return new AssetSoldEvent(TYPE.SOLD, response.getEarned());
    }

    private AssetSoldEvent(TYPE type, long data) {
        this.type = type;
        this.data = data;
    }

    public final TYPE getType() {
        return type;
    }

    public final long getData() {
        return data;
    }

    public static enum TYPE {
        MARKETED(R.string.alert_message_listed_on_marketplace_1h) {
            @Override
            protected CharSequence formatValue(Context context, long value) {
                return Utilities.formatDuration(context, value);
            }
        },
        SOLD(R.string.alert_message_sale_successful) {
            @Override
            protected CharSequence formatValue(Context context, long value) {
                return Utilities.getCurrencyString(value);
            }
        };

        private final int res;

        TYPE(@StringRes int res) {
            this.res = res;
        }

        /**
         * For SOLD with value 1500, formatValue yields Utilities.getCurrencyString(1500), which
         * fills the placeholder of alert_message_sale_successful. Toast.makeText needs a thread
         * with a Looper, normally the main thread.
         */
        public void showToast(Context context, long value) {
            final CharSequence sequence = formatValue(context, value);
            final String text = Utilities.getString(res, sequence);
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }

        /**
         * Every constant overrides this method, so any new constant must supply its own formatting
         * body.
         */
        protected abstract CharSequence formatValue(Context context, long value);
    }
}
