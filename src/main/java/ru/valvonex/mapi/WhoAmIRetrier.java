/*
 * Each doTrying call runs the WhoAmI request once, synchronously. A non-success status is reported
 * into errorContainer and yields null; otherwise the raw byte body and the request URL are parsed
 * into WhoAmI, with errorContainer passed along to the parser.
 */
package ru.valvonex.mapi;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.models.WhoAmI;

class WhoAmIRetrier extends RequestRetrier<WhoAmI> {

    public final int baseAppVersion;
    public final String vendorId;

    public WhoAmIRetrier(int baseAppVersion, String vendorId) {
        this.baseAppVersion = baseAppVersion;
        this.vendorId = vendorId;
    }

    @Override
    public WhoAmI doTrying(MapiErrorContainer errorContainer) throws IOException {
        Call call = Requester.getWhoAmICall(baseAppVersion, vendorId);
        Response response = call.execute();

        WhoAmI whoAmI = null;
        if (!response.isSuccessful()) {
            IviHttpRequester.handleErrorResponse(response, errorContainer);
        } else {
            ResponseData result = new ResponseData((byte[]) response.body(), call.request().url().toString());
            whoAmI = (WhoAmI) IviHttpRequester.getResponseObject(result, WhoAmI.class, errorContainer, true, false);
        }

        // The app is not available in this region, so retrying makes no sense
        if (errorContainer.mError == MapiError.APP_UNAVAILABLE_FOR_THIS_REGION) {
            // Checked after both branches, so a region block recorded by either one stops the
            // retrier and returns null even when a body was parsed.
            mIsStopped = true;
            whoAmI = null;
        }

        return whoAmI;
    }
}
