// Placeholder until the creator issue brings in the gallery media item; no behaviour.
package media.app.core.data.model;

public class MediaItem {
}
