/*
 * Builds a one-line watch widget. getData picks an item: the last watched content or a
 * recommendation for a signed-in user, otherwise a rotating promo. update renders the item's bold,
 * ellipsized title and optional subtitle into RemoteViews, attaches a tap intent, and pushes the
 * result through an IWidgetManager, so the same code serves app widgets and cocktail panels.
 * onReceive starts an UpdateWatchWidget task on update broadcasts and, when it finishes, schedules
 * the next update. promoIndex, SHOWING_PROMO and interval are static and are read or written by
 * both this provider and CocktailWatchWidgetProvider.
 */
package ru.valvonex.client.watchwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import ru.valvonex.client.R;
import ru.valvonex.client.appwidget.WidgetUpdateManager;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.CatalogInfo;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.PromoCatalogFilters;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;

public class WatchWidgetProvider extends AppWidgetProvider {

    public static final String TAG = WatchWidgetProvider.class.getSimpleName();

    public static final long ACTIVE_APP_UPDATE_INTERVAL = 1000L * 60L * 5L;  // 5 minutes
    public static final long INACTIVE_APP_UPDATE_INTERVAL = 1000L * 60L * 30L; // 30 minutes
    public static final long PROMO_UPDATE_INTERVAL = 1000L * 60L * 2L; // 2 minutes

    /**
     * Position in the promo list where the next getPromo search starts. It is taken modulo the
     * fetched list length, so it stays usable when the list shrinks.
     */
    private static int promoIndex = 0;
    /**
     * getData sets this on every run, and it is true only when a promo was found for a signed-out
     * user. The finish listeners of both providers read it, so it reflects whichever widget
     * refreshed last.
     */
    public static boolean SHOWING_PROMO = false;
    /**
     * Delay used for the next scheduled refresh when no promo is shown. It starts at the
     * active-app value and is replaced through setUpdateInterval.
     */
    public static long interval = ACTIVE_APP_UPDATE_INTERVAL;

    public static void setUpdateInterval(long millis) {
        L.dTag(TAG, "interval set to ", millis);
        interval = millis;
    }

    /**
     * One displayable entry: a title, a subtitle that is set only for compilation episodes, and
     * the activity intent launched on tap.
     */
    public static class WatchWidgetItem {
        String title;
        String subtitle;
        Intent intent;
    }

    /**
     * Resolves the last watched content into an item. It returns null when nothing was watched or
     * when any request throws, which lets getData fall back to a recommendation.
     */
    private static WatchWidgetItem getLastWatched(Context context) {
        ShortContentInfo info;

        try {
            info = Requester.getLastWatched();

            if (info == null) {
                return null;
            }
        } catch (Exception ex) {
            L.e(ex);
            return null;
        }

        WatchWidgetItem item = new WatchWidgetItem();

        // A compilation entry shows the compilation's own title, fetched separately by its id, and
        // puts the episode in the subtitle.
        if (!info.isCompilation()) {
            item.title = info.title;
        } else {
            ShortContentInfo compilationInfo;

            try {
                compilationInfo = Requester.getContentInfo(false, info.compilation);

                if (compilationInfo == null) {
                    return null;
                }
            } catch (Exception ex) {
                L.e(ex);
                return null;
            }

            item.title = compilationInfo.title;
            // A season of -1 means no season number. Season 2, episode 5 formats
            // season_episode_number with 2 and 5, while season -1, episode 3 formats
            // episode_number with 3.
            item.subtitle = (info.season != -1) ?
                    context.getString(R.string.season_episode_number, info.season, info.episode) :
                    context.getString(R.string.episode_number, info.episode);
        }

        item.intent = VideoPlayerUtils.createPlayHistoryIntent(context, info);

        return item;
    }

    /**
     * Requests up to ten main recommendations but uses only the first. It returns null on an
     * exception, on a missing or empty list, or on a null first element.
     */
    private static WatchWidgetItem getRecommendation(Context context) {
        WatchWidgetItem item = null;
        MovieRecommendationInfo recommendationInfo;

        try {
            final MovieRecommendationHelper mRecommendationHelper = new MovieRecommendationHelper(Database.getInstance());
            recommendationInfo = mRecommendationHelper.hydraGetMainRecommendations(10);
        } catch (Exception ex) {
            L.e(ex);
            return item;
        }

        if (recommendationInfo != null && !ArrayUtils.isEmpty(recommendationInfo.content) &&
                recommendationInfo.content[0] != null) {

            item = new WatchWidgetItem();

            item.title = recommendationInfo.content[0].title;

            Bundle bundle = new Bundle();
            // The serialized content goes into a nested bundle under "bundle", next to the screen
            // number under "fragment". getPromoIntent builds the same shape for content promos.
            bundle.putByteArray("short_content_info", Serializer.toBytes(recommendationInfo.content[0]));

            Bundle forActivity = new Bundle();
            forActivity.putInt("fragment", 2);
            forActivity.putBundle("bundle", bundle);

            item.intent = new Intent(context, MainActivity.class).putExtras(forActivity);
        }

        return item;
    }

    /**
     * Fetches promos and returns the first usable one in rotation order, skipping advertisements,
     * actions and promos that yield no intent. When none qualifies or the request throws, it
     * returns null and promoIndex stays unchanged.
     */
    private static WatchWidgetItem getPromo(Context context) {
        WatchWidgetItem item = null;
        Promo[] promo;

        try {
            promo = Requester.getPromo(PromoHelper.PromoType.MAIN.SiteSection, 0, 9, ShortContentInfo.PaidClass.ALL, -1);

            if (promo == null) {
                return item;
            }
        } catch (Exception ex) {
            L.e(ex);
            return item;
        }

        // Walk the promos once, starting after the last shown one and wrapping around
        for (int n = 0; n < promo.length; ++n) {
            // With 5 promos and promoIndex 3, the order tried is 3, 4, 0, 1, 2. If promo 4 is
            // chosen, promoIndex becomes 0, so the next refresh starts from the first promo.
            int i = (promoIndex + n) % promo.length;
            Promo p = promo[i];

            if (p.isAdvertisement() || p.isAction()) {
                continue;
            }

            final Intent promoIntent = getPromoIntent(context, p);
            if (promoIntent == null) {
                continue;
            }

            promoIndex = (i + 1) % promo.length;

            item = new WatchWidgetItem();
            item.title = p.title;

            item.intent = promoIntent;

            break;
        }

        return item;
    }

    /**
     * A non-null session gets the last watched item, or a recommendation when there is none.
     * Without a session the user gets a promo. A null result leaves the widget with its bare
     * layout.
     */
    private static WatchWidgetItem getData(Context context) {
        WatchWidgetItem result;

        // Reset first, so a run that finds no promo never keeps the short promo interval from an
        // earlier run.
        SHOWING_PROMO = false;

        final String session = UserController.getInstance().getCurrentUserSession();

        if (session != null) {
            result = getLastWatched(context);

            if (result == null) {
                result = getRecommendation(context);
            }
        } else {
            result = getPromo(context);
            if (result != null) {
                SHOWING_PROMO = true;
            }
        }

        return result;
    }

    /**
     * Maps a promo to a tap intent. Autoplay content opens the player directly. Other content,
     * collections and catalog filters open MainActivity with a screen number and a nested bundle.
     * Advertisements and any other kind yield null.
     */
    public static Intent getPromoIntent(Context context, Promo promo) {
        Intent intent = null;
        if (!promo.isAdvertisement()) {
            if (promo.isContentOrCompilation() && promo.autoplay) {
                final ShortContentInfo info = (ShortContentInfo) promo.object_info;
                // Sets videoForPlayer on the promo's own content object before that object is
                // serialized into the player bundle.
                info.videoForPlayer = new Video(info);

                Bundle bundle = new Bundle();
                bundle.putInt("rotator_id", promo.id);
                bundle.putByteArray("short_content_info_video", Serializer.toBytes(info));
                intent = VideoPlayerUtils.createPlayerIntent(context, bundle);
            } else if (promo.isContentOrCompilation() || promo.isCollection() || promo.isMobileCatalogFilters()) {
                final Bundle bundle = new Bundle();
                final int fragment;
                // Checked in the same order as the enclosing condition, so a promo matching
                // several kinds is handled as content first.
                if (promo.isContentOrCompilation()) {
                    bundle.putByteArray("short_content_info", Serializer.toBytes((ShortContentInfo) promo.object_info));
                    bundle.putInt("rotator_id", promo.id);
                    fragment = 2;
                } else if (promo.isCollection()) {
                    final CollectionInfo collectionInfo = (CollectionInfo) promo.object_info;
                    bundle.putInt("collection_id", collectionInfo.id);
                    bundle.putString("collection_title", collectionInfo.title);
                    fragment = 16;
                } else {
                    final PromoCatalogFilters filters = (PromoCatalogFilters) promo.object_info;
                    bundle.putByteArray("catalog_info", Serializer.toBytes(new CatalogInfo(filters)));
                    fragment = 27;
                }
                final Bundle forActivity = new Bundle();
                forActivity.putInt("fragment", fragment);
                forActivity.putBundle("bundle", bundle);
                intent = new Intent(context, MainActivity.class).putExtras(forActivity);
            }
        }
        return intent;
    }

    /**
     * The play button and the title share one PendingIntent. With request code 0, intents that
     * differ only in extras resolve to the same PendingIntent, and FLAG_UPDATE_CURRENT replaces
     * its extras with the newest ones.
     */
    private static void setPendingIntent(Context context, RemoteViews rv, Intent intent) {
        PendingIntent pi = PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        rv.setOnClickPendingIntent(R.id.watch_widget_play, pi);
        rv.setOnClickPendingIntent(R.id.watch_widget_title, pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        L.dTag(TAG, "onReceive action ", intent.getAction());

        // Only the standard update broadcast starts a refresh. Once the task finishes, the
        // listener asks WidgetUpdateManager for the next update after the chosen interval.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            final UpdateWatchWidget task = new UpdateWatchWidget(context);
            task.setListener(new UpdateWatchWidget.OnFinishListener() {
                @Override
                public void onFinish() {
                    // Two minutes while a promo is shown, otherwise the configured interval. For
                    // example, this is 30 minutes after
                    // setUpdateInterval(INACTIVE_APP_UPDATE_INTERVAL).
                    long interval = SHOWING_PROMO ? PROMO_UPDATE_INTERVAL : WatchWidgetProvider.interval;
                    WidgetUpdateManager.updateAfter(context, interval, WidgetUtils.WidgetType.WATCH);
                }
            });

            task.start();
        }

        // Called for every action, so AppWidgetProvider still dispatches to its own callbacks such
        // as onUpdate.
        super.onReceive(context, intent);
    }

    /**
     * Shortens the title so that title and subtitle together fit the content width. The subtitle's
     * measured width is subtracted first: a 200 px area with a 60 px subtitle leaves 140 px, and a
     * longer title is cut with a trailing ellipsis.
     */
    private static CharSequence ellipsizeTitle(Context context, CharSequence title, CharSequence subtitle) {
        Resources r = context.getResources();
        float maxWidth = r.getDimension(R.dimen.watch_widget_content_size);
        TextPaint tp = new TextPaint();
        tp.setTextSize(r.getDimension(R.dimen.watch_widget_text_size));

        if (subtitle != null) {
            maxWidth -= tp.measureText(subtitle, 0, subtitle.length());
        }

        CharSequence result = TextUtils.ellipsize(title, tp, maxWidth, TextUtils.TruncateAt.END);

        return result;
    }

    /**
     * Builds a fresh RemoteViews on each call and always pushes it, even when getData returns
     * null, so an empty result replaces earlier text with the layout's own content.
     */
    public static void update(Context context, IWidgetManager manager, int widgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.watch_widget);

        WatchWidgetItem item = getData(context);

        if (item != null) {

            L.dTag(TAG, "Info for widget: ", item.title, item.subtitle != null ? " " + item.subtitle : "");

            // The bold span covers only the title; the subtitle is appended afterwards without it.
            SpannableString str = new SpannableString(item.title);
            str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                    0, str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String subTitle = null;
            if (item.subtitle != null) {
                // The two leading spaces separate the subtitle from the title and are counted when
                // the subtitle width is measured.
                subTitle = "  " + item.subtitle;
            }

            CharSequence title = ellipsizeTitle(context, str, subTitle);

            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            if (subTitle != null) {
                ssb.append(subTitle);
            }

            rv.setTextViewText(R.id.watch_widget_title, ssb);

            setPendingIntent(context, rv, item.intent);
        } else {
            L.dTag(TAG, "There is no info for widget");
        }

        manager.updateWidget(widgetId, rv);
    }
}
