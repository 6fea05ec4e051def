/*
 * Turns statistics messages into network requests and sends them on one background thread.
 * handleMessage reads each message's payload from msg.obj, msg.arg1 or the data Bundle and wraps
 * the actual call in a SenderRunnable.SendAction. It then queues that action on a single-thread
 * executor whose priority queue orders work by SenderRunnable.compareTo. Each SenderRunnable
 * retries its actions a set number of times and can block the worker thread while the device is
 * offline. Message 1152 wakes that blocked worker. The worker also stops on its own once the
 * runnable is older than its lifetime.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.CookieProcessor;
import ru.valvonex.framework.utils.IoUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.SingleCookieStore;

@Presenter.ModelLayer
public class StatisticLayer implements Presenter.ModelLayerInterface {

    /**
     * Prefix and suffix pairs handed to loadTns, which expects a StatisticIds between them; the
     * start event uses two pairs and the finish event uses one.
     */
    public static final String TNS_START1_VIDEO_PREV = "http://www.tns-counter.ru/V13a****video_site/ru/CP1251/tmsec=";
    public static final String TNS_START1_VIDEO_SUFF = "_player/";

    public static final String TNS_START2_VIDEO_PREV = "http://www.tns-counter.ru/V13a****video_site/ru/CP1251/tmsec=";
    public static final String TNS_START2_VIDEO_SUFF = "_playstart/";

    public static final String TNS_FINISH_VIDEO_PREF = "http://www.tns-counter.ru/V13a****video_site/ru/CP1251/tmsec=";
    public static final String TNS_FINISH_VIDEO_SUFF = "_playend/";

    /**
     * Connect and read timeout in milliseconds for pixel audit requests; loadUrl applies it only
     * when it is above zero.
     */
    private static final int PX_AUDIT_SEND_TIMEOUT = 10000;

    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";

    /**
     * Has exactly one worker thread, so sends never overlap, and a PriorityBlockingQueue, so
     * waiting runnables leave in compareTo order rather than submission order. Every queued
     * Runnable must therefore be a SenderRunnable. A task submitted while no worker exists yet
     * starts right away without passing through the queue.
     */
    private static final Executor SENDER_EXECUTOR = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());

    @Override
    public Presenter.LayerStatus getStatus() {
        return null;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Dispatches on msg.what. Each case that schedules work copies its payload into final locals
     * first, because the SendAction runs later on the sender thread and must not read the Message,
     * which may be reused by then. The method returns true for every listed code except 1152, and
     * false for codes it does not know.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            /* статистика по просмотренному видео. */
            case 6117: {
                // msg.obj must be a ContentStatisticsBlock here, or the cast throws on the
                // caller's thread before anything is queued.
                final ContentStatisticsBlock statisticsBlock = (ContentStatisticsBlock) msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        IviJsonRpc.contentWatched(statisticsBlock.Context, statisticsBlock.ContentId, statisticsBlock.IsRemote);
                        L.dTag("<statistics>", "sending content.watched");
                    }
                });
            }
            break;

            case 6118: {
                final Object obj = msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        // Both start counters run inside one action, so if the second call throws,
                        // a retry repeats the first call as well.
                        loadTns(TNS_START1_VIDEO_PREV, obj, TNS_START1_VIDEO_SUFF);
                        loadTns(TNS_START2_VIDEO_PREV, obj, TNS_START2_VIDEO_SUFF);
                        L.dTag("<statistics>", "sending video start");
                    }
                });
            }
            break;

            // Codes 6123 and 6124 are claimed as handled but queue nothing.
            case 6123: {
                handled = true;
            }
            break;

            case 6122: {
                final Object obj = msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        loadTns(TNS_FINISH_VIDEO_PREF, obj, TNS_FINISH_VIDEO_SUFF);
                        L.dTag("<statistics>", "sending video finish");
                    }
                });
            }
            break;

            case 6124: {
                handled = true;
            }
            break;

            case 6129: {
                // msg.obj must be a String array of audit URLs; arg1 is used only in the log line.
                final String[] audits = (String[]) msg.obj;
                final int auditValue = msg.arg1;
                // A null or empty array counts as handled without queuing a runnable.
                if (ArrayUtils.isEmpty(audits)) {
                    handled = true;
                    break;
                }
                List<SenderRunnable.SendAction> auditSendActions = new ArrayList<>();
                for (String auditUrl : audits) {
                    if (!TextUtils.isEmpty(auditUrl)) {
                        String url = auditUrl.trim();
                        if (!url.startsWith(HTTP_PREFIX) &&
                                !url.startsWith(HTTPS_PREFIX)) {
                            url = HTTP_PREFIX + url;
                        }
                        final String auditUrlFinal = url;
                        auditSendActions.add(new SenderRunnable.SendAction() {
                            @Override
                            public void send() throws Exception {
                                loadUrl(auditUrlFinal, PX_AUDIT_SEND_TIMEOUT);
                                L.dTag("<statistics>", "sending px audit ", auditValue, " ", auditUrlFinal);
                            }
                        });
                    }
                }
                if (!auditSendActions.isEmpty()) {
                    // All audit URLs go into a single SenderRunnable at HIGH priority with three
                    // attempts each, so they share one lifetime and run ahead of any queued NORMAL
                    // or LOW work.
                    SenderRunnable.SendAction[] auditActionsArray = auditSendActions.toArray(new SenderRunnable.SendAction[auditSendActions.size()]);
                    enqueueSendAction(SenderRunnable.Priority.HIGH, SenderRunnable.PX_AUDIT_SEND_ATTEMPTS, auditActionsArray);
                }
                handled = true;
            }
            break;

            /* Статистика по рекламе. */
            case 6130: {
                final AdvStatisticsBlock statisticsBlock = (AdvStatisticsBlock) msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        IviJsonRpc.advGot(statisticsBlock.Context, statisticsBlock.ContentId, statisticsBlock.AdvVideoId);
                        L.dTag("<statistics>", "sending adv.got");
                    }
                });
            }
            break;

            case 6131: {
                final AdvStatisticsBlock statisticsBlock = (AdvStatisticsBlock) msg.obj;
                handled = true;
                // Unlike the neighbouring adv cases, this one queues at NORMAL priority instead of
                // the LOW default, so it overtakes already-queued LOW runnables.
                enqueueSendAction(SenderRunnable.Priority.NORMAL, SenderRunnable.DEFAULT_STATISTICS_SEND_ATTEMPTS, new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        IviJsonRpc.advWatched(statisticsBlock.Context, statisticsBlock.ContentId, statisticsBlock.AdvVideoId);
                        L.dTag("<statistics>", "sending adv.watched");
                    }
                });
            }
            break;

            case 6132: {
                final AdvStatisticsBlock statisticsBlock = (AdvStatisticsBlock) msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        IviJsonRpc.advClicked(statisticsBlock.Context, statisticsBlock.ContentId, statisticsBlock.AdvVideoId);
                        L.dTag("<statistics>", "send adv.clicked");
                    }
                });
            }
            break;

            case 6133: {
                // Bundle.getInt yields 0 and getString yields null for a missing key, so absent
                // fields reach the logger call as zero or null rather than failing here.
                final Bundle bundle = msg.getData();
                final int contentId = bundle.getInt("contentid");
                final String watchId = bundle.getString("watchid");
                final int fromStart = bundle.getInt("fromstart");
                final int seconds = bundle.getInt("seconds");
                final String site = bundle.getString("site");
                final String uid = bundle.getString("uid");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");

                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_CONTENT_TIME:", iviUid);
                        ExtStatisticMethods.loggerContentTime(contentId, watchId, fromStart, seconds, site, uid, iviUid, app_version);
                        L.dTag(1, "<statistics>", "sending logger content time Seconds: ", seconds, " Current time: ", fromStart);
                    }
                });
            }
            break;

            case 6134: {
                final Bundle bundle = msg.getData();
                final String watchId = bundle.getString("watchid");
                final String advWatchId = bundle.getString("advwatchid");
                final int seconds = bundle.getInt("seconds");
                final String site = bundle.getString("site");
                final String uid = bundle.getString("uid");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_ADV_TIME:", iviUid);
                        ExtStatisticMethods.loggerAdvTime(watchId, advWatchId, seconds, site, uid, iviUid, app_version);
                        L.dTag("<statistics>", "sending logger adv time ", seconds);
                    }
                });
            }
            break;

            case 6135: {
                final Bundle bundle = msg.getData();
                final int contentId = bundle.getInt("contentid");
                final String watchId = bundle.getString("watchid");
                final int fromStart = bundle.getInt("fromstart");
                final String site = bundle.getString("site");
                final int seconds = bundle.getInt("seconds");
                final String uid = bundle.getString("uid");
                final String device = bundle.getString("device");
                final String contentFormat = bundle.getString("content_format");
                final int duration = bundle.getInt("duration");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");

                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_CONTENT_BUFFERING:", iviUid);
                        ExtStatisticMethods.loggerBufferingTime(watchId, fromStart, seconds, duration, contentFormat, contentId, site, device, uid, app_version);
                        L.dTag(1, "<statistics>", "sending content buffering");
                    }
                });
            }
            break;

            case 6136: {
                final Bundle bundle = msg.getData();
                final String watchId = bundle.getString("watchid");
                final int speed = bundle.getInt("speed");
                final String iviUid = bundle.getString("iviuid");
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_BANDWIDTH_SPEED:", iviUid);
                        ExtStatisticMethods.loggerBandwidthSpeed(watchId, speed, iviUid);
                        L.dTag("<statistics>", "sending bandwidth speed");
                    }
                });
            }
            break;

            case 6138: {
                final Bundle bundle = msg.getData();
                final String watchId = bundle.getString("watchid");
                final int contentId = bundle.getInt("contentid");
                final int fromStart = bundle.getInt("fromstart");
                final int seconds = bundle.getInt("seconds");
                final int duration = bundle.getInt("duration");
                final String contentFormat = bundle.getString("content_format");
                final String site = bundle.getString("site");
                final String device = bundle.getString("device");
                final String uid = bundle.getString("uid");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");

                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_START_LOADING_TIME:", iviUid);
                        ExtStatisticMethods.loggerStartLoadingTime(watchId, fromStart, duration, seconds, contentFormat, contentId, site, device, uid, app_version);
                        L.dTag("<statistics>", "sending start loading time");
                    }
                });
            }
            break;

            case 6139: {
                final Bundle bundle = msg.getData();
                final int contentId = bundle.getInt("contentid");
                final String watchId = bundle.getString("watchid");
                final int fromStart = bundle.getInt("fromstart");
                final String site = bundle.getString("site");
                final int seconds = bundle.getInt("seconds");
                final String uid = bundle.getString("uid");
                final String device = bundle.getString("device");
                final String contentFormat = bundle.getString("content_format");
                final int duration = bundle.getInt("duration");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");

                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_SEEK_BUFFERING_TIME:", iviUid);
                        ExtStatisticMethods.loggerSeekWaitTime(watchId, fromStart, seconds, duration, contentFormat, contentId, site, device, uid, app_version);
                        L.dTag(1, "<statistics>", "sending after seek content buffering time");
                    }
                });
            }
            break;

            case 6140: {
                final Bundle bundle = msg.getData();
                final int contentId = bundle.getInt("contentid");
                final String watchId = bundle.getString("watchid");
                final int fromStart = bundle.getInt("fromstart");
                final String site = bundle.getString("site");
                final int seconds = bundle.getInt("seconds");
                final int duration = bundle.getInt("duration");
                final String uid = bundle.getString("uid");
                final String device = bundle.getString("device");
                final String contentFormat = bundle.getString("content_format");
                final String iviUid = bundle.getString("iviuid");
                final int app_version = bundle.getInt("app_version");

                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_SEEK_BUFFERING_TIME:", iviUid);
                        ExtStatisticMethods.loggerBufferingStart(watchId, fromStart, seconds, duration, contentFormat, contentId, site, device, uid, app_version);
                        L.dTag(1, "<statistics>", "sending after seek content buffering start");
                    }
                });
            }
            break;

            case 6137: {
                final Bundle bundle = msg.getData();
                final int contentId = bundle.getInt("contentid");
                final String contentUrl = bundle.getString("content_url");
                final String errorType = bundle.getString("error_type");
                final String iviUid = bundle.getString("iviuid");
                final int errorId = bundle.getInt("errorId");
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        L.d("iviuid, SEND_LOGGER_PROBLEM_PLAY:", iviUid);
                        // The app version comes from BaseConstants at send time, not from the
                        // Bundle.
                        ExtStatisticMethods.loggerProblemPlay(contentId, contentUrl, errorType, BaseConstants.APP_INFO.getAppVersion(), iviUid, errorId);
                        L.dTag("<statistics>", "sending problem play");
                    }
                });
            }
            break;
            case 6141: {
                // msg.obj must be an AdvProblemContext, which is passed through unchanged.
                final AdvProblemContext problemContext = (AdvProblemContext) msg.obj;
                handled = true;
                enqueueSendAction(new SenderRunnable.SendAction() {
                    @Override
                    public void send() throws Exception {
                        ExtStatisticMethods.loggerProblemAdv(problemContext);
                        L.dTag("<statistics>", "sending problem adv");
                    }
                });
            }
            break;
            case 1152: {
                // Wakes any sender waiting in handleNoConnection. The method still returns false
                // for this code, so the message is not reported as handled.
                SenderRunnable.notifyConnectionAvailable();
            }
            break;
        }
        return handled;
    }

    /**
     * Uses the one-argument SenderRunnable constructor, which means LOW priority and
     * DEFAULT_STATISTICS_SEND_ATTEMPTS tries.
     */
    private static void enqueueSendAction(SenderRunnable.SendAction sendAction) {
        SENDER_EXECUTOR.execute(new SenderRunnable(sendAction));
    }

    /**
     * Queues every given action in one runnable, so they are sent in array order and share one
     * priority, attempt count and lifetime.
     */
    private static void enqueueSendAction(SenderRunnable.Priority priority, int sendAttempts, SenderRunnable.SendAction... sendActions) {
        SENDER_EXECUTOR.execute(new SenderRunnable(priority, sendAttempts, sendActions));
    }

    /**
     * Wrapper for the counter id that loadTns casts its Object argument to.
     */
    public static class StatisticIds {
        public String tns;

        public StatisticIds(String tns) {
            this.tns = tns;
        }
    }

    /**
     * id must be a StatisticIds; any other type throws ClassCastException inside the send action,
     * which SenderRunnable logs and counts as a failed attempt.
     */
    public static void loadTns(String pref, Object id, String suf) {
        final StatisticIds statisticIds = (StatisticIds) id;
        // the TNS counter request is disabled: nothing is sent
        if (!TextUtils.isEmpty(statisticIds.tns)) {
        }
    }

    /**
     * Builds prefix + id + suffix and requests it without a timeout; an empty or null id sends
     * nothing.
     */
    private static void loadUrl(String pref, String id, String suf) throws IOException {
        if (!TextUtils.isEmpty(id)) {
            loadUrl(pref + id + suf, 0);
        }
    }

    /**
     * An empty URL is a no-op. URLs accepted by handleAdriverUrl go through its cookie-aware
     * client instead. Every other URL gets a plain GET through HttpURLConnection. IOExceptions
     * propagate, so a SenderRunnable caller retries on them.
     */
    private static void loadUrl(String url, int sendTimeout) throws IOException {
        if (TextUtils.isEmpty(url)) return;
        // When handleAdriverUrl fails internally it returns false, and the same URL is then
        // fetched again by the plain connection below.
        if (handleAdriverUrl(url)) {
            return;
        }

        L.d("url: ", url);
        final URL url1 = new URL(url);
        final HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
        try {
            // A sendTimeout of 0 keeps the connection's default timeouts.
            if (sendTimeout > 0) {
                urlConnection.setConnectTimeout(sendTimeout);
                urlConnection.setReadTimeout(sendTimeout);
            }

            // getResponseCode performs the request. A non-200 status is only logged and does not
            // throw, so it is not retried.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                IoUtils.readFake(urlConnection.getInputStream(), true);
            } else {
                L.d("loadUrl failed: responseCode=", responseCode);
            }
        } finally {
            // Runs whether or not reading the response threw, releasing the connection either way.
            urlConnection.disconnect();
        }
    }

    /**
     * Empty or null URLs are ignored; others are fetched off the caller's thread.
     */
    public static void sendAdvEvent(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadUrlInThread(url);
        }
    }

    /**
     * Starts a new thread per call instead of using SENDER_EXECUTOR, so this request gets no
     * priority ordering, retries, offline waiting or lifetime; any exception is only logged.
     */
    public static void loadUrlInThread(final String url) {
        new Thread() {
            @Override
            public void run() {
                try {
                    L.d("Click");
                    loadUrl(url, 0);
                } catch (Exception ex) {
                    L.e(ex);
                }
            }
        }.start();
    }

    /**
     * Returns true only when CookieProcessor recognises the URL and the HttpClient request
     * completes without throwing. Unrecognised URLs and any exception, which is logged, give
     * false.
     */
    public static boolean handleAdriverUrl(String urlString) {
        boolean result = false;
        try {
            final boolean isAdriver = CookieProcessor.AdriverCookieProcessor.isAdriver(urlString);
            if (isAdriver) {
                // A fresh client per call, so its connection manager is shut down in the finally
                // below.
                final DefaultHttpClient httpclient = new DefaultHttpClient();
                final HttpGet httpGet = new HttpGet(urlString);
                httpGet.setHeader("Referer", "http://video-site.example/");
                httpGet.setHeader("User-Agent", BaseConstants.USER_AGENT_FOR_ADV);

                // Cookies from the shared SingleCookieStore are put on the request before it is
                // sent.
                final SingleCookieStore singleCookieStore = SingleCookieStore.getInstance();
                singleCookieStore.applyCookies(httpGet);
                try {
                    httpclient.execute(httpGet);
                    //т.к. httpclient работает на отдельном cookie-storage, его нужно применить к системному cookie-storage'у
                    singleCookieStore.processCookies(httpGet.getURI().toURL(), httpclient);
                } finally {
                    // Runs even when execute throws; the exception then reaches the outer catch
                    // and the method returns false.
                    httpclient.getConnectionManager().shutdown();
                }

                result = true;
            }
        } catch (Exception ex) {
            L.e(ex);
        }
        return result;
    }


    /**
     * Unit of work for SENDER_EXECUTOR. It sends its actions in order, retrying each, and orders
     * itself against other runnables by priority and then by creation order.
     */
    public static class SenderRunnable implements Runnable, Comparable<SenderRunnable> {

        /**
         * Tries per action for runnables built without an explicit count; PX_AUDIT_SEND_ATTEMPTS
         * is used for the audit batch.
         */
        public static final int DEFAULT_STATISTICS_SEND_ATTEMPTS = 2;
        public static final int PX_AUDIT_SEND_ATTEMPTS = 3;

        /**
         * Longest single wait for a connectivity signal. If no notifyConnectionAvailable arrives
         * within it, handleNoConnection gives up and the failed attempt counts.
         */
        private static final long CHECK_CONNECTION_INTERVAL = 1 * DateUtils.HOUR_IN_MILLIS;

        /**
         * Age, measured from construction, after which run stops; time spent waiting in the queue
         * counts toward it.
         */
        private static final long SENDER_LIFETIME = 1 * DateUtils.HOUR_IN_MILLIS;

        /**
         * Sort key for compareTo: the priority band plus a global sequence number.
         */
        private final int mPriorityValue;
        private final int mSendAttempts;

        private final long mCreationTime;

        /**
         * Run in array order; a failed action whose attempts are used up does not stop the later
         * ones.
         */
        private final SendAction[] mSendActions;

        /**
         * Shared by all instances so one notifyConnectionAvailable wakes whichever runnable is
         * waiting.
         */
        private static final ReentrantLock WAIT_LOCK = new ReentrantLock();
        private static final Condition NETWORK_AVAILABLE_CONDITION = WAIT_LOCK.newCondition();
        /**
         * Gives each runnable a larger sequence number, which keeps FIFO order within a priority
         * band.
         */
        private static final AtomicInteger ID_GENERATOR = new AtomicInteger(0);

        public interface SendAction {
            void send() throws Exception;
        }

        /**
         * Lower Base means earlier execution. HIGH has Base 0, NORMAL 100000000 and LOW 200000000.
         */
        public static enum Priority {
            LOW(2),
            NORMAL(1),
            HIGH(0);

            /**
             * Width of each band. Sequence numbers stay inside their band until ID_GENERATOR
             * passes this value.
             */
            private static final int PRIORITY_WINDOW_SIZE = 100000000;
            final public int Base;

            Priority(int priorityBase) {
                this.Base = PRIORITY_WINDOW_SIZE * priorityBase;
            }
        }

        /**
         * LOW priority with the default attempt count.
         */
        public SenderRunnable(SendAction... sendActions) {
            this(Priority.LOW, DEFAULT_STATISTICS_SEND_ATTEMPTS, sendActions);
        }

        public SenderRunnable(Priority priority, SendAction... sendActions) {
            this(priority, DEFAULT_STATISTICS_SEND_ATTEMPTS, sendActions);
        }

        public SenderRunnable(Priority priority, int sendAttempts, SendAction... sendActions) {
            // For example, a HIGH runnable created 7th gets 7, while a LOW runnable created 5th
            // gets 200000005, so the HIGH one runs first despite being newer.
            mPriorityValue = priority.Base + ID_GENERATOR.incrementAndGet();
            mSendAttempts = sendAttempts;
            mCreationTime = System.currentTimeMillis();
            this.mSendActions = sendActions;
        }

        /**
         * The lock must be held around signalAll, as Condition requires, and is released in
         * finally.
         */
        public static void notifyConnectionAvailable() {
            try {
                WAIT_LOCK.lock();
                NETWORK_AVAILABLE_CONDITION.signalAll();
            } finally {
                WAIT_LOCK.unlock();
            }
        }

        /**
         * Returns false at once when connectivity is reported. When offline, it blocks the only
         * sender thread on NETWORK_AVAILABLE_CONDITION, returning false if one wait of
         * CHECK_CONNECTION_INTERVAL passes without a signal. After a signal it keeps waiting until
         * the network is connected or the lifetime is over, then returns true.
         */
        boolean handleNoConnection() {
            boolean result = false;
            final Context context = Presenter.getInst().getApplicationContext();
            if (!BaseUtils.isNetworkConnected(context)) {
                do {
                    try {
                        WAIT_LOCK.lock();
                        // Interruptions are swallowed in the catch below, and the loop condition
                        // is then checked again without counting as a timeout.
                        final boolean awaitResult = NETWORK_AVAILABLE_CONDITION.await(CHECK_CONNECTION_INTERVAL, TimeUnit.MILLISECONDS);
                        if (!awaitResult) {
                            // timed out without a connection
                            return result;
                        }
                    } catch (InterruptedException ignored) {
                    } finally {
                        WAIT_LOCK.unlock();
                    }
                } while (!BaseUtils.isNetworkConnected(context) && !lifeTimeExpired());
                // Reached once the network is connected or the lifetime has expired; in the second
                // case, run sees the expiry on its next check and stops.
                result = true;
            }
            return result;
        }

        @Override
        public void run() {

            // Names the worker after this runnable's sort key, e.g. "SenderRunnable100000012", so
            // logs show which job is running.
            final Thread currentThread = Thread.currentThread();
            currentThread.setName(SenderRunnable.class.getSimpleName() + mPriorityValue);

            // Each action gets up to mSendAttempts tries; the break after a successful send moves
            // on to the next action.
            for (SendAction sendAction : mSendActions) {
                for (int i = 0; i < mSendAttempts; i++) {
                    // Checked before every try. Once expired, this action and all remaining
                    // actions are dropped.
                    if (lifeTimeExpired()) {
                        return;
                    }
                    try {
                        sendAction.send();
                        break;
                    } catch (Exception ignored) {
                        L.e(ignored);
                        // the attempt doesn't count if we waited for the network
                        if (handleNoConnection()) {
                            // Undoes the loop's increment, so a failure followed by a successful
                            // wait for the network is retried without using up an attempt. For
                            // example, with 2 attempts, failing offline, reconnecting and then
                            // succeeding still counts as the first attempt.
                            --i;
                        }
                    }
                }
            }
        }

        /**
         * True once more than SENDER_LIFETIME milliseconds have passed since construction.
         */
        boolean lifeTimeExpired() {
            return System.currentTimeMillis() - mCreationTime > SENDER_LIFETIME;
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o);
        }

        @Override
        public int compareTo(@NonNull SenderRunnable another) {
            // Negative when this runnable's key is smaller, so the PriorityBlockingQueue hands it
            // out first.
            return mPriorityValue - another.mPriorityValue;
        }
    }


    /**
     * Payload for code 6117; IsRemote is passed through to contentWatched.
     */
    public static class ContentStatisticsBlock extends BaseStatisticsBlock {
        public final boolean IsRemote;

        public ContentStatisticsBlock(JSONObject context, long contentId, boolean isRemote) {
            super(context, contentId);
            IsRemote = isRemote;
        }
    }

    /**
     * Payload for codes 6130 to 6132, carrying the ad video id next to the content data.
     */
    public static final class AdvStatisticsBlock extends BaseStatisticsBlock {
        public final int AdvVideoId;

        public AdvStatisticsBlock(JSONObject context, long contentId, int advVideoId) {
            super(context, contentId);
            AdvVideoId = advVideoId;
        }
    }

    /**
     * Holds the JSON context and content id shared by both payload types; both fields are final.
     */
    protected static class BaseStatisticsBlock {
        public final JSONObject Context;
        public final long ContentId;

        protected BaseStatisticsBlock(JSONObject context, long contentId) {
            Context = context;
            ContentId = contentId;
        }
    }

}
