/*
 * Declares the public view fields of a subscription management screen, three of which are bindings
 * of included layouts. A subclass must map the views and pass each one in. The constructor stores
 * each reference and registers the three included bindings as children, so their rebinds follow
 * this binding's rebinds. Dirty tracking and bind logic live in the subclass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public abstract class ManagingSubscriptionBinding extends ViewDataBinding {

    /**
     * Binding of an included layout, registered as a child in the constructor.
     */
    public final IncludeAboutSubscriptionBinding aboutSubscription;

    public final AppBarLayout appBar;

    public final CustomFontTextView disableIviPlus;

    /**
     * Binding of an included layout, also registered as a child.
     */
    public final IncludeCardListBinding selectCardList;

    /**
     * Its type is the payment-type binding, so it carries that binding's own child.
     */
    public final IncludeSubscriptionPaydTypeBinding subscriptionPaidType;

    public final CustomFontTextView subscriptionProlongDescr;

    public final RecyclerView subscriptionProlongItem;

    public final CustomFontTextView subscriptionProlongTitle;

    public final Toolbar toolBar;

    protected ManagingSubscriptionBinding(final DataBindingComponent bindingComponent,
                                          final View root,
                                          final IncludeAboutSubscriptionBinding aboutSubscription,
                                          final AppBarLayout appBar,
                                          final CustomFontTextView disableIviPlus,
                                          final IncludeCardListBinding selectCardList,
                                          final IncludeSubscriptionPaydTypeBinding subscriptionPaidType,
                                          final CustomFontTextView subscriptionProlongDescr,
                                          final RecyclerView subscriptionProlongItem,
                                          final CustomFontTextView subscriptionProlongTitle,
                                          final Toolbar toolBar) {
        // Three local observed-field slots are declared here, which determines which bit a
        // subclass uses for its invalidate-all flag.
        super(bindingComponent, root, 3);
        this.aboutSubscription = aboutSubscription;
        // Each included binding must be registered before use. Otherwise executeBindingsOn and the
        // child's lifecycle would not be tied to this binding.
        setContainedBinding(this.aboutSubscription);
        this.appBar = appBar;
        this.disableIviPlus = disableIviPlus;
        this.selectCardList = selectCardList;
        setContainedBinding(this.selectCardList);
        this.subscriptionPaidType = subscriptionPaidType;
        setContainedBinding(this.subscriptionPaidType);
        this.subscriptionProlongDescr = subscriptionProlongDescr;
        this.subscriptionProlongItem = subscriptionProlongItem;
        this.subscriptionProlongTitle = subscriptionProlongTitle;
        this.toolBar = toolBar;
    }
}
