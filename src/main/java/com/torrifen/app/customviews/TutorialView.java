/*
 * Overlay that shows tutorial text and a start button, with an optional upper text and a skip
 * button. The constructor inflates the layout, binds its views, injects dependencies through the
 * application's graph and reads texts from XML attributes, and the setters can replace those texts
 * later. Skipping hides the overlay and stores a tutorial status in preferences.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.AppPreferences;
import com.torrifen.app.InjectedView;
import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.enums.PrefsKeys;

public class TutorialView extends InjectedView {
    @InjectView(R.id.tutorialButton)
    Button startButton;

    @InjectView(R.id.text)
    TextView tutorialText;

    @InjectView(R.id.up_text)
    TextView upTutorialText;

    @InjectView(R.id.skipButton)
    View skipButton;

    @InjectView(R.id.progress_bar)
    View progressBar;

    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The views must exist before ButterKnife.inject binds them, so inflation comes first.
        inflate(context, R.layout.tutorial_view, this);
        ButterKnife.inject(this);

        // In edit mode, as in a layout preview, dependency injection is skipped.
        if (!isInEditMode()) {
            ((AppController) context.getApplicationContext()).graph().inject(this);
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TutorialView, 0, 0);

        try {
            String upText = a.getString(R.styleable.TutorialView_tutorialUpText);
            // The upper text is hidden when its attribute is missing or empty, while the other two
            // texts are set even when their attributes are absent.
            if (Utilities.isEmpty(upText)) {
                hideUpText();
            } else {
                upTutorialText.setText(upText);
            }
            tutorialText.setText(a.getString(R.styleable.TutorialView_tutorialText));
            startButton.setText(a.getString(R.styleable.TutorialView_tutorialButtonText));
        } finally {
            a.recycle();
        }
    }

    public void setTutorialButtonText(String text) {
        startButton.setText(text);
    }

    public void setTutorialText(String text) {
        tutorialText.setText(text);
    }

    public void setUpTutorialText(String text) {
        upTutorialText.setText(text);
        // Making the view visible undoes hideUpText, so setting the upper text always shows it.
        upTutorialText.setVisibility(VISIBLE);
    }

    public void setData(String text, String buttonText) {
        setTutorialText(text);
        setTutorialButtonText(buttonText);
    }

    public void showFreeIcon() {
        Drawable freeIcon = getResources().getDrawable(R.drawable.ic_free);
        // The free icon goes on the right side of the button and replaces any other compound
        // drawables.
        startButton.setCompoundDrawablesWithIntrinsicBounds(null, null, freeIcon, null);
    }

    public void hideUpText() {
        upTutorialText.setVisibility(GONE);
    }

    @OnClick(R.id.skipButton)
    void skipTutorial() {
        // Both buttons are disabled before the view is hidden, so no further click acts on the
        // dismissed tutorial.
        skipButton.setEnabled(false);
        startButton.setEnabled(false);
        setVisibility(GONE);
        // Writes the fixed status 101, so the tutorial state outlives this view.
        AppPreferences.putLong(PrefsKeys.TUTORIAL_STATUS, 101);

    }

    public void hideSkip() {
        skipButton.setVisibility(GONE);
    }

}
