// Stand-in for a class of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.z, obfuscated, not served by any registry)
// that its bundled fragment d.b.g extends: a web view client that reports a finished page to its listener.
package com.yandex.mobile.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.d.a_2;

public class z extends WebViewClient {
    private final a_2 listener;

    public z(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.a(view);
    }
}
