/*
 * Editable form of the video line row. It keeps ListItemVideoLine's behavior but builds a
 * VideoLineEdit, which disables every poster cell and adds a delete icon over each one. A tap on a
 * delete icon reads the cell index stored in the icon's tag, looks up the video at that index and
 * passes it to the Editable callback. The row reports view type 23, which keeps recycled edit
 * lines apart from other row types.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

import ru.valvonex.client.R;
import ru.valvonex.client.view.FragmentMyMovies;
import ru.valvonex.framework.view.BaseFragment;

public class ListItemVideoFragmEdit extends ListItemVideoLine {

    /**
     * May be null; delete clicks are then ignored.
     */
    private FragmentMyMovies.Editable mEditable;

    public ListItemVideoFragmEdit(BaseFragment fragment,FragmentMyMovies.Editable editable, int countLine, boolean isSub) {
        super(fragment, countLine, isSub);
        mEditable = editable;
    }

    @Override
    public int getType() {
        return 23;
    }

    @Override
    protected VideoLine createVideoLine(Context context,int count,int backgroundResId) {
        // The line is always built with the my-movie selector background, whatever backgroundResId
        // the caller passes.
        return new ListItemVideoFragmEdit.VideoLineEdit(context, count,R.drawable.back_video_in_list_my_movie_selector);
    }

    public class VideoLineEdit extends VideoLine {

        /**
         * Its intrinsic width and height become the exact measure of every delete icon.
         */
        Drawable deleteDrawable = getResources().getDrawable(R.drawable.icon_delete);
        private ImageView[] deleteViews = new ImageView[COUNT];

        public VideoLineEdit(Context context, int count,int backgroundResId) {
            super(context, count,backgroundResId);
            Random random = new Random();
            // For each cell, the poster is disabled and a focusable delete icon is created. The
            // icon's tag holds the cell index used by onClick, and its random id lets the poster
            // point focus at it.
            for (int i = 0; i < COUNT; i++) {
                imageViewLinears[i].setEnabled(false);

                deleteViews[i] = new ImageView(context);
                deleteViews[i].setBackgroundResource(R.drawable.icon_delete);
                deleteViews[i].setOnClickListener(this);
                deleteViews[i].setTag(i);
                deleteViews[i].setId(random.nextInt(Integer.MAX_VALUE));
                deleteViews[i].setFocusable(true);
                deleteViews[i].setOnFocusChangeListener(new FocusChangeListener(deleteViews[i].getBackground(), context.getResources().getColor(R.color.red_background)));

                // D-pad right from a poster moves focus to that poster's delete icon, which relies
                // on the id set just above.
                imageViewLinears[i].setNextFocusRightId(deleteViews[i].getId());
                addView(deleteViews[i]);
            }
        }

        @Override
        public void onClick(View v) {
            if (mEditable != null) {
                // The tag holds the cell index set in the constructor, so it indexes straight into
                // videos.
                mEditable.onDelete(videos[(Integer)v.getTag()]);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Only the first tag.getCount() icons are measured, each at exactly the delete
            // drawable's intrinsic size.
            for (int i = 0; i < tag.getCount(); i++) {
                int widthDelete = MeasureSpec.makeMeasureSpec(deleteDrawable.getIntrinsicWidth(), MeasureSpec.EXACTLY);
                int heightDelete = MeasureSpec.makeMeasureSpec(deleteDrawable.getIntrinsicHeight(), MeasureSpec.EXACTLY);
                deleteViews[i].measure(widthDelete, heightDelete);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The width is split evenly into COUNT blocks; with 1000 px and COUNT 4, each block is
            // 250 px and block 2 spans 500..750.
            int widthBlock = (r - l) / COUNT;
            int height = b - t;
            for (int i = 0; i < COUNT; i++) {

                // A hidden cell and its icon are laid out at zero size, so they take no space.
                if(tag.getImageViewLinears(i).getVisibility() == View.GONE){
                    tag.getImageViewLinears(i).layout(0, 0, (0), 0);
                    deleteViews[i].layout(0, 0, (0), 0);
                } else {
                tag.getImageViewLinears(i).layout(i * widthBlock, 0, (i + 1) * widthBlock, height);
                // delete button sits in the top left corner of its block
                int paddingDelete=16;
                // The icon sits 16 px in from the block's top-left corner; for block 1 of 250 px
                // with a 40x40 icon, the bounds are left 266, top 16, right 306, bottom 56.
                int leftPadDelete = i * widthBlock + paddingDelete;
                int rightPadDelete = i * widthBlock + deleteViews[i].getMeasuredWidth()  + paddingDelete;
                int bottomPadDelete = deleteViews[i].getMeasuredHeight()+paddingDelete;
                deleteViews[i].layout(leftPadDelete, paddingDelete, rightPadDelete, bottomPadDelete);
                }
            }
        }
    }
}
