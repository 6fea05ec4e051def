/*
 * Common type for rows shown under a season header; it adds nothing to the expandable adapter's
 * child holder.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.view.View;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;

public abstract class ChildItemViewHolder extends ExpandableRecyclerAdapter.ChildViewHolder {

    public ChildItemViewHolder(View itemView) {
        super(itemView);
    }
}
