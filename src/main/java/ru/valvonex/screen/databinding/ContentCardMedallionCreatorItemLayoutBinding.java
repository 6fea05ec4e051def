/*
 * Base binding for a creator medallion item: an image with a separate icon and layout, plus title
 * and subtitle texts inside a LinearLayout body, along with the MedallionBlockItemState they show.
 * A concrete binding supplies the views and implements setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ContentCardMedallionCreatorItemLayoutBinding extends ViewDataBinding {

    public final LinearLayout medallionCreatorBody;
    public final RoundedImageView medallionCreatorImage;
    public final UiKitTextView medallionCreatorSubtitle;
    public final UiKitTextView medallionCreatorTitle;
    public final ImageView noPersonPhotoIcon;
    public final View noPersonPhotoLayout;

    /**
     * Uses the same state type as the match and rating item bindings, so one item state can feed
     * any of these layouts. It is null until assigned.
     */
    public MedallionBlockItemState mState;

    /**
     * Views arrive positionally, so adding one means updating this signature and the subclass call
     * together.
     */
    public ContentCardMedallionCreatorItemLayoutBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount,
                                                           LinearLayout medallionCreatorBody,
                                                           RoundedImageView medallionCreatorImage,
                                                           UiKitTextView medallionCreatorSubtitle,
                                                           UiKitTextView medallionCreatorTitle,
                                                           ImageView noPersonPhotoIcon,
                                                           View noPersonPhotoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medallionCreatorBody = medallionCreatorBody;
        this.medallionCreatorImage = medallionCreatorImage;
        this.medallionCreatorSubtitle = medallionCreatorSubtitle;
        this.medallionCreatorTitle = medallionCreatorTitle;
        this.noPersonPhotoIcon = noPersonPhotoIcon;
        this.noPersonPhotoLayout = noPersonPhotoLayout;
    }
    /**
     * Each concrete binding defines how the state's values reach these views.
     */
    public abstract void setState(MedallionBlockItemState state);
}
