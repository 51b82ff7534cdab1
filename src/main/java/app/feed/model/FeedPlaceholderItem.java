package app.feed.model;

/**
 * Feed item that marks the related articles header.
 *
 */
public final class FeedPlaceholderItem extends FeedItemModel {
    /**
     * Shared instance; the header delegate matches on type, so new instances also work.
     */
    public static final FeedPlaceholderItem INSTANCE = new FeedPlaceholderItem();

    public FeedPlaceholderItem() {
        super(null);
    }
}
