/*
 * Declares the typed holder for the list landing layout: one final reference per view, plus the
 * ListLandingState last set. The views are fixed in the constructor, and the concrete subclass
 * decides which of them are updated from the state.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.ListLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitLink;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ListLandingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final UiKitButton accentButton;

    @NonNull
    public final UiKitLink activateCertificate;

    @NonNull
    public final UiKitRecyclerView advantages;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final UiKitSimpleControlButton closeButton;

    @NonNull
    public final View gradientView;

    @NonNull
    public final UiKitTextView landingMainSubtitle;

    @NonNull
    public final UiKitTextView landingMainTitle;

    @NonNull
    public final RelativeLayout listToolbar;

    @NonNull
    public final RelativeLayout popup;

    @NonNull
    public final UiKitLink signIn;

    @NonNull
    public final UiKitSubscriptionBundleTeaser subscriptionBundleBenefit;

    @NonNull
    public final ImageView warningIcon;

    @NonNull
    public final UiKitTextView warningText;

    /**
     * LandingScreenLayoutBindingImpl passes state.listLandingState here, and it is null whenever
     * the parent state is null.
     */
    @Bindable
    public ListLandingState mState;
    public final UiKitGridLayout gridLayout;

    /**
     * Takes views already located in the inflated tree, in this parameter order, which differs
     * from the field order above. Several parameters share a type (two UiKitLink, two ImageView,
     * three UiKitTextView, two RelativeLayout), so a swapped position would still compile.
     */
    public ListLandingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UiKitButton accentButton, UiKitLink activateCertificate, UiKitRecyclerView advantages,
        ImageView bgImage, UiKitSimpleControlButton closeButton, UiKitGridLayout gridLayout,
        View gradientView, UiKitTextView landingMainSubtitle, UiKitTextView landingMainTitle,
        RelativeLayout listToolbar, RelativeLayout popup, UiKitLink signIn,
        UiKitSubscriptionBundleTeaser subscriptionBundleBenefit, ImageView warningIcon,
        UiKitTextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.accentButton = accentButton;
        this.activateCertificate = activateCertificate;
        this.advantages = advantages;
        this.bgImage = bgImage;
        this.closeButton = closeButton;
        this.gradientView = gradientView;
        this.landingMainSubtitle = landingMainSubtitle;
        this.landingMainTitle = landingMainTitle;
        this.listToolbar = listToolbar;
        this.popup = popup;
        this.signIn = signIn;
        this.subscriptionBundleBenefit = subscriptionBundleBenefit;
        this.warningIcon = warningIcon;
        this.warningText = warningText;
    }

    /**
     * The parent landing binding calls this on each pass that handles a new state or a full
     * invalidation, passing null when the parent has no state.
     */
    public abstract void setState(@Nullable ListLandingState state);

}
