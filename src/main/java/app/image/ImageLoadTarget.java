package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a drawable that is not shown in an ImageView directly. Subclasses get the
 * loaded drawable through onResourceReady(Object), and the failure and clear calls of the target.
 */
public abstract class ImageLoadTarget extends CustomTarget<Drawable> {
    @Override
    public final void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
        onResourceReady((Object) resource);
    }

    /**
     * The drawable has loaded.
     */
    public abstract void onResourceReady(Object resource);
}
