package app.facebook;

/**
 * Type for story tap handlers; it declares no methods.
 */
public interface StoryClickListener {
}
