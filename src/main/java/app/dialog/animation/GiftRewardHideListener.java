package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.d_2;

public final class GiftRewardHideListener implements d_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.shopGiftAnimateReward.setVisibility(View.INVISIBLE);
    }

    public GiftRewardHideListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
