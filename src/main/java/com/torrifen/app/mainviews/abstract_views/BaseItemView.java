/*
 * Base for list row views typed by the data they show: each constructor path ends in one that
 * inflates the subclass layout into this view, binds annotated fields, then calls a hook, after
 * which an adapter fills the row through setData.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.torrifen.app.InjectedView;

public abstract class BaseItemView<T> extends InjectedView {

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * afterInflate runs inside this superclass constructor, so subclass field initializers have
     * not run yet and would overwrite anything it assigns to those fields.
     */
    public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, contentView(), this);
        ButterKnife.inject(this);

        afterInflate();
    }

    protected void afterInflate() {}

    /**
     * Simplify getting of color.
     */
    public final int color(@ColorRes int id) {
        return getContext().getResources().getColor(id);
    }

    /**
     * Use this method to set correct contentId.
     */
    protected abstract int contentView();

    public abstract void setData(int position, T data);
}
