/*
 * Turns a JSON-RPC answer into VideoFull with Jackson and logs each of its files under the method
 * name passed in. A null answer gives null. An error answer is mapped to ErrorObject and reported
 * through Assert.fail with its message, user message and code. It is then passed to
 * Requester.checkErrors, and if that call returns, null is returned.
 */
package ru.valvonex.mapi.light;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.utils.Assert;

public class VideoFullJsonParser extends JsonResultParser<VideoFull> {
    public final String mMethod;

    public VideoFullJsonParser(String method) {
        mMethod = method;
    }

    @Override
    public VideoFull parseResult() throws Exception {
        L.dTag("JSONRPC", "Answer: ", mResultJson);

        if (mResultJson == null)
            return null;

        final String json = mResultJson.toString();
        // Errors are recognized by the serialized text starting with the quoted "error" key. Assert.fail reports a
        // non-null error before checkErrors, and null is returned if checkErrors returns.
        if (!json.startsWith("{\"error\"")) {
            VideoFull mVideoFull = JacksonJsoner.read(json, VideoFull.class);
            L.dTag("VideoFull", "Files(" + mMethod + "):");
            for (MediaFile mediaFile : mVideoFull.files) L.dTag("VideoFull", mediaFile.toString());
            return mVideoFull;
        } else {
            final ErrorObject errorObject = JacksonJsoner.read(json, ErrorObject.class);
            if (errorObject != null) {
                Assert.fail("Light server answer error! Msg=" + errorObject.message + ", usrmsg=" + errorObject.user_message + ", code=" + errorObject.code);
            }

            // The error goes to checkErrors with the method name even when Jackson produced no
            // object.
            Requester.checkErrors(errorObject, mMethod);
        }
        return null;
    }
}
