/*
 * Abstract holder for nineteen views, assigned once through the constructor and exposed as final
 * fields marked non-null. A subclass supplies each view in the parameter order below. This class
 * adds no logic, and the 0 given to ViewDataBinding registers no observable fields, so nothing
 * here updates the views on its own.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentLandingTableBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton actionButton;
    @NonNull
    public final ru.valvonex.uikit.UiKitButton actionButtonManySubs;
    @NonNull
    public final ru.valvonex.uikit.UiKitLink activateCertificateLink;
    @NonNull
    public final android.widget.ImageView bgImage;
    /**
     * A RecyclerView draws nothing until an adapter and a layout manager are set. This binding
     * sets neither, so whoever uses the binding has to.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView featuresList;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView fragmentSubtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView fragmentTitle;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View gradientView;
    @NonNull
    public final ru.valvonex.uikit.UiKitLink hasSubscriptionLink;
    @NonNull
    public final android.widget.RelativeLayout headersContainer;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView landingFooterDescription;
    @NonNull
    public final android.widget.LinearLayout landingWarningBlock;
    @NonNull
    public final android.widget.ImageView landingWarningIcon;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView landingWarningText;
    @NonNull
    public final android.widget.RelativeLayout mainFragment;
    @NonNull
    public final ru.valvonex.uikit.UiKitSubscriptionBundleTeaser subscriptionBenefit;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView withSubscriptionTitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView withoutSubscriptionTitle;

    /**
     * Parameters are positional and many share a type: two UiKitButtons, two UiKitLinks and six
     * UiKitTextViews. Swapping two arguments of the same type still compiles but wires the wrong
     * view to a field.
     */
    public FragmentLandingTableBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitButton actionButton
        , ru.valvonex.uikit.UiKitButton actionButtonManySubs
        , ru.valvonex.uikit.UiKitLink activateCertificateLink
        , android.widget.ImageView bgImage
        , androidx.recyclerview.widget.RecyclerView featuresList
        , android.widget.LinearLayout footerContainer
        , ru.valvonex.uikit.UiKitTextView fragmentSubtitle
        , ru.valvonex.uikit.UiKitTextView fragmentTitle
        , android.view.View gradientView
        , ru.valvonex.uikit.UiKitLink hasSubscriptionLink
        , android.widget.RelativeLayout headersContainer
        , ru.valvonex.uikit.UiKitTextView landingFooterDescription
        , android.widget.LinearLayout landingWarningBlock
        , android.widget.ImageView landingWarningIcon
        , ru.valvonex.uikit.UiKitTextView landingWarningText
        , android.widget.RelativeLayout mainFragment
        , ru.valvonex.uikit.UiKitSubscriptionBundleTeaser subscriptionBenefit
        , ru.valvonex.uikit.UiKitTextView withSubscriptionTitle
        , ru.valvonex.uikit.UiKitTextView withoutSubscriptionTitle
    ) {
        // The third argument 0 is the number of observable fields the binding tracks. The rest of
        // the body only stores references.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.actionButtonManySubs = actionButtonManySubs;
        this.activateCertificateLink = activateCertificateLink;
        this.bgImage = bgImage;
        this.featuresList = featuresList;
        this.footerContainer = footerContainer;
        this.fragmentSubtitle = fragmentSubtitle;
        this.fragmentTitle = fragmentTitle;
        this.gradientView = gradientView;
        this.hasSubscriptionLink = hasSubscriptionLink;
        this.headersContainer = headersContainer;
        this.landingFooterDescription = landingFooterDescription;
        this.landingWarningBlock = landingWarningBlock;
        this.landingWarningIcon = landingWarningIcon;
        this.landingWarningText = landingWarningText;
        this.mainFragment = mainFragment;
        this.subscriptionBenefit = subscriptionBenefit;
        this.withSubscriptionTitle = withSubscriptionTitle;
        this.withoutSubscriptionTitle = withoutSubscriptionTitle;
    }

}
