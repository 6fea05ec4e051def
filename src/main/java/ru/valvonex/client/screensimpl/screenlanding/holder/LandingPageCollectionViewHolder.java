/*
 * Holds the views of one poster item: the poster image, its container and a shadow view. They are
 * looked up once when the holder is created, so binding code can reach them without calling
 * findViewById again.
 */
package ru.valvonex.client.screensimpl.screenlanding.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.screenlanding.R;

public final class LandingPageCollectionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView poster;
    public final ViewGroup posterContainer;
    public final View shadow;

    public LandingPageCollectionViewHolder(final View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.poster);
        posterContainer = itemView.findViewById(R.id.poster_container);
        shadow = itemView.findViewById(R.id.shadow);
    }
}
