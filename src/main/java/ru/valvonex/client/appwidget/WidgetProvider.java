/*
 * Runs a home-screen widget that shows one of three content blocks in a list or grid, plus a
 * settings screen for choosing the refresh period and the list or grid layout. Every button on
 * both screens sends a broadcast back to this provider. onReceive branches on the intent action,
 * rebuilds the RemoteViews and pushes them through AppWidgetManager. Choices that must outlive one
 * broadcast (block type, layout, period) live in WidgetSettings preferences. Manual refreshes run
 * on one shared background looper. Periodic refreshes are scheduled through WidgetUpdateManager
 * under id 1, which is cancelled and armed again whenever the period may have changed.
 */
package ru.valvonex.client.appwidget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.watchwidget.WidgetUtils;
import ru.valvonex.framework.image.AsyncTask;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;

@SuppressLint("NewApi")
public class WidgetProvider extends AppWidgetProvider {

    /**
     * Also used as the name of the shared HandlerThread.
     */
    private static final String TAG = WidgetProvider.class.getSimpleName();

    /**
     * Each action string is set on a broadcast aimed at this class and compared in onReceive, so
     * changing a value stops matching any PendingIntent still held by a placed widget until its
     * views are rebuilt.
     */
    private static final String ACTION_UPDATE = "ru.valvonex.client.appwidget.update";
    private static final String ACTION_ITEM_CLICK = "ru.valvonex.client.appwidget.item_click";

    private static final String ACTION_RECOMMENDATION = "ru.valvonex.client.appwidget.recommendation";
    private static final String ACTION_NEW = "ru.valvonex.client.appwidget.new";
    private static final String ACTION_POPULAR = "ru.valvonex.client.appwidget.popular";

    private static final String ACTION_SETTINGS = "ru.valvonex.client.appwidget.settings";
    private static final String ACTION_HOUR = "ru.valvonex.client.appwidget.hour";
    private static final String ACTION_THREE_HOUR = "ru.valvonex.client.appwidget.trhee_hour";
    private static final String ACTION_DAY = "ru.valvonex.client.appwidget.day";
    private static final String ACTION_MANUAL = "ru.valvonex.client.appwidget.handle";
    private static final String ACTION_LIST = "ru.valvonex.client.appwidget.list";
    private static final String ACTION_GRID = "ru.valvonex.client.appwidget.grid";
    private static final String ACTION_OPEN_APP = "ru.valvonex.client.appwidget.open.app";
    private static final String ACTION_CLOSE_SETTINGS = "ru.valvonex.client.appwidget.close_settings";

    /**
     * Block type values saved in WidgetSettings and sent to ContentWidgetService as
     * "arg_block_type"; setBlockContentVisibility treats any value other than 0 and 1 as popular.
     */
    public static final int ARG_RECOMMENDATION = 0;
    public static final int ARG_NEW = 1;
    public static final int ARG_POPULAR = 2;

    /**
     * Extra read from item-click broadcasts to find the clicked item; if it is absent, getInt
     * yields 0.
     */
    public static final String ARG_CONTENT_ID = "ru.valvonex.client.appwidget.content_id";
    public static final String ARG_ITEM_POSITION = "ru.valvonex.client.appwidget.item_position";

    /**
     * Per-instance reference to the process-wide handler, so updateWidget can post without taking
     * the lock.
     */
    private final Handler mQueueHandler;
    /**
     * Widget id of the last broadcast. onReceive sets it only when the intent has extras. The
     * queued refresh and the item lookup read it when they run, not when they are queued.
     */
    private int appWidgetId;

    private static Handler sQueueHandler;

    /**
     * Starts a single HandlerThread for the process on first call. It is synchronized so that two
     * providers created at once can't start two threads. The thread is never quit, so queued
     * refreshes run one at a time in order.
     */
    private static synchronized Handler getQueueHandler() {
        if (sQueueHandler == null) {
            HandlerThread handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            sQueueHandler = new Handler(handlerThread.getLooper());
        }
        return sQueueHandler;
    }

    {
        // All provider instances share one looper thread.
        mQueueHandler = getQueueHandler();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // One global preference decides between the settings layout and the content layout, so all
        // placed widgets show the same screen.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews;
            if (WidgetSettings.isSettingScreen()) {
                remoteViews = initWidgetSettings(widgetId, context);
            } else {
                remoteViews = initWidget(widgetId, context);
            }

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Arms the periodic alarm again after every system update, using the stored period.
        setUpdateTime(context, WidgetSettings.getUpdateTimePeriod());
    }

    public static RemoteViews initWidget(int widgetId, Context context) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);

        // Each button sends a broadcast to this provider carrying the widget id. The request code
        // is the widget id and the actions differ, so the six PendingIntents stay distinct even
        // with flags 0.
        remoteViews.setOnClickPendingIntent(R.id.widget_recommendation,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_RECOMMENDATION).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_new,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_NEW).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_popular,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_POPULAR).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_update,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_settings,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_SETTINGS).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));

        remoteViews.setOnClickPendingIntent(R.id.widget_logo,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context, WidgetProvider.class).setAction(ACTION_OPEN_APP).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));

        // Both calls read the stored block type; they must see the same value so the highlighted
        // tab and the collection's content agree.
        setBlockContentVisibility(remoteViews, WidgetSettings.getBlockType());
        setCollection(widgetId, context, remoteViews, WidgetSettings.getBlockType());

        return remoteViews;
    }

    /**
     * Builds the settings screen. Its two painters also write the choice to preferences, so
     * building the screen saves the current values again (no change in effect).
     */
    private RemoteViews initWidgetSettings(int widgetId, Context context) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_settings);

        remoteViews.setOnClickPendingIntent(R.id.widget_button_hour,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_HOUR).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_button_three_hour,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_THREE_HOUR).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_button_day,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_DAY).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_button_handle,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_MANUAL).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));

        remoteViews.setOnClickPendingIntent(R.id.widget_button_list,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_LIST).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_button_grid,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_GRID).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));
        remoteViews.setOnClickPendingIntent(R.id.widget_close,
                PendingIntent.getBroadcast(context, widgetId, new Intent(context,
                        WidgetProvider.class).setAction(ACTION_CLOSE_SETTINGS).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0));

        setViewRepresentation(remoteViews, WidgetSettings.isListViewVisible());
        setUpdatePeriod(remoteViews, WidgetSettings.getUpdateTimePeriod());

        return remoteViews;
    }

    /**
     * Swaps a new list or grid into the center panel and binds it to ContentWidgetService with the
     * widget id and mode as extras. Mode 0 always uses the list layout and list view id. Other
     * modes follow the stored list or grid choice, and getCollectionViewId returns the id that
     * matches that layout.
     */
    private static void setCollection(int widgetId, Context context, RemoteViews remoteViews, int mode) {
        // Clearing first matters because onReceive calls this again after initWidget has already
        // added a collection; without it two would stack.
        remoteViews.removeAllViews(R.id.widget_center_panel);
        int collectionId;
        final RemoteViews list;
        if (mode == 0) {
            list = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            collectionId = R.id.widget_list_view;
        } else {
            if (WidgetSettings.isListViewVisible()) {
                list = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            } else {
                list = new RemoteViews(context.getPackageName(), R.layout.widget_grid);
            }
            collectionId = WidgetSettings.getCollectionViewId();
        }
        remoteViews.addView(R.id.widget_center_panel, list);

        Intent adapter = new Intent(context, ContentWidgetService.class).
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId).putExtra("arg_block_type", mode);

        // Intent equality ignores extras, so the intent's own URI is set as its data. Without
        // this, adapters for different widget ids or modes would count as the same intent and
        // could share one factory.
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(widgetId, collectionId, adapter);

        // The template every row click fills in; rows add their own extras, and onReceive reads
        // the content id from them.
        Intent template = new Intent(context, WidgetProvider.class).setAction(WidgetProvider.ACTION_ITEM_CLICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        template.setData(Uri.parse(template.toUri(Intent.URI_INTENT_SCHEME)));
        // Request code 0 is enough because the data URI differs per widget. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent.
        remoteViews.setPendingIntentTemplate(collectionId, PendingIntent.getBroadcast(context, 0, template, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Colours the selected tab rgb(236, 23, 79) and shows its indicator, and resets the other two
     * tabs to black and INVISIBLE. Each of the three painters sets all three tabs, so the result
     * never depends on the previous state.
     */
    private static void setRecommendationBlock(RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.widget_recommendation, Color.rgb(236, 23, 79));
        remoteViews.setViewVisibility(R.id.block_recommendation_image, View.VISIBLE);

        remoteViews.setTextColor(R.id.widget_new, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_new_image, View.INVISIBLE);

        remoteViews.setTextColor(R.id.widget_popular, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_popular_image, View.INVISIBLE);
    }

    /**
     * Same pattern with the "new" tab selected.
     */
    private static void setNewBlock(RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.widget_recommendation, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_recommendation_image, View.INVISIBLE);

        remoteViews.setTextColor(R.id.widget_new, Color.rgb(236, 23, 79));
        remoteViews.setViewVisibility(R.id.block_new_image, View.VISIBLE);

        remoteViews.setTextColor(R.id.widget_popular, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_popular_image, View.INVISIBLE);

    }

    /**
     * Same pattern with the "popular" tab selected.
     */
    private static void setPopularBlock(RemoteViews remoteViews) {
        remoteViews.setTextColor(R.id.widget_recommendation, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_recommendation_image, View.INVISIBLE);

        remoteViews.setTextColor(R.id.widget_new, Color.rgb(0, 0, 0));
        remoteViews.setViewVisibility(R.id.block_new_image, View.INVISIBLE);

        remoteViews.setTextColor(R.id.widget_popular, Color.rgb(236, 23, 79));
        remoteViews.setViewVisibility(R.id.block_popular_image, View.VISIBLE);
    }

    /**
     * For example, 0 paints recommendation, 1 paints new, and 2 or any other value paints popular.
     */
    private static void setBlockContentVisibility(RemoteViews remoteViews, int block_type) {
        if (block_type == 0) {
            setRecommendationBlock(remoteViews);
        } else if (block_type == 1) {
            setNewBlock(remoteViews);
        } else {
            setPopularBlock(remoteViews);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Bundle extra = intent.getExtras();
        // Without extras, appWidgetId keeps whatever value this instance already had.
        if (extra != null) {
            appWidgetId = extra.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        String action = intent.getAction();
        // Unlisted actions, such as the framework's own widget broadcasts, fall through to
        // super.onReceive at the end, which dispatches them to onUpdate and onDeleted.
        if (!TextUtils.isEmpty(action)) {
            if (ACTION_RECOMMENDATION.equals(action)) {
                // initWidget paints the previously stored block. The tab highlight and the adapter
                // are set again after the new type is saved, so both reflect the clicked block.
                final RemoteViews remoteViews = initWidget(appWidgetId, context);

                WidgetSettings.setBlockType(ARG_RECOMMENDATION);
                setBlockContentVisibility(remoteViews, ARG_RECOMMENDATION);
                setCollection(appWidgetId, context, remoteViews, ARG_RECOMMENDATION);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                // Makes the collection's factory reload its data for the new mode.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, WidgetSettings.getCollectionViewId());
            } else if (ACTION_NEW.equals(action)) {
                final RemoteViews remoteViews = initWidget(appWidgetId, context);
                WidgetSettings.setBlockType(ARG_NEW);
                setBlockContentVisibility(remoteViews, ARG_NEW);
                setCollection(appWidgetId, context, remoteViews, ARG_NEW);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, WidgetSettings.getCollectionViewId());
            } else if (ACTION_POPULAR.equals(action)) {
                final RemoteViews remoteViews = initWidget(appWidgetId, context);
                WidgetSettings.setBlockType(ARG_POPULAR);
                setBlockContentVisibility(remoteViews, ARG_POPULAR);
                setCollection(appWidgetId, context, remoteViews, ARG_POPULAR);

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, WidgetSettings.getCollectionViewId());
            } else if (ACTION_UPDATE.equals(action)) {
                // The refresh is queued on the background looper, not run on the broadcast thread.
                updateWidget(context, appWidgetManager);
            } else if (ACTION_SETTINGS.equals(action)) {
                // Opening settings resets the block to 0, so closing the screen shows the
                // recommendation tab.
                WidgetSettings.setBlockType(ARG_RECOMMENDATION);
                final RemoteViews settings = initWidgetSettings(appWidgetId, context);

                appWidgetManager.updateAppWidget(appWidgetId, settings);
            } else if (ACTION_OPEN_APP.equals(action)) {
                openApplication(context);
            } else if (ACTION_ITEM_CLICK.equals(action)) {
                openFilmSerialFragment(context, extra);
            } else if (ACTION_HOUR.equals(action)) {
                // initWidgetSettings paints the stored period first; setUpdatePeriod then saves
                // the clicked period and moves the check mark. The alarm is not changed until
                // settings close.
                final RemoteViews hour = initWidgetSettings(appWidgetId, context);
                setUpdatePeriod(hour, WidgetSettings.UpdatePeriod.HOUR);

                appWidgetManager.updateAppWidget(appWidgetId, hour);
            } else if (ACTION_THREE_HOUR.equals(action)) {
                final RemoteViews hour = initWidgetSettings(appWidgetId, context);
                setUpdatePeriod(hour, WidgetSettings.UpdatePeriod.THREE_HOURS);

                appWidgetManager.updateAppWidget(appWidgetId, hour);
            } else if (ACTION_DAY.equals(action)) {
                final RemoteViews day = initWidgetSettings(appWidgetId, context);
                setUpdatePeriod(day, WidgetSettings.UpdatePeriod.DAY);

                appWidgetManager.updateAppWidget(appWidgetId, day);
            } else if (ACTION_MANUAL.equals(action)) {
                final RemoteViews manual = initWidgetSettings(appWidgetId, context);
                setUpdatePeriod(manual, WidgetSettings.UpdatePeriod.MANUAL);

                appWidgetManager.updateAppWidget(appWidgetId, manual);
            } else if (ACTION_LIST.equals(action)) {
                // The layout choice is only saved here; the content screen picks it up through
                // setCollection when settings close.
                final RemoteViews list = initWidgetSettings(appWidgetId, context);
                setViewRepresentation(list, true);

                appWidgetManager.updateAppWidget(appWidgetId, list);
            } else if (ACTION_GRID.equals(action)) {
                final RemoteViews grid = initWidgetSettings(appWidgetId, context);
                setViewRepresentation(grid, false);

                appWidgetManager.updateAppWidget(appWidgetId, grid);
            } else if (ACTION_CLOSE_SETTINGS.equals(action)) {
                // Rebuilds the content screen from the saved block and layout, then arms the alarm
                // again for whatever period was chosen.
                final RemoteViews remoteViews = initWidget(appWidgetId, context);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                setUpdateTime(context, WidgetSettings.getUpdateTimePeriod());
            }
        }

        super.onReceive(context, intent);
    }

    /**
     * Saves the period, then shows exactly one selected check mark among the four. The switch
     * covers all four enum constants.
     */
    private void setUpdatePeriod(RemoteViews hour, WidgetSettings.UpdatePeriod updatePeriod) {
        WidgetSettings.setUpdateTimePeriod(updatePeriod);

        switch (updatePeriod) {
            case HOUR:
                hour.setImageViewResource(R.id.time_hour, R.drawable.check_selected);
                hour.setImageViewResource(R.id.time_three_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_day, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_handle, R.drawable.check_unselected);
                break;
            case THREE_HOURS:
                hour.setImageViewResource(R.id.time_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_three_hour, R.drawable.check_selected);
                hour.setImageViewResource(R.id.time_day, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_handle, R.drawable.check_unselected);
                break;
            case DAY:
                hour.setImageViewResource(R.id.time_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_three_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_day, R.drawable.check_selected);
                hour.setImageViewResource(R.id.time_handle, R.drawable.check_unselected);
                break;
            case MANUAL:
                hour.setImageViewResource(R.id.time_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_three_hour, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_day, R.drawable.check_unselected);
                hour.setImageViewResource(R.id.time_handle, R.drawable.check_selected);
                break;
        }
    }

    /**
     * Cancels alarm id 1 first, so a period change never leaves two schedules. Only HOUR,
     * THREE_HOURS and DAY start it again, with their Millis (THREE_HOURS gives 10800000 ms);
     * MANUAL leaves no automatic refresh.
     */
    private void setUpdateTime(Context context, WidgetSettings.UpdatePeriod updatePeriod) {
        WidgetUpdateManager.cancelUpdating(context, 1);

        switch (updatePeriod) {
            case HOUR:
            case THREE_HOURS:
            case DAY:
                WidgetUpdateManager.startAutoUpdate(context, WidgetSettings.getUpdateTimeMillis(), 1);
                break;
        }
    }

    private void updateWidget(final Context context, final AppWidgetManager appWidgetManager) {
        // Posted runnables carry message code 0, so this drops refreshes still waiting in the
        // queue. A burst of taps collapses to one pending refresh, and a refresh already running
        // is not interrupted.
        mQueueHandler.removeMessages(0);
        mQueueHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no network the tap does nothing, and no retry is scheduled.
                if (BaseUtils.isNetworkAvailable(context)) {
                    UpdateMainWidget.update(WidgetUtils.createFromAppWidget(appWidgetManager), appWidgetId, context);
                }
            }
        });
    }

    /**
     * Saves the list or grid choice and moves the check mark to match.
     */
    private void setViewRepresentation(RemoteViews remoteViews, boolean isList) {
        WidgetSettings.setListViewVisible(isList);

        if (isList) {
            remoteViews.setImageViewResource(R.id.view_list, R.drawable.check_selected);
            remoteViews.setImageViewResource(R.id.view_grid, R.drawable.check_unselected);
        } else {
            remoteViews.setImageViewResource(R.id.view_list, R.drawable.check_unselected);
            remoteViews.setImageViewResource(R.id.view_grid, R.drawable.check_selected);
        }
    }

    @Override
    public void onDeleted(final Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Each deleted id's stored items are removed on its own thread, keeping database work off
        // the broadcast thread.
        for (final int appWidgetId : appWidgetIds) {
            new Thread() {
                @Override
                public void run() {
                    Database.getInstance().deleteWidgetItems(appWidgetId);
                }
            }.start();
        }

        // The alarm is cancelled only once no instance of this provider remains, since all widgets
        // share alarm id 1.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class)).length == 0) {
            WidgetUpdateManager.cancelUpdating(context, 1);
        }
    }

    private void openApplication(Context context) {
        final Intent launcher_app = new Intent(context, MainActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context such as a
        // receiver.
        launcher_app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launcher_app);
    }

    /**
     * Looks up the clicked item by the current widget id and content id off the main thread, then
     * opens it in the app on the main thread. If no stored item matches, nothing happens.
     */
    private void openFilmSerialFragment(final Context context, Bundle extra) {

        final int id = extra.getInt(WidgetProvider.ARG_CONTENT_ID);

        new AsyncTask<Void, Void, ShortContentInfo>() {
            @Override
            protected ShortContentInfo doInBackground(Void... params) {
                ShortContentInfo shortContentInfo = null;
                final WidgetItem widgetItem = Database.getInstance().getWidgetItem(appWidgetId, id);

                if (widgetItem != null) {
                    L.d(widgetItem.getTitle());
                    shortContentInfo = widgetItem.getShortContentInfo();
                }

                return shortContentInfo;
            }

            @Override
            protected void onPostExecute(ShortContentInfo contentInfo) {
                if (contentInfo != null) {
                    openFragment(context, contentInfo);
                }
            }
        }.execute();
    }

    /**
     * Wraps the item in a Video marked isVideo and copies the availability fields. It attaches the
     * Video as video, and as videoForPlayer only when the item itself is a video, and flags the
     * item for reload.
     */
    private void openFragment(Context context, ShortContentInfo shortContentInfo) {
        Video video = new Video();
        video.id = shortContentInfo.id;
        video.isVideo = true;
        video.title = shortContentInfo.title;
        video.content_paid_types = shortContentInfo.content_paid_types;
        video.unavailable_on_current_subsite = shortContentInfo.unavailable_on_current_subsite;
        video.fake = shortContentInfo.fake;
        video.preorderable = shortContentInfo.preorderable;

        shortContentInfo.video = video;
        shortContentInfo.videoForPlayer = shortContentInfo.isVideo ? video : null;
        shortContentInfo.needReload = true;

        Bundle contentInfoBundle = new Bundle();
        // The item travels as serialized bytes under "short_content_info", nested in the "bundle"
        // extra, next to "fragment" set to 2 and "from_widget" set to true.
        contentInfoBundle.putByteArray("short_content_info", Serializer.toBytes(shortContentInfo));

        Bundle extras = new Bundle();
        extras.putInt("fragment", 2);
        extras.putBundle("bundle", contentInfoBundle);

        context.startActivity(new Intent(context, MainActivity.class).putExtras(extras).putExtra("from_widget", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
