package app.gartaro;

/**
 * Wraps a single InstaFragment.StoryTrayObserver, and the reference is fixed at construction.
 */
public final class ItemHolder {
    public final InstaFragment.StoryTrayObserver holder;
    public ItemHolder(InstaFragment.StoryTrayObserver holder) {
        this.holder = holder;
    }

}
