package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.c_2;

public final class ShopGiftShowListener implements c_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.shopGiftAnimateReward.setVisibility(View.VISIBLE);
    }

    public ShopGiftShowListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
