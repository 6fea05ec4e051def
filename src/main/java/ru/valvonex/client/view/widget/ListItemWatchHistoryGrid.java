/*
 * List row that shows up to four watch-history posters in one VideoLine. Videos arrive through
 * setVideos or setVideo into a fixed array of four slots. getView creates or reuses a four-cell
 * VideoLine, binds the array, hides cells whose slot is null and loads posters for the rest.
 * Clicking a poster starts history playback through MyMovieUtils and records this row's block id
 * with GRootHelper.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemWatchHistoryGrid extends BaseListItem implements VideoLine.OnItemClickListener {

    /**
     * Four fixed slots; a null slot marks an empty, hidden cell.
     */
    public ShortContentInfo[] videos = new ShortContentInfo[4];
    private int selectedItem = 0;
    private VideoLine tag = null;
    private BaseFragment fragment;
    public IListItemVideo listItemVideoImpl;
    private Drawable drawable;

    public ListItemWatchHistoryGrid(BaseFragment fragment , String gRootBlockId) {
        this.fragment = fragment;
        Drawable drawable = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.back_video_in_list);
        this.drawable = new DrawableWrapper(drawable, 5);
        setGRootBlockId(gRootBlockId);

    }

    @Override
    public int getType() {
        return 1;
    }

    public void setVideos(ShortContentInfo[] videos) {
        // Null or empty input leaves the slots unchanged, and longer input is cut to four. Shorter
        // input overwrites only the leading slots, so two videos set after four keep the old
        // entries in slots 2 and 3.
        if (videos != null && videos.length != 0) {
            int length = videos.length > 4 ? 4 : videos.length;
            for (int i = 0; i < length; i++) {
                this.videos[i] = videos[i];
            }
        }
    }

    public void setVideo(ShortContentInfo video0,ShortContentInfo video1,ShortContentInfo video2, ShortContentInfo video3) {
        videos[0] = video0;
        videos[1] = video1;
        videos[2] = video2;
        videos[3] = video3;
    }

    @Override
    public View getView(LayoutInflater inflater, View view) {
        if (view == null) {
            tag = new VideoLine(inflater.getContext(), 4);

        } else {
            tag = (VideoLine) view;
            // View type 1 must always map to four-cell lines; a recycled line with another count
            // throws at once.
            if (tag.getCount() != 4) {
                throw new RuntimeException("VideoLine with each unique count of views must return unique view type; see getType()");
            }
        }

        tag.setOnItemClickListener(this);
        tag.setVideos(videos, fragment);

        for (int i = 0; i < 4; i++) {
            // Visibility is set in both branches because recycled cells may still show an earlier
            // row's state.
            if (videos[i] == null) {
                tag.getImageViewLinears(i).setVisibility(View.GONE);
            } else {
                tag.getImageViewLinears(i).setUrl(videos[i].poster, R.drawable.default_poster, videos[i]);
                tag.getImageViewLinears(i).setVisibility(View.VISIBLE);
                tag.getImageViewLinears(i).setIsHd(videos[i].hd_available);
            }
        }
        return tag;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListItemVideo(IListItemVideo listItemVideoIml) {
        listItemVideoImpl = listItemVideoIml;
    }

    @Override
    public void onItemClick(ShortContentInfo contentInfo, int position) {

        // The fragment's activity is cast to MainActivity. The block id is recorded after playback
        // is started.
        MyMovieUtils.playHistory((MainActivity) fragment.getActivity(), contentInfo);
        GRootHelper.setCurrentBlockId(getGRootBlockId());
    }
}
