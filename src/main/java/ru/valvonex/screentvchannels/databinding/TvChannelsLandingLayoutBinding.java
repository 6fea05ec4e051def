/*
 * Declares the views of the landing layout and the TvChannelPlayerScreenState it shows. The
 * subclasses look the views up and implement setTvChannelPlayerState. Their executeBindings fills
 * the title, description and image from that state. The two buttons, the wrapper and the scroll
 * view are only exposed as fields; the shown subclasses write nothing to them.
 */
package ru.valvonex.screentvchannels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TvChannelsLandingLayoutBinding extends ViewDataBinding {
    public final ru.valvonex.uikit.UiKitButton buttonAboutSubscription;

    public final ru.valvonex.uikit.UiKitButton buttonGoToSubscription;
    public final ru.valvonex.uikit.UiKitTextView landingDescription;

    public final ImageView landingImage;
    public final ru.valvonex.uikit.UiKitTextView landingTitle;

    public final ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView scrollView;
    /**
     * Unlike the view fields, this field is not final. The subclasses' setter replaces it, and
     * each executeBindings pass copies it once into a local before reading fields from it.
     */
    public ru.valvonex.models.screen.state.TvChannelPlayerScreenState mTvChannelPlayerState;

    public final ConstraintLayout viewsWrapper;

    public TvChannelsLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitButton buttonAboutSubscription, ru.valvonex.uikit.UiKitButton buttonGoToSubscription
        , ru.valvonex.uikit.UiKitTextView landingDescription, ImageView landingImage
        , ru.valvonex.uikit.UiKitTextView landingTitle, ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView scrollView
        , ConstraintLayout viewsWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewsWrapper = viewsWrapper;
        this.buttonAboutSubscription = buttonAboutSubscription;
        this.buttonGoToSubscription = buttonGoToSubscription;
        this.landingDescription = landingDescription;
        this.landingImage = landingImage;
        this.landingTitle = landingTitle;
        this.scrollView = scrollView;
    }
    /**
     * Each subclass stores the value, sets dirty bit 0x1 and requests a rebind; null is accepted
     * and later clears both texts.
     */
    public abstract void setTvChannelPlayerState(ru.valvonex.models.screen.state.TvChannelPlayerScreenState TvChannelPlayerState);
}
