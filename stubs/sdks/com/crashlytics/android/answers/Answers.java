// Stand-in for com.crashlytics.android.answers.Answers (not served by any registry): a plain reporting service that
// sends no event.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
