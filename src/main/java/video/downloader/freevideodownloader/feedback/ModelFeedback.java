/*
 * Plain holder that Gson fills from the answer's status and message fields; the getters only
 * return them.
 */
package video.downloader.freevideodownloader.feedback;

/** The feedback API's answer: whether the message was taken, and a text for the user. */
public class ModelFeedback {
    public boolean status;
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
