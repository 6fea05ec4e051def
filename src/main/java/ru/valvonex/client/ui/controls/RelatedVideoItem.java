/*
 * Shows a related video as a thumbnail only. bindData casts the entity to BaseContent and loads
 * its thumbnail through the UiContext's image loader, falling back to the bundled default preview.
 * Binding requires a non-null UiContext and an entity that is a BaseContent.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.adapters.IBindable;

public class RelatedVideoItem extends LinearLayout implements IBindable {

    private ImageView mThumb;
    private int priorityId;


    public RelatedVideoItem(Context context) {
        this(context, null);
    }

    public RelatedVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);


        // The item layout is inflated with this view as its parent and attached to it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.tablet_video_related_item, this);

        mThumb = (ImageView) findViewById(R.id.related_item_thumb);
    }

    public void setPriorityId(int id) {
        priorityId = id;
    }

    /**
     * Falls back to the default preview when there is no loader or getThumb returns null, so a
     * reused view does not keep an earlier image.
     */
    protected void loadThumbnail(BaseContent video, ImageLoader imageLoader) {
        if (imageLoader != null) {
            Thumbnail thumb = video.getThumb();

            if (thumb != null) {
                imageLoader.bind(mThumb, thumb.path, ImageLoader.BindPriority.NORMAL, priorityId, null);
                return;
            }
        }

        mThumb.setImageResource(R.drawable.default_preview);
    }

    /**
     * uiContext is dereferenced without a check.
     */
    @Override public void bindData(BaseEntity entity, UiContext uiContext) {
        BaseContent video = (BaseContent) entity;
        loadThumbnail(video, uiContext.imageLoader);
    }

}
