package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.d_2;

public final class GiftPanelClosedListener implements d_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.giftState = 0;
    }

    public GiftPanelClosedListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
