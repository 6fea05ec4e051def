/*
 * Runs a JavaScript segment loader inside an Android WebView and forwards every engine operation
 * to it. The constructor configures the WebView and creates one CoreCallsController that all later
 * calls go through. start checks the WebView's major version, fills the API key into a bundled
 * HTML asset and loads it. The other operations wrap a named ControlCall or SegmentCall and hand
 * it to the controller, while the setters store callbacks on the controller's fields. getSegment
 * also parks its request in the controller's shared requests map, keyed by segment URI, so the
 * reply can be matched to it.
 */
package com.dorsaren.sdk.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.utils.WebRtcChecker;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;
import com.dorsaren.sdk.webview.model.call.ControlCall;
import com.dorsaren.sdk.webview.model.call.SegmentCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import ru.valvonex.uikit.tabs.UiKitTabLayout$$ExternalSyntheticLambda2;
import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;
import ru.valvoro.ctc_android_adsdk.PlayerLayerView$$ExternalSyntheticLambda0;

public class WebViewEngine implements Engine {
    public final WebView webView;
    public String html;
    /**
     * Shared by every method below; the setters write callbacks onto its fields, so those take
     * effect for calls made afterwards.
     */
    public final CoreCallsController callsController;

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewEngine(WebView webView, String apiKey, ConfigurationManager configurationManager) {
        this.webView = webView;
        callsController = new CoreCallsController(webView, apiKey,configurationManager);
        WebSettings webSettings = webView.getSettings();
        // File access is turned off, including from file URLs, while content access stays on.
        // JavaScript and DOM storage are enabled for the loaded page, and the debugging switch is
        // static, so it applies to every WebView in the process.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        WebView.setWebContentsDebuggingEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public final void start(String apiKey) throws OldWebViewVersionException, IOException {
        String userAgent = webView.getSettings().getUserAgentString();
        // The first BROWSER_VERSION_PATTERN match in the user agent is narrowed to its first
        // MAJOR_VERSION_PATTERN match and parsed as an int. If either match fails, the result is
        // -1, which fails the version check below.
        Matcher browserMatcher = WebRtcChecker.BROWSER_VERSION_PATTERN.matcher(userAgent);
        int majorVersion;
        if (browserMatcher.find()) {
            String browserVersion = userAgent.substring(browserMatcher.start(), browserMatcher.end());
            Matcher numberMatcher = WebRtcChecker.MAJOR_VERSION_PATTERN.matcher(browserVersion);
            if (numberMatcher.find()) {
                majorVersion = Integer.parseInt(browserVersion.substring(numberMatcher.start(), numberMatcher.end()));
            } else {
                majorVersion = -1;
            }
        } else {
            majorVersion = -1;
        }
        // Reject WebView builds older than major version 56
        if (majorVersion < 56) {
            throw new OldWebViewVersionException("Please, update Android WebView");
        }

        // The asset is read fully in 1024-byte chunks; try-with-resources closes the stream, and
        // any IOException propagates to the caller.
        try (InputStream in = webView.getContext().getAssets().open("page_to_android.html")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int availableData;
            while ((availableData = in.read(buffer)) != -1) {
                out.write(buffer, 0, availableData);
            }
            html = out.toString();
            // The page is used as a format string: apiKey fills its first %s, so any other literal
            // percent sign in the asset must be written as %% or format throws.
            html = String.format(html, apiKey);
        }
        // Loading with a base URL gives the page an https origin rather than a data: origin; the
        // history URL is null.
        webView.loadDataWithBaseURL("https://p2p-sdk.example", html, "text/html", "UTF-8", null);
    }

    @Override
    public final void buffering() {
        ControlCall buffering = new ControlCall("notifyTeleportBuffering", null, null);
        callsController.execute(buffering);
    }

    @Override
    public final void release() {
        if (webView != null) {
            // disposeTeleport is queued before destroy because a destroyed WebView can no longer
            // run the page's script.
            ControlCall call = new ControlCall("disposeTeleport", null, null);
            callsController.execute(call);
            webView.destroy();
        }
    }

    @Override
    public final void setSegmentAcceptor(UiKitTabLayout$$ExternalSyntheticLambda2 segmentAcceptor) {
        callsController.segmentAcceptor = segmentAcceptor;
    }

    @Override
    public final void setQualityGetter(DefaultQualityGetter qualityGetter) {
        callsController.qualityGetter = qualityGetter;
    }

    @Override
    public final void setUrlCleaner(PlayerLayerView$$ExternalSyntheticLambda0 urlCleaner) {
        callsController.urlCleaner = urlCleaner;
    }

    /**
     * The request goes into the map before execute, so a reply that arrives quickly can find it. A
     * second request for the same URI key replaces the first one's entry.
     */
    @Override
    public final void getSegment(JsRequest jsRequest, float bandwidth) {
        Objects.toString(jsRequest);
        SegmentPlayerRequest playerRequest = jsRequest.playerRequest;
        Segment segment = playerRequest.segment;
        String key = CoreCallsController.segmentKey(segment.uri.toString());
        ConcurrentHashMap requests = callsController.requests;
        requests.put(key, jsRequest);
        // The page receives positional arguments in this order: id, URI, 0, quality number, type
        // ordinal, bandwidth, request id.
        Object[] args = new Object[]{
                segment.id,
                segment.uri.toString(),
                0,
                segment.quality.num,
                segment.type.ordinal(),
                bandwidth,
                playerRequest.requestId
        };
        SegmentCall call = new SegmentCall("loadSegment", args, null);
        try {
            System.currentTimeMillis();
            callsController.execute(call);
        } catch (ScriptNotInitializedException e) {
            // The entry is read back rather than using jsRequest, so the callback fires only if
            // the entry is still present. The key is then removed so the failed request doesn't
            // linger.
            JsRequest pending = (JsRequest) requests.get(key);
            if (pending != null) {
                pending.callback.onSegmentLoadError();
            }
            requests.remove(key);
        }
    }

    @Override
    public final void getStats(StatsCallback callback) {
        ControlCall statsCall = new ControlCall("getStatTotals", null, null);
        // The callback is stored before the call is sent. A second getStats before the first
        // result arrives replaces the callback held on the controller.
        callsController.statsCallback = callback;
        callsController.execute(statsCall);
    }

    @Override
    public final void setTeleportEventsListener(TeleportEventsImpl eventsListener) {
        callsController.teleportEvents = eventsListener;
    }

    @Override
    public final void registerManifest(String manifest) {
        // The manifest string is the call's only argument.
        ControlCall loadManifestCall = new ControlCall("registManifest", new Object[]{manifest}, null);
        callsController.execute(loadManifestCall);
    }

}
