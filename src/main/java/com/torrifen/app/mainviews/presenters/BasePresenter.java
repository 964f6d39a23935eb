/*
 * Base for presenters that keeps a view reference and an attached flag. The flag starts true, and
 * detached clears both the flag and the reference, so asynchronous callbacks must check isDetached
 * before touching view.
 */
package com.torrifen.app.mainviews.presenters;

import android.support.annotation.NonNull;
import android.view.View;

import com.torrifen.app.InjectedPresenter;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.RetrofitError;

/**
 * This base presenter implements the handling of error as well as attaching and detaching the view.
 */
public abstract class BasePresenter<T extends BaseViewI> extends InjectedPresenter {

    /**
     * Starts true, so the constructor's view counts as attached before attached is ever called.
     */
    private final AtomicBoolean attached = new AtomicBoolean(true);

    public T view;

    public BasePresenter(@NonNull T view) {
        // The second argument is true only when the view is an Android View in edit mode.
        super(view.getContext(), view instanceof View && ((View)view).isInEditMode());
        this.view = view;
    }

    public void attached(T view) {
        attached.set(true);
        this.view = view;
    }

    public void detached() {
        attached.set(false);
        this.view = null;
    }

    public final boolean isDetached() {
        return !attached.get();
    }

    public final void handleError(RetrofitError retrofitError) {
        retrofitError.printStackTrace();

        // Errors arriving after detach are only printed, because view is null then.
        if (view != null) {
            errorsManager.handleError(view.getContext(), retrofitError);
        }
    }

    protected boolean isGameError(RetrofitError error){
        return errorsManager.isGameError(error);
    }

    protected ErrorBody getErrorBody(RetrofitError error){
        return errorsManager.getErrorBody(error);
    }
}
