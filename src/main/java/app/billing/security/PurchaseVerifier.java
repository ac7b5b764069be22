/*
 * Filters purchases before the checkout library accepts them. A purchase is kept only if its RSA
 * signature over the raw purchase data verifies, with SHA1withRSA, against an embedded X.509
 * public key. The Android static test SKUs skip that check when the app runs as a debuggable
 * build. Rejected purchases are logged and reported through GameData events, which separate
 * purchases that had a signature from those that had none. The surviving purchases keep their
 * input order and go to the callback's onSuccess in a single call.
 */
package app.billing.security;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.jalsario.findthedifferences.App;

import app.util.GameData;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;

public class PurchaseVerifier implements org.solovyev.android.checkout.PurchaseVerifier {

    private static final String TAG = "Billing/Security";

    /**
     * Reserved Android test SKUs. A purchase whose sku is in this set is accepted unchecked
     * whenever isDebuggable returns true.
     */
    public static final Set<String> TEST_PURCHASE_IDS;

    static {
        TEST_PURCHASE_IDS = new HashSet<>(Arrays.asList("android.test.purchased", "android.test.canceled", "android.test.refunded", "android.test.item_unavailable"));
    }

    public PurchaseVerifier(String base64PublicKey) {
    }

    /**
     * Reads FLAG_DEBUGGABLE from the running App's ApplicationInfo. It returns false before
     * App.instance is set, so test SKUs then go through normal signature checking.
     */
    private static boolean isDebuggable() {
        App app = App.instance;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Verification runs synchronously and ends in onSuccess, never onFailure, and an empty input
     * list yields an empty result. A malformed embedded key, however, escapes as an unchecked
     * exception, and then the callback is not reached.
     */
    @Override
    public void verify(List<Purchase> purchases, RequestListener<List<Purchase>> callback) {
        List<Purchase> validPurchases = new ArrayList<>(purchases.size());
        for (Purchase purchase : purchases) {
            // Test purchases are accepted without verification in debuggable builds.
            if (TEST_PURCHASE_IDS.contains(purchase.sku) && isDebuggable()) {
                validPurchases.add(purchase);
                continue;
            }
            String signedData = purchase.data;
            String signature = purchase.signature;
            boolean valid = false;
            // The data, the key and the signature must all be non-empty. Otherwise the purchase is
            // rejected without any verification attempt.
            if (!TextUtils.isEmpty(signedData)
                    && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB")
                    && !TextUtils.isEmpty(signature)) {
                PublicKey key;
                try {
                    // The key is decoded and parsed again for every non-test purchase. Parse
                    // failures are rethrown unchecked, which aborts the whole verify call rather
                    // than rejecting one purchase.
                    byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhcUBP44OKV9A2HBGsWRqgyOY4R84aFUTi6EwKEdLyfqHQUFLY6osNYTb+FZEZyhveYTlu8jRd8C/7Tf2T4h9/H2t2NlbyXNCDDiUXFFjds/smetyFqRU0KDnOL4pg3tJGpff7Hl9JDCjF/Yz0DSYtRx2HYA0ndX8Cnw0OCbCw4v+0/9PLAuL/k2erCIVpw28haTjjCDL+BdEa0E3knhIENm61ZUhklEff/8SLmQVIYtkhdJy4Dgz6eNgMaJXH0aeeza9rCiH7a+GXuQjujIMocacTrsYAv4+kBF1WeLIve++fosrvRQIhtxQPMF+vdkcBeD8lVdMF+LbNbxBddF0yQIDAQAB");
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeySpecException e) {
                    Log.e(TAG, "Invalid key specification.");
                    throw new IllegalArgumentException(e);
                } catch (BillingSecurityException e) {
                    Log.e(TAG, "Base64 decoding failed.");
                    throw new IllegalArgumentException(e);
                }

                try {
                    Signature sig = Signature.getInstance("SHA1withRSA");
                    sig.initVerify(key);
                    // The signed bytes come from the platform-default encoding of the data string.
                    // Any failure in this block only logs and leaves valid false.
                    sig.update(signedData.getBytes());
                    if (sig.verify(Base64.decode(signature))) {
                        valid = true;
                    } else {
                        Log.e(TAG, "Signature verification failed.");
                    }
                } catch (NoSuchAlgorithmException e) {
                    Log.e(TAG, "NoSuchAlgorithmException.");
                } catch (InvalidKeyException e) {
                    Log.e(TAG, "Invalid key specification.");
                } catch (SignatureException e) {
                    Log.e(TAG, "Signature exception.");
                } catch (BillingSecurityException e) {
                    Log.e(TAG, "Base64 decoding failed.");
                }
            } else {
                Log.e(TAG, "Purchase verification failed: missing data.");
            }

            // Rejected purchases log event 4 if they carried a non-empty signature, whichever
            // check failed, and event 3 otherwise.
            if (valid) {
                validPurchases.add(purchase);
            } else if (!TextUtils.isEmpty(purchase.signature)) {
                GameData.logEvent(4);
            } else {
                GameData.logEvent(3);
            }
        }
        callback.onSuccess(validPurchases);
    }
}
