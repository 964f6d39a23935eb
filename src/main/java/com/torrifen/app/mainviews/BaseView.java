package com.torrifen.app.mainviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.InjectedView;
import com.torrifen.app.R;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;
import com.torrifen.app.mainviews.presenters.BasePresenter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Main class for all MVP LandLordViews.
 */
public abstract class BaseView<T extends BasePresenter> extends InjectedView implements BaseViewI {

    /**
     * Main swipe to refresh layout. Can be declared in your view
     * and init by calling initSwipeRefreshLayout.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Main progress bar. Can be declared in your view
     * and init by calling initProgressBar.
     *
     */
    protected CircularProgressBar progressBar;

    /**
     * Main presenter. Create your own presenter in onPresenterCreate
     * and use it via presenter.
     */
    public final T presenter;

    /**
     * Whether this view is currently attached to a window.
     */
    private final AtomicBoolean attached = new AtomicBoolean(false);

    /**
     * Main empty view. Can be instantiated only if you have TextView with id of
     * R.id.empty.
     */
    public TextView emptyView;

    private Dialog dialog;

    protected abstract int contentId();

    protected abstract T onPresenterCreate();


    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: inflate first so ButterKnife can find the ids, then create the presenter,
     * then run the hooks. All of this runs inside the constructor, before subclass field
     * initializers, so a subclass field set in its declaration is reassigned after these hooks
     * have run.
     */
    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, contentId(), this);
        ButterKnife.inject(this);
        // Subclasses may return null here (DailyRewardView does), so every later use of presenter
        // in this class is null-checked.
        presenter = onPresenterCreate();
        afterViews();
        afterPresenter();
    }

    /**
     * Initializes the progress bar. CircularProgressBar with R.id.progress_bar should be included in your view.
     */
    public void initProgressBar() {
        progressBar = (CircularProgressBar) findViewById(R.id.progress_bar);
        if (progressBar == null) {
            Log.e(this.getClass().getSimpleName(), String.format("%s class should include CircularProgressBart with id R.id.progress_bar", this.getClass().getSimpleName()));
        }
    }

    /**
     * @param swipeRefreshViewId Id of the view which is swipe to refresh view.
     *                           Must be SwipeRefreshLayout.
     */
    public void initSwipeRefreshLayout(int swipeRefreshViewId) {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(swipeRefreshViewId);
        // Unlike the progress bar and empty view, which only log, a missing swipe layout is fatal
        // because subclasses use it without checks.
        if (checkSwipeToRefreshView()) {
            throw new RuntimeException("There is no Swipe to refresh layout inside your view layout.");
        }
    }

    /**
     * Check if swipe to refresh view is initialized.
     *
     * @return True if not initialized.
     */
    private boolean checkSwipeToRefreshView() {
        return swipeRefreshLayout == null;
    }

    /**
     * Shows modal action progress bar.
     * You can override UI in action_progress_bar.xml.
     */
    @Override
    public void showActionProgressBar() {
        // The dialog is built once and reused, so repeated show calls reuse the same window.
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Only outside touches are blocked; the dialog stays up until hideActionProgressBar
            // dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.action_progress_bar);
            // A transparent window background means only the action_progress_bar layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Hide modal action progress bar.
     */
    @Override
    public void hideActionProgressBar() {
        // Does nothing if the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Main initialization of view properties. TextView with R.id.empty should be included in your view.
     */
    public void initEmptyView() {
        emptyView = (TextView) findViewById(R.id.empty);
        if (emptyView == null) {
            Log.e(this.getClass().getSimpleName(), String.format("%s class should include TextView with id R.id.empty and call initEmptyView", this.getClass().getSimpleName()));
        }
    }

    /**
     * Main callback for initializing views injected with {@link ButterKnife}, called after the presenter is created.
     */
    protected void afterViews() {
    }

    /**
     * Callback called after afterViews.
     */
    protected void afterPresenter() {

    }

    /**
     * Main listener for updating data in views.
     *
     * @return False by default; subclasses may override.
     */
    @Override
    public boolean updateData() {
        return false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Show progress bar. Progress bar with R.id.progress_bar id should be included in your view.
     */
    @Override
    public void showProgressBar() {
        // The progress bar and swipe-to-refresh never run together: showing the bar disables
        // swiping, and hiding it enables swiping again.
        if (progressBar == null) {
            Log.e(getClass().getSimpleName(), String.format("%s class should include CircularProgressBart with id R.id.progress_bar and call initProgressBar", this.getClass().getSimpleName()));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            disableSwipeToRefresh();
        }
    }

    /**
     * Enables swipeToRefresh view. RefreshLayout with R.id.progress_bar id should be included in your view.
     */
    private void enableSwipeToRefresh() {
        if (checkSwipeToRefreshView()) {
            Log.e(this.getClass().getSimpleName(), String.format("%s class should include SwipeToRefresh with id R.id.progress_bar and call initSwipeRefreshLayout", this.getClass().getSimpleName()));
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Disables swipeToRefresh view. RefreshLayout with R.id.progress_bar id should be included in your view.
     */
    private void disableSwipeToRefresh() {
        if (checkSwipeToRefreshView()) {
            Log.e(this.getClass().getSimpleName(), String.format("%s class should include SwipeToRefresh with id R.id.progress_bar and call initSwipeRefreshLayout", this.getClass().getSimpleName()));
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void hideProgressBar() {
        if (progressBar == null) {
            Log.e(getClass().getSimpleName(), String.format("%s class should include CircularProgressBart with id R.id.progress_bar and call initProgressBar", this.getClass().getSimpleName()));
        } else {
            progressBar.setVisibility(View.GONE);
            enableSwipeToRefresh();
        }
    }

    /**
     * Hide main empty view. View should be included in R.id.empty.
     */
    @Override
    public void hideEmptyView() {
        // All empty-view methods only log when initEmptyView was not called or found no
        // R.id.empty.
        if (!checkEmptyView()) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Show main empty view. View should be included in R.id.empty.
     */
    @Override
    public void showEmptyView() {
        if (!checkEmptyView()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show main empty view. View should be included in R.id.empty.
     */
    @Override
    public void showEmptyView(String text) {
        if (!checkEmptyView()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(text);
        }
    }

    /**
     * Check if text view is initialized.
     *
     * @return Returns true if view is not initialized.
     */
    private boolean checkEmptyView() {
        if (emptyView == null) {
            Log.e(getClass().getSimpleName(), String.format("%s class should include TextView with id R.id.empty and call initEmptyView", this.getClass().getSimpleName()));
            return true;
        }
        return false;
    }

    @Override
    public void showInformDialog(final String title, final String message) {
        showInformDialog(title, message, null);
    }

    @Override
    public void showToast(@StringRes int messageID, @NonNull TOAST toast) {
        toast.show(getContext(), messageID);
    }

    @Override
    public void showInformDialog(final String title, final String message, final DialogInterface.OnDismissListener onDismiss) {
        // BadTokenException is thrown when the window token is gone, for example when the activity
        // is finishing. Catching it drops the dialog without crashing.
        try {
            new MaterialDialog.Builder(getContext())
                    .title(title)
                    .content(message)
                    .positiveText(getString(R.string.global_ok))
                    .positiveColor(getResources().getColor(R.color.background_blue))
                    .dismissListener(onDismiss)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOpenBankDialog(String errorMessage) {
        // This needs the view to be created with an Activity context, or the cast throws.
        AlertDialogActivity.openBankDialog((Activity) getContext(), getString(R.string.alert_title_ooops), errorMessage);
    }

    @Override
    public void setEmptyText(int messageId) {
        // This sets the text but keeps the view hidden; showEmptyView() reveals it later.
        if (!checkEmptyView()) {
            emptyView.setText(messageId);
            emptyView.setVisibility(View.GONE);
        }
    }

    protected final void setEmptyTextAndHide(CharSequence message) {
        if (!checkEmptyView()) {
            emptyView.setText(message);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Override to handle activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared before the presenter is told, so isNotAttached() is already true
        // during detached().
        attached.set(false);

        if (presenter != null) {
            presenter.detached();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {

        // Attach order is the reverse of detach: super first, then the flag, then the presenter,
        // so the presenter always sees an attached view.
        super.onAttachedToWindow();
        attached.set(true);

        if (presenter != null) {
            presenter.attached(this);
        }
    }

    /**
     * @return True if this view is not attached to a window.
     */
    public boolean isNotAttached() {
        // The AtomicBoolean lets this be read from callbacks, such as animation ends, that fire
        // after detach.
        return !attached.get();
    }

    public void onStop() {
        // Override to do something
    }

    public void onStart() {
        // Override to do something
    }

    public void onCreate(Bundle savedInstanceState) {
        // Override to do something
    }


    /**
     * The presenter can receive detached() both here and in onDetachedFromWindow.
     */
    public void onDestroy() {
        if (presenter != null) {
            presenter.detached();
        }
    }
}
