// Stand-in for a type of the Yandex Mobile Ads SDK (com.yandex.mobile.ads.d.a.c, obfuscated, not served by any
// registry) that d.a.e implements: load a page, change the listener, tear down.
package com.yandex.mobile.ads.d.a;

import com.yandex.mobile.ads.d.b_2;

public interface c {
    void a(String html);

    void a(b_2 listener);

    void a();
}
