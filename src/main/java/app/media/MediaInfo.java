/*
 * Plain mutable holder for a media item's title, url, file path and MIME type.
 */
package app.media;

public class MediaInfo {
  public String title, url, filePath,mimeType;
}
