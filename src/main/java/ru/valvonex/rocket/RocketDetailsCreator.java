/*
 * Builds RocketBaseEvent.Details for player, playback, payment, link and screen events from plain
 * arguments and content models. Each builder creates new details, except the three-argument
 * createForEstButton, which fills the one it is given. Pairs go in a fixed order, and optional
 * values are left out on null, empty or non-positive input, because Details.put asserts a non-null
 * value. Several builders start from createForPlayer or createMonetization and put their own pairs
 * on top.
 */
package ru.valvonex.rocket;

import android.text.TextUtils;

import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.tools.TrafficEconomyPrefs;
import ru.valvonex.utils.StringUtils;

public class RocketDetailsCreator {

    public static RocketBaseEvent.Details createMonetization(ContentPaidType[] monetizationTypes) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        addMonetization(details, monetizationTypes);
        return details;
    }

    // Все типы монетизации для ракеты класть под "monetization"
    /** The details of a content card's page impression: its monetization and whether it is in a bundle. */
    public static RocketBaseEvent.Details createForMovieDetails(ContentPaidType[] monetizationTypes, boolean isInBundle) {
        final RocketBaseEvent.Details details = createMonetization(monetizationTypes);
        // The boolean is boxed, so the pair's value serializes as a JSON true or false.
        details.put(isInBundle, "is_in_bundle");
        return details;
    }

    /**
     * Puts one "monetization" pair per type, in array order: [AVOD, SVOD] gives two pairs with the
     * same name. A null array adds nothing, while a null entry throws NullPointerException at
     * getToken.
     */
    public static void addMonetization(RocketBaseEvent.Details details, ContentPaidType[] monetizationTypes) {
        if (monetizationTypes != null) {
            for (ContentPaidType monetization : monetizationTypes) {
                details.put(monetization.getToken(), "monetization");
            }
        }
    }

    /**
     * The player state a problem report carries, each field under its snake_case key; empty
     * strings are left out (put takes no null) and a null report gives empty details.
     */
    public static RocketBaseEvent.Details createForReportProblem(ReportProblemData data) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (data != null) {
            // TextUtils.isEmpty is true for both null and "", so either skips the pair.
            if (!TextUtils.isEmpty(data.watchId)) details.put(data.watchId, "watch_id");
            if (!TextUtils.isEmpty(data.videoUrl)) details.put(data.videoUrl, "video_url");
            if (!TextUtils.isEmpty(data.contentFormat)) details.put(data.contentFormat, "content_format");
            if (!TextUtils.isEmpty(data.additionalDataType)) details.put(data.additionalDataType, "additional_data_type");
            // From here the fields are put whatever their values.
            details.put(data.contentTime, "content_time");
            details.put(data.timeFromStart, "time_from_start");
            details.put(data.bitrateEstimate, "bitrate_estimate");
            details.put(data.hasSubtitles, "has_subtitles");
            details.put(data.isIntroduction, "is_introduction");
            details.put(data.trailerId, "trailer_id");
            details.put(data.isFromOnClosePlayer, "is_from_on_close_player");
        }
        return details;
    }

    public static RocketBaseEvent.Details createForPlayer(IContent content, int endscreenVariant, String currentWatchId, String currentQuality,
                                                          boolean portrait, String orientationType, boolean isPip) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // The endscreen variant always comes first and the pip flag last, with the optional watch
        // id and quality in between.
        details.put(endscreenVariant, "endscreen_variant");
        if (!TextUtils.isEmpty(currentWatchId)) details.put(currentWatchId, "watch_id");
        if (!TextUtils.isEmpty(currentQuality)) details.put(currentQuality, "quality");
        if (content != null) {
            // Each matching type adds another watch_monetization pair in the order AVOD, EST,
            // TVOD, SVOD, so a content with AVOD and SVOD yields two.
            if (content.hasAvod()) details.put(ContentPaidType.AVOD.Token, "watch_monetization");
            if (content.hasEst()) details.put(ContentPaidType.EST.Token, "watch_monetization");
            if (content.hasTvod()) details.put(ContentPaidType.TVOD.Token, "watch_monetization");
            if (content.hasSvod()) details.put(ContentPaidType.SVOD.Token, "watch_monetization");
        }
        // Reads the preference at build time, so the details keep its value as of this call.
        details.put(TrafficEconomyPrefs.isTrafficEconomyOn(), "traffic_saving_mode");
        // The orientation type has no null check, so it must not be null when put asserts it.
        details.put(orientationType, "player_orientation");
        details.put(!portrait, "player_orientation_portrait");
        details.put(isPip, "is_pip");
        return details;
    }

    public static RocketBaseEvent.Details createBaseAudioPlayerDetails(ContentPaidType[] contentPaidTypes, String watchId, boolean isPortrait) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (!TextUtils.isEmpty(watchId)) details.put(watchId, "watch_id");
        if (contentPaidTypes != null) {
            // Uses the same getToken values as addMonetization, but under watch_monetization.
            for (ContentPaidType paidType : contentPaidTypes) details.put(paidType.getToken(), "watch_monetization");
        }
        details.put(isPortrait, "player_orientation_portrait");
        return details;
    }

    /** The vertical series player's details: the watch, the orientation and the monetization tokens. */
    public static RocketBaseEvent.Details createVerticalSeriesPlayerDetails(String watchId, boolean isPortrait, String[] contentPaidTypes) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (!TextUtils.isEmpty(watchId)) details.put(watchId, "watch_id");
        if (contentPaidTypes != null) {
            // The strings are put as they are, with no getToken conversion.
            for (String paidType : contentPaidTypes) details.put(paidType, "watch_monetization");
        }
        details.put(isPortrait, "player_orientation_portrait");
        return details;
    }

    public static RocketBaseEvent.Details createForPlayerChangeSubtitles(Video content, String currentPlayingWatchId, int endscreenVariant,
                                                                         String currentQuality, Subtitle[] availableSubtitles, String oldSubtitles, String newSubtitles,
                                                                         boolean isPortrait, String orientationType, boolean isPip) {
        // createForPlayer takes the end-screen variant before the watch id, the reverse of this
        // method's own parameter order.
        final RocketBaseEvent.Details details = createForPlayer(content, endscreenVariant, currentPlayingWatchId, currentQuality, isPortrait, orientationType, isPip);
        if (availableSubtitles != null) {
            for (Subtitle availableSubtitle : availableSubtitles) {
                // Puts one available_subtitles pair per subtitle, named by its language.
                details.put(availableSubtitle.subtitleType.lang.name, "available_subtitles");
            }
        }
        if (!TextUtils.isEmpty(oldSubtitles)) details.put(oldSubtitles, "old_subtitles");
        if (!TextUtils.isEmpty(newSubtitles)) details.put(newSubtitles, "new_subtitles");
        return details;
    }

    public static RocketBaseEvent.Details createForPlayerTimeline(IContent content, String currentWatchId, int endscreenVariant, String currentQuality,
                                                                  float oldPositionSec, float newPositionSec, boolean changeThroughTimeline, boolean drag,
                                                                  boolean isPortrait, String orientationType, boolean isPip, boolean isByVoice) {
        final RocketBaseEvent.Details details = createForPlayer(content, endscreenVariant, currentWatchId, currentQuality, isPortrait, orientationType, isPip);
        // drag wins over the timeline flag: drag=true with changeThroughTimeline=true gives
        // "drag", and both false gives "control_button".
        details.put(drag ? "drag" : (changeThroughTimeline ? "timeline" : "control_button"), "method");
        // The floats are boxed as Float, and a NaN position would be dropped by toJson.
        details.put(oldPositionSec, "initial_position_sec");
        details.put(newPositionSec, "new_position_sec");
        // voice_input is only ever true; when the input is not by voice the pair is absent.
        if (isByVoice) {
            details.put(true, "voice_input");
        }
        return details;
    }

    public static RocketBaseEvent.Details createForPerformanceMeter(long timeMs, String type) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // type must be non-null for put.
        details.put(type, "measured_object");
        details.put(timeMs, "measured_result_ms");
        return details;
    }

    public static RocketBaseEvent.Details createForFlow(int contentId, String watchId) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // The content id goes under mark_id.
        details.put(contentId, "mark_id");
        // Only null is skipped here; an empty watch id is still put.
        if (watchId != null) {
            details.put(watchId, "watch_id");
        }
        return details;
    }

    public static RocketBaseEvent.Details createForPlaybackProblemEvent(int objectId, String objectType,
                                                                        String adapter, String seekInitiator, String watchId, long startTime) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // Strings are kept only when StringUtils.nonBlank accepts them, and numbers only when
        // above 0, so 0 or negative ids and times are left out.
        if (StringUtils.nonBlank(objectType)) {
            details.put(objectType, "object_type");
        }
        if (objectId > 0) {
            details.put(objectId, "object_id");
        }
        if (StringUtils.nonBlank(adapter)) {
            details.put(adapter, "adapter");
        }
        if (startTime > 0) {
            details.put(startTime, "playback_waiting_started_time_mark");
        }
        if (StringUtils.nonBlank(seekInitiator)) {
            details.put(seekInitiator, "seek_initiator");
        }
        if (StringUtils.nonBlank(watchId)) {
            // The watch id goes under flow_origin_watch_id, not watch_id.
            details.put(watchId, "flow_origin_watch_id");
        }

        details.put(TrafficEconomyPrefs.isTrafficEconomyOn(), "traffic_saving_mode");
        return details;
    }

    public static RocketBaseEvent.Details createForLinkData(final String linkSource, final String urlScheme) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();

        // linkSource is required to be non-null.
        details.put(linkSource, "link_source");
        if (!StringUtils.isEmpty(urlScheme)) {
            details.put(urlScheme, "url_scheme");
        }

        return details;
    }

    /**
     * The details of the player's paywall end screen when it closes: where it was opened from, the
     * next video, why it closed and whether a trial was offered; nulls are left out.
     */
    public static RocketBaseEvent.Details createForPlayerPaywallEndscreen(String source, int nextVideoId, String closeReason, Boolean isTrial) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (source != null) {
            details.put(source, "source");
        }
        // The next video id is put even when it is 0 or negative.
        details.put(nextVideoId, "next_video_id");
        if (closeReason != null) {
            details.put(closeReason, "close_reason");
        }
        if (isTrial != null) {
            details.put(isTrial, "is_trial");
        }
        return details;
    }

    /** The details of a landing's events: whether it opened as the start popup. */
    public static RocketBaseEvent.Details getIsStartPopUpDetail(boolean isStartPopup) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        details.put(isStartPopup, "is_start_popup");
        return details;
    }

    /** The details of a received push: whether the user lets the app show notifications. */
    public static RocketBaseEvent.Details createForPush(boolean isNotificationsEnabled) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        details.put(isNotificationsEnabled, "notifications_enabled");
        return details;
    }

    public static RocketBaseEvent.Details createForPaymentError(String paymentForm) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        // A null form becomes "", so put's non-null check holds and payment_form is always
        // present.
        final String scheme = (paymentForm != null) ? paymentForm : "";
        details.put(scheme, "payment_form");
        return details;
    }

    /** The amount-exceeded error is a payment error: its details name the payment form. */
    public static RocketBaseEvent.Details createForAmountExceedError(String paymentForm) {
        return createForPaymentError(paymentForm);
    }

    /** The details of the subscription result screen's events: the billing flow it ends, when known. */
    public static RocketBaseEvent.Details createForSvpkResult(String billingFlowId) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        if (billingFlowId != null) {
            details.put(billingFlowId, "billing_flow_id");
        }
        return details;
    }

    /** The details of the certificate result screen's events: the certificate's key, "unknown" when missing. */
    public static RocketBaseEvent.Details createForCertificate(String certificateKey) {
        final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        details.put(certificateKey != null ? certificateKey : "unknown", "certificate_key");
        return details;
    }

    /**
     * The prices of a purchase button: the full price as user_price and, when the price paid is
     * lower, that one as discount_user_price (as the broadcast buy button sends them).
     */
    public static RocketEvent.Details createForEstButton(String userPrice, String fullPrice) {
        final RocketEvent.Details details = new RocketEvent.Details();
        // RocketEvent.Details is passed where RocketBaseEvent.Details is expected, so it is a
        // subtype filled by the overload below.
        createForEstButton(details, userPrice, fullPrice);
        return details;
    }

    public static RocketBaseEvent.Details createForEstButton(RocketBaseEvent.Details details, String userPrice, String fullPrice) {
        // With fullPrice "399" and userPrice "199", user_price is 399 and discount_user_price is
        // 199. With fullPrice null and userPrice "199", the price becomes 199 and no discount pair
        // is added, since the two are equal. If both are null, nothing is put.
        final String price = fullPrice != null ? fullPrice : userPrice;
        if (price != null) {
            details.put(price, "user_price");
        }
        if (userPrice != null && !userPrice.equals(price)) {
            details.put(userPrice, "discount_user_price");
        }
        return details;
    }

}
