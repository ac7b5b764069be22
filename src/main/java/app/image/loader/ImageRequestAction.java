package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * One pending image load, bound to a target that may be garbage collected.
 */
public abstract class ImageRequestAction<T> {
    public final ImageLoader picasso;
    public final Request data;
    public final WeakReference<T> target;
    public final int resourceId;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean noFade;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;

    public boolean complete;
    public boolean cancelled;

    public ImageRequestAction(ImageLoader picasso, T target, Request data, int resourceId, int targetWidth, int targetHeight,
                       Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.picasso = picasso;
        this.data = data;
        // The weak reference is queued on the loader's queue, and its action field ties a
        // collected target back to this request.
        this.target = target == null ? null : new RequestReference<>(this, target, picasso.referenceQueue);
        this.resourceId = resourceId;
        this.targetWidth = targetWidth;
        this.noFade = noFade;
        this.targetHeight = targetHeight;
        this.errorDrawable = errorDrawable;
        this.key = key;
        // With no tag given, the action itself becomes its tag, so the tag is never null.
        this.tag = tag != null ? tag : this;
    }

    /**
     * Only sets a flag; loading code has to check it.
     */
    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Returns the target, or null if none was given or it has been collected.
     */
    public T getTarget() {
        return target == null ? null : target.get();
    }

    public abstract void complete(Bitmap result, ImageLoader.LoadedFrom from);

    public abstract void error(Exception e);

    /**
     * Weak reference that also holds its action, so a dequeued reference still gives its request.
     */
    public static class RequestReference<M> extends WeakReference<M> {
        public final ImageRequestAction action;

        public RequestReference(ImageRequestAction r, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = r;
        }
    }
}
