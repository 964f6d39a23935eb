// Stand-in for a class of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.y, obfuscated, not served by any
// registry) that its bundled fragment d.a.e uses: the ad's web view; e() tears it down.
package com.yandex.mobile.ads;

import android.content.Context;
import android.webkit.WebView;

public class y extends WebView {
    public y(Context context) {
        super(context);
    }

    public void e() {
        destroy();
    }
}
