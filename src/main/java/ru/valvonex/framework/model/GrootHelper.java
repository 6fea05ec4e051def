/*
 * Collects the state that Groot analytics events carry, and sends those events. The setters here
 * keep campaign (utm/g) parameters, the current and referring page, block, collection and delivery
 * ids, and an install-wide random id in PreferencesManager. trackGroot later reads them on one
 * background thread and fills them into each event along with user, device and network data. It
 * then either queues the event in GrootManager until that is ready or posts it as model message
 * 1180. The param-map builders return fresh maps of common tracking fields for callers to extend.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import com.google.common.collect.EvictingQueue;

import ru.valvonex.client.utils.ManagingSubscriptionUtils;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.models.AppStartData;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.groot.GrootData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.AdvertisingIdService;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.framework.utils.NetworkUtils;

public final class GrootHelper {

    /**
     * Has one worker thread, so submitted events are enriched and sent in submission order, and
     * everything inside the trackGroot task runs off the caller's thread.
     */
    private static final ExecutorService TRACK_EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("groot track executor"));
    /**
     * Keeps only the 50 most recent events; adding a 51st drops the oldest. The only writes in
     * this class happen inside the trackGroot task, so they all run on the single track thread.
     */
    private static final EvictingQueue<GrootData> CACHED_EVENTS = EvictingQueue.create(50);

    /**
     * Returns true once the stored campaign is older than the cookie lifetime. The stored time
     * starts at 0, so with no prior save it is true whenever the current time exceeds the
     * lifetime.
     */
    static boolean isTimeToReset(final VersionInfo versionInfo) {
        final long lastTime = PreferencesManager.getInst().get("groot_time_to_reset", 0L);
        final long grootLifeTime;
        // A missing VersionInfo or a lifetime of -1 falls back to 168 hours, which is 604,800,000
        // ms. Otherwise the lifetime is taken as hours, so 24 gives 86,400,000 ms.
        if (versionInfo == null || versionInfo.parameters.cookie_lifetime == -1) {
            grootLifeTime = 168 * 60 * 60 * 1000L;
        } else {
            grootLifeTime = versionInfo.parameters.cookie_lifetime * 60L * 60 * 1000;
        }
        return System.currentTimeMillis() - lastTime > grootLifeTime;
    }

    /**
     * Overwrites all ten campaign preferences at once. A null argument writes null for every key,
     * which getAppStartData then reads back as the "" default.
     */
    static void setAppStartData(AppStartData data) {
        // Comparing with the stored data first means a repeated identical campaign leaves the
        // reset timestamp alone. The lifetime therefore counts from the last real change.
        if (!getAppStartData().equals(data)) {
            setAppStartParam("$utm_campaign", data == null ? null : data.get("utm_campaign"));
            setAppStartParam("$utm_source", data == null ? null : data.get("utm_source"));
            setAppStartParam("$utm_term", data == null ? null : data.get("utm_term"));
            setAppStartParam("$utm_medium", data == null ? null : data.get("utm_medium"));
            setAppStartParam("$utm_content", data == null ? null : data.get("utm_content"));
            setAppStartParam("$g_campaign", data == null ? null : data.get("g_campaign"));
            setAppStartParam("$g_source", data == null ? null : data.get("g_source"));
            setAppStartParam("$g_term", data == null ? null : data.get("g_term"));
            setAppStartParam("$g_medium", data == null ? null : data.get("g_medium"));
            setAppStartParam("$g_content", data == null ? null : data.get("g_content"));

            // This timestamp is what isTimeToReset measures against.
            PreferencesManager.getInst().put("groot_time_to_reset", System.currentTimeMillis());
        }
    }

    /**
     * Rebuilds the campaign from preferences on each call. Unset keys come back as "", and the
     * slots this class never stores are passed as null.
     */
    public static AppStartData getAppStartData() {
        return new AppStartData(getAppStartParam("$utm_campaign"),
                getAppStartParam("$utm_source"),
                getAppStartParam("$utm_term"),
                getAppStartParam("$utm_medium"),
                getAppStartParam("$utm_content"),
                null,
                null,
                getAppStartParam("$g_campaign"),
                getAppStartParam("$g_source"),
                getAppStartParam("$g_term"),
                getAppStartParam("$g_medium"),
                getAppStartParam("$g_content"),
                null, null, null, null, null);
    }

    private static void setAppStartParam(String name, String value) {
        PreferencesManager.getInst().put(name, value);
    }

    private static String getAppStartParam(String name) {
        return PreferencesManager.getInst().get(name, "");
    }

    public static void setCurrentBlockId(final String blockId) {
        PreferencesManager.getInst().put("PREF_GROOT_BLOCK_ID", blockId);
    }

    /**
     * Reads the old current page before overwriting it, so the referring page becomes the previous
     * page: going from "main" to "movie" leaves ref = "main" and current = "movie". Swapping the
     * two puts would make ref equal to the new page.
     */
    public static void setCurrentPage(final String grootPage) {
        PreferencesManager.getInst().put("PREF_GROOT_TRACK_PAGE_VIEW_NEEDED", true);
        PreferencesManager.getInst().put("PREF_GROOT_REF_PAGE", getCurrentPage());
        PreferencesManager.getInst().put("PREF_GROOT_CURRENT_PAGE", grootPage);
        DeviceParametersLogger.INSTANCE.setCurrentPage(grootPage);
    }

    public static String getCurrentBlockId() {
        return PreferencesManager.getInst().get("PREF_GROOT_BLOCK_ID", (String) null);
    }

    public static void setCollectionId(final String collectionId) {
        PreferencesManager.getInst().put("PREF_GROOT_COLLECTION_ID", collectionId);
    }

    public static String getCollectionId() {
        return PreferencesManager.getInst().get("PREF_GROOT_COLLECTION_ID", (String) null);
    }

    public static void setDeliverId(final String promo_id) {
        PreferencesManager.getInst().put("PREF_GROOT_PULL_DELIVERY_ID", promo_id);
    }

    /**
     * Stores the fixed value 54 as the delivery type id that trackGroot copies into events; when
     * nothing is stored, events get 0.
     */
    public static void setDeliverTypeId$13462e() {
        PreferencesManager.getInst().put(
                "PREF_GROOT_PULL_DELIVERY_TYPE_ID", 54);
    }

    public static String getCurrentPage() {
        return PreferencesManager.getInst().get("PREF_GROOT_CURRENT_PAGE", (String) null);
    }

    /**
     * Трекинг всех событий Groot. Отправка идет в специальном Manager, инициализация которого
     * может проходить очень долго. В случае долгой инициализации события складываются в очередь,
     * после чего отправляются.
     *
     * @param event - события Groot, тип которых {@link GrootData}
     */
    public static void trackGroot(final GrootData event) {
        // Takes the caller's event object and changes it later on the track thread, so the caller
        // sees these changes only after the task has run.
        TRACK_EXECUTOR.submit(() -> {
            // Enrichment runs at most once per event, because the flag is cleared further down. An
            // event tracked a second time keeps its first snapshot of user, page and campaign
            // data.
            if (event.isNeedApplyExtraData()) {
                event.setIviId(UserController.getInstance().getCurrentUserId());
                event.setUid(getGrootUUID());
                event.setGaid(AdvertisingIdService.getAdvertisingId());
                final String recService = PreferencesManager.getInst().get("PREF_REC_SERVICE", "");
                // Picks an A/B label for the stored recommendation service; with no service
                // stored, the label is null.
                event.setAbTest(!TextUtils.isEmpty(recService) ? GrootConstants.Props.AB_RECS.get(recService) : null);
                event.setCurrentMainPromoId(PreferencesManager.getInst().get("PREF_GROOT_MAIN_PROMO_ID", 0));
                event.setUserAuthorized(UserController.getInstance().isCurrentUserIvi());
                final GrootManager grootManager = GrootManager.getInstance();
                // Copies the manager's A/B test map into a JSONObject, or passes null when the map
                // is empty.
                final JSONObject jsonObject = grootManager.mGrootAbTests.isEmpty() ? null : new JSONObject(grootManager.mGrootAbTests);
                event.setAbTestObject(jsonObject);
                event.setAppStartData(getAppStartData());
                final Context context = EventBus.getInst().mContext;
                event.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                event.setNetworkType(NetworkUtils.getNetworkType(context));
                event.setOperatorName(NetworkUtils.getOperatorName(context));
                event.setDeviceFontScale(BaseUtils.getDeviceFontScale(context.getResources()));
                event.setIsPushEnabled(GcmHelper.isPushEnabled());
                event.setTapStreamSessionId(CpaManager.getInstance().getTapstreamSessionId());
                event.setBranchId(CpaManager.getInstance().getBranchId(context));
                event.setBlockId(PreferencesManager.getInst().get("PREF_GROOT_BLOCK_ID", (String) null));
                event.setRefPage(PreferencesManager.getInst().get("PREF_GROOT_REF_PAGE", (String) null));
                event.setDeliverId(PreferencesManager.getInst().get("PREF_GROOT_PULL_DELIVERY_ID", ""));
                event.setDeliverTypeId(PreferencesManager.getInst().get("PREF_GROOT_PULL_DELIVERY_TYPE_ID", 0));
                event.setCollectionId(PreferencesManager.getInst().get("PREF_GROOT_COLLECTION_ID", (String) null));
                event.setCurrentPage(getCurrentPage());
                final User currentUser = UserController.getInstance().getCurrentUser();
                if (currentUser != null) {
                    event.setUserHasSubscription(currentUser.hasActiveSubscription());
                    if (currentUser.properties != null) {
                        event.setUserIsPersonalizeble(currentUser.properties.is_personalizable);
                        event.setUserIsBuyer(currentUser.properties.is_buyer);
                        event.setIsTrialAvailable(currentUser.properties.is_trial_available);
                    }
                }
                // Cleared before the trial lookup below, so any later trackGroot call on this
                // event skips enrichment.
                event.setNeedApplyExtraData(false);

                // This trial flag is set after the user-properties one above and replaces it. It
                // is true only when the app version is positive, subscription options exist and a
                // trial purchase option is found.
                final ProductOptions options = UserController.getInstance().getSubscriptionOptions();
                final int versionId = AppConfiguration.getActualAppVersion();
                boolean isTrialAvailable = false;
                if (versionId > 0 && options != null) {
                    final VersionInfo versionInfo = VersionInfoProviderFactory.getVersionInfoProvider(versionId).getStoredVersionInfo();
                    isTrialAvailable = UserController.getInstance().getTrialPurchaseOption(versionInfo) != null;
                }
                event.setIsTrialAvailable(isTrialAvailable);
            }

            final GrootManager manager = GrootManager.getInstance();
            // A disabled manager drops the event from sending, but it is still added to
            // CACHED_EVENTS below.
            if (manager.mIsEnabled && event != null) {
                // пока менеджер не инициализирован, события складываются в очередь
                boolean queued = false;
                // The check is repeated under mInitLock because GrootManager sets its ready flags
                // and drains mGrootDatas while holding that lock. A queued event is then either
                // drained later or, if readiness arrived first, sent directly, so an event is
                // never left in the queue after the drain.
                if (!manager.isInitialized()) {
                    synchronized (manager.mInitLock) {
                        if (!manager.isInitialized()) {
                            manager.mGrootDatas.add(event);
                            queued = true;
                        }
                    }
                }
                if (!queued) {
                    EventBus.getInst().sendModelMessage(1180, event);
                }
            }
            CACHED_EVENTS.add(event);
        });
    }

    /**
     * @param action — название события
     */
    public static void trackSimpleGrootEvent(final String action, final int appVersion, final int subsiteId) {
        final GrootTrackData data = new GrootTrackData(action, appVersion, subsiteId);
        trackGroot(data);
    }

    /**
     * Creates a random UUID the first time, or whenever the stored value is empty, and persists it
     * so later calls return the same id.
     */
    public static String getGrootUUID() {
        String uuid = PreferencesManager.getInst().get("groot_uuid", (String) null);

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesManager.getInst().put("groot_uuid", uuid);
        }
        return uuid;
    }

    /**
     * The overloads build on one another: (10, 1, true, f) gives {"$app_version"=10,
     * "subsite_id"=1, "from"=f, "is_in_bundle"="1"}. With isInBundle false, the "is_in_bundle" key
     * is left out.
     */
    public static Map<String, Object> initGrootTrackParamsMap(int versionId, int subsiteId, boolean isInBundle, GrootConstants.From from) {
        Map<String, Object> params = initGrootTrackParamsMap(versionId, subsiteId, from);
        if (isInBundle) {
            params.put("is_in_bundle", "1");
        }
        return params;
    }

    public static Map<String, Object> initGrootTrackParamsMap(int versionId, int subsiteId, GrootConstants.From from) {
        Map<String, Object> params = initGrootTrackParamsMap(versionId, subsiteId);
        params.put("from", from);
        return params;
    }

    /**
     * Returns a new mutable HashMap on each call, so callers can add keys without affecting other
     * calls.
     */
    public static Map<String, Object> initGrootTrackParamsMap(int versionId, int subsiteId) {
        final Map<String, Object> trackParamsMap = new HashMap<>();
        trackParamsMap.put("$app_version", versionId);
        trackParamsMap.put("subsite_id", subsiteId);
        return trackParamsMap;
    }

    /**
     * versionInfo must be non-null because its subsite_id is read at once. User-dependent keys are
     * added only for a non-null user, and subscription keys only when there is an active
     * subscription.
     */
    public static Map<String, Object> initGrootGupParamsMap(int versionId, final VersionInfo versionInfo, User currentUser) {
        Map<String, Object> params = initGrootTrackParamsMap(versionId, versionInfo.subsite_id);
        if (currentUser != null) {
            IviPurchase subscription = currentUser.getActiveSubscription();
            if (subscription != null) {
                params.put("renew_active", subscription.isRenewEnable() ? 1 : 0);
                // Rebilling counts only if renewal is enabled, the next try is still ahead and the
                // subscription has expired (the renewal retry phase).
                boolean willBeRebilled = subscription.isOnRenewalRetryPhase(versionInfo);
                params.put("dobill_active", willBeRebilled ? 1 : 0);
                params.put("svod_by_card", subscription.isPaydByCard() ? 1 : 0);
            }
            CreditCard card = ManagingSubscriptionUtils.getSubscriptionCreditCard(currentUser.getActiveSubscription(), currentUser);
            if (card != null) {
                // Expiry is tested before isExpiring, so a card that is both gets "2". With no
                // card found, "card_expired" is left out.
                if (card.isExpired()) {
                    params.put("card_expired", "2");
                } else if (card.isExpiring) {
                    params.put("card_expired", "1");
                } else {
                    params.put("card_expired", "0");
                }
            }
        }
        return params;
    }

}
