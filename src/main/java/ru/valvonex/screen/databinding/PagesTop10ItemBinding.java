/*
 * Base binding for a top-10 item that exposes a rounded image, a place image, a title image and
 * its text as final fields, and holds the CollectionItemState that the subclasses' setState
 * stores.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public abstract class PagesTop10ItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final AppCompatImageView place;
    @NonNull
    public final AppCompatImageView titleImage;
    @NonNull
    public final AppCompatTextView titleImageText;

    /**
     * The implementation reads title and imageUrl from this state; when the state is null, both
     * reach the image as null.
     */
    @Nullable
    public CollectionItemState mState;
    public PagesTop10ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView image
        , UiKitAspectRatioLayout layout
        , AppCompatImageView place
        , AppCompatImageView titleImage
        , AppCompatTextView titleImageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.image = image;
this.place = place;
this.titleImage = titleImage;
this.titleImageText = titleImageText;
    }
    public abstract void setState(@Nullable CollectionItemState state);

}
