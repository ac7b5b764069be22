package app.image.loader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class AssetRequestHandler extends RequestHandler {
    public final Context context;
    public AssetManager assets;
    /**
     * Guards the one-time lazy fetch of the AssetManager.
     */
    public final Object lock = new Object();

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        // Matches only file URIs whose first path segment is android_asset, so plain file paths go
        // to other handlers.
        return ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0)));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        // Checked again inside the lock so that threads racing on the first load fetch the assets
        // only once.
        if (this.assets == null) {
            synchronized (this.lock) {
                if (this.assets == null) {
                    this.assets = context.getAssets();
                }
            }
        }
        // Strip the "file:///android_asset/" prefix to get the asset path
        Source source = Okio.source(this.assets.open(request.uri.toString().substring(22)));
        // Assets ship inside the APK, so they are reported as disk loads.
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
