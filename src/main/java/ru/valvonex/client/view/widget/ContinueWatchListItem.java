/*
 * List item for one partly watched title. It shows a poster with a watch-progress bar and the
 * title, and on click it checks access restrictions before asking MainActivity to play the title.
 * Sizes, colours and URL suffixes are computed once into static fields by initStatic.
 * getItemWidth, getItemPaddingHorizontal and the holder constructor each call initStatic before
 * reading those fields. Views are created and reused through BaseRecyclableItem.getRecyclableView,
 * which calls inflateView for a new view and onBindViewHolder every time.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ContinueWatchListItem implements IRecyclableItem<ContinueWatchListItem.ContinueWatchViewHolder>, IGroot {

    private static String sRequestSuffixPreviewList;
    private static String sRequestSuffixImageGrid;

    private static int sProgressBgColor;
    private static int sProgressColor;

    /**
     * One LayoutParams instance is set on every holder's poster view.
     */
    private static LinearLayout.LayoutParams sImageLayoutParams;

    private static int sItemWidth;
    private static float sItemPaddingHorizontal;

    /**
     * Количество элементов в ряду
     */
    public static final int COUNT_ITEMS_IN_ROW = 4;

    /**
     * Guards the one-time static setup. isInited is volatile and written last, so a thread that
     * sees it true also sees every field written before it.
     */
    private static final Object INIT_LOCK = new Object();
    private static volatile boolean isInited = false;

    /**
     * May be null; onBindViewHolder then binds nothing.
     */
    private final ShortContentInfo mLastWatchedItem;

    /**
     * Held weakly so the item does not keep the activity alive; clicks do nothing once the
     * activity is gone.
     */
    private final WeakReference<MainActivity> mMainActivityRef;

    public static int getItemWidth(Context context) {
        initStatic(context);
        return sItemWidth;
    }

    public static float getItemPaddingHorizontal(Context context) {
        initStatic(context);
        return sItemPaddingHorizontal;
    }

    private static void initStatic(Context context) {
        if (!isInited) {
            synchronized (INIT_LOCK) {
                if (!isInited) {
                    Point size = BaseUtils.getDisplaySize();
                    Resources resources = context.getResources();

                    sItemPaddingHorizontal = resources.getDimension(R.dimen.item_padding_horizontal);
                    // Four items per row, each with padding on both sides. With a 1920x1080
                    // display and 10 px padding: 4 * 2 * 10 = 80, and (1920 - 80) / 4 = 460 px per
                    // item.
                    float paddingsWidth = 4 * 2 * sItemPaddingHorizontal;
                    // The longer display side is used, so the width is the same in either
                    // orientation.
                    sItemWidth = (int) ((Math.max(size.x, size.y) - paddingsWidth) / 4f);

                    sImageLayoutParams = new LinearLayout.LayoutParams(sItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                    sProgressBgColor = resources.getColor(R.color.watch_progress_bg_red);
                    sProgressColor = resources.getColor(R.color.watch_progress_red);

                    sRequestSuffixPreviewList = resources.getString(R.string.collection_suffix_list);
                    sRequestSuffixImageGrid = resources.getString(R.string.collection_suffix_grid);
                    isInited = true;
                }
            }
        }
    }

    /**
     * Default block id, replaced by setGrootBlockId.
     */
    private String mGrootBlockId = "main_continuewatch";

    public ContinueWatchListItem(MainActivity mainActivity, ShortContentInfo lastWatchedContent) {
        mLastWatchedItem = lastWatchedContent;

        mMainActivityRef = new WeakReference<>(mainActivity);
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.CONTINUE_WATCH_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean hasFocus) {
        return BaseRecyclableItem.getRecyclableView(this, inflater, convertView, null);
    }

    @Override
    public String getGrootBlockId() {
        return mGrootBlockId;
    }

    @Override
    public void setGrootBlockId(String id) {
        this.mGrootBlockId = id;
    }

    @Override
    public ContinueWatchViewHolder inflateView(LayoutInflater inflater, ViewGroup parent) {
        return new ContinueWatchViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ContinueWatchViewHolder holder, final LayoutInflater inflater) {
        // With no content or no video nothing is bound, so a reused holder keeps its earlier
        // poster, title and click listener.
        if (mLastWatchedItem != null && mLastWatchedItem.video != null) {
            Video video = mLastWatchedItem.video;
            String previewPath = video.getThumbPath(sRequestSuffixPreviewList);
            String posterPath = video.getThumbPath(sRequestSuffixImageGrid);

            holder.mPosterImageView.setUrl(posterPath, previewPath, 0);
            holder.mPosterImageView.setWatchTime(mLastWatchedItem.watch_time, mLastWatchedItem.duration_minutes);
            holder.mLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MainActivity mainActivity = mMainActivityRef.get();
                    if (mainActivity != null) {
                        // The check uses the item's restriction and genres. Playback starts only
                        // if access is granted, after the current block id is set to this item's
                        // id.
                        DialogUtils.showAccessRestrictedDialogIfNeeded(mainActivity, mLastWatchedItem.restrict, new AccessToSectionCheckListener() {
                            @Override
                            public void onChecked(boolean accessGranted) {
                                if (accessGranted) {
                                    GrootHelper.setCurrentBlockId(mGrootBlockId);
                                    mainActivity.playIfAvailable(mLastWatchedItem);
                                }
                            }
                        }, mLastWatchedItem.genres);
                    }
                }
            });
            // With a compilation title the text reads "compilation - title"; otherwise it is just
            // the title.
            String titleText = (!TextUtils.isEmpty(mLastWatchedItem.compilation_title))? mLastWatchedItem.compilation_title + " - " + mLastWatchedItem.title : mLastWatchedItem.title;
            holder.mTitleTextView.setText(titleText);
        }
    }

    public static class ContinueWatchViewHolder implements IRecyclableHolder {
        public final View mLayoutView;

        public final TextView mTitleTextView;
        public final AsyncImageViewLinear mPosterImageView;

        public ContinueWatchViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Not attached to the parent; getView passes a null parent.
            mLayoutView = inflater.inflate(R.layout.item_last_watched, parent, false);
            mPosterImageView = (AsyncImageViewLinear) mLayoutView.findViewById(R.id.poster);
            mTitleTextView = (TextView) mLayoutView.findViewById(R.id.title);
            // Needed before the static colours and layout params are read below, because a holder
            // can be built before any static getter has run.
            ContinueWatchListItem.initStatic(inflater.getContext());
            mPosterImageView.setWatchProgressColors(sProgressBgColor, sProgressColor);
            mPosterImageView.setSelector(R.drawable.list_gray_selector);
            mPosterImageView.setLayoutParams(sImageLayoutParams);
        }

        @Override
        public View getLayoutView() {
            return mLayoutView;
        }
    }

}
