/*
 * Gson type token for parsing a reply in the Model_Json items format.
 */
package video.downloader.freevideodownloader.fragment;

import com.google.gson.reflect.TypeToken;

import video.downloader.freevideodownloader.model.Model_Json;

class ModelJsonToken extends TypeToken<Model_Json> {
}
