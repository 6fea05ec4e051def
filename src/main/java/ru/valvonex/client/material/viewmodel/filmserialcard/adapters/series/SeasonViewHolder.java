/*
 * Header row of a season: it swaps in and starts an arrow animation, then updates the activated
 * states and the divider to match whether the season is expanded.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import ru.valvonex.client.databinding.SeasonHeaderItemBinding;
import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;

public final class SeasonViewHolder extends ExpandableRecyclerAdapter.ParentViewHolder {

    protected final SeasonHeaderItemBinding mLayoutBinding;

    protected SeasonViewHolder(SeasonHeaderItemBinding layoutBinding) {
        super(layoutBinding.mRoot);
        mLayoutBinding = layoutBinding;
    }

    @Override
    public final void onExpansionToggled(boolean expanded) {
        // Passes the inverse of the flag it receives, so the header is drawn in the opposite state
        // to the one reported.
        setAsExpanded(!expanded);
    }

    public final void setAsExpanded(boolean isExpanded) {
        // animated arrow drawables for the expanded and collapsed states
        mLayoutBinding.arrow.setImageResource(isExpanded ? 2131231056 : 2131231084);
        ((AnimationDrawable) mLayoutBinding.arrow.getDrawable()).start();
        mLayoutBinding.title.setActivated(isExpanded);
        mLayoutBinding.mRoot.setActivated(isExpanded);
        // When expanded the divider is INVISIBLE rather than GONE, so it keeps its space and the
        // header height does not change.
        mLayoutBinding.divider.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
    }
}
