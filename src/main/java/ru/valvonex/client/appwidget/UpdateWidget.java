/*
 * Refreshes all home-screen widgets of WidgetProvider on a background thread. For each widget id
 * it shows a progress view, fetches three item blocks through WidgetHelper, replaces that widget's
 * stored items in Database, and tells the collection view to reload before and after images are
 * set. When all three blocks come back empty, it restores the refresh button without touching
 * stored data and stops the loop.
 */
package ru.valvonex.client.appwidget;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;

/**
 * Extends Thread so the fetch and storage work in run happens off the caller's thread; call start
 * rather than run so the work stays off the calling thread.
 */
@SuppressLint("NewApi")
public class UpdateWidget extends Thread {

    private final Context context;

    public UpdateWidget(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        final ComponentName provider = new ComponentName(context, WidgetProvider.class);

        // Ids of every widget placed for this provider; an empty array makes run do nothing.
        final int[] mAppWidgetIds = widgetManager.getAppWidgetIds(provider);

        for (int provider_id : mAppWidgetIds) {
            RemoteViews updateViews = WidgetProvider.initWidget(provider_id, context);

            // Swap the refresh button for the progress view and push it at once, so the widget
            // shows loading while items are fetched.
            updateViews.setViewVisibility(R.id.widget_update, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.widget_progress, View.VISIBLE);
            widgetManager.updateAppWidget(provider_id, updateViews);

            WidgetHelper helper = new WidgetHelper(context);

            // block types: 0 - promo, 1 - new, 2 - popular
            WidgetItem[] promo_items = helper.getWidgetItems(provider_id, 0, false);
            WidgetItem[] new_items = helper.getWidgetItems(provider_id, 1, false);
            WidgetItem[] popular_items = helper.getWidgetItems(provider_id, 2, false);

            // Stored items are replaced only when at least one block returned items, so a fetch
            // that yields nothing keeps the old content.
            if (promo_items.length > 0 || popular_items.length > 0 || new_items.length > 0) {
                // Clear this widget's rows before writing the three fresh blocks under their type
                // codes.
                Database.getInstance().deleteWidgetItems(provider_id);
                Database.getInstance().addWidgetItems(provider_id, 0, promo_items);
                Database.getInstance().addWidgetItems(provider_id, 1, new_items);
                Database.getInstance().addWidgetItems(provider_id, 2, popular_items);

                int viewId;
                // Block type 0 uses the list view; any other setting uses the collection view id
                // from WidgetSettings.
                if (WidgetSettings.getBlockType() == 0) {
                    viewId = R.id.widget_list_view;
                } else {
                    viewId = WidgetSettings.getCollectionViewId();
                }

                // The first reload shows the new entries right away; the second, after setImages,
                // refreshes the collection again once images are set.
                widgetManager.notifyAppWidgetViewDataChanged(provider_id, viewId);

                helper.setImages(promo_items);
                helper.setImages(new_items);
                helper.setImages(popular_items);

                widgetManager.notifyAppWidgetViewDataChanged(provider_id, viewId);
                // Views are rebuilt from scratch to bring back the refresh button and hide
                // progress.
                updateViews = WidgetProvider.initWidget(provider_id, context);

                updateViews.setViewVisibility(R.id.widget_update, View.VISIBLE);
                updateViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
                widgetManager.updateAppWidget(provider_id, updateViews);

            } else {

                updateViews = WidgetProvider.initWidget(provider_id, context);
                updateViews.setViewVisibility(R.id.widget_update, View.VISIBLE);
                updateViews.setViewVisibility(R.id.widget_progress, View.INVISIBLE);
                widgetManager.updateAppWidget(provider_id, updateViews);
                // Leaves the loop, so widget ids after this one are not refreshed in this run.
                break;
            }

        }
    }
}
