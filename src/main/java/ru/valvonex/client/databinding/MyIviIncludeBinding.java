/*
 * Exposes the views of the account include layout as public final fields shared by its subclasses.
 * Each subclass builds the views from its own slot array and passes them to the constructor by
 * position. The constructor copies each argument into the field of the same name, so callers reach
 * the views directly without lookups.
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.tools.view.CustomFontButton;

public abstract class MyIviIncludeBinding extends ViewDataBinding {

    public final ru.valvonex.tools.view.CustomFontTextView amountOnAccount;
    public final CustomFontButton buySubscription;
    public final android.widget.FrameLayout certificateLayout;
    public final android.support.constraint.Guideline guidCenter;
    /**
     * guidFourth can be null: MyIviIncludeBindingImpl passes a literal null for it, while
     * MyIviIncludeBindingLargeLandImpl passes a Guideline, so code that uses it must check for
     * null first.
     */
    public final android.support.constraint.Guideline guidFourth;
    public final android.widget.LinearLayout iviPlusAccountContainer;
    public final ru.valvonex.tools.view.CustomFontTextView iviPlusState;
    public final android.widget.RelativeLayout iviPlusStateContainer;
    public final android.widget.FrameLayout loginByCodeLayout;
    public final android.widget.FrameLayout managingIviPlus;
    public final android.widget.ImageView managingIviPlusIcon;
    public final ru.valvonex.tools.view.CustomFontTextView managingIviPlusItemTitle;
    public final android.widget.FrameLayout myCards;
    public final android.widget.FrameLayout profileLayout;
    public final CustomFontButton renewSubscription;
    public final ru.valvonex.tools.view.CustomFontTextView subscriptionExpiredDate;
    public final android.view.View view;

    /**
     * Only position links subclass arguments to parameters, so adding or reordering a parameter
     * shifts every later view. A swap between two parameters of the same type, such as two of the
     * FrameLayouts, still compiles and quietly binds the wrong views.
     */
    protected MyIviIncludeBinding(android.databinding.DataBindingComponent bindingComponent, View root_
        , ru.valvonex.tools.view.CustomFontTextView amountOnAccount
        , CustomFontButton buySubscription
        , android.widget.FrameLayout certificateLayout
        , android.support.constraint.Guideline guidCenter
        , android.support.constraint.Guideline guidFourth
        , android.widget.LinearLayout iviPlusAccountContainer
        , ru.valvonex.tools.view.CustomFontTextView iviPlusState
        , android.widget.RelativeLayout iviPlusStateContainer
        , android.widget.FrameLayout loginByCodeLayout
        , android.widget.FrameLayout managingIviPlus
        , android.widget.ImageView managingIviPlusIcon
        , ru.valvonex.tools.view.CustomFontTextView managingIviPlusItemTitle
        , android.widget.FrameLayout myCards
        , android.widget.FrameLayout profileLayout
        , CustomFontButton renewSubscription
        , ru.valvonex.tools.view.CustomFontTextView subscriptionExpiredDate
        , android.view.View view
        ) {
        // Zero local observable field slots are reserved, which matches both subclasses returning
        // false from onFieldChange.
        super(bindingComponent, root_, 0);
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
