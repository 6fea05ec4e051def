/*
 * Builds the two Rocket clients that the Dagger graph hands out. getRocketImpl wires one
 * RocketImpl to a set of providers for version, device, user, AB test, UTM, notification, memory,
 * details and connectivity data. It also gives it a sender that wraps each event in a
 * RocketSendAction and runs it through PersistTasksManager. Several providers block the calling
 * thread until their source is ready, through a CountDownLatch, an await on a latch, or
 * ThreadUtils.blockingObtain. The device and details providers build their result on first call
 * and reuse it afterwards. The two provided singletons differ only in the cacher passed in: the
 * one named "Cached" uses Cacher, the other uses Rocket.NoCache.
 */
package ru.valvonex.appcore.providermodule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import dagger.Provides;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.abtest.core.AbTestManagerCore;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.UserDonorController;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AuthImpl;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.utils.PlatformUtils;
import ru.valvonex.client.utils.VendorUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.modelrepository.RocketCacheAction;
import ru.valvonex.modelrepository.RocketSendAction;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.BaseParamsContainer;
import ru.valvonex.models.abtests.AbTest;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketImpl;
import ru.valvonex.rocket.RocketJsonTools;
import ru.valvonex.tools.AdvertisingIdService;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.buildprop.BuildProp;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.RootTools;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.ThreadUtils;

@dagger.Module
public class RocketProviderModule {

    /**
     * Supplies version data by running VersionInfoProvider.Runner and blocking until its success
     * listener writes a value, so each call waits for the runner to report.
     */
    public static final class RocketVersionProvider implements Rocket.VersionProvider {
        /**
         * client() returns one of these two strings, chosen by platform type alone.
         */
        private final static String ROCKET_CLIENT_ANDROID = "android";
        private final static String ROCKET_CLIENT_ANDROID_TV = "androidtv";

        private final VersionInfoProvider.Runner mRunner;

        private RocketVersionProvider(VersionInfoProvider.Runner runner) {
            mRunner = runner;
        }

        @Override
        public int appVersion() {
            // The result is whatever the success listener writes into the container handed out by
            // blockingObtain. Here that is the version number. The lambda is cast to the success
            // listener, so only that callback writes a value.
            return ThreadUtils.blockingObtain(container ->
                    mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> container.writeValue(version)));
        }

        @Override
        public int subsite() {
            // Same waiting pattern as appVersion(), but the written value is the subsite_id field
            // of the version info rather than the version number.
            return ThreadUtils.blockingObtain(container ->
                    mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> container.writeValue(versionInfo.subsite_id)));
        }

        @Override
        public String client() {
            // TV builds report "androidtv" and every other build reports "android"; nothing else
            // feeds into the choice.
            return PlatformUtils.isTv() ? ROCKET_CLIENT_ANDROID_TV : ROCKET_CLIENT_ANDROID;
        }
    }

    /**
     * Builds the device JSON once per provider instance and returns the same object on later
     * calls. Changes in screen size or font scale after the first call are therefore not
     * reflected.
     */
    public static final class RocketDeviceProvider implements Rocket.DeviceProvider {

        private final Context mContext;
        private final BuildProp mBuildProp;

        /**
         * Null until the first device() call fills it; the null check in device() is what makes
         * the build happen only once.
         */
        private JSONObject mDeviceJson;

        private RocketDeviceProvider(Context context, BuildProp buildProp) {
            mContext = context;
            mBuildProp = buildProp;
            mDeviceJson = null;
        }

        @Override
        public JSONObject device() {
            if (mDeviceJson == null) {
                try {
                    // The screen is measured only when the context is an Activity. Any other
                    // context yields a zero Point, so "screen" becomes "0x0".
                    final Point screenSize = (mContext instanceof Activity) ? DeviceUtils.getDisplaySize(mContext) : new Point();
                    String model;
                    // For models whose reported name starts with this prefix, the model is
                    // resolved in order: build prop model name, then the global "device_name"
                    // setting, then the BrandModelProvider model. Each step is used only if the
                    // previous one is empty.
                    if (BrandModelProvider.getModel().startsWith("BRAVIA")) {
                        model = mBuildProp.getModelName();
                        if (TextUtils.isEmpty(model)) {
                            model = Settings.Global.getString(mContext.getContentResolver(), "device_name");
                        }
                        if (TextUtils.isEmpty(model)) {
                            model = BrandModelProvider.getModel();
                        }
                    } else {
                        model = BrandModelProvider.getModel();
                    }
                    // The object is assigned to the field before it is filled, so later calls
                    // return this same instance without rebuilding it.
                    mDeviceJson = new JSONObject();
                    mDeviceJson
                            .put("manufacturer", BrandModelProvider.getManufacturer())
                            .put("brand", BrandModelProvider.getBrand())
                            .put("model", model)
                            .put("os", "Android")
                            .put("os_version", "" + Build.VERSION.SDK_INT)
                            .put("interaction", PlatformUtils.isTv() ? "pad" : "touch")
                            .put("screen", (screenSize.x) + "x" + (screenSize.y));
                    Resources resources = mContext.getResources();
                    Assert.assertNotNull("resources == null : 4028818A5516BD21015516D68FBC0018", resources);
                    // screen_scale carries the configuration's font scale, not a display density;
                    // for example, 1.0 at the default text size or 1.3 with enlarged text.
                    mDeviceJson.put("screen_scale", resources.getConfiguration().fontScale);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return mDeviceJson;
        }
    }

    /**
     * Builds the user JSON. It first blocks until a current user exists and purchases are loaded,
     * then reads ids, subscription state, the advertising id and the AB bucket.
     */
    public static final class RocketUserProvider implements Rocket.UserProvider {

        private final UserController mUserController;
        private final AppStatesGraph mAppStatesGraph;
        private final RocketGaidProvider mRocketGaidProvider;
        private final SubscriptionController mSubscriptionController;
        private final UserDonorController mUserDonorController;
        private final AbTestsManager mAbTestsManager;

        private RocketUserProvider(UserController userController, AppStatesGraph appStatesGraph, RocketGaidProvider rocketGaidProvider, SubscriptionController subscriptionController, UserDonorController userDonorController, AbTestsManager abTestsManager) {
            mUserController = userController;
            mAppStatesGraph = appStatesGraph;
            mRocketGaidProvider = rocketGaidProvider;
            mSubscriptionController = subscriptionController;
            mUserDonorController = userDonorController;
            mAbTestsManager = abTestsManager;
        }

        /**
         * The latch is counted down once the user has been set.
         */
        private void subscribeUserEvents(CountDownLatch latch) {
            // Only a USER event whose data is the very instance the controller now returns as
            // current user counts down the latch. take(1) then ends the subscription, so later
            // events are ignored.
            mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                    .filter(user -> user == mUserController.getCurrentUser())
                    .take(1)
                    .subscribe(user -> latch.countDown(), RxUtils.assertOnError());
        }

        private void subscribeSubscriptionEvents(CountDownLatch latch) {
            // Any USER_SUBSCRIPTION_UPDATED event counts down the latch, whatever its payload;
            // take(1) limits this to the first one.
            mAppStatesGraph.eventsOfType(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
                    .take(1)
                    .subscribe(event -> latch.countDown(), RxUtils.assertOnError());
        }

        @Override
        public JSONObject user() {
            User user = mUserController.getCurrentUser();
            if (user == null) {
                // A latch of one lets this thread wait until the subscription counts it down.
                // await has no timeout, so the call stays blocked until a matching event arrives.
                CountDownLatch initializedLatch = new CountDownLatch(1);
                subscribeUserEvents(initializedLatch);
                try {
                    // On interrupt the flag is restored for callers and the method goes on
                    // building the payload, even though the user may still be absent.
                    initializedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                try {
                    initializedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            // A null purchases value is treated as not loaded yet, so the thread waits for the
            // next subscription update before reading subscription state.
            if (mSubscriptionController.getPurchases() == null) {
                CountDownLatch initializedLatch = new CountDownLatch(1);
                subscribeSubscriptionEvents(initializedLatch);
                try {
                    initializedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                try {
                    initializedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
            JSONObject userJson = new JSONObject();
            // The three ids are read after both waits so they reflect the user and purchases that
            // the awaited events delivered.
            Long ivi_id = mUserController.getCurrentUserId();
            Long localMasterProfileId = mUserController.getMasterProfileId();
            Long donorUid = mUserDonorController.getDonorUid();

            RocketJsonTools.putNotEmpty(userJson, "ivi_id", ivi_id);
            RocketJsonTools.putNotEmpty(userJson, "is_authorized", mUserController.isCurrentUserIvi());
            RocketJsonTools.putNotEmpty(userJson, "gaid", mRocketGaidProvider.gaid());
            // svod_active is true when at least one active subscription without overdue exists; an
            // empty array gives false.
            RocketJsonTools.putNotEmpty(userJson, "svod_active", mSubscriptionController.getActiveSubscriptionsWithoutOverdue().length != 0);
            // Worked cases: donor 42 with master 42 gives false; donor 42 with master 7 gives
            // true; donor 42 with a null master also gives true, because equals(null) is false; no
            // donor gives false.
            RocketJsonTools.putNotEmpty(userJson, "is_acceptor", donorUid != null && !donorUid.equals(localMasterProfileId));
            RocketJsonTools.putNotEmpty(userJson, "donor_uid", donorUid);
            RocketJsonTools.putNotEmpty(userJson, "user_ab_bucket", mAbTestsManager.getUserAbBucket());
            // svod_id is added only when ArrayUtils.isEmpty reports ids are present, so the key is
            // absent for users without such subscriptions.
            int[] activeSubscriptions = mSubscriptionController.getActiveSubscriptionsWithoutOverdueIds();

            if (!ArrayUtils.isEmpty(activeSubscriptions)) {
                RocketJsonTools.putNotEmpty(userJson, "svod_id", Jsoner.toArray(activeSubscriptions));
            }

            // The current user is read again because it may have changed while this thread was
            // waiting on the latches above.
            user = mUserController.getCurrentUser();

            if (user != null) {
                // For this user subclass with no properties yet, the thread waits for a user
                // update through AuthImpl and re-reads the user before reading the id field.
                if (user.properties == null && user instanceof VerimatrixUser) { // only for verimatrix users with empty info
                    AuthImpl.waitForUserUpdate(mUserController, mAppStatesGraph);
                    user = mUserController.getCurrentUser();
                }
                RocketJsonTools.putNotEmpty(userJson, "appsflyer_id", user.appsflyerId);
            } else {
                // With no user, the id key is simply not added and the partial JSON is still
                // returned.
                L.l4("user must be non null! ");
            }
            return userJson;
        }
    }


    /**
     * Returns the advertising id straight from AdvertisingIdService each call; nothing is cached
     * here.
     */
    public static class RocketGaidProvider implements Rocket.GaidProvider {

        @Override
        public String gaid() {
            return AdvertisingIdService.getAdvertisingId();
        }
    }

    /**
     * Reports the current profile's AB test assignments as a JSON array, after waiting for the
     * test manager core to finish initializing.
     */
    public static final class RocketAbTestsProvider implements Rocket.AbTestsProvider {

        private final AbTestsManager mAbTestsManager;

        private RocketAbTestsProvider(AbTestsManager abTestsManager) {
            mAbTestsManager = abTestsManager;
        }

        @Override
        public JSONArray abTests() {
            // Blocks until AB tests are initialized. A null test array yields an empty JSON array,
            // and a JSONException escapes unchecked.
            AbTestManagerCore core = mAbTestsManager.mCore;
            try {
                // On interrupt the wait ends early and the array is built from whatever tests the
                // core holds at that moment.
                core.getMInitializedLatch().await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            JSONArray result = new JSONArray();
            AbTest[] abTests = core.getMCurrentProfileAbTests();
            if (abTests != null) {
                for (AbTest abTest : abTests) {
                    try {
                        // Each entry holds only the two codes, e.g. {"test_code": ...,
                        // "group_code": ...}; other AbTest fields are not sent.
                        result.put(new JSONObject()
                                .put("test_code", abTest.test_code)
                                .put("group_code", abTest.group_code));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            return result;
        }
    }

    /**
     * Builds the UTM JSON from GrootHelper's app start data. For the install event, campaign and
     * medium may come from stored preferences instead.
     */
    public static class RocketUtmProvider implements Rocket.UtmProvider {
        @Override
        public JSONObject utm(String status) {
            boolean signalled = false;
            try {
                // Waits at most one minute for GrootHelper's UTM latch. signalled stays false on
                // timeout or interrupt, and the assertion message then reports the two GrootHelper
                // flags.
                signalled = GrootHelper.UTM_INITIALIZED_LATCH.await(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Assert.assertTrue("Groot sources not initialized in time! " +
                            "sIsInitUseCaseTriggered = " + GrootHelper.sIsInitUseCaseTriggered +
                            " sIsGrootInitializerEnabled = " + GrootHelper.sIsGrootInitializerEnabled,
                    signalled);
            BaseParamsContainer gbParams = GrootHelper.getAppStartData();
            // a stored value replaces the start data only for the install event and is consumed by it
            String utmCampaign;
            String utmCampaignAnother = PreferencesManager.sInstance.get("$utm_campaign_another", "");
            // Worked cases: status "install" with a stored "spring" yields "spring" and deletes
            // the preference; status "launch" yields the start-data value and keeps "spring" for a
            // later install event. A stored "  " counts as blank, so the start data is used.
            if (isBlank(utmCampaignAnother) || !Objects.equals(status, "install")) {
                utmCampaign = gbParams.get("utm_campaign");
            } else {
                utmCampaign = PreferencesManager.sInstance.get("$utm_campaign_another", "");
                PreferencesManager.sInstance.remove("$utm_campaign_another");
            }
            String utmMedium;
            // The medium follows the same rule independently of the campaign. One override can be
            // consumed while the other falls back to the start data.
            String utmMediumAnother = PreferencesManager.sInstance.get("$utm_medium_another", "");
            if (isBlank(utmMediumAnother) || !Objects.equals(status, "install")) {
                utmMedium = gbParams.get("utm_medium");
            } else {
                utmMedium = PreferencesManager.sInstance.get("$utm_medium_another", "");
                PreferencesManager.sInstance.remove("$utm_medium_another");
            }
            try {
                // The remaining fields come straight from the app start data with no override.
                JSONObject utm = new JSONObject()
                        .put("campaign", utmCampaign)
                        .put("source", gbParams.get("utm_source"))
                        .put("term", gbParams.get("utm_term"))
                        .put("medium", utmMedium)
                        .put("content", gbParams.get("utm_content"))
                        .put("partner_batch", gbParams.get("partner_batch"))
                        .put("change_datetime", gbParams.get("utm_change_datetime"));
                return utm;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Null is returned only when building the JSON throws.
            return null;
        }

        /**
         * Steps through code points, so a supplementary character is tested once rather than as
         * two surrogates. For example, "" and " \t" are blank while " a" is not.
         * Character.isWhitespace does not count the non-breaking space as whitespace.
         */
        private static boolean isBlank(String value) {
            for (int i = 0; i < value.length(); ) {
                int codePoint = value.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    return false;
                }
                i += Character.charCount(codePoint);
            }
            return true;
        }
    }

    /**
     * Maps the "n_"-prefixed app start parameters to notification fields. Unlike the UTM provider
     * it does not wait for any latch, and it returns null only if JSON building throws.
     */
    public static class RocketNotificationProvider implements Rocket.NotificationProvider {

        @Override
        public JSONObject notification() {
            BaseParamsContainer gbParams = GrootHelper.getAppStartData();
            try {
                JSONObject notification = new JSONObject()
                        .put("campaign", gbParams.get("n_campaign"))
                        .put("source", gbParams.get("n_source"))
                        .put("medium", gbParams.get("n_medium"))
                        .put("content", gbParams.get("n_content"))
                        .put("change_datetime", gbParams.get("n_change_datetime"));
                return notification;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reports memory figures from DeviceSettingsProvider in megabytes. Each value goes through
     * StorageUtils.toMegabytes and is then cast down to int.
     */
    public static class RocketMemInfoProvider implements Rocket.MemInfoProvider {

        private final DeviceSettingsProvider mDeviceSettingsProvider;

        public RocketMemInfoProvider(DeviceSettingsProvider deviceSettingsProvider) {
            mDeviceSettingsProvider = deviceSettingsProvider;
        }

        @Override
        public int free() {
            return (int) StorageUtils.toMegabytes(mDeviceSettingsProvider.getMemoryFree());
        }

        @Override
        public int max() {
            return (int) StorageUtils.toMegabytes(mDeviceSettingsProvider.getMemoryMax());
        }

        @Override
        public int total() {
            return (int) StorageUtils.toMegabytes(mDeviceSettingsProvider.getMemoryTotal());
        }
    }

    public static class RocketFingerprintProvider implements Rocket.FingerprintProvider {

        @Override
        public String fingerprint() {
            VendorUtils.isKvantManufacture();
            return null;
        }
    }

    /**
     * Builds a string map of hardware details once and returns the same map on every later call.
     */
    public static final class RocketDetailsProvider implements Rocket.DetailsProvider {
        private final Context mContext;
        private Map<String, String> mDetails;

        private RocketDetailsProvider(Context context) {
            mContext = context;
            mDetails = null;
        }

        @Override
        public Map<String, String> basicDetails() {
            if (mDetails == null) {
                DisplayMetrics displayMetrics;
                if (mContext instanceof Activity) {
                    displayMetrics = DeviceUtils.getDisplayMetrics((Activity) mContext);
                } else {
                    displayMetrics = new DisplayMetrics();
                }
                // Screen figures come from the resource configuration, so they are available for
                // any context, not only an Activity.
                Configuration configuration = mContext.getResources().getConfiguration();
                mDetails = new HashMap<>();
                // The value uses the configuration's dp width and height. For example, a 411 by
                // 843 dp screen gives "horz: 411, vert:843", exactly as spaced here.
                mDetails.put("dpi", "horz: " + configuration.screenWidthDp + ", vert:" + configuration.screenHeightDp);
                mDetails.put("diagonal", DeviceUtils.getDiagonalSize(mContext));
                mDetails.put("cpu", Build.HARDWARE);
                mDetails.put("cpu_frequency", DeviceUtils.getMaxCpuFrequency());
                // Cores are the processors the runtime reports as available, e.g. "8".
                mDetails.put("cpu_cores", String.valueOf(Runtime.getRuntime().availableProcessors()));
                mDetails.put("ram", DeviceUtils.getMaxRam(mContext));
                mDetails.put("root", String.valueOf(RootTools.INSTANCE.isRooted()));
                // Battery fields are added only on non-TV devices. Values look like "4000 mAh" and
                // "85%", so on TV the map simply lacks these three keys.
                if (!PlatformUtils.isTv()) {
                    mDetails.put("battery_capacity", DeviceUtils.getBatteryCapacityMah(mContext) + " mAh");
                    mDetails.put("charge", DeviceUtils.getBatteryLevel(mContext) + "%");
                    mDetails.put("energy_saving", String.valueOf(DeviceUtils.isPowerSavingModeEnabled(mContext)));
                }
            }
            return mDetails;
        }
    }

    /**
     * Answers connectivity by passing the ConnectionController's context to NetworkUtils; the
     * controller itself is not asked for state.
     */
    public static final class ConnectionInfoProvider implements Rocket.ConnectionInfoProvider {
        private final ConnectionController mConnectionController;

        private ConnectionInfoProvider(ConnectionController connectionController) {
            mConnectionController = connectionController;
        }

        @Override
        public boolean isConnected() {
            return NetworkUtils.isNetworkConnected(mConnectionController.mContext);
        }
    }


    /**
     * Keeps every cached event both in an in-memory map keyed by cache key and as a persisted
     * RocketCacheAction, so remove() can find the event it has to withdraw.
     */
    public static final class Cacher implements Rocket.Cacher {
        final PersistTasksManager mPersistTasksManager;

        public Cacher(PersistTasksManager persistTasksManager) {
            mPersistTasksManager = persistTasksManager;
        }

        /**
         * Insertion-ordered. Caching an existing key again replaces its event in the map but keeps
         * the key's original position.
         */
        private final Map<String, RocketBaseEvent> mCache = new LinkedHashMap<>();

        @Override
        public void cache(RocketBaseEvent baseEvent, String cacheKey) {
            mCache.put(cacheKey, baseEvent);
            // Every cache call also runs a RocketCacheAction, including repeat calls for a key
            // already held.
            mPersistTasksManager.execute(new RocketCacheAction(baseEvent, cacheKey));
        }

        @Override
        public void remove(String cacheKey) {
            // Only keys still held in this in-memory map have a persisted task to drop; unknown
            // keys are ignored.
            RocketBaseEvent rocketBaseEvent = mCache.remove(cacheKey);
            if (rocketBaseEvent != null) {
                // The removal action is built from the same event and key that cache() used for
                // the matching execute call.
                mPersistTasksManager.remove(new RocketCacheAction(rocketBaseEvent, cacheKey));
            }
        }
    }

    /**
     * Creates a fresh set of providers for each RocketImpl, so the two singletons keep separate
     * device and details caches. Arguments go to the RocketImpl constructor by position.
     */
    private RocketImpl getRocketImpl(Rocket.Cacher cacher, Context context, VersionInfoProvider.Runner versionRunner, TimeProvider timeProvider, UserController userController,
                                     AbTestsManager abTestsManager, AppStatesGraph appStatesGraph, PersistTasksManager persistTasksManager,
                                     BuildProp buildProp,
                                     DeviceSettingsProvider deviceSettingsProvider, SubscriptionController subscriptionController, UserDonorController userDonorController, ConnectionController connectionController) {
        return new RocketImpl(
                cacher,
                (type, event) -> {
                    RocketSendAction sendAction = new RocketSendAction(type, event);
                    persistTasksManager.execute(sendAction);
                },
                new RocketVersionProvider(versionRunner),
                () -> {
                    // When the time provider reports valid for Long.MAX_VALUE, the stored delta is
                    // returned at once; otherwise the thread blocks until a delta is obtained.
                    if (timeProvider.isValid(Long.MAX_VALUE)) {
                        return timeProvider.mServerTimeDelta;
                    } else {
                        return ThreadUtils.blockingObtain(container -> {
                            // Math.abs(delta) <= 0 holds for a delta of 0, and also for
                            // Long.MIN_VALUE, whose absolute value overflows back to itself. Those
                            // cases call getServerTimeDelta on subscription, while a delta such as
                            // 350 is emitted as is.
                            Observable<Long> observable = (Math.abs(timeProvider.mServerTimeDelta) <= 0) ?
                                    Observable.fromCallable(timeProvider::getServerTimeDelta) : Observable.just(timeProvider.mServerTimeDelta);
                            observable.subscribe(container::writeValue, RxUtils.assertOnError());
                        });
                    }
                },
                new RocketDeviceProvider(context, buildProp),
                new RocketUserProvider(userController, appStatesGraph, new RocketGaidProvider(), subscriptionController, userDonorController, abTestsManager),
                new RocketAbTestsProvider(abTestsManager),
                new RocketUtmProvider(),
                new RocketNotificationProvider(),
                new RocketMemInfoProvider(deviceSettingsProvider),
                new RocketFingerprintProvider(),
                new RocketDetailsProvider(context),
                new ConnectionInfoProvider(connectionController),
                () -> appStatesGraph.notifyEvent(AppStatesGraph.Type.ROCKET_QUEUE_POLLED)
        );
    }

    /**
     * The "Cached" singleton. Its Cacher persists events through the same PersistTasksManager that
     * the sender uses for RocketSendAction.
     */
    @Provides
    @Named("Cached")
    @Singleton
    public Rocket provideCachedRocket(Context context, VersionInfoProvider.Runner versionRunner, TimeProvider timeProvider, UserController userController,
                                      AbTestsManager abTestsManager, AppStatesGraph appStatesGraph, PersistTasksManager persistTasksManager,
                                      BuildProp buildProp,
                                      DeviceSettingsProvider deviceSettingsProvider, SubscriptionController subscriptionController, UserDonorController userDonorController, ConnectionController connectionController) {
        return getRocketImpl(new Cacher(persistTasksManager), context, versionRunner, timeProvider, userController, abTestsManager, appStatesGraph,
                persistTasksManager, buildProp, deviceSettingsProvider, subscriptionController, userDonorController, connectionController);
    }

    /**
     * Default singleton, wired exactly like the cached one except that events go to Rocket.NoCache
     * instead of Cacher.
     */
    @Provides
    @Singleton
    public Rocket provideRocket(Context context, VersionInfoProvider.Runner versionRunner, TimeProvider timeProvider, UserController userController,
                                AbTestsManager abTestsManager, AppStatesGraph appStatesGraph, PersistTasksManager persistTasksManager,
                                BuildProp buildProp, DeviceSettingsProvider deviceSettingsProvider, SubscriptionController subscriptionController,
                                UserDonorController userDonorController, ConnectionController connectionController) {
        return getRocketImpl(new Rocket.NoCache(), context, versionRunner, timeProvider, userController, abTestsManager, appStatesGraph,
                persistTasksManager, buildProp, deviceSettingsProvider, subscriptionController, userDonorController, connectionController);
    }

}
