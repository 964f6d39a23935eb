/*
 * PagerAdapter base that keeps an ordered list of page items and leaves page creation and titles
 * to subclasses. The page count is the list size, and pages are matched to views by identity. So
 * instantiateItem must return the very View it adds to the container, which destroyItem later
 * removes. No pager state is saved or restored.
 */
package com.torrifen.app.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base pager adapter holding a list of items; subclasses create the pages and their titles.
 */
public abstract class CategoryPagerAdapter<T> extends PagerAdapter {
    final List<T> items = new ArrayList<>();
    private final Context context;

    public CategoryPagerAdapter(Context context, List<T> items) {
        this.context = context;
        addAllItems(items);
    }

    public CategoryPagerAdapter(Context context) {
        this(context, Collections.<T>emptyList());
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than appending, so passing an empty collection clears every
     * page.
     */
    public void addAllItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public T getCurrentItem(int position) {
        return items.get(position);
    }

    @Override
    public abstract CharSequence getPageTitle(int position);

    @Override
    public abstract Object instantiateItem(ViewGroup container, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires instantiateItem to have returned a View.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(ViewGroup container) {

    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
