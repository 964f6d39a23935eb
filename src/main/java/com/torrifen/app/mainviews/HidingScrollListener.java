package com.torrifen.app.mainviews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrifen.app.R;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private boolean visible = true;
    private final int threshold;
    private AnimatorProvider animatorProvider;

    public HidingScrollListener(boolean visible, int threshold, AnimatorProvider animatorProvider) {
        this.visible = visible;
        this.threshold = threshold;
        this.animatorProvider = animatorProvider;
    }

    public HidingScrollListener() {
        this(true, 10, new AnimatorRotateFading());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > threshold && visible) {
            onScrolled(false);
        }
        if (dy < -threshold && !visible) {
            onScrolled(true);
        }
    }

    public abstract void onScrolled(boolean visible);

    public void animateVisibility(final View view, boolean visible) {
        // prevent duplicate animations
        if (view.getTag(R.string.animator_tag) == null) {
            this.visible = visible;
            Animator animator = animatorProvider.provideAnimator(view, visible);
            animator.addListener(new FabAnimatorListener(visible, view));
            view.setTag(R.string.animator_tag, animator);
            animator.start();
        }
    }

    public interface AnimatorProvider {
        @NonNull
        Animator provideAnimator(View view, boolean appear);
    }

    public static class AnimatorRotateFading implements AnimatorProvider {

        @Override
        @NonNull
        public Animator provideAnimator(View view, boolean appear) {
            AnimatorSet animatorSet = new AnimatorSet();
            float startValue = 0.0f;
            float endValue = 0.0f;
            float startRotation = 0.0f;
            float endRotation = 0.0f;
            int duration = 1400;
            if (appear) {
                endValue = 1.0f;
                endRotation = 360.0f;
                duration = 500;
            } else {
                startValue = 1.0f;
                startRotation = -360.0f;
            }
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", startValue, endValue),
                    ObjectAnimator.ofFloat(view, "rotation", startRotation, endRotation),
                    ObjectAnimator.ofFloat(view, "scaleX", startValue, endValue),
                    ObjectAnimator.ofFloat(view, "scaleY", startValue, endValue)
            );
            animatorSet.setDuration(duration);
            return animatorSet;
        }
    }
}
