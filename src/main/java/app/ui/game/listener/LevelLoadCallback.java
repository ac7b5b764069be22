/*
 * Consumes a stored purchase once the billing checkout is ready. On success, it clears the
 * purchased flag for the given index and refreshes the owner's HUD.
 */
package app.ui.game.listener;

import app.util.GameHelper;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;

public class LevelLoadCallback extends Checkout.EmptyListener {
    public final BaseGameActivity owner;
    public final Purchase request;
    public final int index;

    public LevelLoadCallback(BaseGameActivity owner, Purchase request, int index) {
        this.owner = owner;
        this.request = request;
        this.index = index;
    }

    /**
     * Once billing is ready, consumes the purchase by its token; success clears the purchased flag
     * for index and refreshes the HUD.
     */
    @Override
    public void onReady(BillingRequests response) {
        // The purchase token is the only part of the request that the consume call needs.
        String key = request.token;
        RequestListener<Object> callback = new RequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                GameHelper.setPurchased(index, false);
                owner.refreshHud();
            }

            // Errors are ignored, so on failure the purchased flag for index stays set and the HUD
            // is not refreshed.
            @Override
            public void onError(int code, Exception err) {
            }
        };
        response.consume(key, callback);
    }
}
