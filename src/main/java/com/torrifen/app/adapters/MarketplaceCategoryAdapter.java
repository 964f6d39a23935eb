/*
 * Shows a fixed array of asset categories as a RecyclerView list that can sit inside a
 * MaterialDialog, since it implements MDAdapter. Each row is a MarketplaceCategoryItemView wrapped
 * in a ViewHolder. Binding passes the row position down, and the item view reads its name and icon
 * straight from mItems at that index. A row click goes back through Callback with the position,
 * the category and whatever dialog setDialog stored.
 */
package com.torrifen.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDAdapter;
import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.squareup.picasso.Picasso;

public class MarketplaceCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MDAdapter {

    private final Context mContext;

    private final AssetCategory[] mItems;

    private Callback callback;

    /**
     * Set only through setDialog and null until then. onClick hands on whatever is stored here.
     */
    private MaterialDialog dialog;

    public MarketplaceCategoryAdapter(Context context, AssetCategory[] items, Callback viewCallback) {
        mContext = context;
        mItems = items;
        callback = viewCallback;
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public int getCount() {
        return mItems.length;
    }

    public AssetCategory getItem(int position) {
        return mItems[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new MarketplaceCategoryItemView(mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetCategory item = getItem(position);
        ((ViewHolder) holder).setData(position, item);
    }

    /**
     * The array never changes after construction, so the position works as a stable id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    public class MarketplaceCategoryItemView extends BaseItemView {

        @InjectView(R.id.image)
        ImageView image;

        @InjectView(R.id.name)
        TextView name;

        public MarketplaceCategoryItemView(Context context) {
            super(context);
        }

        @Override
        protected int contentView() {
            return R.layout.view_marketplace_category_item;
        }

        @Override
        protected void afterInflate() {

        }

        /**
         * The data argument is not used. Position must be a valid index into mItems.
         */
        @Override
        public void setData(int position, Object data) {
            name.setText(mItems[position].getName());
            AppController.getInstance().picasso();
            // fit() scales the icon to the ImageView's bounds, and a failed load shows the gray
            // placeholder.
            Picasso.with(getContext()).load(mItems[position].getIcon().getFullUrl()).fit().error(R.drawable.ic_placeholder_gray).into(image);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(MarketplaceCategoryItemView view) {
            super(view);
            view.setOnClickListener(this);
        }

        public void setData(int position, AssetCategory category) {
            ((MarketplaceCategoryItemView) itemView).setData(position, category);
        }

        /**
         * The callback is optional. Without it, clicks do nothing.
         */
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onItemSelected(getAdapterPosition(), getItem(getAdapterPosition()), dialog);
            }
        }
    }

    public interface Callback {
        void onItemSelected(int position, AssetCategory item, MaterialDialog dialog);
    }

}
