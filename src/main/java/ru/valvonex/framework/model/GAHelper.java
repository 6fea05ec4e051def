/*
 * Sends app analytics events to three services: a Google Analytics tracker, the Yandex Metrica
 * counter and Amazon Insights. Google Analytics hits depend on a shared status. Before initialize
 * they are queued as Runnables in tasks. Initialize creates the tracker and hands the queue to a
 * single-thread executor. After failInitialize they are dropped. Yandex and Amazon reporting does
 * not check that status, so it goes on whatever the Google Analytics state is. The enum-typed
 * track methods pass an enum name plus a fixed category to sendEvent, and the dimension methods
 * send custom-dimension values under fixed indices 1 to 5.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;
import com.amazon.insights.monetization.GooglePlayMonetizationEventBuilder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.yandex.metrica.Counter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.utils.AmazonUtils;
import ru.valvonex.framework.utils.L;

public class GAHelper {
    /**
     * Starts at wait so that hits requested before initialize are queued rather than lost. In the
     * fail state they are neither sent nor queued.
     */
    private static Status status = Status.wait;
    // hits queued until the tracker is initialized
    private static List<Runnable> tasks = Collections.synchronizedList(new ArrayList<Runnable>());

    /**
     * The GA instance and tracker are set only by initialize and stay null until then. Timing,
     * exception and dimension hits therefore test tracker != null instead of status and are
     * silently skipped early.
     */
    private static GoogleAnalytics mGaInstance;
    private static Tracker tracker;

    /**
     * Lazily creates a single object. Every other member is static, so the instance carries no
     * state of its own.
     */
    public static GAHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GAHelper();
        }
        return INSTANCE;
    }

    /**
     * Discards every queued hit. From then on trackScreen, sendEvent, send and sendTransaction
     * skip Google Analytics entirely. A later initialize call still runs, because the status is
     * not inited.
     */
    public static void failInitialize() {
        status = Status.fail;
        tasks.clear();
        L.ee();
    }

    /**
     * The overloads that omit them default version to "" and the listener to null.
     */
    public static void initialize(Context context, String property_id) {
        initialize(context, property_id, "", null);
    }

    public static void initialize(Context context, String property_id, String version) {
        initialize(context, property_id, version, null);
    }

    public static void initialize(Context context, String property_id, OnGAInitializedListener l) {
        initialize(context, property_id, "", l);
    }

    /**
     * If BaseBuildConfiguration.gaTestId is non-null, it replaces the given property id. Once
     * status is inited, any further call does nothing at all, and that includes not notifying its
     * listener.
     */
    public static void initialize(Context context, String property_id, String version, OnGAInitializedListener l) {
        if (BaseBuildConfiguration.gaTestId != null) {
            property_id = BaseBuildConfiguration.gaTestId;
        }
        if (status != Status.inited) {
            mGaInstance = GoogleAnalytics.getInstance(context);
            mGaInstance.getLogger().setLogLevel(1);
            mGaInstance.setLocalDispatchPeriod(2);
            tracker = mGaInstance.newTracker(property_id);

            tracker.setAppId(property_id);
            tracker.setAppVersion(version);
            // Status flips to inited before the queue is drained, so hits requested from now on go
            // straight to the tracker instead of into the list being emptied.
            status = Status.inited;

            // Queued hits are submitted in their original order to a new single-thread executor
            // and run off the calling thread. The list is cleared only after every runnable has
            // been submitted.
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            for (Runnable task : tasks) {
                executor.submit(task);
            }
            tasks.clear();
            if (l != null) {
                // The listener is called synchronously once the queued hits are submitted, which
                // does not mean they have been sent yet.
                l.onGAInitialized();
            }
            L.d("initialized. GA id: ", property_id);
        }
    }

    public static void trackScreen(final Screen screen) {
        trackScreen(screen, "");
    }

    /**
     * The screen name is screen.toString() plus externalString. For example, award_ with "oscar"
     * gives "award_oscar", which goes to GA as an app-view hit, to Yandex as "Screen_award_oscar"
     * and to Amazon as event "award_oscar" with Category "Screen". The queued runnable captures
     * both arguments and repeats the same work later.
     */
    public static void trackScreen(final Screen screen, final String externalString) {
        if (status == Status.inited) {
            L.d("Screen: ", screen);
            tracker.setScreenName(screen.toString() + externalString);
            tracker.send(new HitBuilders.AppViewBuilder().build());
        } else if (status == Status.wait) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    L.d("Screen: ", screen);
                    tracker.setScreenName(screen.toString() + externalString);
                    tracker.send(new HitBuilders.AppViewBuilder().build());
                }
            });
            L.ee("error: GAHelper not inited");
        }
        sendYandex("Screen", screen.toString(), externalString, "");
        sendAmazon("Screen", screen.toString(), externalString, "");
    }

    /**
     * Builds the event name category_action + externalString_label, leaving out the category
     * prefix or label suffix when that part is empty. For example, ("Video", "video_quality_",
     * "720", "") gives "Video_video_quality_720".
     */
    private static void sendYandex(String category, String action, CharSequence externalString, String label) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(category)) {
            builder.append(category).append("_");
        }
        builder.append(action);
        if (!TextUtils.isEmpty(externalString)) {
            builder.append(externalString);
        }
        if (!TextUtils.isEmpty(label)) {
            builder.append("_").append(label);
        }
        Counter.sharedInstance().reportEvent(builder.toString());
    }

    /**
     * The Amazon event is named action plus externalString. Category is always attached as an
     * attribute, but label only when it is non-empty. Nothing is recorded when
     * AmazonUtils.getAmazon() returns null.
     */
    private static void sendAmazon(String category, String action, CharSequence externalString, String label) {
        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final Event amazonEvent = eventClient.createEvent(!TextUtils.isEmpty(externalString) ? action + externalString : action);
            amazonEvent.withAttribute("Category", category);
            if (!TextUtils.isEmpty(label)) {
                amazonEvent.withAttribute("label", label);
            }
            eventClient.recordEvent(amazonEvent);
        }
    }

    /**
     * Each category wrapper sends the enum constant's name under a fixed category string.
     */
    public static void trackHistory(History enum_action) {
        trackAction(enum_action, "History");
    }

    public static void trackQueue(Queue enum_action) {
        trackAction(enum_action, "Queue");
    }

    public static void trackPerson(Person enum_action) {
        trackAction(enum_action, "Person");
    }

    public static void trackIviPlus(IviPlus enum_action) {
        trackAction(enum_action, "IviPlus");
    }

    public static void trackMenuEvent(MenuEvent enum_action) {
        trackAction(enum_action, "Menu");
    }

    public static void trackProfile(Profile enum_action) {
        trackAction(enum_action, "Profile");
    }

    public static void trackReward(Reward enum_action) {
        trackAction(enum_action, "Reward");
    }

    public static void trackSearch(Search enum_action) {
        trackAction(enum_action, "Search");
    }

    public static void trackContent(Content enum_action) {
        trackAction(enum_action, "Content");
    }

    public static void trackVideo(Video video) {
        trackAction(video, "Video");
    }

    public static void trackVideoError(VideoError enum_action) {
        trackAction(enum_action, "VideoError");
    }

    public static void trackVideo(Video enum_action, String externalString) {
        trackAction(enum_action, "Video", externalString);
    }

    /**
     * The category is empty, so Yandex receives just "startApplication" and Amazon receives an
     * empty Category attribute.
     */
    public static void trackApplicationStart() {
        trackAction(Action.startApplication, "");
    }

    /**
     * The label is always empty on this path. An exception thrown by any of the three reporters is
     * caught here, so a failure to track never reaches the caller.
     */
    private static void trackAction(final Object enum_action, String category, String externalString) {
        try {
            sendEvent(category, enum_action.toString(), "", externalString);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void trackAction(final Object enum_action, String category) {
        trackAction(enum_action, category, "");
    }

    /**
     * The GA event action is action + externalString, with the given label and a value of -1. The
     * tracker must already exist: this runs either when status is inited or from a queued runnable
     * that is submitted only after initialize.
     */
    private static void sendEventCurThread(String category, String action, String label, String externalString) {
        L.d("Category: ", category, " Action: ", action);
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(category, action + externalString);
        eventBuilder.setLabel(label);
        eventBuilder.setValue(-1);
        tracker.send(eventBuilder.build());
    }

    /**
     * Only the Google Analytics part depends on status. Yandex and Amazon receive the event
     * immediately in every state, so queued events reach them before GA.
     */
    public static void sendEvent(final String category, final String action, final String label, final String externalString) {
        if (status == Status.inited) {
            sendEventCurThread(category, action, label, externalString);
        } else if (status == Status.wait) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    sendEventCurThread(category, action, label, externalString);
                }
            });
            L.e("GAHelper has not inited yet");
        }
        sendYandex(category, action, externalString, label);
        sendAmazon(category, action, externalString, label);
    }

    /**
     * This path is never queued, so a timing requested before initialize reaches only Yandex and
     * Amazon. With duration 350, Yandex gets "Timing_paid_system_response_time_350" and Amazon
     * gets event "Timing_paid_system_response_time" with Time metric 350.
     */
    public static void setTiming(Timer eventName, long duration) {
        if (tracker != null) {
            HitBuilders.TimingBuilder timingBuilder = new HitBuilders.TimingBuilder(eventName.toString(), "", duration);
            tracker.send(timingBuilder.build());
        }
        Counter.sharedInstance().reportEvent("Timing_" + eventName + "_" + duration);

        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final Event event = eventClient.createEvent("Timing_" + eventName);
            event.withMetric("Time", duration);
            eventClient.recordEvent(event);
        }
    }

    @Deprecated
    public static void constructException(Throwable throwable, boolean isFatal) {
        // The throwable's message doubles as the exception name.
        constructException(throwable.getMessage(), throwable, isFatal);
    }

    /**
     * The GA exception hit carries the name as its description along with the fatal flag. Yandex
     * receives the name together with the throwable, and Amazon receives an "Exception" event with
     * a Message attribute.
     */
    public static void constructException(String exceptionName, Throwable throwable, boolean isFatal) {
        if (tracker != null) {
            HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
            exceptionBuilder.setDescription(exceptionName);
            exceptionBuilder.setFatal(isFatal);
            tracker.send(exceptionBuilder.build());
        }
        Counter.sharedInstance().reportError(exceptionName, throwable);
        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final Event event = eventClient.createEvent("Exception");
            event.withAttribute("Message", exceptionName);
            eventClient.recordEvent(event);
        }
    }

    /**
     * Unlike constructException, this sends no GA hit, only Yandex and Amazon reports.
     */
    public static void sendError(final String message, Throwable e) {
        Counter.sharedInstance().reportError(message, e);
        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final Event event = eventClient.createEvent("Error");
            event.withAttribute("Message", message);
            eventClient.recordEvent(event);
        }
    }

    public static void sendAmazonInitializeError(Throwable e) {
        // Goes only to Yandex, since this reports that the Amazon instance could not be created.
        Counter.sharedInstance().reportError("Failed to create Amazon instance", e);
    }

    /**
     * Dimension indices in use are 1 for the watch hit scope, 2 for both the deprecated buy hit
     * scope and auth, 3 for the buy user scope, 4 for content type and 5 for launch.
     */
    public static void trackHitScopeWatch(String category, String screenName) {
        // The caller's category becomes the dimension value and screenName becomes the
        // description.
        constructDimension(1, category, screenName);
    }

    public static void trackLaunchScope(String inApp) {
        constructDimension(5, inApp);
    }

    @Deprecated
    public static void trackHitScopeBuy(String category, String screenName) {
        constructDimension(2, category, screenName);
    }

    public static void trackUserScopeAuth(Auth auth) {
        constructDimension(2, auth.toString());
    }

    public static void trackHitScope(ContentType contentType) {
        constructDimension(4, contentType.toString());
    }

    public static void trackUserScopeBuy(Buy buy) {
        constructDimension(3, buy.toString());
    }

    /**
     * Sends the dimension on an exception hit, with the third argument as its description. Yandex
     * gets, for example, "Dimension1_movies_card", and Amazon gets "Dimension_1" with Value and
     * Screen attributes.
     */
    private static void constructDimension(int index, String name, String category) {
        if (tracker != null) {
            HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
            exceptionBuilder.setCustomDimension(index, name);
            exceptionBuilder.setDescription(category);
            tracker.send(exceptionBuilder.build());
        }
        sendYandexDimension(index, name, category);
        sendAmazonDimension(index, name, category);
    }

    /**
     * Passes null as the third argument, which TextUtils.isEmpty treats as empty. For example,
     * trackUserScopeAuth(Auth.True) reaches Yandex as just "Dimension2_True", and Amazon gets no
     * Screen attribute.
     */
    private static void constructDimension(int index, String name) {
        if (tracker != null) {
            HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
            exceptionBuilder.setCustomDimension(index, name);
            tracker.send(exceptionBuilder.build());
        }
        sendYandexDimension(index, name, null);
        sendAmazonDimension(index, name, null);
    }

    private static void sendAmazonDimension(int index, String name, String category) {
        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final Event event = eventClient.createEvent("Dimension_" + index);
            event.withAttribute("Value", name);
            if (!TextUtils.isEmpty(category)) {
                event.withAttribute("Screen", category);
            }
            eventClient.recordEvent(event);
        }
    }

    private static void sendYandexDimension(int index, String name, String category) {
        StringBuilder builder = new StringBuilder();
        builder.append("Dimension").append(index).append("_").append(name);
        if (!TextUtils.isEmpty(category)) {
            builder.append("_").append(category);
        }
        Counter.sharedInstance().reportEvent(builder.toString());
    }

    /**
     * The event uses an empty category, hitType as its action and the caller's params added on
     * top. Only Google Analytics receives it, and it is queued while status is wait.
     */
    public static void send(final String hitType, final Map<String, String> params) {
        if (status == Status.inited) {
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder("", hitType);
            builder.setAll(params);
            tracker.send(builder.build());
        } else if (status == Status.wait) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder("", hitType);
                    builder.setAll(params);
                    tracker.send(builder.build());
                }
            });
            L.ee("error: GAHelper not inited");
        }
    }

    /**
     * The raw transaction map goes to GA, or is queued while waiting. Yandex receives
     * "Transaction_" followed by the map's toString. Amazon records a Google Play monetization
     * event with quantity fixed at 1.
     */
    public static void sendTransaction(final Map<String, String> transaction, String transactionId, String productId, String price) {
        if (status == Status.inited) {
            tracker.send(transaction);
        } else if (status == Status.wait) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    tracker.send(transaction);
                }
            });
            L.ee("error: GAHelper not inited");
        }

        Counter.sharedInstance().reportEvent("Transaction_" + transaction);

        AmazonInsights amazon = AmazonUtils.getAmazon();
        if (amazon != null) {
            final EventClient eventClient = amazon.getEventClient();
            final GooglePlayMonetizationEventBuilder eventBuilder = GooglePlayMonetizationEventBuilder.create(eventClient);
            eventBuilder.withProductId(productId);
            eventBuilder.withFormattedItemPrice(price);
            eventBuilder.withQuantity(1);
            eventBuilder.withTransactionId(transactionId);
            eventClient.recordEvent(eventBuilder.build());
        }
    }

    /**
     * initialize moves wait or fail to inited, and failInitialize moves to fail. Nothing ever
     * returns the status to wait.
     */
    private static enum Status {
        wait, fail, inited
    }

    /**
     * Holds the object that getInstance creates on its first call.
     */
    private static GAHelper INSTANCE = null;

    @Deprecated
    public static enum Action {
        startApplication,
        opencard,
        openmedia,
        openmovies,
        openseries,
        opencartoons,
        opentv,
        openmain,
        openprofile,
        openauth,
        openreg,
        opencompilation,
        plustvodpromo_tap,
        plussvodpromo_tap,
        plusestpromo_tap
    }

    /**
     * Each screen name has externalString appended, so values ending in an underscore, such as
     * award_, become prefixes for the passed suffix.
     */
    public static enum Screen {
        startscreen,
        index,
        card_movie_tvod,
        card_movie_est,
        card_movie_svod,
        card_series_svod,
        movies_catalogue,
        series_catalogue,
        cartoons_catalogue,
        tvs_catalogue,
        compilations,
        ratings,
        boxoffice,
        awards,
        award_,
        profile,
        watchsimilar,
        queue,
        history,
        persons_all,
        person,
        leftmenu,
        rightmenu,
        agreement,
        @Deprecated plus,
        plussvod,
        plustvod,
        player,
        plussvod_card_movie,
        plussvod_card_series,
        plustvod_tvod_movie,
        plusest_est_movie
    }

    public static enum Person {
        person_content_tap,
        person_photo_tap,
        person_movies_tap,
        person_back_tap
    }

    @Deprecated
    public static enum PromoEvent {
        indexpromo_tap;
    }

    public static enum Profile {
        profile_buy_subsribe_tap,
        profile_what_is_tap,
        profile_queue_tap,
        profile_history_tap,
        profile_social_tap,
        profile_notify_on_tap,
        profile_notify_off_tap,
        profile_exit_tap,
        profile_buy_svod_tap,
        profile_renew_svod_tap,
        profile_sert_svod_tap;
    }

    public static enum VideoError {
        video_link_not_valid, wait_video_end
    }

    /**
     * video_quality_ is suffixed in the same way through trackVideo(Video, String), which appends
     * the string to the action.
     */
    public static enum Video {
        Superstart, video_start, video_pause, video_end,
        video_buffer, video_play, video_quality_,
        video_progress_25, video_progress_50,
        video_progress_75, player_recos,
        player_series, player_back;
    }

    public static enum Queue {
        profile_queue_content_tap
    }

    public static enum History {
        profile_history_content_tap, profile_payhistory_content_tap;
    }

    @Deprecated
    public static enum MainPage {
        index_continuewatch_show,
        index_continuewatch_tap,
        index_endofpage_show,
        index_tvod_tap,
        index_svod_tap
    }

    @Deprecated
    public static enum Catalogue {
        catalogue_genres_tap,
        catalogue_all_tap,
        catalogue_new_tap,
        catalogue_popular_tap,
        catalogue_ratings_tap,
        catalogue_ratings_kp_switch_tap,
        catalogue_ratings_imdb_switch_tap,
        catalogue_ratings_ivi_switch_tap,
        catalogue_ratings_content_tap,
        catalogue_compilations_tap,
        catalogue_compilations_content_tap,
        catalogue_boxoffice_tap,
        catalogue_boxoffice_boxoffice_switch_tap,
        catalogue_boxoffice_budget_switch_tap,
        catalogue_boxoffice_content_tap,
        catalogue_persons_tap,
        catalogue_persons_actors_switch_tap,
        catalogue_persons_directors_switch_tap,
        catalogue_persons_content_tap,
        catalogue_rewards_tap,
        catalogue_rewards_oscar_switch_tap,
        catalogue_rewards_cannes_switch_tap,
        catalogue_rewards_content_tap,
        catalogue_plustvod_tap,
        catalogue_plussvod_tap,
        catalogue_plustvod_content_tap,
        catalogue_plussvod_content_tap;
    }

    public static enum Content {
        content_watch_tap,
        content_queue_tap,
        content_like_tap,
        content_dislike_tap,
        content_share_tap,
        content_description_tap,
        content_persons_tap,
        content_persons_actors_switch_tap,
        content_persons_directors_switch_tap,
        content_persons_content_tap,
        content_tvod_tap,
        content_svod_tap,
        content_svod_catalog_tap;
    }

    public static enum Reward {
        rewards_years_tap, rewards_content_tap, rewards_back_tap
    }

    public static enum Search {
        search_popular_tap, search_results_tap
    }

    public static enum MenuEvent {
        leftmenu_tap,
        left_movies_tap,
        left_series_tap,
        left_cartoons_tap,
        left_tvs_tap,
        left_queue_tap,
        left_my_movies_tap,
        left_music_tap,
        left_kids_tap,
        left_law_tap,
        left_report_left_tap,
        left_search_tap,
        left_voicesearch_tap,
        left_close_tap,

        rightmenu_tap,
        right_catalogue_tap,
        right_new_tap,
        right_popular_tap,
        right_compilations_tap,
        right_rewards_tap,
        right_boxoffice_tap,

        left_plustvod_tap,
        left_plussvod_tap;
    }

    public static enum IviPlus {
        plussvod_buy_svod_tap, plussvod_renew_svod_tap, plussvod_sert_svod_tap;
    }

    /**
     * These names become the GA timing category and are embedded in the Yandex and Amazon event
     * names by setTiming.
     */
    public static enum Timer {
        paid_system_response_time
    }

    /**
     * Auth, Buy and ContentType values are sent as their names, for example "True", as
     * custom-dimension values.
     */
    public static enum Auth {
        True, False
    }

    public static enum Buy {
        True, False
    }

    public static enum ContentType {
        AVOD, SVOD, EST, TVOD
    }

    /**
     * Called once, at the end of the initialize call that first sets up the tracker.
     */
    public interface OnGAInitializedListener {
        public void onGAInitialized();
    }
}
