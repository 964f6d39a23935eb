/*
 * Gives each subclass activity a shared set of injected services and reports a screen name to the
 * feedback service every time the activity resumes. onCreate fills the injected fields from the
 * application's object graph right after the platform's own onCreate, so subclasses can use those
 * fields only after calling super.onCreate. onResume then passes the subclass's getFeedbackName
 * value to feedback.
 */
package com.torrifen.app.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrifen.app.AppController;
import com.torrifen.app.ErrorsManager;
import com.torrifen.app.PlayerFeedback;
import com.torrifen.app.backend.BackupData;
import com.torrifen.app.backend.retrofit.apis.BankApi;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.GcmApi;
import com.torrifen.app.backend.retrofit.apis.PlayersApi;
import com.torrifen.app.backend.retrofit.apis.StartupApi;
import com.torrifen.app.backend.retrofit.apis.UpgradeApi;
import com.torrifen.app.dagger.Graph;
import com.torrifen.app.managers.AdsManager;
import com.torrifen.app.managers.HoneytracksManager;
import com.torrifen.app.misc.CategoryManager;

import javax.inject.Inject;

/**
 * Base activity that injects the shared dependencies and reports the screen name on resume.
 */
public abstract class AbstractLandlordActivity extends AppCompatActivity {
    @Inject
    BuyPropertiesApi buyPropertiesApi;
    @Inject
    StartupApi startupApi;
    @Inject
    PlayersApi playersApi;
    @Inject
    UpgradeApi upgradeApi;
    @Inject
    CategoryManager categoryManager;
    @Inject
    BackupData      backuper;
    @Inject
    PlayerFeedback  feedback;
    @Inject
    ErrorsManager   errorsManager;
    @Inject
    BankApi         bankApi;
    @Inject
    GcmApi          gcmApi;
    @Inject
    HoneytracksManager honeytracksManager;
    @Inject
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to follow super.onCreate and come before any use of the fields, because
        // all of them stay null until this line runs.
        getGraph().inject(this);
    }

    protected final AppController getLandlordApplication() {
        // The manifest must declare AppController as the application class, or this cast throws
        // ClassCastException.
        return (AppController) getApplication();
    }

    protected final Graph getGraph() {
        return getLandlordApplication().graph();
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedback.screen(getFeedbackName());
    }

    protected abstract String getFeedbackName();
}
