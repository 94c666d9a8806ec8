/*
 * Gson type token for ModelResponse, used when parsing profile replies.
 */
package video.downloader.freevideodownloader.fragment;

import com.google.gson.reflect.TypeToken;

import video.downloader.freevideodownloader.model.ModelResponse;

class ModelResponseToken extends TypeToken<ModelResponse> {
}
