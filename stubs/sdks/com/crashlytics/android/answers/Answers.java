// Stand-in for com.crashlytics.android.answers.Answers (not served by any registry): a plain reporting service that
// sends no event.
package com.crashlytics.android.answers;

public class Answers {
    public static Answers getInstance() {
        return new Answers();
    }

    public void logCustom(CustomEvent event) {
    }
}
