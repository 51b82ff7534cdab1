package app.feed.model;

/**
 * A row of the related stories under a story: the header or the list of related articles.
 * item is what the row stands for; the two rows the app has pass null.
 */
public abstract class FeedItemModel {
    public final Object item;

    public FeedItemModel(Object item) {
        this.item = item;
    }
}
