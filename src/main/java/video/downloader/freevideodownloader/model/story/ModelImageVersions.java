/*
 * The getter returns the candidates list itself, not a copy, so all callers share it.
 */
package video.downloader.freevideodownloader.model.story;

import java.util.ArrayList;

/** The image sizes of a story, largest first. */
public class ModelImageVersions {
    public ArrayList<ModelCandidates> candidates;

    public ArrayList<ModelCandidates> getCandidates() {
        return candidates;
    }
}
