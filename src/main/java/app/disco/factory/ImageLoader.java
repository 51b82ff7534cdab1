package app.disco.factory;

/**
 * Loads an image into a view; isLoading is true while a load is under way (BlurImageListener
 * clears it once the blurred image is in place).
 */
public final class ImageLoader {

    public boolean isLoading;
}
