package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.c_2;

public final class GiftDimShowListener implements c_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.giftDim.setVisibility(View.VISIBLE);
    }

    public GiftDimShowListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
