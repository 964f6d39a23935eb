/*
 * Declares what a bank price screen must offer on top of the base view contract: showing and
 * hiding its list, refresh and progress indicators, and feeding it BankPrice rows.
 */
package com.torrifen.app.mainviews.abstract_views;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

public interface BankViewI extends BaseViewI{

    void showRecyclerView();

    void hideRecyclerView();

    void updateAdapter(List<BankPrice> bankPrices);

    void updateAdapter(List<BankPrice> bankPrices, List<BankPrice> extraPrices);

    List<BankPrice> getItems();

    void hideRefreshView();

    void toggleProgressBar(boolean show);

    void notifyDataSetChanged();

}
