package app.ui.game.listener;

import android.content.Intent;
import android.os.Bundle;

import com.jalsario.findthedifferences.App;

import app.util.GameHelper;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base activity of the map and game screens: the HUD hooks and the coin purchase flow, run
 * through Checkout while the activity lives.
 */
public abstract class BaseGameActivity extends SplitCompatBaseActivity {
    /**
     * Coin products in shop order; each name starts with the number of coins it gives.
     */
    private static final List<String> COIN_SKUS = Arrays.asList(
            "2000coins", "1000coins", "500coins", "150coins", "75coins", "20coins");

    /**
     * Price text of each coin product by sku, from the store's product details once they load.
     */
    public static final Map<String, String> PRICES = new HashMap<>();

    private ActivityCheckout checkout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checkout is bound to this activity's lifetime: it is started here and stopped in
        // onDestroy.
        checkout = Checkout.forActivity(this, App.instance.licenseHelper);
        checkout.start();
        checkout.loadInventory(Inventory.Request.create().loadSkus(ProductTypes.IN_APP, COIN_SKUS), new Inventory.Callback() {
            @Override
            public void onLoaded(Inventory.Products products) {
                for (Sku sku : products.get(ProductTypes.IN_APP).getSkus()) {
                    // PRICES is static and shared by every screen. Each load overwrites the
                    // earlier price for the same sku.
                    PRICES.put(sku.id.code, sku.price);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        checkout.stop();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so Checkout can complete a purchase flow that it started from this activity.
        checkout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes the HUD; the base screen has none.
     */
    public void refreshHud() {
    }

    /**
     * Refreshes the coin count shown in the HUD.
     */
    public void updateCoins() {
        // Subclasses that show coins override refreshHud, so this updates their whole HUD.
        refreshHud();
    }

    /**
     * Closes the shop dialog if the screen keeps one.
     */
    public void dismissShopDialog() {
    }

    /**
     * Starts the store purchase of sku. A verified purchase adds the coins of the sku, then the
     * purchase is consumed so it can be bought again.
     */
    public void buyProduct(String itemType, String sku) {
        checkout.startPurchaseFlow(itemType, sku, null, new EmptyRequestListener<Purchase>() {
            @Override
            public void onSuccess(Purchase purchase) {
                // For "150coins", removing "coins" leaves "150", so 150 coins are added and
                // counted as earned. A sku not in this form makes parseInt throw.
                GameHelper.addCoins(Integer.parseInt(purchase.sku.replace("coins", "")), true);
                updateCoins();
                // indexOf gives the shop position, for example 3 for "150coins", or -1 for a sku
                // missing from COIN_SKUS.
                checkout.whenReady(new LevelLoadCallback(BaseGameActivity.this, purchase, COIN_SKUS.indexOf(purchase.sku)));
            }
        });
    }
}
