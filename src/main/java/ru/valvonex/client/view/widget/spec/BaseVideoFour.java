/*
 * A horizontal row of four poster views, each given an equal-width column, where tapping a poster
 * opens the matching entry from the array passed to setVideos through the fragment passed with it.
 * Until setVideos supplies both, taps do nothing. Taps also do nothing when the array has fewer
 * than four entries or a null slot for that poster. Measuring forces every poster to exactly a
 * quarter of the width and takes the tallest poster as the row height.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.view.BaseFragment;

public class BaseVideoFour extends ViewGroup implements View.OnClickListener {

    public static final int COUNT = 4;
    public final AsyncPoster[] imageViewLinears = new AsyncPoster[COUNT];

    private ShortContentInfo[] videos = null;
    public BaseFragment fragment = null;
    private final int[] ids = new int[COUNT];

    public BaseVideoFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseVideoFour(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        for (int i = 0; i < COUNT; i++) {
            imageViewLinears[i] = new AsyncPoster(context);
            ids[i] = imageViewLinears[i].getId();
            imageViewLinears[i].setClickable(true);
            imageViewLinears[i].setOnClickListener(this);
            imageViewLinears[i].setBackgroundResource(R.drawable.back_video_in_list);
            imageViewLinears[i].setSizes(70, 107);
            addView(imageViewLinears[i]);
        }
    }

    public void setVideos(ShortContentInfo[] content, BaseFragment fragment) {
        videos = content;
        this.fragment = fragment;
    }

    @Override
	public void onClick(View view) {
    	for (int i = 0; i < COUNT; i++){
    		// Identity comparison finds which of the four posters was tapped, and its index picks
    		// the entry in videos.
    		if (view == imageViewLinears[i]) {
				// Each check guards one way the data can be incomplete: no array yet, an array
				// shorter than four, an empty slot, or no fragment to open it from.
				if (videos != null && i < videos.length && videos[i] != null && fragment != null) {
					Utils.showFilmSerial(videos[i], fragment);
				}
    			break;
    		}
    	}
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Integer division drops the remainder: a width of 403 gives blocks of 100, so the last 3
        // pixels on the right stay empty.
        final int widthBlock = (r - l) / COUNT;
        final int height = b - t;
        for (int i = 0; i < COUNT; i++) {
            // A GONE poster gets zero-size bounds but keeps its column, so the other posters do
            // not shift left.
            if (imageViewLinears[i].getVisibility() == GONE)
                imageViewLinears[i].layout(0, 0, 0, 0);
            else
                imageViewLinears[i].layout(i * widthBlock, 0, (i + 1) * widthBlock, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        width = resolveSize(width, widthMeasureSpec);
        final int widthBlock = width / COUNT;
        int height = 0;
        for (int i = 0; i < COUNT; i++) {
            // Width is forced to the block size while the parent's height spec passes through
            // unchanged, so each poster picks its own height.
            imageViewLinears[i].measure(MeasureSpec.makeMeasureSpec(widthBlock, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = Math.max(imageViewLinears[i].getMeasuredHeight(), height);
        }

        // The tallest poster height is then clamped by the parent's height spec, for example to
        // its exact size when the mode is EXACTLY.
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
