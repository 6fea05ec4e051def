/*
 * Shows up to four video posters in one list row and lets a remote control move a highlight among
 * them. getView binds the videos array onto a VideoFour view group, hides empty slots and keeps
 * that view in tag. The focus and D-pad methods then change selectedItem and swap poster
 * backgrounds on that view, so getView must have run first. Clicks and the center key open the
 * chosen video, or hand it to a click listener when one is set.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.spec.AsyncPoster;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemVideoFragm implements IRemoteControlItem {
    /**
     * Four slots filled by setVideo. A null entry is an empty slot that getView hides.
     */
    public ShortContentInfo[] videos = new ShortContentInfo[4];

    private final BaseFragment fragment;
    private final boolean showPlusBadge;
    private int selectedItem = 0;
    private OnInfoClickListener mInfoClickListener;
    private OnInfoLongClickListener mInfoLongClickListener;
    /**
     * Holds the view from the latest getView call, and all focus handling works on it.
     */
    private VideoFour tag = null;
    public IListItemVideo listItemVideoImpl;
    /**
     * Highlight background for the focused poster, wrapped once here and reused for every slot.
     */
    private Drawable drawable;


    public interface OnInfoClickListener {
        void onInfoClick(ShortContentInfo info);
    }

    public interface OnInfoLongClickListener {
        void OnInfoLongClick(ShortContentInfo info);
    }

    public ListItemVideoFragm(BaseFragment fragment, boolean showPlusBadge) {
        this.fragment = fragment;
        this.showPlusBadge = showPlusBadge;

        Drawable d = Presenter.getInst().getApplicationContext().getResources().getDrawable(R.drawable.back_video_in_list);
        drawable = new DrawableWrapper(d, 5.0F);
    }

    @Override
    public int getType() {
        return 1;
    }

    public void setVideo(ShortContentInfo video0, ShortContentInfo video1, ShortContentInfo video2, ShortContentInfo video3) {
        videos[0] = video0;
        videos[1] = video1;
        videos[2] = video2;
        videos[3] = video3;
    }

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        mInfoClickListener = listener;
    }

    public void setOnInfoLongClickListener(OnInfoLongClickListener listener) {
        mInfoLongClickListener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        if (convertView == null) {
            // createVideoFour is protected, so a subclass can return its own VideoFour.
            tag = createVideoFour(inflater.getContext());
        } else {
            // A recycled convertView is assumed to be a VideoFour built by this class.
            tag = (VideoFour) convertView;
        }
        tag.setVideos(videos, fragment);
        tag.setOnInfoClickListener(mInfoClickListener);
        tag.setOnInfoLongClickListener(mInfoLongClickListener);
        for (int i = 0; i < VideoFour.COUNT; i++) {
            // For example, setVideo(a, b, null, null) hides slots 2 and 3. onLayout then gives
            // those slots empty bounds, while slots 0 and 1 keep their columns.
            if (videos[i] == null) {
                tag.imageViewLinears[i].setVisibility(View.GONE);
            } else {
                tag.imageViewLinears[i].setUrl(videos[i].poster, R.drawable.default_poster, videos[i]);
                tag.imageViewLinears[i].setVisibility(View.VISIBLE);
                tag.imageViewLinears[i].setIsHd(videos[i].hd_available);
                // The badge is shown only when it is enabled and the video is not free. Otherwise
                // it is reset, so a recycled poster drops any earlier badge.
                if (showPlusBadge && !videos[i].isFree()){
                    tag.imageViewLinears[i].setPlusBlock(videos[i].isBlockbuster());
                }else{
                    tag.imageViewLinears[i].resetPlusBlock();
                }
                tag.imageViewLinears[i].setWatchTime(videos[i].watch_time, videos[i].duration_minutes);
            }
        }
        return tag;
    }

    protected VideoFour createVideoFour(Context context) {
        return new VideoFour(context);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListItemVideo(IListItemVideo listItemVideoIml) {
        listItemVideoImpl = listItemVideoIml;
    }

    /**
     * Moves the highlight only to a visible slot. A hidden slot falls back to slot 0, and that
     * does nothing if slot 0 is hidden too.
     */
    public void setFocus(int position) {
        if (tag.imageViewLinears[position].getVisibility() == View.VISIBLE) {
            selectedItem = position;
            BaseUtils.setBackground(tag.imageViewLinears[selectedItem], drawable);
        } else {
            setFocusToFirst();
        }
    }

    public void isAdapted() {
    }

    @Override
    public boolean onDPadLeft() {
        // At slot 0 this returns false so the caller can move focus elsewhere. Otherwise the
        // current poster gets its normal background back and the poster to its left gets the
        // highlight.
        if (selectedItem > 0) {
            tag.imageViewLinears[selectedItem].setBackgroundResource(R.drawable.back_video_in_list);
            BaseUtils.setBackground(tag.imageViewLinears[--selectedItem], drawable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDPadRight() {
        // 3 is the last slot. Returns false when the next slot is hidden, so the caller can
        // handle it.
        if (selectedItem < 3 && tag.imageViewLinears[selectedItem + 1].getVisibility() == View.VISIBLE) {
            tag.imageViewLinears[selectedItem].setBackgroundResource(R.drawable.back_video_in_list);
            BaseUtils.setBackground(tag.imageViewLinears[++selectedItem], drawable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDPadTop() {
        return false;
    }

    @Override
    public boolean onDPadBottom() {
        return false;
    }

    @Override
    public boolean onDPadCenter() {
        // Opens the video only for a visible poster with a video in the selected slot and a
        // fragment; otherwise it returns false.
        View view = tag.imageViewLinears[selectedItem];
        if (view.getVisibility() == View.VISIBLE && videos != null
                && selectedItem < videos.length && videos[selectedItem] != null
                && fragment != null) {
            Utils.showFilmSerial(videos[selectedItem], fragment);
            return true;
        }

        return false;
    }

    @Override
    public void setFocusToFirst() {
        if (tag.imageViewLinears[0].getVisibility() == View.VISIBLE) {
            BaseUtils.setBackground(tag.imageViewLinears[0], drawable);
            selectedItem = 0;
        }
    }

    @Override
    public void setFocusToLast() {
        // Scans from the last slot down, so with two videos it selects slot 1. If no slot is
        // visible, selectedItem is left unchanged.
        for (int i = 3; i >= 0; i--) {
            if (tag.imageViewLinears[i].getVisibility() == View.VISIBLE) {
                BaseUtils.setBackground(tag.imageViewLinears[i], drawable);
                selectedItem = i;
                break;
            }
        }
    }

    @Override
    public void removeFocus() {
        // Reports the slot that had focus before it is reset to 0 below.
        if (listItemVideoImpl != null) {
            listItemVideoImpl.setFocusStates(0, selectedItem);
        }

        // tag stays null until getView has run. After that, all four posters get the normal
        // background back.
        if (tag != null) {
            for (int i = 0; i < VideoFour.COUNT; i++) {
                tag.imageViewLinears[i].setBackgroundResource(R.drawable.back_video_in_list);
                selectedItem = 0;
            }
        }
    }

    /**
     * Lays out four posters in equal columns across its width and maps clicks on them back to the
     * matching video.
     */
    public static class VideoFour extends ViewGroup implements View.OnClickListener, View.OnLongClickListener{
        public static final int COUNT = 4;
        public final AsyncPoster[] imageViewLinears = new AsyncPoster[COUNT];
        private final int[] ids = new int[COUNT];
        protected ShortContentInfo[] videos = null;
        protected BaseFragment fragment = null;
        OnInfoClickListener mInfoClickListener;
        OnInfoLongClickListener mInfoLongClickListener;

        public VideoFour(Context context) {
            super(context);
            for (int i = 0; i < COUNT; i++) {
                imageViewLinears[i] = new AsyncPoster(context);
                ids[i] = imageViewLinears[i].getId();
                imageViewLinears[i].setClickable(true);
                imageViewLinears[i].setOnClickListener(this);
                imageViewLinears[i].setOnLongClickListener(this);
                // Every poster starts with the normal list background, the same one the focus code
                // restores.
                imageViewLinears[i].setBackgroundResource(R.drawable.back_video_in_list);
                imageViewLinears[i].setSizes(70, 107);
                addView(imageViewLinears[i]);
            }
        }

        public void setVideos(ShortContentInfo[] videos, BaseFragment fragment) {
            this.videos = videos;
            this.fragment = fragment;
        }

        public void setOnInfoClickListener(OnInfoClickListener listener) {
            mInfoClickListener = listener;
        }

        public void setOnInfoLongClickListener(OnInfoLongClickListener listener) {
            mInfoLongClickListener = listener;
        }


        @Override
        public void onClick(View view) {
            ShortContentInfo info = getItemByView(view);
            // A set click listener replaces the default of opening the video. With no fragment or
            // an empty slot, nothing happens even if a listener is set.
            if (info != null && fragment != null) {
                if (mInfoClickListener != null) {
                    mInfoClickListener.onInfoClick(info);
                } else {
                    Utils.showFilmSerial(info, fragment);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            ShortContentInfo info = getItemByView(view);

            // The long click is consumed only when both a listener and a video exist. Otherwise
            // returning false reports it as not handled.
            if (mInfoLongClickListener != null && info != null) {
                mInfoLongClickListener.OnInfoLongClick(info);
                return true;
            }
            return false;
        }

        /**
         * Matches the clicked view by identity against the posters. A poster whose slot has no
         * video gives null.
         */
        private ShortContentInfo getItemByView(View view) {
            for (int i = 0; i < COUNT; i++) {
                if (view == imageViewLinears[i]) {
                    if (videos != null && i < videos.length && videos[i] != null) {
                        return videos[i];
                    } else {
                        break;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Each slot takes a quarter of the width; for example, 400 pixels give columns
            // starting at 0, 100, 200 and 300. Hidden posters get empty bounds, but the offset
            // still advances, so the remaining posters keep their columns.
            int width = (r - l) / COUNT;
            int height = (b - t);
            for (int i = 0, left = 0; i < COUNT; i++, left += width) {
                if (imageViewLinears[i].getVisibility() == View.GONE) {
                    imageViewLinears[i].layout(0, 0, 0, 0);
                } else {
                    imageViewLinears[i].layout(left, 0, left + width, height);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            width = resolveSize(width, widthMeasureSpec);

            // Each poster is forced to exactly a quarter of the width and receives the parent's
            // height spec unchanged. The row height is the tallest poster's height, resolved
            // against that spec.
            int itemWidth = width / COUNT;
            int height = 0;
            for (int i = 0; i < COUNT; i++) {
                imageViewLinears[i].measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = Math.max(imageViewLinears[i].getMeasuredHeight(), height);
            }
            height = resolveSize(height, heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }
}
