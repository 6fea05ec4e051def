/*
 * A pager adapter over episode pages that can, once, move a page's episode row to its last item
 * when that page becomes primary. Setting mScrollLeftPosition to a page index arms this behavior,
 * and setPrimaryItem consumes the index and resets it to NO_POSITION.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.seasons;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.uikit.tabs.UiKitPagerAdapter;

public class SeasonPageAdapter extends UiKitPagerAdapter<BaseEpisodePage> {
    /**
     * An index of the page whose first row should jump to its last item. NO_POSITION means nothing
     * is pending.
     */
    public int mScrollLeftPosition = RecyclerView.NO_POSITION;

    public SeasonPageAdapter() {
        mTabPages = new ArrayList<>();
    }

    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Only the first child of container_rows is checked, and only when it is a ListRowView
        // with a non-empty adapter. The pending index is cleared even when nothing could be
        // selected.
        if (mScrollLeftPosition == position) {
            final View seasonPage = (View) object;
            ViewGroup containerRows = seasonPage.findViewById(R.id.container_rows);
            if (containerRows != null && containerRows.getChildCount() > 0) {
                View listRow = containerRows.getChildAt(0);
                if (listRow instanceof ListRowView) {
                    HorizontalGridView gridView = ((ListRowView) listRow).getGridView();
                    if (gridView != null && gridView.getAdapter() != null && gridView.getAdapter().getItemCount() > 0) {
                        // With 12 episodes, this selects index 11.
                        gridView.setSelectedPosition(gridView.getAdapter().getItemCount() - 1);
                    }
                }
            }
            mScrollLeftPosition = RecyclerView.NO_POSITION;
        }
    }

}
