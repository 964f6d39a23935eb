// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (its implementation artifact,
// play-services-analytics-impl, is not served): a plain reporting service handing out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
