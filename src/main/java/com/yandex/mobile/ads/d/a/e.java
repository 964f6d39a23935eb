/*
 * Loads HTML into the wrapped view after installing its own WebViewClient, and tells a listener
 * when a page has finished loading. The client holds the listener only through a WeakReference, so
 * a listener held nowhere else can be collected and then stops getting notifications; a(listener)
 * swaps in a new one. The client also claims every URL navigation, so links do not load new pages
 * in the view. Load errors produce no callback.
 */
package com.yandex.mobile.ads.d.a;

import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.mobile.ads.t;
import com.yandex.mobile.ads.y;

import java.lang.ref.WeakReference;

public final class e implements c {
    private final y a;
    private final a b;

    static final class a extends WebViewClient {
        private WeakReference<com.yandex.mobile.ads.d.b_2> a;

        a() {
        }

        final void a(@NonNull com.yandex.mobile.ads.d.b_2 listener) {
            this.a = new WeakReference<>(listener);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            com.yandex.mobile.ads.d.b_2 listener = this.a.get();
            if (listener != null) {
                listener.a(webView);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return true;
        }

        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        }
    }

    public e(@NonNull y webView, @NonNull com.yandex.mobile.ads.d.b_2 listener) {
        this.a = webView;
        this.b = new a();
        this.b.a(listener);
    }

    @Override
    public final void a(@NonNull String html) {
        // The client is set before the HTML is passed on so that onPageFinished for this load
        // reaches the listener.
        this.a.setWebViewClient(this.b);
        ((t) this.a).b(html);
    }

    @Override
    public final void a(@NonNull com.yandex.mobile.ads.d.b_2 listener) {
        this.b.a(listener);
    }

    @Override
    public final void a() {
        this.a.e();
    }
}
