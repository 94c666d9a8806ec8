package app.facebook;

/**
 * The story row's listener type as FacebookFragment implements it; StoryAdapter takes it as its
 * StoryClickListener.
 */
public interface StoryListener extends StoryClickListener {
}
