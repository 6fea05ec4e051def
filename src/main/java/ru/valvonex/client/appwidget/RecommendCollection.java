/*
 * Supplies the rows of a home-screen widget's collection view from an array of widget items that a
 * WidgetHelper loads for one widget id. The host calls onCreate, then onDataSetChanged to load the
 * items and their bitmaps, then getCount and getViewAt for each row, and onDestroy drops the
 * array. Each row shows an image, a title and an optional HD badge. Each row also carries a
 * fill-in intent with its position and content id, which merges with the collection's
 * pending-intent template on click.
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

/**
 * Фабрика, создающая вью для списка рекомендованых фильмов.
 */
public class RecommendCollection implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Application context from the service, used for the package name of each row and for the
     * helper.
     */
    private Context context;
    private int layoutId;
    private WidgetItem[] widgetItems;
    private int appWidgetId;
    private WidgetHelper widgetHelper;

    public RecommendCollection(Context applicationContext, Intent intent) {
        context = applicationContext;
        // If the service intent has no widget id, the value stays INVALID_APPWIDGET_ID and that
        // value is passed to the helper on every reload.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetHelper = new WidgetHelper(context);
    }

    @Override
    public int getCount() {
        // The array is null before the first load, after onDestroy, or after a load that returned
        // null, so the list then shows zero rows instead of failing.
        return widgetItems == null ? 0 : widgetItems.length;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids run from 0 to getCount minus one.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Не нужно показывать загрузку.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        L.d(String.valueOf(position));
        RemoteViews view = new RemoteViews(context.getPackageName(),
                layoutId);

        // Заполняем view данными
        view.setImageViewBitmap(R.id.item_image, widgetItems[position].getBitmap());
        view.setTextViewText(R.id.item_title, widgetItems[position].getTitle());

        // GONE rather than INVISIBLE frees the badge's space in the row layout.
        if (widgetItems[position].isHdAvailable()) {
            view.setViewVisibility(R.id.item_hd, View.VISIBLE);
        } else {
            view.setViewVisibility(R.id.item_hd, View.GONE);
        }

        // Здесь все похоже на PendingIntent в обычных виджетах
        Bundle extras = new Bundle();
        // Both extras reach the click handler through the merged template intent, under
        // package-qualified keys.
        extras.putInt("ru.valvonex.client.appwidget.item_position", position);
        extras.putInt("ru.valvonex.client.appwidget.content_id", widgetItems[position].getId());
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        view.setOnClickFillInIntent(R.id.item_base, fillInIntent);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the same layout, so there is a single view type.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
        layoutId = R.layout.widget_recommend_list_item;
    }

    // Вызывается при notifyDataSetChanged(int appWidgetId, int viewId)
    @Override
    public void onDataSetChanged() {
        layoutId = R.layout.widget_recommend_list_item;
        // The new array is built in a local and published only after its bitmaps are set, and a
        // null result leaves getCount at zero.
        WidgetItem[] widgetItems = widgetHelper.getWidgetItems(appWidgetId, 0, true);
        if (widgetItems != null) {
            widgetHelper.setImages(widgetItems);
        }
        this.widgetItems = widgetItems;
    }

    @Override
    public void onDestroy() {
        widgetItems = null;
    }

}
