package com.torrifen.app.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;
import com.torrifen.app.eventbus.EventRefreshBank;
import com.torrifen.app.mainviews.BankView;

import de.greenrobot.event.EventBus;

public class BankActivity extends BaseActivity {

    @InjectView(R.id.bank_view)
    BankView bankView;

    @Override
    protected int layout() {
        return R.layout.activity_bank;
    }

    @Override
    protected String toolbarTitle() {
        return Utilities.getString(R.string.menu_bank);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bank, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.bank_refresh) {
            EventBus.getDefault().post(new EventRefreshBank());
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bankView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        bankView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getFeedbackName() {
        return "Bank";
    }
}
