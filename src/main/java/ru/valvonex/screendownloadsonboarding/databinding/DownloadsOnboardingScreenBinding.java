/*
 * Base type for the downloads onboarding screen bindings. It keeps the six views every layout
 * variant exposes, together with the current DownloadsOnboardingState. setState is abstract, so
 * each layout variant decides how a new state reaches its views and when they are rebound.
 */
package ru.valvonex.screendownloadsonboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadsOnboardingState;
import ru.valvonex.tools.view.CropAlignImageView;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public abstract class DownloadsOnboardingScreenBinding extends ViewDataBinding {

    /**
     * Read by the subclass's bind pass; it stays null until a state is set.
     */
    public DownloadsOnboardingState mState;

    public DownloadsOnboardingScreenBinding(Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull UiKitButton actionButton
        , @NonNull UiKitTextView additionalInfo
        , @NonNull CropAlignImageView background
        , @NonNull UiKitSimpleControlButton link
        , @NonNull UiKitViewPager pager
        , @NonNull UiKitSliderIndicator slider
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.additionalInfo = additionalInfo;
        this.background = background;
        this.link = link;
        this.pager = pager;
        this.slider = slider;
    }

    
    /**
     * Accepts null, which a subclass must handle when it reads fields from the state.
     */
    public abstract void setState(@Nullable DownloadsOnboardingState state);

    @NonNull
    public final UiKitButton actionButton;

    @NonNull
    public final UiKitTextView additionalInfo;

    @NonNull
    public final CropAlignImageView background;

    @NonNull
    public final UiKitSimpleControlButton link;

    @NonNull
    public final UiKitViewPager pager;

    @NonNull
    public final UiKitSliderIndicator slider;

}
