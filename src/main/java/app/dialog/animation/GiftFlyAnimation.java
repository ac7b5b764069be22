package app.dialog.animation;

import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.animation.OvershootInterpolator;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;

import e.d.a.a.b_2;
import e.d.a.a.g_2;

public final class GiftFlyAnimation implements Runnable {

    public final DialogTaskGift dialog;

    @Override
    public final void run() {
        DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
        // curve from the right side to just above the centre, then settle in the centre
        Path path = new Path();
        path.moveTo(displayMetrics.widthPixels * 0.75F, displayMetrics.heightPixels / 2.0F);
        float width = displayMetrics.widthPixels;
        path.quadTo(0.625F * width, displayMetrics.heightPixels * 0.75F, width / 2.0F - dialog.taskGiftImage.getWidth() / 2.0F,
                displayMetrics.heightPixels / 2.0F - dialog.taskGiftImage.getHeight());
        path.lineTo(displayMetrics.widthPixels / 2.0F - dialog.taskGiftImage.getWidth() / 2.0F,
                displayMetrics.heightPixels / 2.0F - dialog.taskGiftImage.getHeight() / 2.0F);
        b_2 builder = g_2.b(dialog.taskGiftImage);
        builder.a.b = 1500L;
        b_2 pathBuilder = builder.a(path);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        pathBuilder.a.d = interpolator;
        float[] scale = {0.0F, 1.0F};
        pathBuilder.b("scaleX", scale);
        pathBuilder.b("scaleY", scale);
        GiftScaleAnimation endListener = new GiftScaleAnimation(dialog);
        pathBuilder.a.i = endListener;
        pathBuilder.c();
    }

    public GiftFlyAnimation(DialogTaskGift dialog) {
        this.dialog = dialog;
    }
}
