// Placeholder until the captions issue brings in the caption model; no behaviour.
package video.downloader.freevideodownloader.captions.Model;

public class ModelCaption {
}
