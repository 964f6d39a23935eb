// Stand-in for a type of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.d.a, obfuscated; named a_2 here as the
// package d.a has that name; not served by any registry) that z takes: told when a page has finished loading.
package com.yandex.mobile.ads.d;

import android.webkit.WebView;

public interface a_2 {
    void a(WebView webView);
}
