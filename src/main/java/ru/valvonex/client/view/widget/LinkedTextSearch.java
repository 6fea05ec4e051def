/*
 * Linked text whose clickable part is matched by a regex cut from the middle of the empty_search
 * string. The matched text is drawn underlined. A tap opens the catalog fragment through the
 * hosting GrandActivity with the "pop" sort and category 0.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.GrandActivity;

public class LinkedTextSearch extends LinkedText {
    public LinkedTextSearch(Context context) {
        super(context);
    }

    public LinkedTextSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Pattern getWebUrlPattern(Context context) {
        final String url = context.getString(R.string.empty_search);
        // The substring covers characters 66 to 91, 26 in all, because the end index is exclusive.
        // The resource needs at least 92 characters, or substring throws.
        final Pattern pattern = Pattern.compile(url.substring(66, 92));
        return pattern;
    }

    @Override
    public void preparePaint(Paint paint) {
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void click(int level) {
        // The cast requires the view's context to be a GrandActivity.
        final GrandActivity mainActivity = (GrandActivity) getContext();
        openCatalog("pop", 0, mainActivity);
    }

    /**
     * Puts the sort type under "sort" and the category under "genre_id_key", then shows fragment
     * 27 without a level argument.
     */
    public void openCatalog(String sorts_type, int category, GrandActivity mainActivity) {
        Bundle bundle = new Bundle();
        bundle.putString("sort", sorts_type);
        bundle.putInt("genre_id_key", category);
        mainActivity.showFragTwo(bundle, 27);
    }

}
