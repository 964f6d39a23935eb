/*
 * Serves a stored script in place of any WebView request whose last URL path segment is mraid.js,
 * and passes every other request to the superclass. Interception stays off until a(String)
 * supplies a non-empty script. Two overrides cover both platform callbacks. Before Lollipop the
 * string-URL form is used and lowercased with Locale.US, so a URL ending in /ads/MRAID.js?v=2
 * matches, because the query is not part of the path segment. From Lollipop on, the request form
 * compares the URL as given.
 */
package com.yandex.mobile.ads.d.b;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.yandex.mobile.ads.z;

import java.io.ByteArrayInputStream;
import java.util.Locale;

final class g extends z {
    @Nullable
    private String a;

    g(@NonNull com.yandex.mobile.ads.d.a_2 listener) {
        super(listener);
    }

    final void a(@NonNull String mraidJavascript) {
        this.a = mraidJavascript;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(@NonNull WebView webView, @NonNull String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(this.a) && a(Uri.parse(url.toLowerCase(Locale.US)))) {
            return b(this.a);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final WebResourceResponse shouldInterceptRequest(@NonNull WebView webView, @NonNull WebResourceRequest webResourceRequest) {
        if (!TextUtils.isEmpty(this.a)) {
            Uri url = webResourceRequest.getUrl();
            if (url != null && a(url)) {
                return b(this.a);
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    private static boolean a(@NonNull Uri uri) {
        return "mraid.js".equals(uri.getLastPathSegment());
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static WebResourceResponse b(@NonNull String javascript) {
        // A new stream is built for each response because the WebView reads each stream once.
        return new WebResourceResponse("text/javascript", "UTF-8", new ByteArrayInputStream(javascript.getBytes()));
    }
}
