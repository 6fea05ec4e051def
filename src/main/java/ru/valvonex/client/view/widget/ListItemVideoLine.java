/*
 * Renders a list row holding a fixed number of video posters, one slot per entry of mVideos, whose
 * length is set from countInLine. Setters store the data and listeners. getView then reuses a
 * VideoLine with a matching slot count, or creates one through createVideoLine, which subclasses
 * override. It binds every slot: filled slots get posters, selector, restriction, HD, plus badge
 * and watch progress, while null slots are hidden and pass focus to the first slot. mVideoLine
 * keeps the last bound view, for that focus hand-off and for subclasses.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemVideoLine extends BaseListItem {

    private final int mBackgroundResId;
    protected final BaseFragment mFragment;

    private VideoLine.OnItemClickListener mOnItemClickListener;
    private VideoLine.OnItemLongClickListener mOnItemLongClickListener;
    private VideoLine.OnKeyListener mOnKeyListener;
    private int mBackgroundColor = Color.TRANSPARENT;
    private boolean mFirstInBlock = false;
    private Rect mPadding = new Rect();
    protected VideoLine mVideoLine = null;
    /**
     * The badge is shown only for videos that have no free option.
     */
    private final boolean mShowPlusBadge;

    /**
     * The length is fixed at construction, and null entries mark empty slots.
     */
    protected ShortContentInfo[] mVideos;

    public ListItemVideoLine(BaseFragment fragment, int countInLine, boolean showPlusBadge) {
        this(fragment, countInLine, showPlusBadge, R.drawable.back_video_in_list_temp_selector);
    }

    public ListItemVideoLine(BaseFragment fragment, int countInLine, boolean showPlusBadge, int backgroundResId) {
        mFragment = fragment;
        mShowPlusBadge = showPlusBadge;
        mBackgroundResId = backgroundResId;
        mVideos = new ShortContentInfo[countInLine];
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.VIDEO_FRAGMENT_TABLET.ordinal();
    }

    public void setFirstInBlock(boolean isFirstInBlock) {
        mFirstInBlock = isFirstInBlock;
    }

    public void setVideo(ShortContentInfo[] videos) {
        // At most mVideos.length entries are copied. With 3 slots, 5 videos fill all 3; 2 videos
        // fill slots 0 and 1 and leave slot 2 as it was.
        System.arraycopy(videos, 0, mVideos, 0, Math.min(mVideos.length, videos.length));
    }

    public void setVideo(List<ShortContentInfo> videos) {
        final int videosSize = Math.min(mVideos.length, videos.size());
        for (int i = 0; i < videosSize; i++) {
            mVideos[i] = videos.get(i);
        }
    }

    public void setOnInfoClickListener(VideoLine.OnItemClickListener onVideoClickListener) {
        mOnItemClickListener = onVideoClickListener;
    }

    public void setOnInfoLongClickListener(VideoLine.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnKeyListener(VideoLine.OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        // Reuse needs the same slot count, because binding indexes the line's slots up to
        // mVideos.length.
        if (convertView instanceof VideoLine && ((VideoLine) convertView).getCount() == mVideos.length) {
            mVideoLine = (VideoLine) convertView;
        } else {
            mVideoLine = createVideoLine(inflater.getContext(), mVideos.length, mBackgroundResId);
        }

        // Transparent is treated as "not set" and leaves the line's current background alone.
        if (this.mBackgroundColor != Color.TRANSPARENT) {
            mVideoLine.setBackgroundColor(this.mBackgroundColor);
        }
        // Only the first row of a block gets top padding. Other rows are reset to 0, which clears
        // padding left by an earlier item on a recycled line.
        final int paddingTop = mFirstInBlock ? mFragment.getDimensionPixelSize(R.dimen.video_line_image_padding) : 0;
        mVideoLine.setPadding(mVideoLine.getPaddingLeft(), paddingTop, mVideoLine.getPaddingRight(), mVideoLine
                .getPaddingBottom());

        // The id is set again here because a reused line may last have served another block.
        mVideoLine.setGrootBlockId(getGrootBlockId());
        mVideoLine.setVideos(mVideos, mFragment);
        mVideoLine.setOnItemClickListener(mOnItemClickListener);
        mVideoLine.setOnItemLongClickListener(mOnItemLongClickListener);
        mVideoLine.setOnKeyListener(this.mOnKeyListener);
        // The grid suffix picks the main poster URL and the list suffix the preview URL, both
        // passed to setUrl.
        final String postfixPreview = mFragment.getString(R.string.poster_suffix_list);
        final String postfix = mFragment.getString(R.string.poster_suffix_grid);
        for (int i = 0; i < mVideos.length; i++) {
            // Every slot is made focusable, empty ones included, so that focus can land on an
            // empty slot and be redirected.
            mVideoLine.getImageViewLinears(i).setFocusable(true);
            if (mVideos[i] != null && mVideos.length > i) {
                final boolean hasFree = mVideos[i].hasFree();
                // Videos with a free option get the red selector, and all others the blue one.
                mVideoLine.getImageViewLinears(i).setSelector(hasFree ? R.drawable.list_red_selector : R.drawable.list_blue_selector);
                // A filled slot drops any redirect listener a recycled slot may still carry from
                // when it was empty.
                mVideoLine.getImageViewLinears(i).setOnFocusChangeListener(null);
                mVideoLine.getImageViewLinears(i).setUrl(mVideos[i].getPoster(postfix), mVideos[i].getPoster(postfixPreview), 0);
                mVideoLine.getImageViewLinears(i).setRestrict(mVideos[i].restrict);
                mVideoLine.getImageViewLinears(i).setVisibility(View.VISIBLE);
                mVideoLine.getImageViewLinears(i).setIsHd(mVideos[i].hd_available);
                if (mShowPlusBadge && !hasFree) {
                    mVideoLine.getImageViewLinears(i).setPlusBlock(mVideos[i].hasBlockbuster());
                } else {
                    mVideoLine.getImageViewLinears(i).resetPlusBlock();
                }
                mVideoLine.getImageViewLinears(i).setWatchTime(mVideos[i].watch_time, mVideos[i].duration_minutes);

            } else {
                mVideoLine.getImageViewLinears(i).setVisibility(View.GONE);
                // The transparent resource clears a poster left in a recycled slot.
                mVideoLine.getImageViewLinears(i).setResId(android.R.color.transparent);
                mVideoLine.getImageViewLinears(i).setOnFocusChangeListener(mOnFocusChangeListener);
            }

        }
        return mVideoLine;
    }

    /**
     * Subclasses override this hook; ListItemVideoEdit returns its edit line here.
     */
    protected VideoLine createVideoLine(Context context, int count, int backgroundResId) {
        VideoLine videoLine = new VideoLine(context, count, backgroundResId, mPadding);
        videoLine.setGrootBlockId(getGrootBlockId());
        return videoLine;
    }

    /**
     * The given Rect itself is stored and read only in createVideoLine, so it affects lines
     * created afterwards but not a reused one.
     */
    public void setPadding(Rect padding) {
        mPadding = padding;
    }
    
    // an empty slot passes focus on to the first poster of the line
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus moves to slot 0, which is visible whenever mVideos[0] is set.
            if (hasFocus && mVideoLine != null) {
                mVideoLine.getImageViewLinears(0).requestFocus();
            }
        }
    };
}
