/*
 * Static helpers for the app's UI: number, currency and percent formatting in the app locale,
 * duration and date text, string placeholders and casing, density conversion, and network and
 * keyboard checks, plus reading an asset as Base64. init caches screen size, density and the money
 * sign in static fields that dp, formatCurrency and parseNumber read, so it must run before them.
 * Until then density is 0 and MONEY_SIGN is null.
 */
package com.torrifen.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mill.coders.purchases.payments.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.Instant;

public class Utilities {
    public final static String PERCENT_SIGN = "%";
    /**
     * Screen width and height in pixels, captured by init.
     */
    public static int width;
    public static int height;
    static float density;
    private static String MONEY_SIGN;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        MONEY_SIGN = context.getString(R.string.money_sign);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * @param resId id in resources of application
     * @return string resource connected with resId
     */
    public static String getString(int resId) {
        return AppController.getInstance().getResources().getString(resId);
    }

    /**
     * Loads the resource text and then fills its {n} placeholders the same way as the String
     * overload.
     */
    public static final String getString(@StringRes int res, Object... args) {
        return getString(AppController.getInstance().getResources().getString(res), args);
    }

    /**
     * Replaces {1}, {2}, … with args in order using plain text replacement, not Formatter syntax.
     * getString("{1} of {2}", 3, 5) gives "3 of 5", and placeholders without a matching argument
     * stay as written.
     */
    public static final String getString(String value, Object... args) {
        for (int i = 0, index = 1; i < args.length; i++, index++) {
            value = value.replace("{" + index + "}", String.valueOf(args[i]));
        }
        return value;
    }

    public static String convertMillisToDate(Context context, long millis) {
        DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);

        Date date = new Date(millis);
        // Time first, then the long date, both in the device's user-chosen formats.
        return timeFormat.format(date) + " | " + dateFormat.format(date);
    }

    public static String getCurrencyString(long amount) {
        return formatCurrency(amount, getLocale());
    }

    /**
     * Prefixes the cached money sign to the grouped number; with an English locale, 1234567
     * becomes the sign followed by 1,234,567.
     */
    static String formatCurrency(long value, Locale locale) {
        return MONEY_SIGN + formatNumber(value, locale);
    }

    public static String getPercentNumber(float incomeRate) {
        // Whole values print without decimals, so 12.0 gives "12". Otherwise the value is rounded
        // to two decimals and printed with one, so 2.5 gives "2.5".
        if (incomeRate == (int) incomeRate) {
            return String.format("%d", (int) incomeRate);
        }
        return String.format("%.1f", (float) Math.round(incomeRate * 100) / 100);
    }

    public static Locale getLocale() {
        return AppController.getInstance().getLocale();
    }

    public static String getPercentNumberWithSign(float incomeRate) {
        return getPercentNumber(incomeRate) + PERCENT_SIGN;
    }

    public static String getStringNumber(long number) {
        return formatNumber(number, getLocale());
    }

    static String formatNumber(long number, Locale locale) {
        return NumberFormat.getNumberInstance(locale).format(number);
    }

    public static boolean isEmpty(CharSequence string) {
        return (string == null || string.length() == 0);
    }

    public static String safe(String string, String defaultValue) {
        return !isEmpty(string) ? string : defaultValue;
    }

    public static String safe(String string) {
        return safe(string, "-");
    }

    public static long getNumberFromCurrencyString(CharSequence string) {
        return parseNumber(string, getLocale());
    }

    /**
     * Returns 0 for null, empty or unparseable input. The money sign, whitespace, commas and dots
     * are all stripped before parsing, so the sign followed by "1 234" or by "1,234" both parse to
     * 1234.
     */
    static long parseNumber(CharSequence string, Locale locale) {
        long result = 0;
        if (!isEmpty(string)) {
            String value = string.toString();

            value = value.replace(MONEY_SIGN, "");
            value = value.replaceAll("\\s", "");
            value = value.replaceAll(",", "");
            value = value.replaceAll("\\.", "");
            value = value.trim();

            try {
                result = NumberFormat.getNumberInstance(locale).parse(value).longValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Splits the duration into days, hours, minutes and seconds by subtracting each larger unit,
     * then zero-pads hours, minutes and seconds to two digits. Days and hours are shown only when
     * nonzero: 65000 gives "01:05", 3725000 gives "01:02:05" and 90061000 gives "1d:01:01:01".
     */
    public static String millisecondsToString(final long time) {
        final long days = TimeUnit.MILLISECONDS.toDays(time);
        final long afterDays = time - TimeUnit.DAYS.toMillis(days);
        final long hours = TimeUnit.MILLISECONDS.toHours(afterDays);
        final long afterHours = afterDays - TimeUnit.HOURS.toMillis(hours);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours);
        final long afterMinutes = afterHours - TimeUnit.MINUTES.toMillis(minutes);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(afterMinutes);

        final String minutesText;
        if (minutes < 10) {
            minutesText = String.format("0%d", minutes);
        } else {
            minutesText = String.valueOf(minutes);
        }

        final String secondsText;
        if (seconds < 10) {
            secondsText = String.format("0%d", seconds);
        } else {
            secondsText = String.valueOf(seconds);
        }

        final String hoursText;
        if (hours < 10) {
            hoursText = String.format("0%d", hours);
        } else {
            hoursText = String.valueOf(hours);
        }

        if (days > 0)
            return String.format("%dd:%s:%s:%s", days, hoursText, minutesText, secondsText);
        if (hours > 0)
            return String.format("%s:%s:%s", hoursText, minutesText, secondsText);
        else
            return String.format("%s:%s", minutesText, secondsText);
    }

    /**
     * Format a duration for display, choosing an appropriate resolution based
     * on the given {@link Duration}.
     */
    public static CharSequence formatDuration(Context context, long durationMillis) {
        final Duration duration = Duration.millis(durationMillis);
        final CharSequence durationText;

        final Resources res = context.getResources();
        final int hours = (int) duration.getStandardHours();
        // With at least one whole hour, the text is the hours plus the leftover minutes, and
        // minutes are omitted when there are none. For example, 5400000 ms gives the hours plural
        // for 1 and the minutes plural for 30.
        if (hours != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(res.getQuantityString(R.plurals.joda_time_android_duration_hours, hours, hours));

            final int minutes = (int) duration.getMinutes();
            if (minutes > 0)
                sb.append(" ").append(res
                        .getQuantityString(R.plurals.joda_time_android_duration_minutes, minutes,
                                minutes));

            durationText = sb.toString();
        } else {
            // Under an hour whole minutes are used, and under a minute the seconds, so 0 ms still
            // yields the seconds plural for 0.
            final int minutes = (int) duration.getStandardMinutes();
            if (minutes != 0) {
                durationText = res.getQuantityString(R.plurals.joda_time_android_duration_minutes, minutes, minutes);
            } else {
                final int seconds = (int) duration.getStandardSeconds();
                durationText = res.getQuantityString(R.plurals.joda_time_android_duration_seconds, seconds, seconds);
            }
        }
        return durationText;
    }

    public static int dp(int value) {
        // Truncates toward zero: with density 1.5, dp(3) is 4.
        return (int) (value * density);
    }

    /**
     * Tries the market: scheme first and, when no activity handles it, opens the store's web page
     * for the same package instead.
     */
    public static void startPlayStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void onKeyboardStatChange(final View view, final OnKeyboardShowListener listener) {
        // The listener is registered on the view tree and runs on every layout pass, so onShow or
        // onHide can be called repeatedly without any change of state.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                // Root height minus visible frame height; a gap over 200 raw pixels, not dp, is
                // taken as the soft keyboard being open.
                int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 200) {
                    listener.onShow();
                } else {
                    listener.onHide();
                }
            }
        });
    }

    /**
     * Uppercases the first character and lowercases the rest, so "hELLO" becomes "Hello"; an empty
     * string is returned as is.
     */
    public static String firstLetterUppercase(String src) {
        if (src.isEmpty()) {
            return src;
        }
        return Character.toUpperCase(src.charAt(0)) + src.substring(1).toLowerCase();
    }

    public static String capitalizeString(String string) {
        // Splits on single spaces, so runs of spaces produce empty words that are kept and
        // rejoined, which preserves the original spacing.
        String[] splitted = string.split(" ");
        for (int i = 0; i < splitted.length; i++) {
            splitted[i] = firstLetterUppercase(splitted[i]);
        }
        return TextUtils.join(" ", splitted);
    }

    /**
     * Reads the asset named file into one buffer and returns its bytes Base64-encoded. An
     * IOException while opening or reading is printed and ends in a RuntimeException, and the
     * stream is closed in every case.
     */
    public static String getApiKey() {
        final String apiKeyName = "file";
        InputStream apiKeyStream = null;
        try {
            apiKeyStream = AppController.getInstance().getAssets().open(apiKeyName);
            byte[] buffer = new byte[apiKeyStream.available()];
            apiKeyStream.read(buffer);
            return Base64.encode(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (apiKeyStream != null) {
                    apiKeyStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        throw new RuntimeException(String.format("There is no file name %s", apiKeyName));
    }

    /**
     * Parses the text with Joda-Time's Instant.parse and converts it to a Date; any exception
     * during parsing, including on null input, yields null instead.
     */
    public static Date Rfc3339ToDate(String time) {
        Date date = null;
        try {
            date = Instant.parse(time).toDateTime().toDate();
        } catch (Exception e) {}
        return date;
    }

    /**
     * Formats the current instant with pattern Z in the default time zone, giving for example
     * "+0300", then inserts a colon before the last two characters to produce "+03:00".
     */
    public static String getTimezoneGmtOffset() {
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        SimpleDateFormat outFmt = new SimpleDateFormat("Z");
        String result = outFmt.format(date).replace("GMT", "");
        int positionToInsert = result.length() - 2;
        result = result.substring(0, positionToInsert) + ":" + result.substring(positionToInsert);
        return result;
    }

    /**
     * Callback for onKeyboardStatChange; one of its two methods runs on each layout pass.
     */
    public interface OnKeyboardShowListener {
        void onShow();

        void onHide();
    }

    /**
     * Minimal millisecond duration used by formatDuration; every getter divides with integer
     * truncation.
     */
    static class Duration {

        private final long millis;

        public static Duration millis(long duration) {
            return new Duration(duration);
        }

        private Duration(long millis) {
            this.millis = millis;
        }

        public final long getStandardHours() {
            return millis / 3600000L;
        }

        public final long getStandardMinutes() {
            return millis / 60000L;
        }

        /**
         * Minutes left after whole hours: 5400000 ms has 90 standard minutes and 1 hour, so this
         * gives 30.
         */
        public final long getMinutes() {
            return getStandardMinutes() - (getStandardHours() * 60);
        }

        public final long getStandardSeconds() {
            return millis / 1000L;
        }
    }
}
