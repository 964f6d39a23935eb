/*
 * Displays one web page, whose address comes from an intent extra, in a full-screen WebView with
 * JavaScript enabled. onCreate inflates the layout, binds the WebView, and configures
 * single-column layout, zero padding, an initial scale, a wide viewport and overview mode. It then
 * loads the address.
 */
package com.torrifen.app.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public class WebViewActivity extends AbstractLandlordActivity {

    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);

        // The launching intent must carry extras containing this key. Whatever string is stored
        // there is passed straight to loadUrl.
        String uri = getIntent().getExtras().getString("com.torrifen.app.customviews.WEB_VIEW_URI");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setPadding(0, 0, 0, 0);
        webView.setInitialScale(Utilities.width);
        // Overview mode together with the wide viewport makes the WebView zoom out until the
        // page's content width fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(uri);
    }

    @Override
    protected String getFeedbackName() {
        return "WebView";
    }
}
