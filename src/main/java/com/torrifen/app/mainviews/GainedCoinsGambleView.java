package com.torrifen.app.mainviews;

import android.content.Context;

import butterknife.OnClick;

import com.torrifen.app.R;
import com.torrifen.app.eventbus.EventFinishActivityGamble;

import de.greenrobot.event.EventBus;

public class GainedCoinsGambleView extends FailCoinGambleView{

    public GainedCoinsGambleView(Context context) {
        super(context);
    }

    @Override
    protected int contentId() {
        return R.layout.view_gamble_gained_icons;
    }

    @OnClick(R.id.acknowledge)
    @Override
    public void onOk(){
        EventBus.getDefault().post(new EventFinishActivityGamble());
    }
}
