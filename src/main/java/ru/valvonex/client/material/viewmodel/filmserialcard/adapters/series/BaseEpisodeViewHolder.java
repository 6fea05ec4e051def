/*
 * Shared base for episode rows: it keeps the episode click listener and makes the holder the click
 * handler of the whole row, leaving click handling and the divider to subclasses.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.view.View;

public abstract class BaseEpisodeViewHolder extends ChildItemViewHolder
        implements View.OnClickListener {

    protected final OnEpisodeClickListener mOnEpisodeClickListener;

    protected BaseEpisodeViewHolder(View itemView, OnEpisodeClickListener onEpisodeClickListener) {
        super(itemView);
        mOnEpisodeClickListener = onEpisodeClickListener;
        itemView.setOnClickListener(this);
    }

    /**
     * Subclasses show or remove the divider under the row.
     */
    protected abstract void setDividerVisible(boolean isVisible);

    public interface OnEpisodeClickListener {
        void onEpisodeClick(int position, int episodeNumber);
    }
}
