package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.d_2;

public final class GiftDimHideListener implements d_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.giftDim.setVisibility(View.GONE);
    }

    public GiftDimHideListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
