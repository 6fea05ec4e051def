/*
 * Writes the app's state into the PatchWall content provider through the Android ContentResolver:
 * one fixed subscription row, and one watch-history row per movie or compilation. Both public
 * methods follow the same path. Each looks up an existing row by media_id, builds a record and
 * drops it if media_id or uri is empty or both posters are empty. The record is rebuilt from V4
 * fields when the device lacks V5 support, then package_name is stamped and the row is written.
 * The subscription is only ever inserted, while history is inserted or updated, and the static
 * methods keep no state.
 */
package ru.valvonex.client.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.mitv.patchwall.support.media.HistoryVideo;
import com.mitv.patchwall.support.media.PatchWallUtils;
import com.mitv.patchwall.support.media.Subscription;

import ru.valvonex.client.R;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.LastWatchedVideo;

public class XiaomiThirdPartyUtils {
    private static final String DEBUG_STRING = "support-media#";
    /**
     * Age labels for the history record, chosen by the restrict thresholds in
     * writeWatchHistoryVideoToPatchwallAfterAuth.
     */
    private static final String DEBUG_RATING_12 = "0-16";
    private static final String DEBUG_RATING_18 = "0-18";

    /**
     * Пишем данные по подписке в БД Патчвола, если записи о ней там ещё нет.
     *
     * @param context - контекст
     */
    public static void writeSubscriptionDataToPatchwall(final Context context) {
        // The id doubles as media_id for both the lookup and the insert, so at most one
        // subscription row is ever written by this method.
        final String subscriptionID = "1";
        final String subscriptionUri = "ruiviclient://subscription";
        final String subscriptionName = "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u0418\u0432\u0438";
        final String subscriptionPoster = "https://special.valvonex.ru/XiaomiPatchwallAndroid_TV_subscription.png";
        // Exceptions from this query are not caught and reach the caller. If a row exists, nothing
        // is written, so its title and poster are never refreshed here.
        Subscription subscription = querySubscription(context,subscriptionID);

        // добавляем запись о подписке, только если её ещё нет
        if (subscription == null) {
            final Subscription.Builder recommendationBuilder = new Subscription.Builder(subscriptionID, subscriptionUri);
            recommendationBuilder.mValues.put("title", subscriptionName);
            recommendationBuilder.mValues.put("poster_hor", subscriptionPoster);
            subscription = recommendationBuilder.build();

            // The checks run on the built values, so a record without media_id or uri, or with
            // neither poster, is logged and skipped without touching the provider.
            if (TextUtils.isEmpty(subscription.mValues.getAsString("media_id")) || TextUtils.isEmpty(subscription.mValues.getAsString("uri"))) {
                Log.d(DEBUG_STRING, "insert subscription failed: some required params are empty");
                return;
            }

            if (TextUtils.isEmpty(subscription.mValues.getAsString("poster_ver")) && TextUtils.isEmpty(subscription.mValues.getAsString("poster_hor"))) {
                Log.d(DEBUG_STRING, "insert subscription failed: Vertical and Horizontal poster are empty");
                return;
            }

            // без поддержки V5 пересобираем запись только из полей V4
            if (!PatchWallUtils.isSupportedV5(context)) {
                // Only the fields copied below survive the rebuild for a provider without V5
                // support; any other key the builder added is left out.
                final Subscription.Builder builder = new Subscription.Builder(subscription.mValues.getAsString("media_id"), subscription.mValues.getAsString("uri"));
                builder.mValues.put("title", subscription.mValues.getAsString("title"));
                final Integer type = subscription.mValues.getAsInteger("type");
                // A missing type is written as -1 rather than null.
                builder.mValues.put("type", Integer.valueOf(type == null ? -1 : type.intValue()));
                builder.mValues.put("poster_hor", subscription.mValues.getAsString("poster_hor"));
                builder.mValues.put("poster_ver", subscription.mValues.getAsString("poster_ver"));
                builder.mValues.put("description", subscription.mValues.getAsString("description"));
                builder.mValues.put("extra", subscription.mValues.getAsString("extra"));
                subscription = builder.build();
            }

            final String packageName = context.getPackageName();
            // Set after the V4 rebuild so the rebuilt record still carries it.
            subscription.mValues.put("package_name", packageName);

            try {
                // The values are copied into a new ContentValues for insert. Any exception in this
                // block is logged and swallowed, so the caller never sees a failed write.
                Log.d(DEBUG_STRING, "insert subscription success, uri: " + context.getContentResolver().insert(
                        Subscription.CONTENT_URI, new ContentValues(subscription.mValues)).toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(DEBUG_STRING, "insert subscription failed: " + e.getMessage());
            }
        }
    }

    /**
     * Пишем данные по просмотру видео в историю Патчвола: обновляем существующую запись или добавляем новую.
     *
     * @param context - контекст
     */
    public static void writeWatchHistoryVideoToPatchwallAfterAuth(final LastWatchedVideo lastWatchedVideo, final Context context) {
        final String uri;
        // Compilation episodes are keyed by the compilation id, not the episode id. All episodes
        // of one compilation therefore share a single history row, and each later episode updates
        // it.
        final int videoJustId = lastWatchedVideo.isVideoFromCompilation() ? lastWatchedVideo.getCompilationId() : lastWatchedVideo.id;
        if (lastWatchedVideo.isVideoFromCompilation()) {
            uri = "ruiviclient://compilation/open/" + videoJustId + "?partner=xiaomi";
        } else {
            uri = "ruiviclient://movie/open/" + videoJustId + "?partner=xiaomi";
        }
        final int restrict = lastWatchedVideo.getRestrict();
        // Traced: restrict 12 or less gives DEBUG_RATING_12, 16 gives DEBUG_RATING_18, and 18 or
        // more gives "18+".
        final String ratting = (restrict <= 12) ? DEBUG_RATING_12 :
                       (restrict < 18) ? DEBUG_RATING_18 : "18+";

        final HistoryVideo.Builder builder = new HistoryVideo.Builder(String.valueOf(videoJustId), uri, ratting);

        // A fixed source value, copied as-is by the V4 rebuild below.
        builder.mValues.put("source", Integer.valueOf(300001));
        String header = lastWatchedVideo.title;
        // Title choice for compilations: a virtual season shows compilation title and episode. A
        // non-empty season title shows compilation, season title and episode. Otherwise the season
        // number is used, and a plain movie keeps its own title.
        if (lastWatchedVideo.isVideoFromCompilation()) {
            if (lastWatchedVideo.isVirtualSeason) {
                header = context.getString(R.string.history_title_pattern_no_season, lastWatchedVideo.getCompilationTitle(), lastWatchedVideo.episode);
            } else if (!TextUtils.isEmpty(lastWatchedVideo.getSeasonTitle())) {
                header = context.getString(R.string.history_title_pattern_season_title, lastWatchedVideo.getCompilationTitle(),
                                lastWatchedVideo.getSeasonTitle(), lastWatchedVideo.episode);
            } else {
                header = context.getString(R.string.history_title_pattern, lastWatchedVideo.getCompilationTitle(),
                                lastWatchedVideo.season, lastWatchedVideo.episode);
            }
        }

        builder.mValues.put("title", header);

        String poster = lastWatchedVideo.getPosterUrl("/308x474/?ivi_poster=1");
        builder.mValues.put("poster_ver", poster);

        // The promo image URL gets the same query parameter as the vertical poster.
        poster = Content.getPromoImageUrl(lastWatchedVideo.promo_images, "MobilePromo-", "1024x449");
        poster += "?ivi_poster=1";
        builder.mValues.put("poster_hor", poster);

        builder.mValues.put("position", Long.valueOf(lastWatchedVideo.watch_time));
        // Multiplies the minutes value by 60, so 90 becomes 5400.
        final long duration = lastWatchedVideo.getDurationMinutes() * 60;
        builder.mValues.put("duration", Long.valueOf(duration));
        // These episode fields exist only for compilation videos. The V4 rebuild copies episode_id
        // but not episode_media_id.
        if (lastWatchedVideo.isVideoFromCompilation()) {
            builder.mValues.put("episode_media_id", String.valueOf(lastWatchedVideo.compilation));
            builder.mValues.put("episode_id", String.valueOf(lastWatchedVideo.episode));
        }

        // The lookup only decides between insert and update; the fields of a found row are never
        // reused.
        HistoryVideo historyVideo = queryHistoryVideo(context, videoJustId);

        if (historyVideo == null) {
            historyVideo = builder.build();
            if (TextUtils.isEmpty(historyVideo.getMediaId()) || TextUtils.isEmpty(historyVideo.mValues.getAsString("uri"))) {
                Log.d(DEBUG_STRING, "insert history-video failed: some required params are empty");
                return;
            }

            if (TextUtils.isEmpty(historyVideo.mValues.getAsString("poster_ver")) && TextUtils.isEmpty(historyVideo.mValues.getAsString("poster_hor"))) {
                Log.d(DEBUG_STRING, "insert history-video failed: vertical and horizontal poster are empty");
                return;
            }

            // без поддержки V5 пересобираем запись только из полей V4
            if (!PatchWallUtils.isSupportedV5(context)) {
                // Rebuild for a provider without V5 support, reading the age value back out of the
                // built record and copying a fixed set of fields.
                final HistoryVideo.Builder hBuilder = new HistoryVideo.Builder(historyVideo.getMediaId(), historyVideo.mValues.getAsString("uri"), historyVideo.mValues.getAsString("age"));
                hBuilder.mValues.put("title", historyVideo.mValues.getAsString("title"));
                hBuilder.mValues.put("source", historyVideo.mValues.getAsInteger("source"));
                hBuilder.mValues.put("poster_ver", historyVideo.mValues.getAsString("poster_ver"));
                hBuilder.mValues.put("poster_hor", historyVideo.mValues.getAsString("poster_hor"));
                hBuilder.mValues.put("episode_id", historyVideo.mValues.getAsString("episode_id"));
                hBuilder.mValues.put("position", historyVideo.mValues.getAsLong("position"));
                hBuilder.mValues.put("duration", historyVideo.mValues.getAsLong("duration"));
                hBuilder.mValues.put("modified_time", historyVideo.mValues.getAsString("modified_time"));
                historyVideo = hBuilder.build();
            }

            String packageName = context.getPackageName();
            historyVideo.mValues.put("package_name", packageName);

            Log.d(DEBUG_STRING, "insertHistoryVideo: " + historyVideo.toString());

            try {
                Log.d(DEBUG_STRING, "insert history-video success, uri: "
                        + context.getContentResolver().insert(HistoryVideo.CONTENT_URI, new ContentValues(historyVideo.mValues)).toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(DEBUG_STRING, "insert history-video failed: " + e.getMessage());
            }
        } else {
            // The update writes a record built entirely from lastWatchedVideo, running the same
            // empty-field checks and V4 rebuild as the insert branch.
            historyVideo = builder.build();

            if (TextUtils.isEmpty(historyVideo.getMediaId()) || TextUtils.isEmpty(historyVideo.mValues.getAsString("uri"))) {
                Log.d(DEBUG_STRING, "update history-video failed: some required params are empty");
                return;
            }

            if (TextUtils.isEmpty(historyVideo.mValues.getAsString("poster_ver")) && TextUtils.isEmpty(historyVideo.mValues.getAsString("poster_hor"))) {
                Log.d(DEBUG_STRING, "update history-video failed: vertical and horizontal poster are empty");
                return;
            }

            // без поддержки V5 пересобираем запись только из полей V4
            if (!PatchWallUtils.isSupportedV5(context)) {
                final HistoryVideo.Builder hBuilder = new HistoryVideo.Builder(historyVideo.getMediaId(), historyVideo.mValues.getAsString("uri"), historyVideo.mValues.getAsString("age"));
                hBuilder.mValues.put("title", historyVideo.mValues.getAsString("title"));
                hBuilder.mValues.put("source", historyVideo.mValues.getAsInteger("source"));
                hBuilder.mValues.put("poster_ver", historyVideo.mValues.getAsString("poster_ver"));
                hBuilder.mValues.put("poster_hor", historyVideo.mValues.getAsString("poster_hor"));
                hBuilder.mValues.put("episode_id", historyVideo.mValues.getAsString("episode_id"));
                hBuilder.mValues.put("position", historyVideo.mValues.getAsLong("position"));
                hBuilder.mValues.put("duration", historyVideo.mValues.getAsLong("duration"));
                hBuilder.mValues.put("modified_time", historyVideo.mValues.getAsString("modified_time"));
                historyVideo = hBuilder.build();
            }

            String packageName = context.getPackageName();
            historyVideo.mValues.put("package_name", packageName);

            Log.d(DEBUG_STRING, "updateHistoryVideo: " + historyVideo.toString());

            try {
                // Matches on media_id, the same key used by queryHistoryVideo. The logged count is
                // the number of rows the provider reports as changed.
                int count = context.getContentResolver().update(HistoryVideo.CONTENT_URI,
                                new ContentValues(historyVideo.mValues), "media_id = ?",
                                    new String[]{historyVideo.getMediaId()});
                Log.d(DEBUG_STRING, "update history-video success, num: " + count);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(DEBUG_STRING, "update history-video failed: " + e.getMessage());
            }
        }

    }

    /**
     * Returns the first row matching mediaId, or null for an empty id or no match. The projection
     * and fromCursor both follow the device's V5 support so the columns read match the columns
     * requested.
     */
    private static Subscription querySubscription(final Context context, final String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            Log.d(DEBUG_STRING, "query subscription failed: subscription_id is empty");
            return null;
        }
        Subscription subscription = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    Subscription.CONTENT_URI,
                    PatchWallUtils.isSupportedV5(context) ? Subscription.PROJECTION_V5 : Subscription.PROJECTION_V4,
                    "media_id = ?", new String[]{mediaId}, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                subscription = Subscription.fromCursor(cursor, PatchWallUtils.isSupportedV5(context));
            }
        } finally {
            // Closing in finally releases the cursor even when fromCursor throws; the exception
            // itself still propagates.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return subscription;
    }

    /**
     * Same lookup as querySubscription but for history rows, with the int id turned into the
     * string compared against media_id. It returns the first match or null.
     */
    private static HistoryVideo queryHistoryVideo(final Context context, final int mediaId) {
        final String mediaIdStr = String.valueOf(mediaId);
        if (TextUtils.isEmpty(mediaIdStr)) {
            Log.d(DEBUG_STRING, "exist history-video failed: media_id is empty");
            return null;
        }
        HistoryVideo historyVideo = null;
        Cursor cursor = null;
        try {
            String queryMediaId = String.valueOf(mediaId);
            if (TextUtils.isEmpty(queryMediaId)) {
                Log.d(DEBUG_STRING, "query history-video failed: media_id is empty");
                return null;
            }

            cursor = context.getContentResolver().query(
                    HistoryVideo.CONTENT_URI,
                    PatchWallUtils.isSupportedV5(context) ? HistoryVideo.PROJECTION_V5 : HistoryVideo.PROJECTION_V4,
                    "media_id = ?",
                    new String[]{queryMediaId},
                    null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                historyVideo = HistoryVideo.fromCursor(cursor, PatchWallUtils.isSupportedV5(context));
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return historyVideo;
    }

}
