/*
 * Feeds a list of Video rows, drawn as CompilationListItem views, with one spinner row at the end
 * while loading. Each row learns whether it opens or closes a season group by comparing its season
 * with its neighbours. It also learns whether it is the focused video stored for mCompilationId.
 * Watch clicks reach the IOnWatchListener given to setOnClickListener, carrying the position that
 * getView stored as a tag.
 */
package ru.valvonex.client.ui.adapters;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.imageloader.ImageLoader;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.controls.CompilationListItem;

public class CompilationListAdapter extends BaseAdapter {

    public static interface IOnWatchListener {
        public void onClick(int position);
    }

    private List<Video> mList;
    private boolean isLoading;
    private ImageLoader mImageLoader;
    private IOnWatchListener mWatchListener;
    /**
     * Key passed to UiHelper.getFocusedVideoPreference to look up the focused video id; set it
     * before rows are drawn.
     */
    private int mCompilationId;

    public void setLoadingState(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public void setCompilationId(int id) {
        mCompilationId = id;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setDataList(List<Video> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(IOnWatchListener listener) {
        mWatchListener = listener;
    }

    /**
     * Reads the position from the clicked view's tag, which must be an Integer; clicks are dropped
     * while no IOnWatchListener is set.
     */
    private View.OnClickListener watchListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mWatchListener != null) {
                mWatchListener.onClick(((Integer) v.getTag()).intValue());
            }
        }
    };

    @Override
    public int getCount() {
        // Unlike BaseContentAdapter, the loading row counts even when no list is set, giving 1.
        int ret = 0;
        if (mList != null) {
            ret = mList.size();
        }
        if (isLoading) {
            ret += 1;
        }
        return ret;
    }

    @Override
    public Object getItem(int position) {
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null && position < mList.size() ? mList.get(position).Id : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (isLoading && position == getCount() - 1) {
            final ImageView img = new ImageView(parent.getContext());
            img.setImageResource(R.drawable.time_spinner);
            img.post(new Runnable() {

                @Override
                public void run() {
                    AnimationDrawable bufferingAnimation = (AnimationDrawable) img
                            .getDrawable();
                    bufferingAnimation.start();
                }
            });
            return img;
        }
        CompilationListItem view;
        if (convertView != null && convertView instanceof CompilationListItem) {
            view = (CompilationListItem) convertView;
        } else {
            view = new CompilationListItem(parent.getContext(), mImageLoader);
            view.setOnWatchListener(watchListener);
        }
        // The tag carries the current position and overwrites the one left from the row's earlier
        // use.
        view.setTag(Integer.valueOf(position));

        Video entity = mList.get(position);
        boolean isLast = false;
        boolean isFirst = false;
        // isLast means the next item's season differs, so the final item never gets it here. With
        // seasons [1, 1, 2], position 1 is last and position 2 is first.
        if (position + 1 < mList.size()) {
            isLast = mList.get(position + 1).season != mList.get(position).season ? true
                    : false;
        }
        // isFirst holds at position 0, or when the previous item's season differs.
        if (position == 0) {
            isFirst = true;
        } else {
            if (position - 1 > -1) {
                isFirst = mList.get(position - 1).season != mList.get(position).season ? true
                        : false;
            }
        }
        // Focus holds when the stored preference for mCompilationId equals this video's Id.
        view.bindData(entity, UiHelper.getFocusedVideoPreference(parent.getContext(), mCompilationId) == entity.Id, mImageLoader,isLast,isFirst);
        return view;
    }
}
