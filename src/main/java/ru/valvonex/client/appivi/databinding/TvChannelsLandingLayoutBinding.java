/*
 * Exposes the views of the TV channels landing screen as public final fields: an image, a title, a
 * description, two subscription buttons and the ConstraintLayout holding them. The container is
 * itself a field, so a subclass can pass the layout root here instead of keeping its own
 * reference. 0 is passed as the local field count, so no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TvChannelsLandingLayoutBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final ru.valvonex.uikit.UIKitButtonOld buttonAboutSubscription;
    @NonNull
    public final ru.valvonex.uikit.UIKitButtonOld buttonGoToSubscription;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView landingDescription;
    @NonNull
    public final android.widget.ImageView landingImage;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView landingTitle;
    @NonNull
    public final android.support.constraint.ConstraintLayout tvChannelLanding;

    /**
     * Both TvChannelsLandingLayoutBindingImpl and TvChannelsLandingLayoutBindingW600dpImpl fill
     * these parameters from the same slot map.
     */
    protected TvChannelsLandingLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root
        , ru.valvonex.uikit.UIKitButtonOld buttonAboutSubscription
        , ru.valvonex.uikit.UIKitButtonOld buttonGoToSubscription
        , ru.valvonex.uikit.CustomFontTextView landingDescription
        , android.widget.ImageView landingImage
        , ru.valvonex.uikit.CustomFontTextView landingTitle
        , android.support.constraint.ConstraintLayout tvChannelLanding
    ) {
        super(bindingComponent, root, 0);
        this.buttonAboutSubscription = buttonAboutSubscription;
        this.buttonGoToSubscription = buttonGoToSubscription;
        this.landingDescription = landingDescription;
        this.landingImage = landingImage;
        this.landingTitle = landingTitle;
        this.tvChannelLanding = tvChannelLanding;
    }
}
