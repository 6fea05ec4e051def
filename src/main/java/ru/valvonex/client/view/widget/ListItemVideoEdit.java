/*
 * Renders a poster row in edit mode. It reuses ListItemVideoLine's binding but builds a
 * VideoLineEdit, which disables the posters and lays a delete icon over each slot. Tapping an icon
 * passes the video bound to that slot to the Editable callback. During measure the icons are sized
 * exactly to the delete drawable. During layout they are placed in the top right of each
 * equal-width block, and slots whose poster is GONE get an empty rectangle. Both steps read the
 * outer item's mVideoLine, which getView sets.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemVideoEdit extends ListItemVideoLine {

    private final MyMovieUtils.Editable mEditable;
    /**
     * The inset is used directly in layout coordinates, so it is in pixels, not dp.
     */
    private static final int DELETE_PADDING = 16;

    public ListItemVideoEdit(BaseFragment fragment, MyMovieUtils.Editable editable, int countInLine, boolean plusTypes) {
        super(fragment, countInLine, plusTypes);
        this.mEditable = editable;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.VIDEO_FRAGMENT_EDIT.ordinal();
    }

    @Override
    protected VideoLine createVideoLine(Context context, int count, int backgroundResId) {
        // The edit line is built with the two-argument VideoLine constructor, so backgroundResId
        // and the base class's padding rect are not passed on.
        return new VideoLineEdit(context, count);
    }

    public class VideoLineEdit extends VideoLine {

        private final ImageView[] mDeleteViews;
        private final Drawable mDeleteDrawable;

        public VideoLineEdit(Context context, int count) {
            super(context, count);
            // There is one icon per video slot, sized by the outer item's mVideos length.
            mDeleteViews = new ImageView[ListItemVideoEdit.this.mVideos.length];
            mDeleteDrawable = ListItemVideoEdit.this.mFragment.getDrawable(R.drawable.icon_delete);
            Random random  = new Random();
            for (int i = 0; i < ListItemVideoEdit.this.mVideos.length; i++) {
                // Disabled posters take no clicks, so in edit mode only the delete icons react to
                // taps.
                mAsyncPosters[i].setEnabled(false);
                mDeleteViews[i] = new ImageView(context);
                mDeleteViews[i].setBackgroundResource(R.drawable.ic_delete_selector);
                mDeleteViews[i].setOnClickListener(this);
                // The tag holds the slot index, which onClick reads back to pick the video.
                mDeleteViews[i].setTag(Integer.valueOf(i));
                // Each icon gets an id so that the poster's next-focus-right can name it, letting
                // focus step from a poster to its delete icon.
                mDeleteViews[i].setId(random.nextInt(Integer.MAX_VALUE));
                mDeleteViews[i].setFocusable(true);
                mDeleteViews[i].setOnFocusChangeListener(new FocusChangeListener(mDeleteViews[i].getBackground(),
                        ListItemVideoEdit.this.mFragment.getColor(R.color.red_background)));
                mAsyncPosters[i].setNextFocusRightId(mDeleteViews[i].getId());
                addView(mDeleteViews[i]);
            }
        }

        @Override
        public void onClick(View v) {
            if (mEditable != null) {
                // The video removed is the one bound to that slot at click time, not the one
                // present when the icon was created.
                mEditable.onRemove(ListItemVideoEdit.this.mVideos[((Integer) v.getTag()).intValue()]);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // mVideoLine is null until the first getView; until then this code neither measures
            // nor places the icons.
            if (ListItemVideoEdit.this.mVideoLine != null) {
                for (int i = 0; i < ListItemVideoEdit.this.mVideoLine.getCount(); i++) {
                    mDeleteViews[i].measure(MeasureSpec.makeMeasureSpec(mDeleteDrawable.getIntrinsicWidth(),
                                    MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(mDeleteDrawable.getIntrinsicHeight(),
                                    MeasureSpec.EXACTLY));
                }
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (ListItemVideoEdit.this.mVideoLine != null) {
                // For example, a width of 1000 with left and right padding of 20 and 4 videos
                // gives widthBlock 240. Slot 1 then has right = 2*240 + 20 - 16 = 484, and a 48 px
                // wide icon gets left = 436; top is paddingTop + 16.
                final int widthBlock = (r - l - getPaddingLeft() - getPaddingRight()) / ListItemVideoEdit.this.mVideos.length;
                int left, top, right, bottom;
                for (int i = 0; i < ListItemVideoEdit.this.mVideos.length; i++) {
                    if (ListItemVideoEdit.this.mVideoLine.getImageViewLinears(i).getVisibility() == View.GONE) {
                        // A zero-size rectangle collapses the icon over an empty slot, so it is
                        // neither drawn nor tappable.
                        mDeleteViews[i].layout(0, 0, 0, 0);
                    } else {
                        // delete icon sits in the top right corner of each poster block
                        top = getPaddingTop() + DELETE_PADDING;
                        right = (i + 1) * widthBlock + getPaddingLeft() - DELETE_PADDING;
                        left = right - mDeleteViews[i].getMeasuredWidth();
                        bottom = top + mDeleteViews[i].getMeasuredHeight();
                        mDeleteViews[i].layout(left, top, right, bottom);
                    }
                }
            }
        }
    }
}
