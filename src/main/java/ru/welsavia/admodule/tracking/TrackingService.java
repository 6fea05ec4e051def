/*
 * Fires one tracking HTTP request per received intent and reports the outcome through an optional
 * PendingIntent supplied by the caller. onHandleIntent copies the extras into a TrackingHolder and
 * strips whitespace from the URL. It sends the request only if the URL begins with "http"; any
 * other URL reports an error at once. The request goes through a Retrofit client from
 * RetrofitXmlClient and is enqueued asynchronously, so its callback runs after onHandleIntent has
 * returned. A successful response sends TRACKING_RESULT_OK; an unsuccessful response, a network
 * failure or a non-http URL sends TRACKING_RESULT_ERROR.
 */
package ru.welsavia.admodule.tracking;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ru.welsavia.admodule.api.RetrofitXmlClient;
import ru.welsavia.admodule.api.TrackingApi;

public class TrackingService extends IntentService {
    /**
     * Intent extra keys that a caller must use when starting this service; the values are read
     * back under the same keys in onHandleIntent.
     */
    public final static String EXTRA_TRACKING_TYPE = "tracking_type";
    public final static String EXTRA_TRACKING_URL = "tracking_url";
    public final static String EXTRA_TRACKING_SEND_COOKIES = "traking_send_cookies";
    public final static String EXTRA_USER_AGENT = "user_agent";

    public final static String EXTRA_PENDING_BROADCAST = "pending_broadcast";

    /**
     * Result codes handed to PendingIntent.send, which supplies them back to the PendingIntent's
     * target.
     */
    public final static int TRACKING_RESULT_OK = 660;
    public final static int TRACKING_RESULT_ERROR = 662;

    public TrackingService() {
        super("TrackingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later the channel is created before the notification that names it is
        // built, and startForeground is then called with notification id 1; on older versions the
        // service runs without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

            Notification notification = new NotificationCompat.Builder(this, "channel_id")
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle("")
                    .setContentText("").build();
            startForeground(1, notification);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String userAgent = intent.getStringExtra(EXTRA_USER_AGENT);
            final TrackingHolder trackingHolder = new TrackingHolder(
                    userAgent,
                    intent.getStringExtra(EXTRA_TRACKING_URL).replaceAll("\\s", ""),
                    intent.getStringExtra(EXTRA_TRACKING_TYPE),
                    intent.<PendingIntent>getParcelableExtra(EXTRA_PENDING_BROADCAST),
                    intent.getBooleanExtra(EXTRA_TRACKING_SEND_COOKIES, false));

            // The prefix test accepts both http and https URLs; anything else, including an empty
            // string, takes the error branch below.
            if (trackingHolder.trackingUrl.startsWith("http")) {
                // A client is obtained on each request and configured with this request's cookie
                // flag and user agent.
                Retrofit retrofit = RetrofitXmlClient.getClient(getApplicationContext(), trackingHolder.trackerSendCookies, userAgent);
                TrackingApi trackingApi = retrofit.create(TrackingApi.class);
                trackingApi.trackRequest(trackingHolder.trackingUrl).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        final PendingIntent pendingIntent = trackingHolder.pendingBroadcast;
                        // Retrofit treats a response as successful for HTTP codes 200 to 299; any
                        // other status, such as 404, is reported as TRACKING_RESULT_ERROR.
                        if (response.isSuccessful()) {
                            if (pendingIntent != null) {
                                try {
                                    pendingIntent.send(TRACKING_RESULT_OK);
                                } catch (PendingIntent.CanceledException e) {
                                    // A cancelled PendingIntent is only logged, so the caller
                                    // simply gets no result.
                                    Log.e("TrackingService", "Pending broadcast can't be sent because it was canceled.", e);
                                }
                            }
                        } else{
                            if (pendingIntent != null) {
                                try {
                                    pendingIntent.send(TRACKING_RESULT_ERROR);
                                } catch (PendingIntent.CanceledException e) {
                                    Log.e("TrackingService", "Pending broadcast can't be sent because it was canceled.", e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        final PendingIntent pendingIntent = trackingHolder.pendingBroadcast;
                        if (pendingIntent != null) {
                            try {
                                pendingIntent.send(TRACKING_RESULT_ERROR);
                            } catch (PendingIntent.CanceledException e) {
                                Log.e("TrackingService", "Pending broadcast can't be sent because it was canceled.", e);
                            }
                        }
                    }
                });
            } else {
                // A URL without the http prefix is never requested; the caller gets the error code
                // straight away.
                final PendingIntent pendingIntent = trackingHolder.pendingBroadcast;
                if (pendingIntent != null) {
                    try {
                        pendingIntent.send(TRACKING_RESULT_ERROR);
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TrackingService", "Pending broadcast can't be sent because it was canceled.", e);
                    }
                }
            }
        }
    }

    /**
     * Holds one request's extras in final fields, so the anonymous callback can still read them
     * after onHandleIntent has returned.
     */
    public static class TrackingHolder {
        public final String trackingUrl;
        public final String trackingType;
        public final PendingIntent pendingBroadcast;
        public final boolean trackerSendCookies;

        public TrackingHolder(String userAgent, String trackingUrl, String trackingType, PendingIntent pendingBroadcast,
                              boolean trackerSendCookies) {
            this.trackingUrl = trackingUrl;
            this.trackingType = trackingType;
            this.pendingBroadcast = pendingBroadcast;
            this.trackerSendCookies = trackerSendCookies;
        }

        @Override
        public String toString() {
            return " type = " + trackingType +
                    "; trackedUrl = " + trackingUrl +
                    "; pendingBroadcast = " + pendingBroadcast +
                    "; sendCookies = " + trackerSendCookies;
        }
    }
}
