/*
 * Shows the bank's purchase offers in a RecyclerView and passes item taps to BankPresenter.
 * afterViews builds the adapter and asks the presenter for data. The presenter answers through the
 * BankViewI callbacks, which toggle the spinner, show or hide the list and fill the adapter. While
 * attached, the view is registered on EventBus, where a bank refresh event clears the list and
 * fetches again. The host must forward onDestroy and onActivityResult, which go straight to the
 * presenter.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.R;
import com.torrifen.app.adapters.CustomBankAdapter;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.eventbus.EventRefreshBank;
import com.torrifen.app.eventbus.SpecialOfferEvent;
import com.torrifen.app.mainviews.abstract_views.BankViewI;
import com.torrifen.app.mainviews.presenters.BankPresenter;

import de.greenrobot.event.EventBus;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public class BankView extends BaseView<BankPresenter> implements View.OnClickListener, BankViewI {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    private CustomBankAdapter adapter;

    public BankView(Context context) {
        this(context, null);
    }

    public BankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void afterViews() {
        // In the layout editor no presenter calls or data loads are made, so the layout can still
        // render.
        if (!isInEditMode()) {
            initProgressBar();
            setupRecycler();
            fetchApiData();
        }
    }

    @Override
    public int contentId() {
        return R.layout.view_bank;
    }

    private void fetchApiData() {
        toggleProgressBar(true);
        presenter.getBankData();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        // Declares that content changes do not resize the RecyclerView, so adapter updates do not
        // force a new layout of the list's bounds.
        recycler.setHasFixedSize(true);

        adapter = new CustomBankAdapter();
        recycler.setAdapter(adapter);

        // Item views report taps to this view's onClick, which finds the item through the position
        // tag.
        adapter.setItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // the item position is stored as a tag on the clicked view
        Integer position = (Integer) v.getTag(R.string.position_tag);

        // A view without a position tag cannot be matched to an item, so the tap is only logged.
        if (position == null) {
            Log.w("LANDLORD", "No position when clicking on view " + v);
        } else {
            // The item type picks the action: regular offers go to makePurchase and storage items
            // to refillStorage, while other types do nothing.
            BankPrice.TYPE type = adapter.getItemType(position);
            switch (type) {
                case BANK_ITEM:
                    presenter.makePurchase(adapter.getItem(position));
                    break;
                case BANK_ITEM_FILL_STORAGE:
                    presenter.refillStorage(adapter.getItem(position));
                    break;
                default:
                    // do nothing here
            }
        }
    }

    @Override
    public BankPresenter onPresenterCreate() {
        return new BankPresenter(this);
    }


    @Override
    public void toggleProgressBar(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAdapter(List<BankPrice> items, List<BankPrice> refill) {
        adapter.clearItems();
        adapter.convertBankModel(items);
        adapter.setCashStorageItems(refill);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the register in onAttachedToWindow, so events stop once the view leaves the
        // window.
        EventBus.getDefault().unregister(this);
        presenter.detached();
    }

    @Override
    public void hideRefreshView() {
        // nothing to do here
    }

    /**
     * EventBus calls the public onEvent method whose parameter type matches the posted event.
     * Notifying right after clearing empties the list on screen while new data loads.
     */
    public void onEvent(EventRefreshBank event) {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        fetchApiData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Only redraws the existing rows; no new data is fetched.
     */
    public void onEvent(SpecialOfferEvent specialOfferEvent) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideRecyclerView() {
        recycler.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecyclerView() {
        recycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        presenter.unBindService();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<BankPrice> getItems() {
        return adapter.getItems();
    }

    /**
     * Unlike the two-list overload, this passes the list straight to setItems, without clearItems
     * or refill items.
     */
    @Override
    public void updateAdapter(List<BankPrice> bankPrices) {
        adapter.setItems(bankPrices);
    }
}
