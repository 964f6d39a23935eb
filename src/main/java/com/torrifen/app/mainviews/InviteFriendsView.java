package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.mainviews.presenters.InviteFriendsPresenter;

import java.util.List;

public class InviteFriendsView extends BaseView implements View.OnClickListener {

    @InjectView(R.id.description)
    TextView description;

    @InjectView(R.id.table_layout)
    TableLayout tableLayout;

    @InjectView(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public InviteFriendsView(Context context) {
        this(context, null);
    }

    public InviteFriendsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int contentId() {
        return R.layout.view_invite_friends;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initProgressBar();
        ((InviteFriendsPresenter) presenter).getConfig();
        ((InviteFriendsPresenter) presenter).loadInstalledApplications();
        Utilities.onKeyboardStatChange(this, new Utilities.OnKeyboardShowListener() {
            @Override
            public void onShow() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onHide() {

            }
        });
    }

    protected InviteFriendsPresenter createPresenter() {
        return new InviteFriendsPresenter(this);
    }

    public void displayInstalledApps(List<ApplicationInfo> apps) {
        final int COUNT = 3;
        for (int i = 0; i < apps.size(); i += COUNT) {
            TableRow tr = new TableRow(getContext());
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.CENTER;
            tr.setLayoutParams(lp);

            int column = 0;
            for (int j = i; j < i + COUNT && j < apps.size(); j++, column++) {
                InstalledAppLayout appView = new InstalledAppLayout(getContext());
                appView.setData(i, apps.get(j));
                appView.setOnClickListener(this);

                TableRow.LayoutParams trlp = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                );
                trlp.gravity = Gravity.CENTER;
                trlp.column = column;
                appView.setLayoutParams(trlp);

                tr.addView(appView);
            }

            tableLayout.addView(tr);
            requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof InstalledAppLayout)
            ((InviteFriendsPresenter) presenter).shareText((String) v.getTag());

    }

    public void setData(String code) {
        description.setText(Utilities.getString(R.string.sharing_social_description_longer, code));
        tableLayout.setVisibility(VISIBLE);
    }
}
