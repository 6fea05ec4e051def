/*
 * Base binding for a branded collection header that exposes the logo image, the rounded header
 * container, and the title and subtitle text views as fields. HeaderCollectionBrandingBindingImpl
 * finds these views in the inflated layout and passes them in through the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;

public abstract class HeaderCollectionBrandingBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final RoundedFrameLayout headerContainer;
    public final UiKitTextView subtitleCollectionAndDigitsAlbom;
    public final UiKitTextView titleCollectionAndDigitsAlbom;

    /**
     * Arguments are stored as given; the subclass decides which mapped view feeds each one.
     */
    public HeaderCollectionBrandingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
        , RoundedFrameLayout headerContainer
        , UiKitTextView subtitleCollectionAndDigitsAlbom
        , UiKitTextView titleCollectionAndDigitsAlbom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.headerContainer = headerContainer;
        this.subtitleCollectionAndDigitsAlbom = subtitleCollectionAndDigitsAlbom;
        this.titleCollectionAndDigitsAlbom = titleCollectionAndDigitsAlbom;
    }
}
