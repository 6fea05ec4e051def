/*
 * Sends playback statistics for one content item as HTTP GET requests whose parameters are built
 * into the query string. Timed events come in pairs: startLoadMetaData or startBuffering records a
 * start time and the current event, and the matching stop or end call reports only if that event
 * is still current, sending the elapsed milliseconds. videoWatched and advWatched report at once
 * from the player's current state. Every request carries the content id, platform name and device
 * id, and all go through loadTextAsync on one task queue shared by every instance; the value
 * returned by the metadata report is kept and sent as a cookie with later requests.
 */
package ru.valvonex.client.ui.player;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.data.Adv;
import ru.valvonex.client.utils.Http;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.QueuedTask;

public class IviAnalytics {

    private static final String NAME_PLATFORM = "android";
    private static final String TAG = "analytics";

    private enum EventType {
        idle,
        loadMetaData,
        playAdv,
        playVideo,
        buffering;
    }

    /**
     * Static, so requests from all instances are enqueued on the same queue.
     */
    private static final QueuedTask.TaskQueue mTaskQueue = new QueuedTask.TaskQueue();

    private int mContentId;
    private String mImei;
    private PlayerController player;
    /**
     * Tracks which timed event is in progress; a stop call for any other event does nothing, and
     * starting a new event overwrites the previous one.
     */
    private EventType mCurrentEvent;
    private long mStartTime;
    private long mEndTime;
    /**
     * Cached video duration; -1 means not yet read, and it is re-read from the player while it
     * stays negative.
     */
    private long mDuration = -1;
    private long mPositon;
    /**
     * Value of "res" from the metadata response; empty until that response arrives, so earlier
     * requests go without the Cookie header.
     */
    private String cookie;

    public IviAnalytics(int contentId, String imei, PlayerController player) {
        super();
        this.mCurrentEvent = EventType.idle;
        this.mContentId = contentId;
        this.mImei = imei;
        this.player = player;
    }

    public void startLoadMetaData() {
        mCurrentEvent = EventType.loadMetaData;
        // nanoTime divided by 1000000 gives monotonic milliseconds, used only for differences.
        mStartTime = System.nanoTime() / 1000000;
    }

    public void stopLoadMetaData() {
        // Reports only if startLoadMetaData was the last event started, e.g. start at 1000 ms and
        // stop at 1350 ms sends load_time=350.
        if (mCurrentEvent == EventType.loadMetaData) {
            mEndTime = System.nanoTime() / 1000000;
            mCurrentEvent = EventType.idle;
            StringBuilder request = new StringBuilder("http://advstat.valvonex.ru/");
            request.append("?action=setmeta2");

            buildCommomParams(request);
            addParams(request, "load_time", String.valueOf(mEndTime - mStartTime));

            // The video fields and network type are added only when the player already has a
            // video.
            if (player.getVideo() != null) {
                addParams(request, "copyright", player.getVideo().copyright);
                addParams(request, "name_content", player.getVideo().Title);
                addParams(request, "name_compilation", player.getVideo().compilationName);
                addParams(request, "net", player.isWifi() ? "wifi" : "3g");
            }

            loadTextAsync(request.toString(), cookie, new Http.OnTextLoaded() {

                @Override
                public void onLoaded(String uri, String text) {
                    try {
                        JSONObject obj = new JSONObject(text);
                        // A failed request still reaches onLoaded with empty text, which makes
                        // JSONObject throw; the catch leaves the previous cookie unchanged.
                        if (obj.has("res")) {
                            cookie = obj.getString("res");
                        }
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onError(IviConnectException ex) {
                }

            });
        }
    }

    public void videoWatched() {

        StringBuilder request = new StringBuilder("http://advstat.valvonex.ru/");
        request.append("?action=logfilm");
        buildCommomParams(request);
        // Reads player fields directly, so the player must hold a video and a quality when this is
        // called.
        if (mDuration < 0) mDuration = player.getDuration();
        addParams(request, "pos", String.valueOf(player.getCurrentPosition()));
        addParams(request, "duration", String.valueOf(mDuration));
        addParams(request, "quality", String.valueOf(player.getQuality().name()));
        addParams(request, "name_content", player.getVideo().Title);
        addParams(request, "name_compilation", player.getVideo().compilationName);
        addParams(request, "copyright", player.getVideo().copyright);

        loadTextAsync(request.toString(), cookie, new Http.OnTextLoaded() {

            @Override
            public void onLoaded(String uri, String text) {
            }

            @Override
            public void onError(IviConnectException ex) {
            }

        });
    }

    public void advWatched() {
        // Nothing is sent when the player has no current ad.
        Adv adv = player.getAdv();

        if (adv != null) {

            StringBuilder request = new StringBuilder("http://advstat.valvonex.ru/");
            request.append("?action=logadv2");

            buildCommomParams(request);
            addParams(request, "id_adv", String.valueOf(adv.Id));
            addParams(request, "pos", String.valueOf(player.getAdvCurrentPosition()));
            addParams(request, "duration", String.valueOf(player.getAdvDuration()));
            addParams(request, "type_adv", String.valueOf(player.getAdvType()));
            addParams(request, "order_id", String.valueOf(adv.orderId));
            addParams(request, "campaign_id", String.valueOf(adv.campaignId));
            addParams(request, "title", adv.Title);

            loadTextAsync(request.toString(), cookie, new Http.OnTextLoaded() {

                @Override
                public void onLoaded(String uri, String text) {
                }

                @Override
                public void onError(IviConnectException ex) {
                }

            });
        }

    }

    public void startBuffering() {
        // The position is captured when buffering starts, so the report sends that position rather
        // than the one at the end.
        mPositon = player.getCurrentPosition();
        mCurrentEvent = EventType.buffering;
        mStartTime = System.nanoTime() / 1000000;
    }

    public void endBuffering() {
        // Sends only if startBuffering was the last event started; load_time is the buffering time
        // in milliseconds.
        if (mCurrentEvent == EventType.buffering) {
            mEndTime = System.nanoTime() / 1000000;
            mCurrentEvent = EventType.idle;

            StringBuilder request = new StringBuilder("http://advstat.valvonex.ru/");
            request.append("?action=logbuffer");

            buildCommomParams(request);
            if (mDuration < 0) mDuration = player.getDuration();
            addParams(request, "pos", String.valueOf(mPositon));
            addParams(request, "duration", String.valueOf(mDuration));
            addParams(request, "quality", String.valueOf(player.getQuality().name()));
            addParams(request, "load_time", String.valueOf(mEndTime - mStartTime));
            addParams(request, "net", player.isWifi() ? "wifi" : "3g");

            loadTextAsync(request.toString(), cookie, new Http.OnTextLoaded() {

                @Override
                public void onLoaded(String uri, String text) {
                }

                @Override
                public void onError(IviConnectException ex) {
                }

            });
        }

    }

    /**
     * Null or empty values are dropped, parameter and all; the value is URL-encoded, the name is
     * not, so a title "A B" becomes &name_content=A+B.
     */
    private void addParams(StringBuilder request, String name, String value) {
        // Every parameter starts with "&" because each base URL already contains "?action=...".
        if (value != null && value.length() > 0) {
            request.append("&");
            request.append(name);
            request.append("=");
            request.append(URLEncoder.encode(value));
        }
    }

    private void buildCommomParams(StringBuilder request) {
        addParams(request, "id_content", String.valueOf(mContentId));
        addParams(request, "name_platform", NAME_PLATFORM);
        addParams(request, "uid_mobil", mImei);
    }

    /**
     * The listener's onError is called from inside doInBackground, while onLoaded is called from
     * onPostExecute with whatever text was collected, which stays empty when the request failed.
     */
    private static void loadTextAsync(final String uri, final String cookie,
            final Http.OnTextLoaded listener) {
        QueuedTask<Void> task = new QueuedTask<Void>(mTaskQueue) {

            StringBuilder builder = new StringBuilder();

            protected Void doInBackground(Void... params) {
                // A new client per request; its connection manager is shut down in the finally
                // block whatever the outcome.
                DefaultHttpClient client = new DefaultHttpClient();
                try {
                    HttpGet request = new HttpGet(uri);
                    request.setHeader("Content-Encoding", "utf-8");
                    request.setHeader("Accept", "text/html,application/json");
                    request.setHeader("Accept-Charset", "utf-8");

                    // Sends the stored server value as uid_content only when it is non-empty.
                    if (cookie != null && cookie.length() > 0) {
                        request.setHeader("Cookie", "uid_content=" + cookie);
                    }

                    HttpResponse response = client.execute(request);
                    HttpEntity entity = response.getEntity();
                    // The body is read only for status 200; any other status reports onError(null)
                    // and leaves the text empty.
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                        InputStream stream = entity.getContent();
                        Http.buildText(builder, stream);
                        stream.close();

                    } else {
                        listener.onError(null);
                    }
                } catch (ClientProtocolException e) {
                    listener.onError(null);
                } catch (IOException e) {
                    listener.onError(null);
                } catch (Exception e) {
                    listener.onError(null);
                } finally {
                    client.getConnectionManager().shutdown();
                }
                return null;
            }

            protected void onPostExecute(Void result) {
                listener.onLoaded(uri, builder.toString());
                super.onPostExecute(result);
            }
        };

        task.enqueue();
    }

}
