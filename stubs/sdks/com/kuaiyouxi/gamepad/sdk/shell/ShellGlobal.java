// Stand-in for the Kuaiyouxi gamepad shell SDK's ShellGlobal (not served by any registry): the app runs without a
// gamepad shell, so both hooks do nothing.
package com.kuaiyouxi.gamepad.sdk.shell;

import android.app.Application;
import android.content.Context;

public class ShellGlobal {
    public static void gameOnCreate(Application application) {
    }

    public static void gameAttachBaseContext(Context base, Application application) {
    }
}
