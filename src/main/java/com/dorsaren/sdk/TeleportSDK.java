/*
 * Entry point that wires together the engine, a local HTTP proxy, stats aggregation and a pixel
 * request. The static init(Application) must run first: it stores the application context that the
 * constructor uses, and it schedules a script download. The constructor builds a WebView-backed
 * engine, or an EmptyEngine when WebView is unavailable, along with the dispatcher, aggregator,
 * results holder and pixel manager. start() reads the script and launches the proxy and then the
 * engine. After that, getChangedManifestUrl rewrites manifest URLs so they are loaded through the
 * proxy.
 */
package com.dorsaren.sdk;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebView;

import com.dorsaren.sdk.configuration.ConfigurationManager;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.network.OkHttpProvider;
import com.dorsaren.sdk.playlists.ManifestsTracker;
import com.dorsaren.sdk.playlists.dash.LocalOrigin;
import com.dorsaren.sdk.webview.EmptyEngine;
import com.dorsaren.sdk.webview.WebViewEngine;
import com.dorsaren.sdk.webview.WebViewEngineFactory;
import com.dorsaren.sdk.webview.WebViewTaskDispatcher;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;

public class TeleportSDK {
    /**
     * Set to true only at the end of a successful start(); getChangedManifestUrl checks it.
     */
    public boolean isInitialized;
    public LoadingResultsHolder resultsHolder;
    public StatsAggregator statsAggregator;
    public HttpProxy proxy;
    public boolean isProxyRunning;
    public TeleportEventsImpl events;
    public ZeroPixelManager zeroPixelManager;
    /**
     * Set by init(); the constructor dereferences it whenever the api key is non-empty, so
     * constructing before init fails.
     */
    public static Application context;
    public static ScriptUpdater scriptUpdater;
    public Engine engine;
    public WebViewTaskDispatcher tasksDispatcher;

    public TeleportSDK(String apiKey) {
        this.isInitialized = false;

        // A null or empty key leaves engine and the other components null; start() then throws
        // InitializationException.
        if (apiKey != null && !apiKey.isEmpty()) {
            ConfigurationManager configurationManager = new ConfigurationManager();
            WebViewEngineFactory webViewEngineFactory = new WebViewEngineFactory(apiKey, configurationManager);
            Context appContext = TeleportSDK.context;

            Engine engine;
            // Devices that lack the WebView system feature get an EmptyEngine.
            if (!appContext.getPackageManager().hasSystemFeature("android.software.webview")) {
                Log.i("TeleportSDK", "Not found WebView package. PDN will be disabled");
                engine = new EmptyEngine();
            }
            else {
                // Creating a WebView can throw AndroidRuntimeException when the WebView package is
                // missing or broken; that case uses the same fallback.
                try {
                    engine = new WebViewEngine(new WebView(appContext), webViewEngineFactory.apiKey, webViewEngineFactory.configurationManager);
                } catch (AndroidRuntimeException e) {
                    Log.i("TeleportSDK", "Not found WebView package. PDN will be disabled");
                    engine = new EmptyEngine();
                }
            }
            this.engine = engine;
            this.statsAggregator = new StatsAggregator(this.engine);
            this.resultsHolder = new LoadingResultsHolder();
            // The aggregator and results holder are shared with the dispatcher, and the dispatcher
            // is handed to the proxy later by startProxy.
            this.tasksDispatcher = new WebViewTaskDispatcher(this.engine, configurationManager, this.statsAggregator, this.resultsHolder);
            // The pixel URI is a fixed base with the api key appended as the last path segment.
            this.zeroPixelManager = new ZeroPixelManager(OkHttpProvider.getConnection(), Uri.parse("https://pixel.example/android/".concat(apiKey)));
            this.engine.setQualityGetter(new DefaultQualityGetter());
        }
    }

    /**
     * Runs the UpdateDownloader on a single background thread. shutdown() lets the submitted task
     * finish and then ends the thread. A failure to submit is swallowed, so init itself does not
     * throw from this step.
     */
    public static void init(Application application) {
        context = application;
        ScriptUpdater updater = new ScriptUpdater(application);
        scriptUpdater = updater;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(updater.new UpdateDownloader(updater.context));
            executor.shutdown();
        } catch (Exception submitError) {
            try {
                throw new IOException("Can`t update script");
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    public final Uri getChangedManifestUrl(Uri uri) {
        // Before start succeeds, the URI is returned unchanged, even when it is null.
        if (this.isInitialized && this.isProxyRunning) {
            ManifestsTracker tracker = this.proxy.manifestsTracker;
            if (uri == null) {
                throw new IllegalArgumentException("manifestUri must be not null");
            }
            // Remember the original manifest and point the player at the local proxy instead
            String key = Integer.toHexString(uri.hashCode());
            tracker.trackedManifests.put(key, uri);
            LocalOrigin origin = tracker.localOrigin;
            // Keeps the path and query, swaps in the proxy's scheme and authority, and adds tlprt
            // carrying the key so the proxy can look up the original manifest.
            Uri changedUri = uri.buildUpon().scheme(origin.scheme).encodedAuthority(origin.authority).appendQueryParameter("tlprt", key).build();
            changedUri.toString();
            return changedUri;
        }
        return uri;
    }

    /**
     * The listener is also kept in events, so a proxy created later by startProxy picks it up;
     * existing engine and proxy instances are updated right away.
     */
    public final void setTeleportEventsListener(TeleportEventsImpl teleportEvents) {
        this.events = teleportEvents;

        Engine currentEngine = this.engine;
        if (currentEngine != null) {
            currentEngine.setTeleportEventsListener(teleportEvents);
        }

        HttpProxy httpProxy = this.proxy;
        if (httpProxy != null) {
            httpProxy.teleportEvents = teleportEvents;
        }
    }

    /**
     * Steps run in this order: read the script, require an engine, start the proxy, start the
     * engine with the script, send the pixel, reset the stats clocks, then mark the SDK
     * initialized. Any failure, including an old WebView, is rethrown as InitializationException.
     */
    public final void start() throws InitializationException {
        try {
            ScriptUpdater updater = scriptUpdater;
            if (updater != null) {
                // Done before checking the engine, so a read failure surfaces as an IOException
                // message.
                String readScript = updater.readScript();
                Engine currentEngine = this.engine;
                if (currentEngine == null) {
                    throw new InitializationException("Api key not must be null or empty");
                }

                this.isProxyRunning = startProxy();

                if (this.isProxyRunning) {
                    // The engine starts only once the proxy is running.
                    currentEngine.start(readScript);

                    ZeroPixelManager pixelManager = this.zeroPixelManager;
                    if (pixelManager != null) {
                        pixelManager.sendPixel();
                    }

                    StatsAggregator aggregator = this.statsAggregator;

                    if (aggregator != null) {
                        // Both clocks restart at the same instant, so the first report's
                        // aggregationTime counts from start rather than from construction.
                        aggregator.lastStatsTime = System.currentTimeMillis();
                        aggregator.lastCallbackTime = aggregator.lastStatsTime;
                    }

                    this.isInitialized = true;
                    return;
                }

                throw new InitializationException("Can`t start http proxy");
            }

            // Reached only when init() was never called, because scriptUpdater is then null.
            throw new InitializationException("TeleportSDK not initialized. Call method TeleportSDK.init()");
        } catch (OldWebViewVersionException e) {
            throw new InitializationException("WebView must have version 58 or newer");
        } catch (IOException e) {
            throw new InitializationException(e.getMessage());
        } catch (Exception e2) {
            throw new InitializationException(e2.getMessage());
        }
    }

    // Tries ports from 2000 upward until the proxy starts on a free one
    public final boolean startProxy() {
        // The port stays below 50000, so at most 48000 ports are tried; an IOException from a busy
        // port moves on to the next one, and false means every attempt failed.
        int i = 2000;
        while (i < 50000) {
            try {
                this.proxy = new HttpProxy(i, this.tasksDispatcher, this.resultsHolder);
                this.proxy.start();
                TeleportEventsImpl teleportEvents = this.events;

                // Attaches a listener that was registered before the proxy existed.
                if (teleportEvents != null) {
                    this.proxy.teleportEvents = teleportEvents;
                }
                return true;
            } catch (IOException e) {
                i++;
            }
        }
        return false;
    }
}
