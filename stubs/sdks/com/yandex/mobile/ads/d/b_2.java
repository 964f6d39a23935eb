// Stand-in for a type of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.d.b, obfuscated; named b_2 here as the
// package d.b has that name; not served by any registry) that d.a.e reports to: told when the ad's page has finished
// loading.
package com.yandex.mobile.ads.d;

import android.webkit.WebView;

public interface b_2 {
    void a(WebView webView);
}
