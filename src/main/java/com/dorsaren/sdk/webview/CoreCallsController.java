/*
 * Bridges native code and a JavaScript core running in a WebView: the controller registers itself
 * as the page's CoreBridge, so the core calls its annotated methods to signal readiness, report
 * stats, peer and segment events, read configuration and hand back segment data. Outbound scripts
 * go through execute, which posts them to the handler's thread; control scripts wait in
 * pendingCalls until onReady sets ready and flushes them in order. Pending segment loads live in
 * requests, keyed by URL path, and the core's replies look entries up by the same path, finish the
 * stored callback and remove the entry.
 */
package com.dorsaren.sdk.webview;

import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorsaren.sdk.configuration.Config;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.interfaces.ManifestAcceptor;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentResult;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.model.Stats;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.Result;
import com.dorsaren.sdk.model.stat.Timings;
import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.model.stat.UploadStatSegment;
import com.dorsaren.sdk.webview.decode.SegmentDecodingException;
import com.dorsaren.sdk.webview.decode.SegmentResultDecoder;
import com.dorsaren.sdk.webview.exceptions.SegmentLoadException;
import com.dorsaren.sdk.webview.model.call.CallType;
import com.dorsaren.sdk.webview.model.call.JSCall;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment;
import ru.valvoro.ctc_android_adsdk.PlayerLayerView$$ExternalSyntheticLambda0;

class CoreCallsController
{
    public final WebView webView;
    public final Handler handler;
    /**
     * Pending segment loads keyed by the path from extractPath; bridge calls read and remove
     * entries from another thread, hence the concurrent map.
     */
    public final ConcurrentHashMap<String, JsRequest> requests = new ConcurrentHashMap<>();
    /**
     * Control calls waiting for the core; touched only inside the synchronized execute and
     * onReady, so enqueueing and flushing cannot interleave.
     */
    public final LinkedList<JSCall> pendingCalls;
    public final String apiKey;
    public final ConfigurationManager configurationManager;
    public final BridgeConfig bridgeConfig;

    public CoreCallsController(WebView webView, String apiKey, ConfigurationManager configurationManager)
    {
        this.webView = webView;
        // Handler() binds to the Looper of the constructing thread, so the controller must be
        // built on a thread with a Looper; every evaluateJavascript call is posted there.
        this.handler = new Handler();
        this.pendingCalls = new LinkedList<>();
        this.apiKey = apiKey;
        this.configurationManager = configurationManager;
        bridgeConfig = new BridgeConfig();
        segmentResultDecoder = new SegmentResultDecoder();
        // Exposes each @JavascriptInterface method to page scripts as CoreBridge, after the fields
        // those methods use have been assigned.
        webView.addJavascriptInterface(this, "CoreBridge");
    }

    /**
     * Drops scheme, host, query and fragment, so a segment URL maps to one key in requests
     * whatever query string it carries.
     */
    public static String extractPath(String urlString)
    {
        Uri uri = Uri.parse(urlString);
        return uri.getPath();
    }

    /**
     * Execute javascript calls in a handler; control calls are queued until the core is ready.
     */
    public final synchronized void execute(JSCall jsCall)
    {
        // Segment calls run only once the core is ready; before that they are neither posted nor
        // queued.
        if (jsCall.type == CallType.SEGMENT_CALL)
        {
            if (ready)
            {
                handler.post(() ->
                        webView.evaluateJavascript(jsCall.script, jsCall.callback));
            }

        }
        else if (jsCall.type == CallType.CONTROL_CALL)
        {
            // When ready, queued control calls are posted before this one, so earlier calls reach
            // the core first.
            if (!(pendingCalls.size() > 0) || !ready)
            {

            }
            else
            {
                if (pendingCalls.size() > 0)
                {
                    JSCall call;

                    while ((call = pendingCalls.poll()) != null)
                    {
                        JSCall finalCall = call;

                        handler.post(() ->
                                webView.evaluateJavascript(finalCall.script, finalCall.callback));
                    }
                }

            }

            if (ready)
            {
                handler.post(() ->
                        webView.evaluateJavascript(jsCall.script, jsCall.callback));
            }
            else
            {
                // Not ready yet: the call waits in the queue until onReady flushes it.
                pendingCalls.add(jsCall);
            }
        }
    }

    public TeleportEventsImpl teleportEvents;
    public final ManifestAcceptor manifestAcceptor = new DefaultManifestAcceptor();
    public SegmentAcceptor segmentAcceptor = new DefaultSegmentAcceptor();
    public DefaultQualityGetter qualityGetter;
    /**
     * Set by onReady on the bridge thread; volatile so the change is visible to other threads.
     */
    public volatile boolean ready = false;
    public StatsCallback statsCallback;
    public final SegmentResultDecoder segmentResultDecoder;
    public PlayerLayerView$$ExternalSyntheticLambda0 urlCleaner;

    /**
     * Called by the core once it has started; taking the same lock as execute means no control
     * call can be queued after this flush and be left behind.
     */
    @JavascriptInterface
    public synchronized void onReady()
    {
        ready = true;

        if (pendingCalls.size() > 0)
        {
            JSCall call;

            while ((call = pendingCalls.poll()) != null)
            {
                JSCall finalCall = call;

                handler.post(() ->
                        webView.evaluateJavascript(finalCall.script, finalCall.callback));
            }
        }
    }

    @JavascriptInterface
    public void onStatsReady(String str)
    {
        try
        {
            // Expects cdn, pdn and upload objects; if any is missing or the string is malformed,
            // the JSONException is swallowed and no stats are delivered.
            JSONObject stats = new JSONObject(str);
            Traffic cdn = StatsFactory.parseTraffic(stats.getJSONObject("cdn"));
            Traffic pdn = StatsFactory.parseTraffic(stats.getJSONObject("pdn"));
            Traffic upload = StatsFactory.parseTraffic(stats.getJSONObject("upload"));
            Stats statsModel = new Stats(cdn, pdn, upload);

            if (statsCallback != null)
            {
                statsCallback.onStatsReady(statsModel);
            }
        }
        catch (JSONException ignored)
        {
        }
    }

    @JavascriptInterface
    public void onServerConnected(String peerId)
    {
        // Null or empty peer ids are not forwarded.
        if (peerId != null && !peerId.isEmpty())
        {
            // Reading the listener into a local once keeps it from changing between the null check
            // and the call.
            final TeleportEvents events = this.teleportEvents;

            if (events != null)
            {
                events.onServerConnected(peerId);
            }
        }
    }

    @JavascriptInterface
    public void peeringModeChanged(int mode)
    {
        final TeleportEvents events = this.teleportEvents;

        if (events != null)
        {
            // mode is an ordinal: 0 selects the first PeeringMode constant, and a value outside
            // the range throws ArrayIndexOutOfBoundsException.
            events.onPeeringModeChanged(PeeringMode.values()[mode]);
        }
    }

    @JavascriptInterface
    public void peerOpenConnection(String peerId)
    {
        final TeleportEvents events = this.teleportEvents;

        if (events != null)
        {
            events.onPeerConnected(peerId);
        }
    }

    @JavascriptInterface
    public void peerCloseConnection(String peerId)
    {
        final TeleportEvents events = this.teleportEvents;

        if (events != null)
        {
            events.onPeerDisconnected(peerId);
        }
    }

    @JavascriptInterface
    public void segmentUploaded(String segmentStat)
    {

        try
        {
            JSONObject jsonObject = new JSONObject(segmentStat);
            final TeleportEvents events = this.teleportEvents;

            // Result and timings are parsed only when a listener is set; any missing field ends
            // the call quietly through the caught JSONException.
            if (events != null)
            {
                long timestamp = jsonObject.getLong("timestamp");
                Result result = StatSegmentFactory.parseResult(jsonObject);
                Timings timings = StatSegmentFactory.parseTimings(jsonObject);
                UploadStatSegment stat = new UploadStatSegment(timestamp, result, timings);
                events.onSegmentUploaded(stat);
            }
        }
        catch (JSONException ignored)
        {
        }
    }

    @JavascriptInterface
    public void segmentDownloaded(String segmentStat)
    {

        try
        {
            JSONObject jsonObject = new JSONObject(segmentStat);
            final TeleportEvents events = this.teleportEvents;

            if (events != null)
            {
                // Parsing happens only with a listener present; a missing field aborts through the
                // caught JSONException.
                DownloadStatSegment stat = StatSegmentFactory.downloadStatFromJSON(jsonObject);

                events.onSegmentLoaded(stat);
            }
        }
        catch (JSONException ignored)
        {
        }
    }

    @JavascriptInterface
    public void onError(String error)
    {
    }

    @JavascriptInterface
    public String getApiKey()
    {
        return apiKey;
    }

    @JavascriptInterface
    public int getQuality(String segmentPath)
    {
        // The core passes a full URL, so it is reduced to the key used by requests; the segment's
        // quality is mapped by qualityGetter and that Quality's ordinal is returned, or
        // Quality.Unknown's ordinal when nothing is pending under the path.
        segmentPath = extractPath(segmentPath);
        JsRequest jsRequest = requests.get(segmentPath);

        if (jsRequest != null)
        {
            return qualityGetter.getQuality(jsRequest.playerRequest.segment.quality).ordinal();
        }

        return Quality.Unknown.ordinal();
    }

    @JavascriptInterface
    public int getSegmentType(String url)
    {
        String segmentPath = extractPath(url);
        JsRequest jsRequest = requests.get(segmentPath);

        if (jsRequest != null)
        {
            // Returns the type's numeric code rather than its ordinal; UNKNOWN's code when no
            // request matches.
            return jsRequest.playerRequest.segment.type.num;
        }

        return SegmentType.UNKNOWN.num;
    }

    @JavascriptInterface
    public String getConfig()
    {
        try
        {
            // A write failure falls back to an empty JSON object.
            return bridgeConfig.toJson();
        }
        catch (IOException e)
        {
            return "{}";
        }
    }

    @JavascriptInterface
    public void onConfigUpdated(String json)
    {
        // Starting from Config.DEFAULT means a malformed string or a missing bypassBufferSize both
        // leave the default; whatever results always replaces configurationManager.config.
        Config config = Config.DEFAULT;

        try
        {
            JSONObject jsonObject = new JSONObject(json);
            Config tempConfig = null;
            if (jsonObject.has("bypassBufferSize"))
            {
                long bypassBufferSize = jsonObject.getLong("bypassBufferSize");
                tempConfig = new Config(bypassBufferSize);
            }
            if (tempConfig == null)
            {
                tempConfig = Config.DEFAULT;
            }
            config = tempConfig;
        }
        catch (JSONException ignored)
        {
        }

        configurationManager.config = config;
    }

    @JavascriptInterface
    public void returnSegment(String path, String result, String id)
    {
        String segmentPath = extractPath(path);
        JsRequest jsRequest = requests.get(segmentPath);

        // A reply for a path with no pending request, e.g. one already completed, is ignored.
        if (jsRequest == null)
        {
            return;
        }

        TaskLoadCallback callback = jsRequest.callback;

        // A null or empty payload counts as a failed load; the entry is removed so the request
        // cannot be completed twice.
        if (result == null || result.isEmpty())
        {
            Exception e = new SegmentLoadException("Received result is null or empty");
            callback.onSegmentLoadError();
            requests.remove(segmentPath);
            return;
        }

        try
        {
            // Decodes with the id the core sent; the SegmentResult carries the path argument as
            // received, not the extracted key.
            byte[] segmentResult = segmentResultDecoder.decode(result, id);
            callback.onSegmentLoaded(new SegmentResult(path, segmentResult));
        }
        catch (SegmentDecodingException e)
        {
            e.getMessage();
            new SegmentLoadException("Segment decode error", e, path);
            callback.onSegmentLoadError();
        }
        finally
        {
            // Runs on success and on decode failure alike, so each request is completed at most
            // once.
            requests.remove(segmentPath);
        }
    }

    @JavascriptInterface
    public void errorRequestSegment(String path, String error)
    {
        String segmentPath = extractPath(path);
        JsRequest jsRequest = requests.get(segmentPath);

        // Unknown paths are ignored; otherwise the callback gets an error and the entry is
        // removed.
        if (jsRequest != null)
        {
            Exception e = new SegmentLoadException(path);
            TaskLoadCallback callback = jsRequest.callback;
            callback.onSegmentLoadError();
            requests.remove(segmentPath);
        }
    }

    @JavascriptInterface
    public boolean acceptManifest(String path)
    {
        // An empty path is rejected without consulting manifestAcceptor.
        if (path.isEmpty())
        {
            return false;
        }
        return manifestAcceptor.acceptManifest(Uri.parse(path));
    }

    @JavascriptInterface
    public String cleanUrl(String url)
    {
        if (urlCleaner != null)
        {
            return ValvoroTVPlayerFragment.$r8$lambda$QZo3A_wasNmDWHqEKWAa1WZm9OA(Uri.parse(url));
        }

        // With no urlCleaner set, only the path is returned.
        return Uri.parse(url).getPath();
    }

    @JavascriptInterface
    public boolean acceptSegment(String url)
    {
        String segmentPath = extractPath(url);
        JsRequest jsRequest = requests.get(segmentPath);

        // False when nothing is pending under the path or the request has no segment; otherwise
        // segmentAcceptor decides, by file extension in the default acceptor.
        if (jsRequest == null)
        {
            return false;
        }

        Segment segment = jsRequest.playerRequest.segment;

        if (segment != null)
        {
            return segmentAcceptor.acceptSegment(segment);
        }

        return false;
    }

}
