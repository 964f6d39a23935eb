/*
 * Wraps a search text field and reports input to up to two listeners: a Searchable gets the
 * trimmed query when Enter is released, and a GreedySearchable gets the raw text on every edit.
 * The constructor inflates the layout, binds queryField, attaches both handlers and applies a hint
 * from XML attributes, so the field is ready before any registerListener call. Registering again
 * replaces the earlier listener of that kind.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.R;

public class SearchView extends LinearLayout {
    private final View.OnKeyListener onSoftKeyboardDonePress = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the release of Enter triggers a search; the press and every other key are
            // ignored, so one Enter press yields one onSearch.
            if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_UP)
                return false;

            EditText queryField = (EditText) v;

            if (onSearchListener != null) {
                Editable query = queryField.getText();

                if (query != null) {
                    // Surrounding whitespace is removed, so "  cafe " is reported as "cafe".
                    String queryStr = query.toString().trim();
                    onSearchListener.onSearch(queryStr);
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText and any other
            // handlers still receive it.
            return false;
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //not interested in this
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onGreedySearchListener != null) {
                // Fires on each change with the full, untrimmed text.
                onGreedySearchListener.onGreedySearch(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // not interested in this
        }
    };

    @InjectView(R.id.buyvenues_search_text)
    EditText queryField;


    private Searchable onSearchListener;

    private GreedySearchable onGreedySearchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before ButterKnife.inject, because injection looks up views inside
        // this layout.
        inflate(context, R.layout.view_searchbar, this);
        ButterKnife.inject(this);

        queryField.setOnKeyListener(onSoftKeyboardDonePress);
        queryField.addTextChangedListener(textWatcher);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0);

        try {
            // getString returns null when the attribute is absent, which leaves the field without
            // a hint.
            final String hint = a.getString(R.styleable.SearchView_searchHint);
            queryField.setHint(hint);
        } finally {
            // Recycling in finally releases the TypedArray even if setting the hint throws.
            a.recycle();
        }
    }

    public void setFieldHint(String hint) {
        queryField.setHint(hint);
    }

    public void registerListener(Searchable listener) {
        onSearchListener = listener;
    }

    public void registerListener(GreedySearchable listener) {
        onGreedySearchListener = listener;
    }

    public void showError(String errorMessage) {
        queryField.setError(errorMessage);
    }

    public interface Searchable {
        void onSearch(String query);
    }

    public interface GreedySearchable {
        void onGreedySearch(String query);
    }
}
