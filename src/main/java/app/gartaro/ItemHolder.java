package app.gartaro;

/**
 * Wraps a single InstaFragment.Item, and the reference is fixed at construction.
 */
public final class ItemHolder {
    public final InstaFragment.Item holder;
    public ItemHolder(InstaFragment.Item holder) {
        this.holder = holder;
    }

}
