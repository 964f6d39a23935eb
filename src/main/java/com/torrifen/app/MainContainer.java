/*
 * A FrameLayout that shows one screen at a time and passes Activity-style lifecycle calls on to
 * it. showView swaps the child, and each lifecycle method wraps its call in a Visitor that visit
 * applies to the first child, but only when that child is a BaseView.
 */
package com.torrifen.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torrifen.app.interfaces.IContainer;
import com.torrifen.app.mainviews.BaseView;
import com.torrifen.app.mainviews.abstract_views.BaseViewI;

public class MainContainer extends FrameLayout implements IContainer {

	interface Visitor {
		void visit(BaseView view);
	}

	public MainContainer(Context context) {
		this(context, null);
	}

	public MainContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void updateViewsData() {
		visit(new Visitor() {
			public void visit(BaseView view) {
				view.updateData();
			}
		});
	}
	
	/**
	 * savedInstanceState is final so the anonymous Visitor can capture it.
	 */
	public void onCreate(final Bundle savedInstanceState) {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onCreate(savedInstanceState);
			}
		});
	}

	public void onPause() {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onPause();
			}
		});
	}

	@Override
	public void showView(BaseView view) {
		// Removing first leaves at most one child, so after this call index 0 is the view just
		// shown.
		removeAllViews();
		addView(view);
	}

    public BaseViewI getCurrentView() {
        // Returns null when no view has been shown, and throws ClassCastException if the child is
        // not a BaseViewI.
        return (BaseViewI) getChildAt(0);
    }

	public void onResume() {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onResume();
			}
		});
	}
	
	public void onStart() {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onStart();
			}
		});	
	}

	public void onStop() {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onStop();
			}
		});
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onActivityResult(requestCode, resultCode, data);
			}
		});
	}

	private void visit(Visitor visitor){
		View currentChild = getChildAt(0);
		// With no child, or with a child that is not a BaseView, the call is dropped silently.
		if (currentChild instanceof BaseView){
			visitor.visit((BaseView)currentChild);
		}		
	}

	public void onDestroy() {
		visit(new Visitor() {
			@Override
			public void visit(BaseView view) {
				view.onDestroy();
			}
		});
	}
	
	

}
