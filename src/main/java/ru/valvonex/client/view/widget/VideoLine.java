/*
 * Lays out a fixed number of poster views in one row of equal-width slots and turns taps on them
 * into callbacks for the matching ShortContentInfo. A poster's identity comes from its index:
 * getItemByView matches the tapped view against mAsyncPosters and picks the entry at the same
 * index of the array given to setVideos. When a fragment is set, a click first passes the access
 * check dialog. It then goes either to the item listener or, without one, to opening the content
 * through Utils. Measuring and layout split the width by mCount themselves instead of relying on
 * LinearLayout weights.
 */
package ru.valvonex.client.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.widget.spec.AsyncPoster;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.BaseFragment;

@SuppressLint("ViewConstructor")
public class VideoLine extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Drawable used by the constructors that take no background.
     */
    public static final int BACKGROUND_DEFAULT = R.drawable.back_video_in_list_temp_selector;

    private final int mCount;
    private final int[] mIds;

    private String mGrootBlockId;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private BaseFragment mFragment = null;
    /**
     * Items matched to posters by index; may be null, shorter than the row or contain null
     * entries, and then those posters do nothing on click.
     */
    protected ShortContentInfo[] mContentInfos = null;
    protected AsyncPoster[] mAsyncPosters;

    /**
     * True after a D-pad left key-up on the first poster; any other key-up clears it, so
     * onDPadLeftClick fires only from the second left release in a row.
     */
    protected boolean mIsItemOnFocus = false;

    protected OnKeyListener mOnKeyListener;

    protected View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (mIsItemOnFocus) {
                            if (mOnKeyListener != null) {
                                mOnKeyListener.onDPadLeftClick();
                            }
                        }
                        mIsItemOnFocus = true;
                        break;
                    default:
                        mIsItemOnFocus = false;
                        break;
                }
            }
            // Returning false leaves normal key and focus handling to run as well.
            return false;
        }
    };

    /**
     * assetsCount must be positive, since onMeasure and onLayout divide by it.
     */
    public VideoLine(Context context, int assetsCount, int backgroundResource, String groorBlockId, Rect paddings) {
        super(context);
        mGrootBlockId = groorBlockId;

        mCount = assetsCount;
        mAsyncPosters = new AsyncPoster[mCount];
        mIds = new int[mCount];

        setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);

        for (int i = 0; i < mCount; i++) {
            mAsyncPosters[i] = new AsyncPoster(context);
            // Ids are the indexes 0 to mCount - 1, so they are unique only within this row.
            mAsyncPosters[i].setId(i);
            mIds[i] = mAsyncPosters[i].getId();
            mAsyncPosters[i].setClickable(true);
            mAsyncPosters[i].setOnClickListener(this);
            mAsyncPosters[i].setOnLongClickListener(this);
            mAsyncPosters[i].setFocusable(true);
            mAsyncPosters[i].setBackgroundResource(backgroundResource);
            mAsyncPosters[i].setSizes(70, 107);
            // The index is also stored as the tag and is later cast to Integer as the click
            // position.
            mAsyncPosters[i].setTag(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            addView(mAsyncPosters[i], params);

            // The end posters point focus at themselves, so D-pad right on the last one and left
            // on the first one keep focus in the row.
            if (i == mCount - 1) {
                mAsyncPosters[i].setNextFocusRightId(mAsyncPosters[i].getId());
            } else if (i == 0) {
                mAsyncPosters[i].setNextFocusLeftId(mAsyncPosters[i].getId());
            }

            if (i == 0)
                mAsyncPosters[i].setOnKeyListener(keyListener);
        }
    }

    public VideoLine(Context context, int assetsCount) {
        // Defaults to an empty block id and the base_left_padding dimension on both sides, with no
        // vertical padding.
        this(context, assetsCount, BACKGROUND_DEFAULT, "", new Rect((int) context.getResources().getDimension(R.dimen.base_left_padding), 0, (int) context.getResources().getDimension(R.dimen.base_left_padding), 0));
    }

    public VideoLine(Context context, int assetsCount, int backgroundResource) {
        this(context, assetsCount, backgroundResource, "", new Rect((int) context.getResources().getDimension(R.dimen.base_left_padding), 0, (int) context.getResources().getDimension(R.dimen.base_left_padding), 0));
    }

    public VideoLine(Context context, int assetsCount, int backgroundResource, Rect paddings) {
        this(context, assetsCount, backgroundResource, "", paddings);
    }

    public void setGrootBlockId(String id) {
        mGrootBlockId = id;
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Returns the poster at pos; pos must be within 0 to getCount() - 1.
     */
    public AsyncPoster getImageViewLinears(int pos) {
        return mAsyncPosters[pos];
    }

    /**
     * Only stores the references; the posters' images are not updated here.
     */
    public void setVideos(ShortContentInfo[] shortVideos, BaseFragment fragment) {
        mContentInfos = shortVideos;
        mFragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        mOnItemLongClickListener = longClickListener;
    }

    public void setOnKeyListener(OnKeyListener clickListener) {
        mOnKeyListener = clickListener;
    }

    public interface OnKeyListener {
        void onDPadLeftClick();
    }

    public interface OnItemClickListener {
        void onItemClick(ShortContentInfo contentInfo, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(ShortContentInfo contentInfo);
    }

    @Override
    public void onClick(final View v) {
        final ShortContentInfo contentInfo = getItemByView(v);
        if (contentInfo != null) {
            if (mFragment != null) {
                // The click reaches the listener or opens the content only when onChecked reports
                // access granted.
                DialogUtils.showAccessRestrictedDialogIfNeeded(mFragment.getActivity(), contentInfo.restrict, new AccessToSectionCheckListener() {
                    @Override
                    public void onChecked(boolean accessGranted) {
                        if (accessGranted) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(contentInfo, (Integer) v.getTag());
                            } else {
                                // Without a listener, the block id is recorded before opening so
                                // the opened screen can read it.
                                GrootHelper.setCurrentBlockId(mGrootBlockId);
                                Utils.showFilmSerial(contentInfo, mFragment);
                            }
                        }
                    }
                }, contentInfo.genres);
            } else if (mOnItemClickListener != null) {
                // With no fragment, no access check is made and only a set listener gets the
                // click.
                mOnItemClickListener.onItemClick(contentInfo, (Integer) v.getTag());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean res = false;
        final ShortContentInfo contentInfo = getItemByView(v);
        if (mOnItemLongClickListener != null && contentInfo != null) {
            mOnItemLongClickListener.onItemLongClick(contentInfo);
            res = true;
        }
        // True only when a listener took the long click, otherwise the platform treats it as not
        // handled.
        return res;
    }

    private ShortContentInfo getItemByView(View view) {
        ShortContentInfo contentInfo = null;
        // Stops at the first poster that matches; returns null when the view is not a poster of
        // this row.
        for (int i = 0; i < mCount; i++) {
            if (view == mAsyncPosters[i]) {
                if (mContentInfos != null && (i < mContentInfos.length) && mContentInfos[i] != null) {
                    contentInfo = mContentInfos[i];
                }
                break;
            }
        }
        return contentInfo;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each slot gets the same integer width, so leftover pixels stay at the right edge. For
        // example, 921 px of content in 4 slots gives 230 px each and 1 px unused.
        final int widthBlock = (r - l - getPaddingLeft() - getPaddingRight()) / mCount;
        final int height = (b - t - getPaddingTop() - getPaddingBottom());

        for (int i = 0; i < mCount; i++) {
            // A GONE poster gets an empty box but still keeps its slot, so the posters after it do
            // not shift left.
            if (mAsyncPosters[i].getVisibility() == View.GONE) {
                mAsyncPosters[i].layout(0, 0, 0, 0);
            } else {
                int left = i * widthBlock + getPaddingLeft();
                int right = left + widthBlock;
                mAsyncPosters[i].layout(left, getPaddingTop(), right, getPaddingTop() + height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each poster is forced to exactly one slot width and may be as tall as it wants; the row
        // takes the tallest.
        final int widthBlock = (width - getPaddingLeft() - getPaddingRight()) / mCount;
        int height = 0;

        for (int i = 0; i < mCount; i++) {
            int widthSpec = MeasureSpec.makeMeasureSpec(widthBlock, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mAsyncPosters[i].measure(widthSpec, heightSpec);
            height = Math.max(mAsyncPosters[i].getMeasuredHeight(), height);

        }

        // Padding is added before resolveSize, so the final height stays within the parent's
        // limit.
        height = resolveSize(height + getPaddingBottom() + getPaddingTop(), heightMeasureSpec);

        setMeasuredDimension(width, height);

    }
}
