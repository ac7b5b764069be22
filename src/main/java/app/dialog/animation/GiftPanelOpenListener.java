package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import e.d.a.a.d_2;

public final class GiftPanelOpenListener implements d_2 {

    public final DialogShopV2 dialog;

    @Override
    public final void a() {
        dialog.giftState = 2;
    }

    public GiftPanelOpenListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
