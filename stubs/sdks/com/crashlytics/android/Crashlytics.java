// Stand-in for com.crashlytics.android.Crashlytics (not served by any registry): a plain Fabric kit, reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
