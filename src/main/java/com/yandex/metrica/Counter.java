/*
 * Collects analytics events from the app and hands them to an IMetricaService on one background
 * thread. Public report methods and activity callbacks build an Event and call sendEvent, which
 * queues an EventRunnable on the single-thread executor. That runnable reports straight to the
 * service when serviceHelper.c() holds, and otherwise buffers the event in pendingEvents for a
 * later FlushRunnable. Before an event whose type passes r.a, the runnables report a one-time init
 * or session-start event, and after the event any pending referrer, clearing the shared flags as
 * they go. Unhandled exceptions take the ExceptionRunnable path, which can also start the service
 * with the crash inside an Intent, and initialize must succeed before sharedInstance returns the
 * singleton.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A process-wide singleton: the constructor is private and instances come only from getInstance,
 * which is reached through initialize.
 */
public final class Counter {

    static {
        Counter.class.getSimpleName();
    }

    /**
     * Set once under the class monitor by getInstance; sharedInstance reads it without that lock.
     */
    private static Counter s_instance = null;

    /**
     * Captured when the class loads, before any constructor installs crashHandler, so it holds the
     * handler that was in place beforehand; crashHandler forwards to it and
     * setReportCrashesEnabled(false) puts it back.
     */
    private static final Thread.UncaughtExceptionHandler defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

    private final Context appContext;

    /**
     * One worker thread, so queued runnables run one at a time in submission order, which keeps
     * each event's init, event and referrer reports in sequence.
     */
    private final ExecutorService executor;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * singleton; that thread must have a looper or the constructor throws.
     */
    private final Handler handler;

    /**
     * Repeats while o.a() is false: it sends one event and posts itself again, so the period is
     * config.c() * 500 ms; for example a value of 20 gives 10000 ms between events. It is posted
     * by onResumeActivity and removed by onPauseActivity.
     */
    private final Runnable aliveRunnable = new Runnable() {

        public void run() {
            if (!o.a()) {
                sendEvent(new Event(r.a.EVENT_TYPE_ALIVE.b(),
                        r.a.EVENT_TYPE_ACTIVITY_END.a()));
                handler.postDelayed(this, config.c() * 500);
            }
        }
    };

    /**
     * Kept so setReportCrashesEnabled(true) can reinstall the same handler object.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    /**
     * Assigned in the constructor and passed this Counter through a(this); the runnables take the
     * service from its g().
     */
    private v serviceHelper;

    /**
     * A Vector, since flushPendingEvents calls isEmpty on the caller's thread while EventRunnable
     * adds and FlushRunnable clears on the executor; each Vector call is synchronized.
     */
    private List<Event> pendingEvents;

    /**
     * True until an init event has been reported; the constructor derives it from a stored
     * preference, and reporting writes that preference.
     */
    private boolean initPending;
    /**
     * Set by the constructor, so each new Counter reports one session-start event before its first
     * event whose type passes r.a, unless an init event goes first and clears it.
     */
    private boolean sessionStartPending;
    /**
     * When true, the next reported event first queues a NativeCrashesHelper.a task on the
     * executor, provided config.g() holds.
     */
    private boolean nativeCrashesPending;
    /**
     * Static so setReferrer can record a value even before a Counter exists; it is cleared
     * together with referrer once the referrer event is reported.
     */
    private static boolean referrerPending = false;
    private static String referrer = null;

    private CounterConfiguration config;

    /**
     * Guards the check-and-clear of initPending and sessionStartPending in the three runnables.
     */
    private Object lock;

    /**
     * Logs the library header, builds the executor, handler and crash handler, then reads stored
     * state; the pending flags stay false unless ak.b(ctx) holds.
     */
    private Counter(Context ctx) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Initializing of Metrica").append(", Release type").append(", Version ")
                .append("1.2").append(", API Level ").append(getLibraryApiLevel()).append(", Dated ")
                .append("30.01.2014.");
        Log.println(4, "{Metrica for Apps}:{Log}", stringBuilder.toString());

        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler();

        this.serviceHelper = null;

        this.initPending = false;
        this.sessionStartPending = false;
        this.nativeCrashesPending = false;

        this.config = new CounterConfiguration();
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held for the singleton's lifetime.
        this.appContext = ctx.getApplicationContext();
        this.lock = new Object();

        this.pendingEvents = null;
        this.pendingEvents = new Vector<Event>();

        // Becomes the process default handler. It reports only when config.f() is true. In the
        // process where isMetricaProcess would be true, it first sets config.d(true). It then
        // waits for the report to be handled. The throwable is always passed on to the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(this.crashHandler = new Thread.UncaughtExceptionHandler() {

            public void uncaughtException(Thread thread, Throwable throwable) {
                if (config.f()) {
                    if (ak.a(appContext)) {
                        config.d(true);
                        sendUnhandledExceptionAndWait(throwable);
                    } else {
                        sendUnhandledExceptionAndWait(throwable);
                    }
                }
                defaultCrashHandler.uncaughtException(thread, throwable);
            }
        });

        // Created after the crash handler is installed and before the config and preference reads
        // below.
        this.serviceHelper = new v(this.appContext);
        this.serviceHelper.a(this);

        // The same config.a and config.b calls are repeated by each runnable whenever config.p()
        // or config.q() is false.
        this.config.a(this.appContext);
        this.config.b(this.appContext);

        if (ak.b(ctx)) {
            // initPending is true when init_event_pref_key is absent from the _initpreferences
            // store; the runnables write DONE there once the init event is reported, so it is
            // false on later launches.
            this.initPending = aa.a(this.appContext, "_initpreferences").getString("init_event_pref_key", null) == null;
            // A referrer already set through setReferrer in this process is kept; the stored one
            // is read only when none is pending.
            if (!referrerPending) {
                SharedPreferences prefs = aa.a(this.appContext, "_referrerpreferences");
                String tempReferrer = prefs.getString("PREF_KEY_REFERRER", null);
                // The stored value is used unless ai.a(tempReferrer) holds.
                if (!ai.a(tempReferrer))
                    setReferrer(tempReferrer);
            }
            this.sessionStartPending = true;
            // The assignment records NativeCrashesHelper.a() first; the flag then stays true only
            // if NativeCrashesHelper.a(ctx) also returns true after NativeCrashesHelper.a(false)
            // runs.
            if (this.nativeCrashesPending = NativeCrashesHelper.a()) {
                NativeCrashesHelper.a(false);
                if (!NativeCrashesHelper.a(ctx)) {
                    this.nativeCrashesPending = false;
                }
            }
        }
    }

    /**
     * Records a referrer for the next reported event; the runnables send it, then clear both
     * fields and remove PREF_KEY_REFERRER from storage.
     */
    final static void setReferrer(String value) {
        referrerPending = true;
        referrer = value;
    }

    /**
     * Lazily builds the singleton; being static synchronized, it shares the class monitor with
     * initialize and runs the constructor at most once.
     */
    private static synchronized Counter getInstance(Context ctx) {
        if (s_instance == null) {
            s_instance = new Counter(ctx);
        }

        return s_instance;
    }

    /**
     * Checks setup before building the singleton: CounterConfiguration must be loadable by name,
     * and the MetricaService manifest entry must carry metrica:api:level equal to
     * getLibraryApiLevel(), otherwise IllegalStateException is thrown and no instance is built.
     * Repeated calls rerun the checks but keep the existing instance.
     */
    public static synchronized void initialize(Context ctx) {
        ak.a((Object) ctx, "App Context");
        if (!ak.a("com.yandex.metrica.CounterConfiguration")) {
            throw new IllegalStateException("\n"
                    + "Class com.yandex.metrica.CounterConfiguration isn't found.\n"
                    + "Perhaps this is due to obfuscation.\n"
                    + "If you build your application with ProGuard,\n"
                    + "you need to keep the Metrica for Apps.\n"
                    + "Please try to use the following lines of code:\n"
                    + "##########################################\n"
                    + "-keep class com.yandex.metrica.** { *; }\n"
                    + "-dontwarn com.yandex.metrica.**\n"
                    + "##########################################");
        }
        boolean passed = false;
        try {
            ComponentName cn = new ComponentName(ctx, MetricaService.class);
            // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
            ServiceInfo si = ctx.getPackageManager().getServiceInfo(cn, 128);
            Bundle bundle = si.metaData;
            if (bundle.containsKey("metrica:api:level")) {
                // Example: a meta-data value of 4 matches getLibraryApiLevel() and passes; a value
                // of 3, a missing key, an undeclared service or a null metaData (its
                // NullPointerException is caught) leave passed false.
                passed = bundle.getInt("metrica:api:level") == getLibraryApiLevel();
            }
        } catch (Exception e) {
        }
        if (!passed) {
            throw new IllegalStateException("\n"
                    + "Please check the metrica:api:level attribute.\n" + "It should be equal to "
                    + getLibraryApiLevel());
        }

        getInstance(ctx);
    }

    /**
     * Not synchronized and never builds the instance; calling it before initialize throws.
     */
    public static Counter sharedInstance() {
        if (s_instance == null) {
            throw new IllegalStateException(
                    "Counter isn't initialized. Use initialize(Context) method to initialize.");
        }
        return s_instance;
    }

    /**
     * Pairs with onPauseActivity: this posts aliveRunnable, and removeCallbacks there removes
     * every pending post of it.
     */
    public void onResumeActivity(Activity act) {
        ak.a((Object) act, "Activity");
        this.serviceHelper.e();
        this.handler.postDelayed(this.aliveRunnable, this.config.c() * 500);
        // The event name is the activity's simple class name, for example MainActivity.
        sendEvent(new Event(act.getClass().getSimpleName(),
                r.a.EVENT_TYPE_ACTIVITY_START.a()));
        // When o.a(act) holds, the same force-purge event that sendEventsBuffer sends follows the
        // start event.
        if (o.a(act)) {
            sendEvent(new Event(r.a.EVENT_TYPE_FORCE_PURGE_BUFFER.b(),
                    r.a.EVENT_TYPE_FORCE_PURGE_BUFFER.a()));
        }
    }

    /**
     * Removes the alive timer before sending the end event, so no further alive event is scheduled
     * once the activity pauses.
     */
    public void onPauseActivity(Activity act) {
        ak.a((Object) act, "Activity");
        this.serviceHelper.d();
        this.handler.removeCallbacks(this.aliveRunnable);
        sendEvent(new Event(act.getClass().getSimpleName(),
                r.a.EVENT_TYPE_ACTIVITY_END.a()));
        o.b(act);
    }

    public void reportEvent(String eventName) {
        ak.a((Object) eventName, "Event Name");
        this.serviceHelper.e();
        sendEvent(new Event(eventName, r.a.EVENT_TYPE_REGULAR.a()));
    }

    /**
     * The Event(value, name, type) constructor puts the ak.a(null, tr) string in value and msg in
     * name.
     */
    public void reportError(String msg, Throwable tr) {
        ak.a((Object) msg, "Message");
        ak.a(tr, "Error");
        String error = ak.a(null, tr);
        this.serviceHelper.e();
        sendEvent(new Event(error, msg, r.a.EVENT_TYPE_EXCEPTION_USER.a()));
    }

    /**
     * Reports asynchronously and only when config.h() holds; unlike the crash handler it neither
     * waits nor passes the throwable on.
     */
    public void reportUnhandledException(Throwable tr) {
        ak.a(tr, "Exception");
        if (config.h()) {
            sendUnhandledException(tr);
        }
    }

    /**
     * The stack trace goes in value; the name is the native-crash type's b() string.
     */
    void sendNativeCrash(String stacktrace) {
        Event event = new Event(stacktrace, r.a.EVENT_TYPE_NATIVE_CRASH.b(),
                r.a.EVENT_TYPE_NATIVE_CRASH.a());
        sendEvent(event);
    }

    void sendUnhandledException(Throwable tr) {
        // Queued like any event, returning at once.
        this.executor.execute(new ExceptionRunnable(tr));
    }

    private void sendUnhandledExceptionAndWait(Throwable tr) {
        try {
            // Blocks until the report runnable finishes, so the report is made before control
            // passes to the previous handler; interruption or a failure inside the runnable is
            // swallowed so the crash handler still goes on.
            this.executor.submit(new ExceptionRunnable(tr)).get();
        } catch (Exception e) {
        }
    }

    void flushPendingEvents() {
        // Schedules a FlushRunnable only when something is buffered; an empty buffer queues
        // nothing.
        if (!this.pendingEvents.isEmpty()) {
            this.executor.execute(new FlushRunnable());
        }
    }

    /**
     * Like most setters here, this only forwards its value to config and sends nothing; the
     * runnables read config on the executor.
     */
    public void setSessionTimeout(int seconds) {
        this.config.c(seconds);
    }

    public void startNewSessionManually() {
        Event event = new Event(r.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                r.a.EVENT_TYPE_SESSION_START_MANUALLY.a());
        sendEvent(event);
    }

    public void setMaxReportsCount(int count) {
        this.config.b(count);
    }

    public void setDispatchPeriod(int seconds) {
        this.config.a(seconds);
    }

    public void setReportsEnabled(boolean enabled) {
        this.config.b(enabled);
    }

    public void setReportCrashesEnabled(boolean enabled) {
        // Disabling restores the handler captured at class load, replacing whatever handler is
        // installed at that moment.
        Thread.setDefaultUncaughtExceptionHandler(enabled ? this.crashHandler : defaultCrashHandler);
        this.config.a(enabled);
    }

    public void sendEventsBuffer() {
        // The buffer is requested by queuing a force-purge event, which goes through sendEvent
        // like any other event.
        sendEvent(new Event(r.a.EVENT_TYPE_FORCE_PURGE_BUFFER.b(),
                r.a.EVENT_TYPE_FORCE_PURGE_BUFFER.a()));
    }

    public void setApiKey(String str) {
        this.config.a(appContext, str);
    }

    public void setCustomAppVersion(String version) {
        this.config.c(version);
    }

    public void setLocation(double latitude, double longitude) {
        this.config.a(latitude, longitude);
    }

    public void setTrackLocationEnabled(boolean enabled) {
        this.config.c(enabled);
    }

    /**
     * Every report path except unhandled exceptions ends here, including the alive timer and
     * native crashes; the caller never blocks.
     */
    void sendEvent(Event event) {
        this.executor.execute(new EventRunnable(event));
    }

    /**
     * Reports an unhandled exception. Unlike EventRunnable it ignores config.h(), calls
     * serviceHelper.d() when serviceHelper.c() holds, and when it does not, starts the service
     * with the crash in the Intent instead of buffering it.
     */
    private final class ExceptionRunnable implements Runnable {

        private final Throwable exception;

        public ExceptionRunnable(Throwable exception) {
            this.exception = exception;
        }

        public void run() {
            // Computed once before the branch because both paths send it.
            String fullStackTrace = ak.a(null, this.exception);
            if (serviceHelper.c()) {
                serviceHelper.d();
                IMetricaService service = serviceHelper.g();
                if (service != null) {
                    try {
                        if (service != null) {
                            Event event = new Event(fullStackTrace,
                                    r.a.EVENT_TYPE_EXCEPTION_UNHANDLED.a());
                            if (!config.p()) {
                                config.a(appContext);
                            }
                            if (!config.q()) {
                                config.b(appContext);
                            }
                            // Only event types accepted by r.a trigger the one-time init or
                            // session-start event; other types are reported without it.
                            if ((initPending || sessionStartPending) &&
                                    r.a(event.type)) {
                                synchronized (lock) {
                                    // Init takes precedence over session start and clears both
                                    // flags, so a first run sends INIT but no separate
                                    // session-start event.
                                    if (initPending) {
                                        service.reportEvent(r.a.EVENT_TYPE_INIT.b(),
                                                r.a.EVENT_TYPE_INIT.a(), "", config.r());
                                        // commit writes synchronously, so the flag is stored
                                        // before this runnable returns, which matters on the crash
                                        // path.
                                        aa.a(appContext, "_initpreferences")
                                                .edit().putString("init_event_pref_key", "DONE").commit();
                                        initPending = false;
                                        sessionStartPending = false;
                                    } else if (sessionStartPending) {
                                        service.reportEvent(
                                                r.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                                r.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "", config.r());
                                        sessionStartPending = false;
                                    }
                                }
                            }
                            if (nativeCrashesPending && config.g()) {
                                // Queued on the same single-thread executor, so it runs after this
                                // runnable ends; clearing the flag keeps it to one run.
                                executor.execute(new NativeCrashesHelper.a(appContext, Counter.this));
                                nativeCrashesPending = false;
                            }
                            // The event itself follows any init or session-start event, so the
                            // service receives them in that order.
                            service.reportEvent(event.name, event.type, event.value,
                                    config.r());
                            // The referrer goes out after the first reported event and is then
                            // dropped from memory and storage so it is not sent again.
                            if (referrerPending) {
                                service.reportEvent(referrer,
                                        r.a.EVENT_TYPE_REFERRER.a(), "", config.r());
                                referrerPending = false;
                                referrer = null;
                                SharedPreferences prefs = aa.a(appContext, "_referrerpreferences");
                                prefs.edit().remove("PREF_KEY_REFERRER").commit();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                if (!config.p()) {
                    config.a(appContext);
                }
                if (!config.q()) {
                    config.b(appContext);
                }
                // Without a connection the crash is not buffered: the Intent from af.a carries the
                // stack trace, the event type and config.r(), and startService hands it over.
                Intent serviceIntent = af.a(appContext);
                serviceIntent.putExtra("EXTRA_KEY_KEY_START_EVENT", fullStackTrace);
                serviceIntent.putExtra("EXTRA_KEY_KEY_START_TYPE",
                        r.a.EVENT_TYPE_EXCEPTION_UNHANDLED.a());
                serviceIntent.putExtra("EXTRA_KEY_LIB_CFG", config.r());
                appContext.startService(serviceIntent);
            }
        }
    }

    /**
     * Drains pendingEvents through the service, applying to each buffered event the same init,
     * native-crash and referrer steps as EventRunnable.
     */
    private final class FlushRunnable implements Runnable {

        private FlushRunnable() {
        }

        public void run() {
            // Does not consult serviceHelper.c(); only the result of g() decides whether to
            // proceed.
            IMetricaService service = Counter.this.serviceHelper.g();
            // Without a service the events stay buffered for a later flush.
            if (service == null) {
                return;
            }
            // Works on a snapshot and clears the shared buffer first, so events added meanwhile
            // stay apart from this batch.
            List<Event> pendingEvents = new ArrayList<Event>(Counter.this.pendingEvents);
            int sent = 0;

            try {
                Counter.this.pendingEvents.clear();

                for (Event e : pendingEvents) {
                    if (service != null) {
                        if (!config.p()) {
                            config.a(appContext);
                        }
                        if (!config.q()) {
                            config.b(appContext);
                        }
                        if ((Counter.this.initPending || Counter.this.sessionStartPending) &&
                                r.a(e.type)) {
                            synchronized (Counter.this.lock) {
                                if (Counter.this.initPending) {
                                    service.reportEvent(r.a.EVENT_TYPE_INIT.b(),
                                            r.a.EVENT_TYPE_INIT.a(), "", config.r());
                                    aa.a(appContext, "_initpreferences")
                                            .edit().putString("init_event_pref_key", "DONE").commit();
                                    Counter.this.initPending = false;
                                    Counter.this.sessionStartPending = false;
                                } else if (Counter.this.sessionStartPending) {
                                    service.reportEvent(
                                            r.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                            r.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "", config.r());
                                    sessionStartPending = false;
                                }
                            }
                        }
                        if (Counter.this.nativeCrashesPending && config.g()) {
                            Counter.this.executor.execute(new NativeCrashesHelper.a(Counter.this.appContext, Counter.this));
                            Counter.this.nativeCrashesPending = false;
                        }
                        service.reportEvent(e.name, e.type, e.value, config.r());
                        // Counted right after the event's own report and before any referrer
                        // report, so a failure in the referrer step does not resend that event.
                        sent++;
                        if (referrerPending) {
                            service.reportEvent(referrer, r.a.EVENT_TYPE_REFERRER.a(), "", config.r());
                            referrerPending = false;
                            referrer = null;
                            SharedPreferences prefs = aa.a(appContext, "_referrerpreferences");
                            prefs.edit().remove("PREF_KEY_REFERRER").commit();
                        }
                    }
                }
            } catch (Exception e) {
                // Puts the unsent tail back at the front, ahead of newer events. Example: 5 events
                // snapshotted, the third report throws, sent is 2, so events 3 to 5 return
                // starting at index 0.
                Counter.this.pendingEvents.addAll(0, pendingEvents.subList(sent, pendingEvents.size()));
                serviceHelper.a();
            }
        }
    }

    /**
     * Value object handed to the executor; name and type are fixed and value defaults to an empty
     * string.
     */
    static class Event {

        final int type;
        final String name;
        private String value;

        public Event(String name, int type) {
            this.name = name;
            this.type = type;
            this.value = "";
        }

        /**
         * The argument order puts value first, so new Event(error, msg, type) yields name msg and
         * value error.
         */
        public Event(String value, String name, int type) {
            this(name, type);
            this.value = value;
        }
    }

    /**
     * Reports one event when config.h() holds; with config.h() false the event is dropped, not
     * buffered.
     */
    private final class EventRunnable implements Runnable {

        private final Event event;

        public EventRunnable(Event event) {
            this.event = event;
        }

        public void run() {
            if (config.h()) {
                try {
                    if (serviceHelper.c()) {
                        IMetricaService service = serviceHelper.g();
                        if (service != null) {
                            if (!config.p()) {
                                config.a(appContext);
                            }
                            if (!config.q()) {
                                config.b(appContext);
                            }
                            if ((initPending || sessionStartPending) &&
                                    r.a(event.type)) {
                                synchronized (lock) {
                                    if (initPending) {
                                        service.reportEvent(r.a.EVENT_TYPE_INIT.b(),
                                                r.a.EVENT_TYPE_INIT.a(), "", config.r());
                                        aa.a(appContext, "_initpreferences")
                                                .edit().putString("init_event_pref_key", "DONE").commit();
                                        initPending = false;
                                        sessionStartPending = false;
                                    } else if (sessionStartPending) {
                                        service.reportEvent(
                                                r.a.EVENT_TYPE_SESSION_START_MANUALLY.b(),
                                                r.a.EVENT_TYPE_SESSION_START_MANUALLY.a(), "", config.r());
                                        sessionStartPending = false;
                                    }
                                }
                            }
                            if (nativeCrashesPending && config.g()) {
                                executor.execute(new NativeCrashesHelper.a(appContext, Counter.this));
                                nativeCrashesPending = false;
                            }
                            service.reportEvent(event.name, event.type, event.value,
                                    config.r());
                            if (referrerPending) {
                                service.reportEvent(referrer,
                                        r.a.EVENT_TYPE_REFERRER.a(), "", config.r());
                                referrerPending = false;
                                referrer = null;
                                SharedPreferences prefs = aa.a(appContext, "_referrerpreferences");
                                prefs.edit().remove("PREF_KEY_REFERRER").commit();
                            }
                        }
                    } else {
                        // Without a connection the event waits in pendingEvents until
                        // flushPendingEvents queues a FlushRunnable.
                        pendingEvents.add(this.event);
                        serviceHelper.a();
                    }
                } catch (Exception e) {
                    // On any failure the event is neither resent nor buffered; only
                    // serviceHelper.a() is called.
                    serviceHelper.a();
                }
            }
        }
    }

    /**
     * Matches the version string the constructor writes to the log.
     */
    public static String getLibraryVersion() {
        return "1.2";
    }

    /**
     * initialize requires this value in the metrica:api:level meta-data of MetricaService.
     */
    public static int getLibraryApiLevel() {
        return 4;
    }

    /**
     * The same ak.a test the crash handler makes before calling config.d(true).
     */
    public static boolean isMetricaProcess(Context ctx) {
        return ak.a(ctx);
    }

    static void noop() {

    }
}
