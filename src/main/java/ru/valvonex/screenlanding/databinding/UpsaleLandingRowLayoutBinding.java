/*
 * Declares the fourteen views of the upsale landing row and a slot for its UpsaleLandingState. It
 * holds no binding logic itself and leaves setState to a subclass, which passes its inflated views
 * into this constructor.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSubscriptionBundleTeaser;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class UpsaleLandingRowLayoutBinding extends ViewDataBinding {

    /**
     * Each argument is stored unchanged in the same-named final field, so a subclass must pass the
     * views in exactly this order; handler and localFieldCount are forwarded to ViewDataBinding.
     */
    public UpsaleLandingRowLayoutBinding(Object handler, View root, int localFieldCount
        , RelativeLayout rowContainer
        , UiKitSubscriptionBundleTeaser upsaleAdvantage
        , UiKitButton upsaleButton
        , UiKitTextView upsaleButtonDescription
        , UiKitTextView upsaleCurrentSubscriptionDescription
        , UiKitTextBadge upsaleCurrentSubscriptionName
        , UiKitTextView upsaleDescription
        , LinearLayout upsaleIconsLeftBlock
        , LinearLayout upsaleIconsRightBlock
        , ImageView upsaleImage
        , UiKitTextView upsaleLeftIconsGroupDescription
        , UiKitTextView upsaleRightIconsGroupDescription
        , UiKitTextView upsaleTitlePart1
        , UiKitTextView upsaleTitlePart2
    ) {
        super(handler, root, localFieldCount);
        this.rowContainer = rowContainer;
        this.upsaleAdvantage = upsaleAdvantage;
        this.upsaleButton = upsaleButton;
        this.upsaleButtonDescription = upsaleButtonDescription;
        this.upsaleCurrentSubscriptionDescription = upsaleCurrentSubscriptionDescription;
        this.upsaleCurrentSubscriptionName = upsaleCurrentSubscriptionName;
        this.upsaleDescription = upsaleDescription;
        this.upsaleIconsLeftBlock = upsaleIconsLeftBlock;
        this.upsaleIconsRightBlock = upsaleIconsRightBlock;
        this.upsaleImage = upsaleImage;
        this.upsaleLeftIconsGroupDescription = upsaleLeftIconsGroupDescription;
        this.upsaleRightIconsGroupDescription = upsaleRightIconsGroupDescription;
        this.upsaleTitlePart1 = upsaleTitlePart1;
        this.upsaleTitlePart2 = upsaleTitlePart2;
    }
    /**
     * The view fields are final and set once in the constructor, so a binding keeps the same views
     * for its whole life.
     */
    public final RelativeLayout rowContainer;
    public final UiKitSubscriptionBundleTeaser upsaleAdvantage;
    public final UiKitButton upsaleButton;
    public final UiKitTextView upsaleButtonDescription;
    public final UiKitTextView upsaleCurrentSubscriptionDescription;
    /**
     * Typed as UiKitTextBadge rather than UiKitTextView, unlike the other upsale text fields.
     */
    public final UiKitTextBadge upsaleCurrentSubscriptionName;
    public final UiKitTextView upsaleDescription;
    public final LinearLayout upsaleIconsLeftBlock;
    public final LinearLayout upsaleIconsRightBlock;
    public final ImageView upsaleImage;
    public final UiKitTextView upsaleLeftIconsGroupDescription;
    public final UiKitTextView upsaleRightIconsGroupDescription;
    public final UiKitTextView upsaleTitlePart1;
    public final UiKitTextView upsaleTitlePart2;
    /**
     * Mutable and public; writing it directly runs no code in this class, and only setState gives
     * an implementation the chance to react.
     */
    public UpsaleLandingState mState;

    /**
     * An abstract entry point with no default, so every concrete binding must implement it.
     */
    public abstract void setState(UpsaleLandingState State);

}
