package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.mainviews.abstract_views.BaseItemView;

public class InstalledAppLayout extends BaseItemView<ApplicationInfo> {

    @InjectView(R.id.installed_app_icon)
    ImageView appIcon;

    @InjectView(R.id.installed_app_title)
    TextView appTitle;

    public InstalledAppLayout(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_installed_app;
    }

    @Override
    public void setData(int position, ApplicationInfo item) {
        setTag(item.packageName);
        Drawable icon = item.loadIcon(getContext().getPackageManager());
        appIcon.setImageDrawable(icon);
        CharSequence title = item.loadLabel(getContext().getPackageManager());
        appTitle.setText(title);
    }
}
