/*
 * Turns a JSON-RPC answer, set through setResultJson, into AdditionalData with Jackson, and logs
 * every file of the answer under the method name given to the constructor. A null answer yields
 * null. An answer with an "error" key is read as ErrorObject and handed to Requester.checkErrors
 * with the method name.
 */
package ru.valvonex.mapi.light;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.AdditionalData;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.response.ErrorObject;

public class AdditionalDataJsonParser extends JsonResultParser<AdditionalData> {
    public final String mMethod;

    public AdditionalDataJsonParser(String method) {
        mMethod = method;
    }

    @Override
    public AdditionalData parseResult() throws Exception {
        L.dTag("JSONRPC", "Answer: ", mResultJson);

        if (mResultJson == null)
            return null;

        // Jackson reads the text form, so the object is serialized once and the text is used by
        // either branch.
        final String json = mResultJson.toString();

        // Errors are recognized by the object having an "error" key. The error is mapped
        // to ErrorObject for checkErrors, and null is returned if that call returns.
        if (!mResultJson.has("error")) {
            AdditionalData additionalData = JacksonJsoner.read(json, AdditionalData.class);
            L.dTag("AdditionalData", "Files(" + mMethod + "):");
            for (MediaFile mediaFile : additionalData.files) L.dTag("AdditionalData", mediaFile.toString());
            return additionalData;
        } else {
            final ErrorObject errorObj = JacksonJsoner.read(json, ErrorObject.class);
            Requester.checkErrors(errorObj, mMethod);
        }

        return null;
    }
}
