/*
 * Hands the widget host a list factory chosen by the int extra ARG_BLOCK_TYPE: 0 gives
 * recommendations, 1 new items and 2 popular items.
 */
package ru.valvonex.client.appwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ContentWidgetService extends RemoteViewsService {

    public static final String ARG_BLOCK_TYPE = "arg_block_type";


    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        RemoteViewsFactory factory;
        // These block numbers match the type each factory later passes to
        // WidgetHelper.getWidgetItems.
        int blockType = intent.getIntExtra(ARG_BLOCK_TYPE, 0);
        switch (blockType) {
            case 0:
                factory = new RecommendationCollection(getApplicationContext(), intent);
                break;
            case 1:
                factory = new NewCollection(getApplicationContext(), intent);
                break;
            case 2:
                factory = new PopularCollection(getApplicationContext(), intent);
                break;
            // A missing or unknown block type falls back to recommendations, the same factory as
            // 0.
            default:
                factory = new RecommendationCollection(getApplicationContext(), intent);
                break;
        }
        return factory;
    }
}
