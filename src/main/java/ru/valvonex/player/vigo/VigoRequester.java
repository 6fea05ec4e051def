/*
 * Sends GET requests to the VIGO service and turns each HTTP reply into a parsed object, null or
 * an exception. A VigoRequestBuilder, given the shared PARAMS_ENCODER, produces the full URL.
 * request opens the connection, dispatches on the status code and disconnects in a finally block.
 * requestNetworkStatus and requestNotify are the two entry points, and they differ in builder,
 * connect timeout and whether a result type is parsed.
 */
package ru.valvonex.player.vigo;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.vigo.VigoError;
import ru.valvonex.models.vigo.VigoEventType;
import ru.valvonex.models.vigo.VigoNetworkStatus;
import ru.valvonex.models.vigo.VigoQuality;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.IoUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class VigoRequester {

    /**
     * Chosen once when the class loads: the AES and Base64 encoder if it reports itself available,
     * otherwise URL encoding. Both request builders below receive this same instance.
     */
    public static final VigoParamsEncoder PARAMS_ENCODER = AesAndBase64VigoParamsEncoder.isAvailable()
            ? new AesAndBase64VigoParamsEncoder()
            : new UrlEncodeVigoParamsEncoder();

    /**
     * Builds the URL, issues one GET and maps the status: 200 reads the body and parses it into
     * resultClass, 204 yields null, 400–599 parses the error stream as a VigoError and throws, and
     * any other code throws. A null builder fails the assertion before any network work.
     */
    public static <T> T request(VigoRequestBuilder builder, int connectTimeout, Class<T> resultClass) throws Exception {
        Assert.assertNotNull(builder);
        String requestUrl = builder.build();
        HttpURLConnection urlConnection = null;
        String stringResponse;
        int responseCode;
        // The connection is created before the try, so a malformed URL or a failing openConnection
        // propagates with nothing to disconnect.
        URL url = new URL(requestUrl);
        urlConnection = (HttpURLConnection)url.openConnection();
        try {
        urlConnection.setConnectTimeout(connectTimeout);
        // Read timeout is fixed at 3000 ms whatever connectTimeout the caller passes.
        urlConnection.setReadTimeout(3000);
        urlConnection.setRequestMethod("GET");
        urlConnection.setDoInput(true);
        urlConnection.connect();

        responseCode = urlConnection.getResponseCode();
        // Only logs. For example, 302 is logged here and then reaches the unknown-error branch,
        // while 201 reaches that branch without a log line.
        if (responseCode >= 300) {
            L.d("VIGO response code: ", responseCode);
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = urlConnection.getInputStream();
            stringResponse = IoUtils.readStreamAndClose(inputStream);
            // requestNotify passes null here, so a 200 reply to a notify is logged at error level
            // with the URL and body, and null is returned.
            if (resultClass != null) {
                return JacksonJsoner.read(stringResponse, resultClass);
            } else {
                L.e(String.format("resultType is null for responseCode %s; request = %s; response = %s", responseCode, requestUrl, stringResponse));
                return null;
            }
        } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
            return null;
        } else if (responseCode >= 400 && responseCode <= 599) {
            // error responses carry a VigoError body
            InputStream errorStream = urlConnection.getErrorStream();
            String jsonResponse = IoUtils.readStreamAndClose(errorStream);
            VigoError vigoError = JacksonJsoner.read(jsonResponse, VigoError.class);
            // The message reads like "VIGO <error> error! responseCode: 503; description:
            // <description>", filled from the parsed VigoError fields.
            throw new VigoManager.VigoRequestFailedException(new StringBuilder().append("VIGO ").append(vigoError.error).append(" error! responseCode: ").append(responseCode).append("; description: ").append(vigoError.description).toString());
        } else {
            throw new VigoManager.VigoRequestFailedException("VIGO unknown error! responseCode: " + responseCode);
        }
        } finally {
            // Runs on every return and throw after the connection was opened, including JSON parse
            // failures.
            urlConnection.disconnect();
        }
    }

    public static VigoNetworkStatus requestNetworkStatus(VigoQuality... qualities) throws Exception {
        // Waits up to 5000 ms to connect and parses a 200 body into VigoNetworkStatus; a 204 gives
        // null.
        return request(new NetworkStatusVigoRequestBuilder(PARAMS_ENCODER, qualities), 5000, VigoNetworkStatus.class);
    }

    public static void requestNotify(int vigoContentId,
                              int second,
                              VigoQuality quality,
                              Integer volume,
                              float rate,
                              float cpu,
                              VigoEventType event,
                              int error,
                              boolean device,
                              Integer type,
                              Long bandwidth) throws Exception {
        // Uses a 15000 ms connect timeout and no result type, so nothing is returned; codes other
        // than 200 and 204 still throw to the caller.
        request(new NotifyVigoRequestBuilder(PARAMS_ENCODER,
                                            vigoContentId,
                                            second,
                                            quality,
                                            volume,
                                            rate,
                                            cpu,
                                            event,
                                            error,
                                            device,
                                            type,
                                            bandwidth), 15000, null);
    }
}
