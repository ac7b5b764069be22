package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

/**
 * Grows the gift image to 1.1× over 500 ms, then starts the explosion.
 */
public final class GiftScaleAnimation implements e.d.a.a.d_2 {

    public final DialogTaskGift gift;

    public GiftScaleAnimation(DialogTaskGift gift) {
        this.gift = gift;
    }

    @Override
    public final void a() {
        DialogTaskGift dialog = gift;
        e.d.a.a.b_2 builder = e.d.a.a.g_2.b(dialog.taskGiftImage);
        builder.a.b = 500L;
        float[] scales = {1f, 1.1f};
        builder.b("scaleX", scales);
        builder.b("scaleY", scales);
        // Set as the builder's end action, so the explosion starts after the scale-up.
        builder.a.i = new GiftExplosionAnimation(dialog);
        builder.c();
    }
}
