/*
 * Shows one promotion as a title and an image. bindData casts the entity to Promotion, sets the
 * title and loads the promotion's imageWP7 thumbnail through the UiContext's image loader. Binding
 * requires a non-null UiContext.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.data.Promotion;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.adapters.IBindable;

public class PromotionItem extends RelativeLayout implements IBindable {
    private ImageView mThumb;
    private TextView mTitle;
    /**
     * Passed as the id argument of ImageLoader.bind, with NORMAL priority.
     */
    private int priorityId;

    public PromotionItem(Context context) {
        this(context, null);
    }

    public PromotionItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.promotion_item, this);

        mThumb = (ImageView) findViewById(R.id.promotion_item_thumb);
        mTitle = (TextView) findViewById(R.id.promotion_item_title);

    }

    public void setPriorityId(int id) {
        priorityId = id;
    }

    @Override
    public void bindData(BaseEntity data, UiContext uiContext) {
        // The cast throws ClassCastException for any entity that is not a Promotion.
        Promotion promo = (Promotion) data;

        mTitle.setText(promo.Title);

        loadThumbnail(promo, uiContext.imageLoader);
    }

    private void loadThumbnail(Promotion video, ImageLoader imageLoader) {
        // Only the imageWP7 image of the promotion is used.
        Thumbnail thumbs = video.imageWP7;
        // The image is loaded only when the path is non-empty. Otherwise the view is cleared.
        // The loader must not be null whenever a path exists.
        if (thumbs != null && !TextUtils.isEmpty(thumbs.path))
            imageLoader.bind(mThumb, thumbs.path, ImageLoader.BindPriority.NORMAL, priorityId, null);
        else
            mThumb.setImageDrawable(null);
    }
}
