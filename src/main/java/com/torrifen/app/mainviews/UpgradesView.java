/*
 * Shows upgrade items in a three-column grid and opens a details screen for the item tapped. Once
 * the layout is bound, afterViews sets up the progress bar, builds the grid and its adapter, and
 * only then asks the presenter for upgrades. updateAdapter is the entry point that swaps a new
 * list into the adapter. Each item view's click handler reads its UpgradeItem from a view tag and
 * starts the activity Routing builds for it.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.UpgradeItemView;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.UpgradesPresenter;
import com.torrifen.app.misc.Routing;

import java.util.List;

public class UpgradesView extends BaseView {

    @InjectView(R.id.recycler)
    RecyclerView recycler;
    private GridLayoutManager layoutManager;
    protected BaseRecycleAdapter<UpgradeItem> adapter;

    public UpgradesView(Context context) {
        this(context, null);
    }

    public UpgradesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * setupRecycler has to run before fetchApiData, because updateAdapter dereferences adapter,
     * which is null until setupAdapter has run.
     */
    @Override
    protected void afterViews() {
        initProgressBar();
        setupRecycler();
        fetchApiData();
    }
    
    @Override
    protected int contentId() {
        return R.layout.view_upgrades;
    }

    private void setupRecycler() {
        // The 3 is the span count, so items fill three columns per row.
        layoutManager = new GridLayoutManager(AppController.getInstance(), 3);
        recycler.setLayoutManager(layoutManager);

        // The adapter is created here, so this call must come before setAdapter or setAdapter
        // would receive null.
        setupAdapter();

        recycler.setAdapter(adapter);
    }

    /**
     * The click handler reads the UpgradeItem stored under the position_tag key of the clicked
     * item view, so that tag must be set on the view before a click can open the right item.
     */
    protected void setupAdapter() {
        adapter = new BaseRecycleAdapter<UpgradeItem>() {
            @Override
            public BaseItemView createViewItem(final int viewType) {
                final UpgradeItemView itemView = new UpgradeItemView(getContext());
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpgradeItem upgradeItem = (UpgradeItem) itemView.getTag(R.string.position_tag);

                        Intent intent = Routing.startUpgradeDetailsActivity(getContext(), upgradeItem);
                        getContext().startActivity(intent);
                    }
                });
                return itemView;
            }
        };
    }

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * The cast holds only while createPresenter returns an UpgradesPresenter, so a subclass
     * overriding one of these methods must keep them consistent.
     */
    protected void fetchApiData() {
        ((UpgradesPresenter) presenter).getUpgrades();
    }

    @Override
    protected void afterPresenter() {

    }

    protected UpgradesPresenter createPresenter() {
        return new UpgradesPresenter(this);
    }

    public void updateAdapter(List<UpgradeItem> upgradeItems) {
        adapter.setItems(upgradeItems);
    }
}
