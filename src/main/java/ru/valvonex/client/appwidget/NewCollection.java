/*
 * Supplies the rows of a widget collection that shows new items. On each data change it reads the
 * list for its widget instance (type 1) and loads every poster bitmap. getViewAt then builds one
 * row per item in a list or grid layout, and each row carries a click fill-in intent with its
 * position and content id.
 */
package ru.valvonex.client.appwidget;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.L;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class NewCollection implements RemoteViewsService.RemoteViewsFactory {

    private int appWidgetId;
    private int layoutId;
    private WidgetHelper widgetHelper;


    private Context context;

    /**
     * Null before the first load and after onDestroy; getCount treats null as zero rows.
     */
    private WidgetItem[] widgetItems;

    public NewCollection(Context context, Intent intent) {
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
        // Positions past the loaded data get the null loading view, so the host shows its default
        // loading row.
        if (position >= getCount()) {
            rv = getLoadingView();
        } else {
            rv = new RemoteViews(context.getPackageName(), layoutId);

            if (WidgetSettings.isListViewVisible()) {
                rv.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
                rv.setTextViewText(R.id.item_title, widgetItems[position].getTitle());
                rv.setTextViewText(R.id.item_genre, widgetItems[position].getTitleString());

                // Hides the divider under the last row only. For example, with 8 items, position 7
                // has no divider.
                rv.setViewVisibility(R.id.divider_video_part, widgetItems.length - 1 == position ? View.GONE : View.VISIBLE);
            } else {
                rv.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
            }

            // These extras are merged into the collection's click template, so a tap reports which
            // row and content were chosen.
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
        // The layout is picked from the current setting here and again in onDataSetChanged, so
        // switching between list and grid applies on the next reload.
        if (WidgetSettings.isListViewVisible()) {
            layoutId = R.layout.widget_list_item;
        } else {
            layoutId = R.layout.widget_grid_item;
        }
    }

    @Override
    public void onDataSetChanged() {
        L.d("load new catalog");
        if (WidgetSettings.isListViewVisible()) {
            layoutId = R.layout.widget_list_item;
        } else {
            layoutId = R.layout.widget_grid_item;
        }

        // With fromCache true, stored rows are read first and the server is asked only when none
        // are stored. The result is null when neither gives data, hence the check before loading
        // images.
        WidgetItem[] items = widgetHelper.getWidgetItems(appWidgetId, 1, true);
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
