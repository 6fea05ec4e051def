/*
 * Shows a horizontal row of clickable thumbnail markers, one per entry in the list given to
 * setThumbs. The marker at currentMarker gets an animated spinner. Changing the thumbnails or the
 * current marker rebuilds every child view. Starter and Stopper runnables, posted to the spinner
 * view, share the spinner and its animation to start and stop it. A click reports the marker's
 * list index to the registered listener.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.imageloader.ImageLoader;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Thumbnail;

public class PageMarkers extends LinearLayout implements View.OnClickListener {

    /**
     * Read from XML and changed by setMarkerCount, but buildUI creates one marker per thumbnail in
     * data.
     */
    private int markerCount = 0;
    /**
     * -1 means no marker shows the spinner.
     */
    private int currentMarker = -1;
    private ImageLoader mImageLoader;

    private List<Thumbnail> data;
    private LayoutInflater mInflater;
    private IOnItemClickListener listener;
    private ImageView mSpinner;
    /**
     * Set by Starter and stopped by Stopper.
     */
    private AnimationDrawable bufferingAnimation = null;


    public PageMarkers(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        mInflater = LayoutInflater.from(context);

        // Index 0 of the styleable supplies the marker count and index 1 the current marker. Each
        // keeps its field default when the attribute is missing.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PageMarkers);
        markerCount = attributes.getInt(0, markerCount);
        currentMarker = attributes.getInt(1, currentMarker);

        // data is still null here, so nothing is built until setThumbs is called.
        buildUI();

        attributes.recycle();
    }

    public int getMarkerCount() {
        return markerCount;
    }

    public void setMarkerCount(int value) {
        if (value != getMarkerCount()) {
            markerCount = value;
            buildUI();
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    /**
     * data must be non-null because its size is read at once. setMarkerCount may already rebuild
     * when the count changes, and the explicit buildUI rebuilds again.
     */
    public void setThumbs(List<Thumbnail> data) {
        this.data = data;
        setMarkerCount(data.size());
        buildUI();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentMarker() {
        return currentMarker;
    }

    public void setCurrentMarker(int value) {
        if (value != getCurrentMarker()) {
            currentMarker = value;
            buildUI();
        }
    }


    /**
     * Removes all children and inflates a fresh marker for each thumbnail.
     */
    protected void buildUI() {
        if (data != null) {
            removeAllViews();

            int count = data.size();
            for (int i = 0; i < count; i++) {
                Thumbnail thumb = data.get(i);
                FrameLayout view = (FrameLayout) mInflater.inflate(R.layout.page_marker_item, null);
                view.setOnClickListener(this);
                // The tag holds the list index that onClick unboxes and reports.
                view.setTag(i);

                LinearLayout.LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Layout margins are in pixels, so markers sit 4 px apart.
                layoutParams.leftMargin = 2;
                layoutParams.rightMargin = 2;
                view.setLayoutParams(layoutParams);

                ImageView imageView = (ImageView) view.findViewById(R.id.page_marker_item_thumb);

                // The previous spinner's animation is stopped before mSpinner is pointed at the
                // current marker's spinner. Both actions are posted, so they run later on the UI
                // thread, in the order posted.
                if (i == currentMarker) {
                    if (mSpinner != null) {
                        mSpinner.post(new Stopper());
                    }
                    mSpinner = (ImageView) view.findViewById(R.id.page_marker_item_spinner);
                    mSpinner.post(new Starter());
                }
                // A marker with no loader or a null thumbnail shows an empty image.
                if (mImageLoader != null && thumb != null) {
                    mImageLoader.bind(imageView, thumb.path, null);
                } else {
                    imageView.setImageDrawable(null);
                }

                addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Works only for views set up by buildUI, whose tag is an Integer index.
            int indx = (Integer) v.getTag();
            listener.onClick(indx);
        }
    }

    class Starter implements Runnable {
        public void run() {

            mSpinner.setVisibility(View.VISIBLE);
            bufferingAnimation = (AnimationDrawable) mSpinner.getDrawable();
            bufferingAnimation.start();
        }
    }

    class Stopper implements Runnable {
        public void run() {

            bufferingAnimation.stop();
            mSpinner.setVisibility(View.GONE);
        }
    }

    public static interface IOnItemClickListener {
        void onClick(int indx);
    }
}
