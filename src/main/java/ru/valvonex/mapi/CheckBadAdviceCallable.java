/*
 * Asks the server whether a video or compilation is marked as bad advice and wraps the answer as a
 * request result. call runs the Retrofit request synchronously on the calling thread, so
 * Requester.checkInBadAdvice schedules it on the io scheduler.
 */
package ru.valvonex.mapi;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapping.value.ResponseData;

public final class CheckBadAdviceCallable implements Callable {
    private final int appVersion;
    private final int contentId;
    private final boolean isVideo;

    public CheckBadAdviceCallable(boolean isVideo, int contentId, int appVersion) {
        this.isVideo = isVideo;
        this.contentId = contentId;
        this.appVersion = appVersion;
    }

    @Override
    public final Object call() throws IOException {
        final String type = isVideo ? "video" : "compilation";
        final DefaultParams params = new DefaultParams(appVersion);
        final Call<byte[]> call = Requester.GENERAL_API.checkIsBadAdvice(type, contentId, params);
        // execute blocks and throws IOException on a network failure; that exception reaches the
        // caller instead of becoming an error result.
        final Response<byte[]> response = call.execute();
        if (!response.isSuccessful()) {
            return new ServerAnswerError<>("checkIsBadAdvice");
        }
        final Boolean result = (Boolean) IviHttpRequester.getResponseObject(new ResponseData(response.body(),
                call.request().url().toString()), Boolean.class, null, true, false);
        // A body that yields no Boolean gets its own error label, so a bad status and an
        // unreadable answer can be told apart.
        if (result == null) {
            return new ServerAnswerError<>("checkIsBadAdvice no result");
        }
        return new SuccessResult<>(result);
    }
}
