/*
 * Builds rows for the popular-items block (type 2) in the same way as the new-items factory. Each
 * data change reloads this instance's list and fetches posters. In list mode a row shows image,
 * title and subtitle; in grid mode it shows only the image.
 */
package ru.valvonex.client.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.L;

public class PopularCollection implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Instance id from the launching intent, used as the key for the stored rows.
     */
    private int appWidgetId;
    private int layoutId;
    private WidgetHelper widgetHelper;


    private Context context;

    /**
     * Null means no rows: before the first onDataSetChanged, after onDestroy, or when nothing
     * could be loaded.
     */
    private WidgetItem[] widgetItems;

    public PopularCollection(Context context, Intent intent) {
        this.context = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetHelper = new WidgetHelper(context);
    }

    @Override
    public int getCount() {
        return (widgetItems == null) ? 0 : widgetItems.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv;
        // Also covers a null list, where getCount is 0.
        if (position >= getCount()) {
            rv = getLoadingView();
        } else {
            rv = new RemoteViews(context.getPackageName(), layoutId);
            if (WidgetSettings.isListViewVisible()) {
                rv.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
                rv.setTextViewText(R.id.item_title, widgetItems[position].getTitle());
                rv.setTextViewText(R.id.item_genre, widgetItems[position].getTitleString());
            } else {
                rv.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
            }

            // Position and content id ride on the fill-in intent, which is merged into the
            // collection's click template when the row is tapped.
            final Bundle extras = new Bundle();
            extras.putInt("ru.valvonex.client.appwidget.item_position", position);
            extras.putInt("ru.valvonex.client.appwidget.content_id", widgetItems[position].getId());

            final Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            rv.setOnClickFillInIntent(R.id.item_base, fillInIntent);
        }
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        // The layout follows the list-or-grid setting at creation. onDataSetChanged picks it
        // again, so a changed setting applies on reload.
        if (WidgetSettings.isListViewVisible()) {
            layoutId = R.layout.widget_list_item;
        } else {
            layoutId = R.layout.widget_grid_item;
        }
    }

    @Override
    public void onDataSetChanged() {
        L.d("load popular catalog");
        if (WidgetSettings.isListViewVisible()) {
            layoutId = R.layout.widget_list_item;
        } else {
            layoutId = R.layout.widget_grid_item;
        }

        // Reads stored rows first and asks the server only when none are stored. Posters are
        // loaded here in the data-change callback, where the framework allows long work before
        // rows are requested.
        WidgetItem[] items = widgetHelper.getWidgetItems(appWidgetId, 2, true);
        if (items != null) {
            widgetHelper.setImages(items);
        }
        this.widgetItems = items;

    }

    @Override
    public void onDestroy() {
        widgetItems = null;

    }
}
