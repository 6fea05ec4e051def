/*
 * Row factory for the recommendation block (type 0) of one widget instance. Each data change loads
 * the stored or freshly fetched promo items with their posters. Every row uses one fixed layout
 * with an image, a title, an HD badge and a click fill-in intent.
 */
package ru.valvonex.client.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.L;

public class RecommendationCollection implements RemoteViewsService.RemoteViewsFactory {

    private int appWidgetId;
    private int layoutId;
    private WidgetHelper widgetHelper;
    private Context context;

    /**
     * Null until the first data change and after onDestroy; getCount reports 0 then.
     */
    private WidgetItem[] widgetItems;

    public RecommendationCollection(Context context, Intent intent) {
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
        if (position >= getCount()) {
            rv = getLoadingView();
        } else {
            L.d(String.valueOf(position));
            rv = new RemoteViews(context.getPackageName(), layoutId);

            rv.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
            rv.setTextViewText(R.id.item_title, widgetItems[position].getTitle());
            // GONE rather than INVISIBLE, so the badge takes no space when HD is not available.
            if (widgetItems[position].isHdAvailable()) {
                rv.setViewVisibility(R.id.item_hd, View.VISIBLE);
            } else {
                rv.setViewVisibility(R.id.item_hd, View.GONE);
            }

            // Tapping the row sends its position and content id through the collection's click
            // template.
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
        // Uses one layout regardless of the list-or-grid setting, unlike the new and popular
        // factories.
        layoutId = R.layout.widget_recommendation_list_item;
    }

    @Override
    public void onDataSetChanged() {
        layoutId = R.layout.widget_recommendation_list_item;
        // Type 0 routes WidgetHelper to promo items, read from cache first. The result is null
        // when neither cache nor server gives data, so images load only for a non-null array.
        WidgetItem[] items = widgetHelper.getWidgetItems(appWidgetId, 0, true);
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
