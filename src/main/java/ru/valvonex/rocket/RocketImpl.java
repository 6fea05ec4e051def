/*
 * Builds analytics events for user actions, playback and internal reports, and hands them to a
 * background thread for delivery. Most event methods create a flyweight through newEventBuilder or
 * newPlaybackEventBuilder, fill in the initiator, parents, items, details, purchase, error or
 * success flag, and pass it to send. send logs the event when enabled, records the last
 * page_impression initiator, caches the event under its URL and appends it to the shared queue.
 * The constructor resets the static flyweight index generators and starts one BackgroundTask
 * thread, which drains that queue. activateRocket and close(Details) release the thread's wait,
 * and onDestroy lets it finish once the queue is empty.
 */
package ru.valvonex.rocket;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.rocket.RocketBaseEvent.Details;
import ru.valvonex.rocket.RocketEvent.Error;
import ru.valvonex.rocket.RocketEvent.Purchase;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ObjectUtils;

/**
 * Every event method ends in send, which is the single place where events reach the cacher and the
 * queue that the background thread reads.
 */
public class RocketImpl implements Rocket {

    /**
     * The lookup uses the exact runtime class, so a subclass of either flyweight gets null here.
     * getUrl uses this map only when an event has no forced path.
     */
    public static final HashMap<Class<? extends RocketBaseEvent>, String> ROCKET_URLS;
    static {
        ROCKET_URLS = new HashMap<>();
        ROCKET_URLS.put(RocketEventFlyweight.class, "https://events.service.example/event/");
        ROCKET_URLS.put(RocketPlaybackEventFlyweight.class, "https://events.service.example/playback/event/");
    }
    /**
     * Counts instances across the process so each sending thread gets its own name; for example,
     * the second instance's thread ends in 2.
     */
    public static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * Shared with BackgroundTask: send appends from caller threads, and the background loop polls
     * and drains on its own thread. LinkedBlockingDeque handles these concurrent calls itself.
     */
    public final LinkedBlockingDeque<RocketBaseEvent> mEventBlockingQueue = new LinkedBlockingDeque<>();
    /**
     * Because BackgroundTask sends through this wrapper, each send is followed by cacher.remove
     * for the same URL.
     */
    public final RocketSenderWrapper mSender; //обертка для двух интерфейсов
    /**
     * Each provider is captured once here and then handed to every flyweight that this instance
     * builds.
     */
    public final Rocket.VersionProvider mVersionProvider;
    public final Rocket.TimestampDeltaProvider mTimestampProvider;
    public final Rocket.DeviceProvider mDeviceProvider;
    public final Rocket.UserProvider mUserProvider;
    public final Rocket.AbTestsProvider mAbTestsProvider;
    public final Rocket.UtmProvider mUtmProvider;
    public final Rocket.NotificationProvider mNotificationProvider;
    public final Rocket.MemInfoProvider mMemInfoProvider;
    public final Rocket.FingerprintProvider mFingerprintProvider;
    public final Rocket.DetailsProvider mDetailsProvider;
    public final Rocket.ConnectionInfoProvider mConnectionInfoProvider;
    /**
     * The background thread calls this after each drain and before the batch is sent, including
     * passes where nothing was drained.
     */
    public final Rocket.QueuePollingNotifier mQueuePollingNotifier;
    /**
     * send gives each event to the cacher, together with its resolved URL, before queuing it.
     */
    public final Rocket.Cacher mCacher;

    /**
     * The count is one, so the first countDown from activateRocket or close(Details) ends the
     * background loop's four-minute wait for good. Later calls change nothing, and a
     * CountDownLatch cannot be reset.
     */
    public final CountDownLatch mShouldSendEvents = new CountDownLatch(1);

    /**
     * Written in send on the caller's thread and read through provideLastPageInitiator; volatile
     * makes the latest write visible to other threads.
     */
    public volatile RocketUIElement mLastPageInitiator;
    /**
     * The background loop reads this on its own thread; volatile makes the false written by
     * onDestroy visible there.
     */
    public volatile boolean mIsAlive = true;

    /**
     * The thread is started as the last step, so every final field is assigned before
     * BackgroundTask can read it through this instance.
     */
    public RocketImpl(final Cacher cacher,
                      final Sender sender,
                      final Rocket.VersionProvider versionProvider,
                      final Rocket.TimestampDeltaProvider timestampProvider,
                      final Rocket.DeviceProvider deviceProvider,
                      final Rocket.UserProvider userProvider,
                      final Rocket.AbTestsProvider abTestsProvider,
                      final Rocket.UtmProvider utmProvider,
                      final Rocket.NotificationProvider notificationProvider,
                      final Rocket.MemInfoProvider memInfoProvider,
                      final Rocket.FingerprintProvider fingerprintProvider,
                      final Rocket.DetailsProvider detailsProvider,
                      final Rocket.ConnectionInfoProvider connectionInfoProvider,
                      final Rocket.QueuePollingNotifier queuePollingNotifier) {
        mCacher = cacher;
        // mSender is the wrapper rather than the raw sender, which ties each delivery to the cache
        // removal for its URL.
        mSender = new RocketSenderWrapper(sender, mCacher);
        mVersionProvider = versionProvider;
        mTimestampProvider = timestampProvider;
        mDeviceProvider = deviceProvider;
        mUserProvider = userProvider;
        mAbTestsProvider = abTestsProvider;
        mUtmProvider = utmProvider;
        mNotificationProvider = notificationProvider;
        mMemInfoProvider = memInfoProvider;
        mFingerprintProvider = fingerprintProvider;
        mDetailsProvider = detailsProvider;
        mConnectionInfoProvider = connectionInfoProvider;
        mQueuePollingNotifier = queuePollingNotifier;

        // These generators are static, so building another instance restarts numbering at 1 for
        // events created by every instance.
        RocketFlyweightBase.UNIQUE_INDEX_GENERATOR.set(1);
        RocketPlaybackEventFlyweight.PLAYBACK_EVENT_INDEX_GEN.set(1);
        RocketEventFlyweight.EVENT_INDEX_GEN.set(1);

        //поток отправки Rocket-событий с пониженным приоритетом
        final String name = "Rocket Thread " + COUNTER.incrementAndGet();
        final NamedThreadFactory threadFactory = new NamedThreadFactory(name);
        // Thread.NORM_PRIORITY is 5, so the sending thread runs at priority 3 on Java's 1 to 10
        // scale.
        threadFactory.ofPriority(Thread.NORM_PRIORITY - 2);
        // BackgroundTask keeps a reference to this instance, so the thread can read its queue,
        // latch, flag, notifier and sender.
        threadFactory.newThread(new BackgroundTask(this)).start();
    }

    /**
     * A forced path on the event takes priority over the class map; for example, an immediate
     * playback event resolves to its forced path. send uses this method when caching and
     * BackgroundTask uses it when grouping, so both get the same URL as long as the forced path is
     * unchanged between the two calls.
     */
    public static String getUrl(RocketBaseEvent event) {
        String forcedRocketPath = event.getForcedRocketPath();
        return forcedRocketPath == null ? ROCKET_URLS.get(event.getClass()) : forcedRocketPath;
    }

    /*
     * если вызовется, то фоновый поток перестанет ждать перед отправкой событий;
     * без вызова перед каждой отправкой ожидание длится до 4 минут
     */
    @Override
    public final void activateRocket() {
        // Calling this again is harmless, because the latch is already at zero after the first
        // call.
        mShouldSendEvents.countDown();
    }

    /*
     * фоновый поток завершится, когда очередь событий опустеет
     */
    @Override
    public final void onDestroy() {
        mIsAlive = false;
    }

    /**
     * Builds a RocketEventFlyweight with the given name and this instance's full set of providers
     * through RocketFlyweightFactory. The caller then fills in the fields for its event and passes
     * the result to send.
     */
    public final RocketEventFlyweight newEventBuilder(String name) {
        final Rocket.VersionProvider versionProvider = mVersionProvider;
        final Rocket.TimestampDeltaProvider timestampProvider = mTimestampProvider;
        final Rocket.DeviceProvider deviceProvider = mDeviceProvider;
        final Rocket.UserProvider userProvider = mUserProvider;
        final Rocket.AbTestsProvider abTestsProvider = mAbTestsProvider;
        final Rocket.UtmProvider utmProvider = mUtmProvider;
        final Rocket.NotificationProvider notificationProvider = mNotificationProvider;
        final Rocket.MemInfoProvider memInfoProvider = mMemInfoProvider;
        final Rocket.FingerprintProvider fingerprintProvider = mFingerprintProvider;
        final Rocket.DetailsProvider detailsProvider = mDetailsProvider;
        final Rocket.ConnectionInfoProvider connectionInfoProvider = mConnectionInfoProvider;

        return RocketFlyweightFactory.create(
                name,
                versionProvider,
                timestampProvider,
                deviceProvider,
                userProvider,
                abTestsProvider,
                utmProvider,
                notificationProvider,
                memInfoProvider,
                fingerprintProvider,
                detailsProvider,
                connectionInfoProvider
        );
    }

    /**
     * Builds the playback flyweight field by field, with the fixed name playback_event and the
     * same providers that newEventBuilder gives the factory.
     */
    public final RocketPlaybackEventFlyweight newPlaybackEventBuilder() {
        final String name = "playback_event";
        final Rocket.VersionProvider versionProvider = mVersionProvider;
        final Rocket.TimestampDeltaProvider timestampProvider = mTimestampProvider;
        final Rocket.DeviceProvider deviceProvider = mDeviceProvider;
        final Rocket.UserProvider userProvider = mUserProvider;
        final Rocket.AbTestsProvider abTestsProvider = mAbTestsProvider;
        final Rocket.UtmProvider utmProvider = mUtmProvider;
        final Rocket.NotificationProvider notificationProvider = mNotificationProvider;
        final Rocket.MemInfoProvider memInfoProvider = mMemInfoProvider;
        final Rocket.FingerprintProvider fingerprintProvider = mFingerprintProvider;
        final Rocket.DetailsProvider detailsProvider = mDetailsProvider;
        final Rocket.ConnectionInfoProvider connectionInfoProvider = mConnectionInfoProvider;

        // Assert.assertNotNull checks name and nine of the providers; detailsProvider and
        // connectionInfoProvider are assigned without a check.
        Assert.assertNotNull(name);
        Assert.assertNotNull(versionProvider);
        Assert.assertNotNull(timestampProvider);
        Assert.assertNotNull(deviceProvider);
        Assert.assertNotNull(userProvider);
        Assert.assertNotNull(abTestsProvider);
        Assert.assertNotNull(utmProvider);
        Assert.assertNotNull(notificationProvider);
        Assert.assertNotNull(memInfoProvider);
        Assert.assertNotNull(fingerprintProvider);

        RocketPlaybackEventFlyweight event = new RocketPlaybackEventFlyweight();
        event.mName = name;
        event.mVersionProvider = versionProvider;
        event.mServerTimestampDeltaProvider = timestampProvider;
        event.mDeviceProvider = deviceProvider;
        event.mUserProvider = userProvider;
        event.mAbTestsProvider = abTestsProvider;
        event.mUtmProvider = utmProvider;
        event.mNotificationProvider = notificationProvider;
        event.mMemInfoProvider = memInfoProvider;
        event.mFingerprintProvider = fingerprintProvider;
        event.mDetailsProvider = detailsProvider;
        event.connectionInfoProvider = connectionInfoProvider;
        return event;
    }

    /**
     * Adds internalEventName into the caller's own Details object, then attaches that same object
     * to an event named internal_event. A null details fails at details.put before any event is
     * built.
     */
    public final RocketEventFlyweight buildInternalEvent(String internalEventName, Details details) {
        details.put(internalEventName, "internal_event_name");
        final RocketEventFlyweight event = newEventBuilder("internal_event");
        event.setDetails(details);
        return event;
    }

    /**
     * Only RocketEventFlyweight events get debug logging and last-page tracking; playback events
     * go straight to caching and queuing.
     */
    public final void send(RocketFlyweightBase rocketFlyweightBase) {
        if (rocketFlyweightBase instanceof RocketEventFlyweight) {
            final RocketEventFlyweight eventFlyweight = (RocketEventFlyweight)rocketFlyweightBase;

            // When this develop flag is on, mName is uppercased, so the event name must not be
            // null for logging to work.
            if (GeneralConstants.DevelopOptions.sEnableRocketLogging) {
                // For example, an event named click is logged under the tag ROCKET_CLICK, between
                // two banner lines.
                final String rocketTag = "ROCKET_" + eventFlyweight.mName.toUpperCase();
                L.dTag(rocketTag, "-------------", eventFlyweight.mName.toUpperCase(), "------------");
                final RocketUIElement initiator = eventFlyweight.mInitiator;
                L.dTag(rocketTag, "initiator:", initiator == null ? null : initiator.getJson());
                L.dTag(rocketTag, "parents:", RocketJsonTools.uiToJson(eventFlyweight.mParents));
                L.dTag(rocketTag, "items:", RocketJsonTools.uiToJson(eventFlyweight.mItems));
                L.dTag(rocketTag, "details:", eventFlyweight.getDetails().toJson());
                final Error error = eventFlyweight.mError;
                if (error != null) {
                    L.dTag(rocketTag, "error:", error.toJson());
                }
            }

            // Only page_impression events update the remembered initiator that
            // provideLastPageInitiator returns.
            if (ObjectUtils.equals(eventFlyweight.mName, "page_impression")) {
                mLastPageInitiator = eventFlyweight.mInitiator;
            }
        }

        // The cache call comes before the queue add, so the background thread's cacher.remove for
        // this URL cannot happen before this event is cached.
        final String url = getUrl(rocketFlyweightBase);
        mCacher.cache(rocketFlyweightBase, url);
        // add on an unbounded LinkedBlockingDeque returns without blocking; delivery happens later
        // on the background thread.
        mEventBlockingQueue.add(rocketFlyweightBase);
    }


    /**
     * Each pageImpression overload asserts the initiator and any purchase or error it receives,
     * but passes details to setDetails without a check.
     */
    @Override
    public final void pageImpression(final RocketUIElement initiator) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        send(event);
    }

    /**
     * All three extras are asserted here; the other overloads cover the smaller combinations of
     * purchase and error.
     */
    @Override
    public final void pageImpression(final RocketUIElement initiator, final Purchase purchase, final Error error) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }


    @Override
    public final void pageImpression(final RocketUIElement initiator, final Purchase purchase) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        send(event);
    }

    /**
     * Details are not asserted; what happens with null is decided by setDetails.
     */
    @Override
    public final void pageImpression(final RocketUIElement initiator, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void pageImpression(final RocketUIElement initiator, final Error error) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    @Override
    public final void pageImpression(final RocketUIElement initiator, final Details details, final Error error) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    @Override
    public final void pageImpression(final RocketUIElement initiator, final Details details, final Purchase purchase) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        send(event);
    }

    @Override
    public final void pageImpression(final RocketUIElement initiator, final Details details, final Purchase purchase, final Error error) {
        final RocketEventFlyweight event = newEventBuilder("page_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    /**
     * With no trailing arguments, parents is an empty array rather than null, and setParents
     * receives it as it is.
     */
    @Override
    public final void back(final RocketUIElement initiator, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("back");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void back(final RocketUIElement initiator, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("back");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    /**
     * The error is asserted before the parents are set, so a failing assert leaves the event
     * unsent.
     */
    @Override
    public final void back(final RocketUIElement initiator, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("back");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void cancel(final RocketUIElement initiator, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("cancel");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;

        // Unlike the other back and cancel overloads, setParents is skipped when no parents are
        // passed, so the event keeps whatever parents a new flyweight starts with.
        if(parents.length > 0) {
            event.setParents(parents);
        }

        send(event);
    }

    @Override
    public final void cancel(final RocketUIElement initiator, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("cancel");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void cancel(final RocketUIElement initiator, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("cancel");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        event.setParents(parents);
        send(event);
    }

    /**
     * alter_click events take the same shape as click: an asserted initiator, optional details and
     * varargs parents.
     */
    @Override
    public final void alterClick(final RocketUIElement initiator, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("alter_click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void alterClick(final RocketUIElement initiator, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("alter_click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void click(final RocketUIElement initiator, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void click(final RocketUIElement initiator, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void click(final RocketUIElement initiator, final Details details, final Purchase purchase, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        event.setParents(parents);
        send(event);
    }

    /**
     * Items come as an explicit array before the varargs parents, so both lists can be passed in
     * one call.
     */
    @Override
    public final void click(final RocketUIElement initiator, final RocketUIElement[] items, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("click");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setItems(items);
        event.setParents(parents);
        send(event);
    }

    /**
     * Builds a new Error from the three strings without checking them, and sends the event without
     * an initiator or parents.
     */
    @Override
    public final void error(final String message, final String component, final Details details, final String stacktrace) {
        final RocketEventFlyweight event = newEventBuilder("error");
        event.setDetails(details);
        final Error error = new Error();
        error.mMessage = message;
        error.mStacktrace = stacktrace;
        error.mComponent = component;
        event.mError = error;
        send(event);
    }

    /**
     * Initiator, purchase and error are each asserted in turn before the parents are attached.
     */
    @Override
    public final void error(final RocketUIElement initiator, final Purchase purchase, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("error");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        Assert.assertNotNull(error);
        event.mError = error;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void error(final RocketUIElement initiator, final Error error, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("error");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void error(final RocketUIElement initiator, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("error");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        event.setParents(parents);
        send(event);
    }

    @Override
    public final void error(final RocketUIElement initiator, final Error error, final Purchase purchase,
                            final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("error");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(error);
        event.mError = error;
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        event.setDetails(details);
        event.setParents(parents);
        send(event);
    }

    /**
     * The four sectionImpression overloads differ only in whether a purchase and an error are
     * attached; whichever of these an overload takes, it asserts non-null.
     */
    @Override
    public final void sectionImpression(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final Purchase purchase, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("section_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    @Override
    public final void sectionImpression(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final Purchase purchase, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("section_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        send(event);
    }

    @Override
    public final void sectionImpression(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final Error error, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("section_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    /**
     * The minimal section_impression: asserted initiator, parents, items and details, with no
     * purchase or error.
     */
    @Override
    public final void sectionImpression(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("section_impression");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        send(event);
    }

    /**
     * Sent as an internal_event whose details carry trial_fraud_segment, added to the caller's
     * Details object itself.
     */
    @Override
    public final void trialFraudSegment(final Details details) {
        send(buildInternalEvent("trial_fraud_segment", details));
    }

    @Override
    public final void paymentConfirmed(final RocketUIElement initiator, final Purchase purchase) {
        final RocketEventFlyweight event = newEventBuilder("payment_confirmed");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        Assert.assertNotNull(purchase);
        event.mPurchase = purchase;
        send(event);
    }

    @Override
    public final void launch(final Details details) {
        final RocketEventFlyweight event = newEventBuilder("launch");
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void close(final Details details) {
        // The latch is released before the close event is queued, so the background loop stops
        // waiting up to four minutes and sends this event on its next pass.
        mShouldSendEvents.countDown();
        final RocketEventFlyweight event = newEventBuilder("close");
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void close(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final Error error, final RocketUIElement... parents) {
        // An element's close, not the app's: the queue keeps its usual cycle.
        final RocketEventFlyweight event = newEventBuilder("close");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        // The error is attached without an assert, so a null error leaves mError null.
        event.mError = error;
        send(event);
    }

    @Override
    public final void linkData(final Details details) {
        final RocketEventFlyweight event = newEventBuilder("link_data");
        event.setDetails(details);
        // mSuccess is a Boolean field; linkData sets TRUE, and linkDataWithError sets FALSE under
        // the same link_data name.
        event.mSuccess = Boolean.TRUE;
        send(event);
    }

    @Override
    public final void linkDataWithError(final String message) {
        final RocketEventFlyweight event = newEventBuilder("link_data");
        // Only the message is set on this Error; its stacktrace and component stay unset.
        final Error error = new Error();
        error.mMessage = message;
        event.mError = error;
        event.mSuccess = Boolean.FALSE;
        send(event);
    }

    @Override
    public final void linkDataShortcut(final String id, final Details details) {
        final String name = "link_data";

        // The only event here whose notification provider is replaced: a
        // ShortcutsNotificationProvider built from id goes to the factory in place of
        // mNotificationProvider. Every other provider is this instance's own.
        final Rocket.NotificationProvider notificationProvider = new ShortcutsNotificationProvider(id);
        final Rocket.DetailsProvider detailsProvider = mDetailsProvider;
        final Rocket.ConnectionInfoProvider connectionInfoProvider = mConnectionInfoProvider;
        final RocketEventFlyweight event = RocketFlyweightFactory.create(
                name,
                mVersionProvider,
                mTimestampProvider,
                mDeviceProvider,
                mUserProvider,
                mAbTestsProvider,
                mUtmProvider,
                notificationProvider,
                mMemInfoProvider,
                mFingerprintProvider,
                detailsProvider,
                connectionInfoProvider
        );
        // After creation, the shortcut event is filled in like linkData: details are attached and
        // success is marked TRUE.
        event.setDetails(details);
        event.mSuccess = Boolean.TRUE;
        send(event);
    }

    @Override
    public final void downloadEvent(final RocketUIElement initiator, final Details details, final String message) {
        final RocketEventFlyweight event = newEventBuilder("download_event");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        // An Error object is attached even when message is null; it then carries only a null
        // message.
        final Error error = new Error();
        error.mMessage = message;
        event.mError = error;
        send(event);
    }

    @Override
    public final void downloadEvent(final RocketUIElement initiator, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("download_event");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        send(event);
    }

    /**
     * Items are set before details; the initiator is the only argument that is asserted.
     */
    @Override
    public final void downloadEvent(final RocketUIElement initiator, final RocketUIElement[] items, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("download_event");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setItems(items);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void alert(final RocketUIElement initiator, final RocketUIElement[] items, final Details details, final RocketUIElement... parents) {
        final RocketEventFlyweight event = newEventBuilder("alert");
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parents);
        event.setItems(items);
        event.setDetails(details);
        send(event);
    }

    /**
     * Reuses buildInternalEvent, then autoboxes isOk into mSuccess.
     */
    @Override
    public final void notificationInternalEvent(final Details details, final String internalEventName, final boolean isOk) {
        final RocketEventFlyweight event = buildInternalEvent(internalEventName, details);
        event.mSuccess = isOk;
        send(event);
    }

    @Override
    public final void authRabbi(final RocketUIElement initiator) {
        // Uses a new empty Details, so no caller-owned object is changed; the initiator is
        // asserted only after the event is built.
        final RocketEventFlyweight event = buildInternalEvent("seamless_auth", new Details());
        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        send(event);
    }

    @Override
    public final void internalEvent(final Details details, final String internalEventName) {
        send(buildInternalEvent(internalEventName, details));
    }

    @Override
    public final void internalEvent(final Details details, final String internalEventName, final Error error) {
        // Repeats the steps of buildInternalEvent inline and then attaches the asserted error. A
        // null details fails here before any event exists.
        details.put(internalEventName, "internal_event_name");
        final RocketEventFlyweight event = newEventBuilder("internal_event");
        event.setDetails(details);
        Assert.assertNotNull(error);
        event.mError = error;
        send(event);
    }

    /**
     * Same as the error overload above, and it also records isOk as the success flag.
     */
    @Override
    public final void internalEvent(final Details details, final String internalEventName, final Error error, final boolean isOk) {
        final RocketEventFlyweight event = buildInternalEvent(internalEventName, details);
        Assert.assertNotNull(error);
        event.mError = error;
        event.mSuccess = isOk;
        send(event);
    }

    /**
     * Sends an event that carries only what the providers supply, with no initiator, details or
     * error.
     */
    @Override
    public final void appsflyerData() {
        final RocketEventFlyweight event = newEventBuilder("appsflyer_data");
        send(event);
    }

    @Override
    public final void install() {
        final RocketEventFlyweight event = newEventBuilder("install");
        send(event);
    }

    /**
     * Stays null until send handles a page_impression event on this instance.
     */
    @Override
    public final RocketUIElement provideLastPageInitiator() {
        return mLastPageInitiator;
    }

    /**
     * The orientation, player and advert events share one shape: an asserted initiator, one parent
     * passed to setParents, and details.
     */
    @Override
    public final void deviceOrientationChanged(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("device_orientation_changed");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerOrientationChanged(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_orientation_changed");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerPlayClick(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_play_click");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerPauseClick(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_pause_click");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerTimelineChange(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_timeline_change");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    /**
     * push_received takes no parent, unlike the player events around it.
     */
    @Override
    public final void pushReceived(final RocketUIElement initiator, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("push_received");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerLaunched(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_launched");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerSplashShow(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_splash_show");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void playerContentStarted(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("player_content_started");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void advPrerollStarted(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("adv_preroll_started");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void advMidrollStarted(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("adv_midroll_started");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    @Override
    public final void advPostrollStarted(final RocketUIElement initiator, final RocketUIElement parent, final Details details) {
        final RocketEventFlyweight event = newEventBuilder("adv_postroll_started");

        Assert.assertNotNull(initiator);
        event.mInitiator = initiator;
        event.setParents(parent);
        event.setDetails(details);
        send(event);
    }

    /**
     * Both branches build the same playback flyweight; immediate only adds a forced path. getUrl
     * returns that path in place of the class URL, so in BackgroundTask immediate playback events
     * are grouped apart from the others.
     */
    @Override
    public final void playbackEvent(final RocketPlaybackEvent.PlaybackPayload playbackEventPayload, final Details details, final boolean immediate) {
        final RocketPlaybackEventFlyweight event;
        if (immediate) {
            event = newPlaybackEventBuilder();
            event.mForcedRocketPath = "https://events.service.example/flow/playback/event";
        } else {
            event = newPlaybackEventBuilder();
        }
        // The payload and details are attached without checks, and no initiator is set on playback
        // events.
        event.mPlaybackEventPayload = playbackEventPayload;
        event.setDetails(details);
        send(event);
    }
}
