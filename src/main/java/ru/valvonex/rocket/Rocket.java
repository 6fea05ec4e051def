/*
 * Declares the contract through which the app reports interface and playback events: page and
 * section impressions, clicks, backs, cancels, closes, errors, and player, ad and download events.
 * Each event is built from RocketUIElement values plus optional RocketBaseEvent.Details,
 * RocketEvent.Error and RocketEvent.Purchase. Many event methods end in a varargs path, so callers
 * may pass no further elements. The nested interfaces let an implementation pull context such as
 * connectivity, versions, device, user, ids, A/B tests and memory. Work is handed to a Sender and
 * a Cacher, with NoCache as the do-nothing cache.
 */
package ru.valvonex.rocket;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.valvonex.utils.ReflectUtils;

@Keep
public interface Rocket {

    String CACHED_KEY = "Cached";

    void onDestroy();

    /**
     * In the back, cancel and click overloads key names the element and path takes any number of
     * further elements, zero included; RocketBaseEvent.Details.EMPTY serves when there is nothing
     * to add.
     */
    void back(final RocketUIElement key, final RocketBaseEvent.Details details, final RocketUIElement... path);

    void back(final RocketUIElement key, final RocketEvent.Error error, final RocketUIElement... path);

    void back(final RocketUIElement key, final RocketUIElement... path);

    void cancel(final RocketUIElement key, final RocketEvent.Error error, final RocketUIElement... path);

    void cancel(final RocketUIElement key, final RocketBaseEvent.Details details, final RocketUIElement... path);

    void cancel(final RocketUIElement key, final RocketUIElement... path);

    void click(final RocketUIElement key, final RocketBaseEvent.Details details, final RocketUIElement... path);

    void click(final RocketUIElement key, final RocketUIElement... path);

    void click(final RocketUIElement key, final RocketBaseEvent.Details details, final RocketEvent.Purchase purchase, final RocketUIElement... path);

    /**
     * Reached only with an array plus trailing elements: click(key, anArray) alone binds to
     * click(key, RocketUIElement...), because Java first matches the array as the varargs argument
     * itself.
     */
    void click(final RocketUIElement uiElement, final RocketUIElement path[], final RocketUIElement... subpath);

    void alterClick(final RocketUIElement uiElement, final RocketBaseEvent.Details details, final RocketUIElement... subpath);

    void alterClick(final RocketUIElement uiElement, final RocketUIElement... subpath);

    /**
     * The eight pageImpression overloads cover every mix of details, purchase and error for one
     * screen element, and none of them takes a path.
     */
    void pageImpression(final RocketUIElement screen, final RocketEvent.Error error);

    void pageImpression(final RocketUIElement screen, final RocketBaseEvent.Details details, final RocketEvent.Error error);

    void pageImpression(final RocketUIElement screen, final RocketBaseEvent.Details details);

    void pageImpression(final RocketUIElement screen, final RocketEvent.Purchase purchase, final RocketEvent.Error error);

    void pageImpression(final RocketUIElement screen, final RocketBaseEvent.Details details, final RocketEvent.Purchase purchase);

    void pageImpression(final RocketUIElement screen, final RocketBaseEvent.Details details, final RocketEvent.Purchase purchase, final RocketEvent.Error error);

    void pageImpression(final RocketUIElement screen);

    void pageImpression(final RocketUIElement screen, final RocketEvent.Purchase purchase);

    /**
     * In sectionImpression, top is the element shown and element holds the items within it as an
     * array (RocketUIElement.EMPTY_ARRAY when there are none), followed by the optional parts and
     * path.
     */
    void sectionImpression(final RocketUIElement top, final RocketUIElement element[], final RocketBaseEvent.Details details, final RocketEvent.Error error, final RocketUIElement... path);

    void sectionImpression(final RocketUIElement top, final RocketUIElement element[], final RocketBaseEvent.Details details, final RocketUIElement... path);

    void sectionImpression(final RocketUIElement top, final RocketUIElement element[], final RocketBaseEvent.Details details, final RocketEvent.Purchase purchase, final RocketEvent.Error error, final RocketUIElement... path);

    void sectionImpression(final RocketUIElement top, final RocketUIElement element[], final RocketBaseEvent.Details details, final RocketEvent.Purchase purchase, final RocketUIElement... path);

    /**
     * alert has the sectionImpression shape without error or purchase.
     */
    void alert(RocketUIElement top, final RocketUIElement[] uiElement, final RocketBaseEvent.Details details, RocketUIElement... elements);

    /**
     * In the last two error overloads the purchase and error arguments swap places, so their order
     * picks the overload.
     */
    void error(final RocketUIElement key, final RocketEvent.Error error, final RocketBaseEvent.Details details, final RocketUIElement... path);

    void error(final RocketUIElement key, final RocketEvent.Error error, final RocketUIElement... path);

    void error(final RocketUIElement key, final RocketEvent.Error error, final RocketEvent.Purchase purchase, final RocketBaseEvent.Details details, final RocketUIElement... path);

    void error(final RocketUIElement key, final RocketEvent.Purchase purchase, final RocketEvent.Error error, final RocketUIElement... path);

    void launch(final RocketBaseEvent.Details details);

    /**
     * The TV payment explanation tip was shown: a section impression of its tooltip, as the other
     * tip guides send theirs.
     */
    default void paymentExplanationTipGuideShown() {
        // With no path argument this binds to the four-argument sectionImpression, whose varargs
        // path is then an empty array.
        sectionImpression(RocketUiFactory.generalTooltip("payment_explanation_tutorial"), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY);
    }

    /** The device's decoders, one item each, as a section impression of the device info. */
    default void codecsInfoEvent(RocketUIElement... codecs) {
        // codecs fills the items array, so a call with no arguments sends an empty array, not
        // null.
        sectionImpression(RocketUiFactory.justType(UIType.about_device), codecs, RocketBaseEvent.Details.EMPTY);
    }

    /**
     * Takes the place, reason and message as plain strings instead of UI elements and an Error.
     */
    void error(final String place, final String reason, final RocketBaseEvent.Details details, final String message);

    void close(final RocketBaseEvent.Details details);

    /**
     * The close of one UI element (e.g. the mini player), in the shape of sectionImpression; error
     * may be null.
     */
    void close(final RocketUIElement initiator, final RocketUIElement[] items, final RocketBaseEvent.Details details, final RocketEvent.Error error, final RocketUIElement... parents);

    void linkDataShortcut(final String scheme, final RocketBaseEvent.Details details);

    void linkDataWithError(final String error);

    void linkData(final RocketBaseEvent.Details details);

    RocketUIElement provideLastPageInitiator();

    void pushReceived(final RocketUIElement top, final RocketBaseEvent.Details details);

    void install();

    void authRabbi(final RocketUIElement element);

    /**
     * The player callbacks share one shape: the initiating element, the player element and
     * details; RocketDetailsCreator.createForPlayer and its variants build player details.
     */
    void playerLaunched(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerContentStarted(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerSplashShow(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerOrientationChanged(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerTimelineChange(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerPauseClick(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void playerPlayClick(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void deviceOrientationChanged(final RocketUIElement initElement, final RocketUIElement player, final RocketBaseEvent.Details details);

    void activateRocket();

    /**
     * Here uiId is a plain string, not a RocketUIElement; the three- and four-argument forms add
     * an error and an outcome.
     */
    void internalEvent(final RocketBaseEvent.Details details, final String uiId);

    void internalEvent(RocketBaseEvent.Details details, String uiId, RocketEvent.Error error);

    /**
     * The same internal event with its outcome: isOk tells success from failure.
     */
    void internalEvent(RocketBaseEvent.Details details, String uiId, RocketEvent.Error error, boolean isOk);

    void playbackEvent(RocketPlaybackEvent.PlaybackPayload playbackPayload, RocketBaseEvent.Details details, boolean isPlayerScreenOpened);

    void notificationInternalEvent(RocketBaseEvent.Details details, final String uiId, final boolean isPlayerFromServer);

    void trialFraudSegment(RocketBaseEvent.Details details);

    void appsflyerData();

    /**
     * Takes only the root element and the purchase, with no details.
     */
    void paymentConfirmed(RocketUIElement root, RocketEvent.Purchase purchase);

    /**
     * The three ad callbacks share the player callbacks' shape, with the ad element where the
     * player goes.
     */
    void advPrerollStarted(RocketUIElement initElement, RocketUIElement advElement, RocketBaseEvent.Details details);

    void advMidrollStarted(RocketUIElement initElement, RocketUIElement advElement, RocketBaseEvent.Details details);

    void advPostrollStarted(RocketUIElement initElement, RocketUIElement advElement, RocketBaseEvent.Details details);

    /**
     * downloadEvent comes in three forms: element with details, the same plus a uiId string, or
     * element with an item array and details.
     */
    void downloadEvent(RocketUIElement top, RocketBaseEvent.Details details);

    void downloadEvent(RocketUIElement top, RocketBaseEvent.Details details, final String uiId);

    void downloadEvent(RocketUIElement rocketUIElement, RocketUIElement[] elements, RocketBaseEvent.Details details);

    /**
     * Receives a path name and a body string and returns nothing, so a failure cannot be reported
     * back through the result.
     */
    interface Sender {

        void send(String pathname, String body);
    };

    interface Cacher {

        void cache(RocketBaseEvent event, String newDetails);

        void remove(String key);
    }

    interface Const {

        interface UiId {
        }

        interface ObjectType {
        }

        interface EventName {
        }
    }


    /**
     * This and the provider interfaces below each expose one piece of context through a single
     * call; the JSON-returning ones hand back org.json objects.
     */
    interface ConnectionInfoProvider {

        boolean isConnected();
    }

    interface VersionProvider {

        int subsite();

        String client();

        int appVersion();
    }

    interface TimestampDeltaProvider {

        long serverTimestampDelta();
    }

    interface DeviceProvider {

        JSONObject device();
    }

    interface UserProvider {

        JSONObject user();
    }

    interface GaidProvider {

        /** The device's advertising id, or null when it is not known. */
        String gaid();
    }

    interface AbTestsProvider {

        JSONArray abTests();
    }

    interface UtmProvider {

        JSONObject utm(String android);
    }

    interface NotificationProvider {

        JSONObject notification();
    }

    interface DetailsProvider {

        /**
         * Returns a raw Map, so its key and value types go unchecked.
         */
        Map basicDetails();
    }

    interface FingerprintProvider {

        String fingerprint();
    }

    interface QueuePollingNotifier {

        void notifyRocketQueuePolled();
    }

    interface MemInfoProvider {

        int max();

        int total();

        int free();
    }

    /**
     * Satisfies Cacher with no storage: events given to cache are dropped and remove has nothing
     * to affect.
     */
    class NoCache implements Cacher {

        @Override
        public void cache(RocketBaseEvent event, String newDetails) {
            // do nothing
        }

        @Override
        public void remove(String key) {
            // do nothing
        }

    }

    /**
     * Collections.emptyList() is immutable, so add on it throws UnsupportedOperationException.
     */
    List<String> HISTORY_FOR_DEBUG = Collections.emptyList();
    /**
     * Заглушка, реализованная через прокси.
     */
    Rocket STUB = (Rocket) ReflectUtils.createProxyStub(Rocket.class);
}
