/*
 * Shows announcements in a vertical RecyclerView backed by an AnnouncementPresenter. afterViews
 * prepares the empty-state view and its text, builds the adapter, and only then asks the presenter
 * to load data, so results passed to displayAnnouncements find the adapter ready. Each row is an
 * AnnouncementItemView.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.adapters.BaseRecycleAdapter;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;
import com.torrifen.app.mainviews.presenters.AnnouncementPresenter;

import java.util.List;

public class AnnouncementView extends BaseView<AnnouncementPresenter> {
    private BaseRecycleAdapter<Announcement> adapter;

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected AnnouncementPresenter onPresenterCreate() {
        return createPresenter();
    }

    public AnnouncementView(Context context) {
        super(context);
    }

    @Override
    protected int contentId() {
        return R.layout.view_annoucement;
    }

    protected AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter(this);
    }

    @Override
    protected void afterViews() {
        // The base setup runs before the empty view and recycler are configured.
        super.afterViews();
        initEmptyView();
        setEmptyText(R.string.message_announcements_empty);
        setupRecycler();
        // loadData comes last: displayAnnouncements dereferences adapter, which exists only after
        // setupRecycler.
        presenter.loadData();
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        // All rows are AnnouncementItemView, whatever the viewType.
        adapter = new BaseRecycleAdapter<Announcement>() {
            @Override
            public BaseItemView createViewItem(int viewType) {
                AnnouncementItemView itemView = new AnnouncementItemView(getContext());
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = recycler.getChildAdapterPosition(view);
                        Activity activity = ((Activity) getContext());
                    }
                });
                return itemView;
            }
        };
        recycler.setAdapter(adapter);
    }

    public void displayAnnouncements(List<Announcement> announcements) {
        // New items replace the current ones, then the recycler is shown again, undoing any
        // earlier hideRecyclerView.
        adapter.setItems(announcements);
        showRecyclerView();
    }

    public void showRecyclerView() {
        recycler.setVisibility(VISIBLE);
    }

    public void hideRecyclerView() {
        // GONE rather than INVISIBLE, so the hidden recycler takes no layout space.
        recycler.setVisibility(GONE);
    }
}
