/*
 * Tablet watch-history row that hands its content items to a WatchHistoryTabletBlockView and
 * starts history playback when one is clicked. The BaseUtils.isLand check sets both the view type
 * (29 when true, 30 otherwise) and the count given to a new block view (3 or 2), so recycled views
 * match the current orientation.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemWatchHistoryTablet extends BaseListItem implements WatchHistoryTabletBlockView.OnHistoryItemClickListener {

    ShortContentInfo[] contentInfos;
    final BaseFragment fragment;

    public ListItemWatchHistoryTablet(BaseFragment fragment, String gRootBlockId, ShortContentInfo... contentInfos) {
        this.fragment = fragment;
        // The varargs array is stored as passed and may be empty.
        this.contentInfos = contentInfos;
        setGRootBlockId(gRootBlockId);
    }

    @Override
    public int getType() {

        // Evaluated at call time, so an orientation change moves the row to the other view type
        // and keeps block views built with different counts apart.
        boolean portrait = BaseUtils.isLand(fragment.getActivity());
        return portrait ? 29 : 30;
    }

    class Tag {
        public WatchDx[] watchDx;
        public TextView[] textView;
        public TextView[] textBot;
        ViewGroup[] view;
    }

    @Override
    public View getView(LayoutInflater inflater, View view) {
        final boolean portrait = BaseUtils.isLand(fragment.getActivity());

        if (view == null) {
            int number = portrait ? 3 : 2;
            view = new WatchHistoryTabletBlockView(fragment.getActivity(), number);
        }

        // Recycled views are cast, so views under types 29 and 30 must be
        // WatchHistoryTabletBlockView instances.
        WatchHistoryTabletBlockView watchHistoryTabletBlockView = (WatchHistoryTabletBlockView) view;
        watchHistoryTabletBlockView.setVideos(contentInfos);
        watchHistoryTabletBlockView.setOnHistoryItemClickListener(this);

        return view;
    }

    @Override
    public void onHistoryItemClicked(ShortContentInfo contentInfo) {
        // Same flow as a grid row: start playback from the MainActivity, then record this row's
        // block id.
        MyMovieUtils.playHistory((MainActivity) fragment.getActivity(), contentInfo);
        GRootHelper.setCurrentBlockId(getGRootBlockId());
    }
}
