package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class ShopTabOneListener implements AnimationListener.Start {

    public final DialogShopV2 dialog;

    @Override
    public final void onStart() {
        dialog.giftState = 1;
    }

    public ShopTabOneListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
