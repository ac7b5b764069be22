package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.c_2;

public final class GiftPanelMovingListener implements c_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.giftState = 1;
    }

    public GiftPanelMovingListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
