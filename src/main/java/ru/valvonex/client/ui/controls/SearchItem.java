/*
 * Shows a search result as a title with an optional thumbnail. bindData sets the title, then
 * either loads the thumbnail or hides the image view depending on the content id.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Thumbnail;

public class SearchItem extends LinearLayout {
    private ImageView mThumb;
    private TextView mTitle;

    public SearchItem(Context context) {
        this(context, null);
    }

    public SearchItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.search_item, this);

        mTitle = (TextView) findViewById(R.id.search_item_title);
        mThumb = (ImageView) findViewById(R.id.search_item_thumb);
    }

    public void bindData(BaseContent video, ImageLoader imageLoader) {
        mTitle.setText(video.Title);

        // Only a content id of 0 or more gets a visible thumbnail. A negative id hides the image
        // view entirely, and no load is attempted.
        if (video.Id > -1) {
            mThumb.setVisibility(VISIBLE);
            loadThumbnail(video, imageLoader);
        } else {
            mThumb.setVisibility(GONE);
        }
    }

    protected void loadThumbnail(BaseContent video, ImageLoader imageLoader) {
        if (imageLoader != null) {
            Thumbnail thumb = video.getThumb();

            if (thumb != null) {
                // Uses the plain bind overload, with no priority and no id.
                imageLoader.bind(mThumb, thumb.path, null);
                return;
            }
        }

        mThumb.setImageResource(R.drawable.default_preview);
    }
}
