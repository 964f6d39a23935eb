// Stand-in for a class of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.t, obfuscated, not served by any registry)
// that its bundled fragment d.a.e uses: an ad web view that b(html) loads the ad's page into.
package com.yandex.mobile.ads;

import android.content.Context;

public class t extends y {
    public t(Context context) {
        super(context);
    }

    public void b(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
