/*
 * Fetches the A/B test set and bucket through a RequestRetrier, then hands the retrier to
 * startAsync with the given listener. Its doTrying makes a blocking call with session, A/B bucket
 * and app-version parameters. On a failed HTTP status the error goes into the error container and
 * null is returned. On success the body bytes and request URL are parsed into AbTestsAndBucket.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import ru.valvonex.client.appcore.usecase.UseCaseApplyAbTests$getAndInitAbTests$1;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.models.abtests.AbTestsAndBucket;

public class AbTestsLoader {
    public static void getAbTests(final int baseAppVersion,
                                  final UseCaseApplyAbTests$getAndInitAbTests$1 listener) {
        new RequestRetrier<AbTestsAndBucket>() {
            @Override
            public final AbTestsAndBucket doTrying(final RequestRetrier.MapiErrorContainer errorContainer) throws IOException {
                // Parameters are built anew on each doTrying call rather than once per getAbTests
                // call.
                final CustomParams params = new CustomParams(ParamSetter.SessionSetter.INSTANCE,
                        ParamSetter.UserAbBucketSetter.INSTANCE,
                        new ParamSetter.AppVersionSetter(baseAppVersion));
                final Call<byte[]> abTestsResponse = Requester.GENERAL_API.getAbTests(params);
                final Response<byte[]> response = abTestsResponse.execute();
                AbTestsAndBucket result = null;
                if (!response.isSuccessful()) {
                    IviHttpRequester.handleErrorResponse(response, errorContainer);
                } else {
                    // The cast relies on getResponseObject returning an instance of the class it
                    // is given.
                    result = (AbTestsAndBucket) IviHttpRequester.getResponseObject(new ResponseData(response.body(), abTestsResponse.request().url().toString()), AbTestsAndBucket.class, errorContainer, true, false);
                }
                return result;
            }
        }.startAsync(listener);
    }

}
