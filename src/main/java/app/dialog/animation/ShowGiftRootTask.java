/*
 * Runnable that makes the shop dialog's gift panel visible while it sits exactly its own height
 * above its laid-out position.
 */
package app.dialog.animation;

import android.view.View;
import android.view.ViewGroup;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

public final class ShowGiftRootTask implements Runnable {

    public final DialogShopV2 dialog;

    @Override
    public final void run() {
        ViewGroup giftRoot = dialog.giftRoot;
        // The height is 0 before layout, so running this earlier would leave the panel with no
        // offset.
        giftRoot.setTranslationY(-giftRoot.getHeight());
        dialog.giftRoot.setVisibility(View.VISIBLE);
    }

    public ShowGiftRootTask(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
