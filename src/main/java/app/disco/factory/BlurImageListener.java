/*
 * Receives the result of a blurred-image composition. It shows the drawable in the target view,
 * runs the optional follow-up action, and then clears the owning ImageLoader's isLoading flag.
 */
package app.disco.factory;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import ch.valneza.unity.ui.misc.blur.blurry.internal.Blurry;

import kotlin.jvm.internal.Intrinsics;

public final class BlurImageListener implements Blurry.ImageComposer.ImageComposerListener {

    public final ImageView targetImageView;

    public final kotlin.jvm.functions.Function0 onReady;

    public final ImageLoader owner;

    @Override // ch.valneza.unity.ui.misc.blur.blurry.internal.Blurry.ImageComposer.ImageComposerListener
    public final void onImageReady(BitmapDrawable bitmapDrawable) {
        ImageView imageView = this.targetImageView;
        kotlin.jvm.functions.Function0 zeroArgAction = this.onReady;
        ImageLoader imageLoader = this.owner;
        Intrinsics.checkNotNullParameter(imageView, "$targetImageView");
        Intrinsics.checkNotNullParameter(imageLoader, "this$0");
        // A null drawable leaves the view's current image in place, but the action still runs and
        // the flag is still cleared.
        if (bitmapDrawable != null) {
            imageView.setImageDrawable(bitmapDrawable);
        }
        if (zeroArgAction != null) {
            zeroArgAction.invoke();
        }
        // This is cleared after the action, so the action still runs while the loader reports
        // isLoading as true.
        imageLoader.isLoading = false;
    }

    /**
     * No null checks are made here; a null view or loader fails only when onImageReady runs its
     * checks.
     */
    public BlurImageListener(ImageView imageView, kotlin.jvm.functions.Function0 zeroArgAction, ImageLoader imageLoader) {
        this.targetImageView = imageView;
        this.onReady = zeroArgAction;
        this.owner = imageLoader;
    }
}
