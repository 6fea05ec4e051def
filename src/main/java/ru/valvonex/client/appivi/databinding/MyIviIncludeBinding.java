/*
 * Declares the typed views of one layout as public final fields that callers reach directly,
 * seventeen in all. Subclasses find each view in the inflated tree and pass it to the constructor,
 * which only stores them. guidFourth is the single field marked @Nullable: MyIviIncludeBindingImpl
 * passes null for it, while MyIviIncludeBindingLargeLandImpl passes a Guideline. Every other field
 * is expected to be non-null.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class MyIviIncludeBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView amountOnAccount;
    @NonNull
    public final ru.valvonex.uikit.CustomFontButton buySubscription;
    @NonNull
    public final android.widget.FrameLayout certificateLayout;
    @NonNull
    public final android.support.constraint.Guideline guidCenter;
    /**
     * May be null, so callers must check it before use; layouts without a guid_fourth view supply
     * none.
     */
    @Nullable
    public final android.support.constraint.Guideline guidFourth;
    @NonNull
    public final android.widget.LinearLayout iviPlusAccountContainer;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView iviPlusState;
    @NonNull
    public final RelativeLayout iviPlusStateContainer;
    @NonNull
    public final android.widget.FrameLayout loginByCodeLayout;
    @NonNull
    public final android.widget.FrameLayout managingIviPlus;
    @NonNull
    public final android.widget.ImageView managingIviPlusIcon;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView managingIviPlusItemTitle;
    @NonNull
    public final android.widget.FrameLayout myCards;
    @NonNull
    public final android.widget.FrameLayout profileLayout;
    @NonNull
    public final ru.valvonex.uikit.CustomFontButton renewSubscription;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView subscriptionExpiredDate;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Parameter order must match the order in which subclasses pass their casts; swapping two
     * CustomFontTextView or two FrameLayout arguments would still compile and silently mix up the
     * fields.
     */
    protected MyIviIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root_
        , ru.valvonex.uikit.CustomFontTextView amountOnAccount
        , ru.valvonex.uikit.CustomFontButton buySubscription
        , android.widget.FrameLayout certificateLayout
        , android.support.constraint.Guideline guidCenter
        , android.support.constraint.Guideline guidFourth
        , android.widget.LinearLayout iviPlusAccountContainer
        , ru.valvonex.uikit.CustomFontTextView iviPlusState
        , RelativeLayout iviPlusStateContainer
        , android.widget.FrameLayout loginByCodeLayout
        , android.widget.FrameLayout managingIviPlus
        , android.widget.ImageView managingIviPlusIcon
        , ru.valvonex.uikit.CustomFontTextView managingIviPlusItemTitle
        , android.widget.FrameLayout myCards
        , android.widget.FrameLayout profileLayout
        , ru.valvonex.uikit.CustomFontButton renewSubscription
        , ru.valvonex.uikit.CustomFontTextView subscriptionExpiredDate
        , View view
        ) {
        // Zero local fields means this binding observes nothing, matching subclasses whose
        // onFieldChange returns false.
        super(bindingComponent, root_, 0);
        // Fields are assigned straight from the arguments with no checks, so a null passed for a
        // @NonNull field is stored as is.
        this.amountOnAccount = amountOnAccount;
        this.buySubscription = buySubscription;
        this.certificateLayout = certificateLayout;
        this.guidCenter = guidCenter;
        this.guidFourth = guidFourth;
        this.iviPlusAccountContainer = iviPlusAccountContainer;
        this.iviPlusState = iviPlusState;
        this.iviPlusStateContainer = iviPlusStateContainer;
        this.loginByCodeLayout = loginByCodeLayout;
        this.managingIviPlus = managingIviPlus;
        this.managingIviPlusIcon = managingIviPlusIcon;
        this.managingIviPlusItemTitle = managingIviPlusItemTitle;
        this.myCards = myCards;
        this.profileLayout = profileLayout;
        this.renewSubscription = renewSubscription;
        this.subscriptionExpiredDate = subscriptionExpiredDate;
        this.view = view;
    }

}
