/*
 * Abstract list adapter that also acts as its own item-click listener, plus a callback type for
 * reporting a tapped episode together with a context.
 */
package ru.valvonex.client.player;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import ru.valvonex.models.content.Video;

public abstract class BaseEpisodesAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public interface OnEpisodeClickListener {
        void onEpisodeClick(final Context context, Video episode);
    }
}
