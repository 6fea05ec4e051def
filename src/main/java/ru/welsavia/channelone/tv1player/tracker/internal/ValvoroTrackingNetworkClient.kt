/*
 * Sends a tracking GET to a holder's URL in the background and only logs the outcome. Each call
 * builds a service from the shared Retrofit client, enqueues the request and returns to the caller
 * at once. Neither the result nor any error reaches the caller.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.welsavia.channelone.tv1player.api.RetrofitLimitedRequestsClient
import ru.welsavia.channelone.tv1player.tracker.internal.api.ValvoroApiClient
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.welsavia.channelone.tv1player.util.Loggi

internal object ValvoroTrackingNetworkClient {

    fun trackEvent(userAgent: String, trackingHolder: ValvoroTrackingHolder) {
        GlobalScope.launch(Dispatchers.IO) {
            RetrofitLimitedRequestsClient
                .client.create(ValvoroApiClient::class.java)
                .trackRequest(userAgent, trackingHolder.trackingUrl)
                .enqueue(object : Callback<ResponseBody> {

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // isSuccessful covers HTTP 200–299. Any other status is logged the same
                        // way as a transport failure, and nothing is retried.
                        if (response.isSuccessful) {
                            // Uri.decode turns percent escapes in the holder's text back into
                            // readable characters, for the log only.
                            Loggi.d("Tracked : ${Uri.decode(trackingHolder.toString())}")
                        } else {
                            Loggi.d("Error occurred when processing $trackingHolder")
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Loggi.d("Error occurred when processing $trackingHolder")
                    }
                })
        }
    }
}
