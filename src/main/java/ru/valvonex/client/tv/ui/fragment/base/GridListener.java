/*
 * Decides after each grid child layout whether the grid holds content beyond its visible area,
 * using the layout manager's children and item count. It stores the answer on the owning fragment,
 * turns grid scrolling on or off to match, and then has the fragment refresh its title. It also
 * passes rocket events on to the fragment's hook.
 */
package ru.valvonex.client.tv.ui.fragment.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildLaidOutListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.arch.rocket.GridRocketEvent;
import ru.valvonex.client.arch.rocket.IGridRocketAction;

final class GridListener implements IGridRocketAction, OnChildLaidOutListener {

    private final BaseTitleGridFragment fragment;

    public GridListener(BaseTitleGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildLaidOut(ViewGroup parent, View view, int position, long id) {
        boolean canScroll = false;
        final VerticalGridView verticalGridView = (VerticalGridView) parent;
        final RecyclerView.LayoutManager layoutManager = verticalGridView.getLayoutManager();
        final int childCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();
        // Fewer laid-out children than items means more content exists, but it counts only if the
        // last laid-out child holds something focusable.
        if (childCount < itemCount) {
            final View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            canScroll = lastChild.hasFocusable();
        } else {
            final View firstView = layoutManager.getChildAt(0);
            // Every item is laid out, so a first child starting above the grid's top means content
            // already runs past the top edge.
            if (firstView != null && firstView.getTop() < verticalGridView.getTop()) {
                canScroll = true;
            } else {
                // Last focusable child decides whether content goes past the bottom edge
                View finalView = null;
                for (int i = layoutManager.getChildCount() - 1; i >= 0; --i) {
                    final View child = layoutManager.getChildAt(i);
                    if (child != null && child.hasFocusable()) {
                        finalView = child;
                        break;
                    }
                }
                if (finalView != null && finalView.getBottom() > verticalGridView.getBottom()) {
                    canScroll = true;
                }
            }
        }

        fragment.mCanGridScroll = canScroll;
        // A grid whose items all fit gets scrolling disabled.
        verticalGridView.setScrollEnabled(canScroll);
        fragment.updateTitleVisibility();
    }

    @Override
    public void onRocketAction(GridRocketEvent event) {
        // Hands the event to the fragment's onRocketAction hook.
        fragment.onRocketAction(event);
    }
}
