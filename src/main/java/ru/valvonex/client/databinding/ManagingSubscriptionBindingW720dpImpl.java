/*
 * Binds a ManagingSubscriptionBinding layout to its views and included layouts without any
 * variables. The public constructor maps the view tree into a twelve-slot array, and the private
 * one passes the typed views and three included bindings to the superclass while keeping three
 * container layouts for itself. Its state is only mDirtyFlags, guarded by synchronized(this).
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding first and then
 * the three includes, in the same order.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ManagingSubscriptionBindingW720dpImpl extends ManagingSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 12 slots, the same count passed to mapBindings. Each setIncludes call
        // names the parent slot that holds the includes and the slots their bindings land in. Slot
        // 2 gets two includes at slots 3 and 4, and slot 1 gets one at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"include_about_subscription", "include_subscription_payd_type"},
            new int[] {3, 4},
            new int[] {ru.valvonex.client.R.layout.include_about_subscription, ru.valvonex.client.R.layout.include_subscription_payd_type});
        sIncludes.setIncludes(1, 
            new String[] {"include_card_list"},
            new int[] {5},
            new int[] {ru.valvonex.client.R.layout.include_card_list});
        // Each entry maps a view id to its slot in the bindings array. Together they fill slots 6
        // to 11, which the constructor casts one by one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361861, 6);
        sViewsWithIds.put(2131362899, 7);
        sViewsWithIds.put(R.id.subscription_prolong_title, 8);
        sViewsWithIds.put(R.id.subscription_prolong_descr, 9);
        sViewsWithIds.put(R.id.subscription_prolong_item, 10);
        sViewsWithIds.put(R.id.cancel_subscription_text, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;

    /**
     * mapBindings walks root once and returns the filled array, which the private constructor
     * unpacks. The 12 here must match the size given to sIncludes, or slot indices past the array
     * would fail.
     */
    public ManagingSubscriptionBindingW720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root CoordinatorLayout. Slots 3 to 5 hold included bindings rather than views,
     * hence the casts to binding types. Every index here must stay in step with the static tables.
     */
    private ManagingSubscriptionBindingW720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.client.databinding.IncludeAboutSubscriptionBinding) bindings[3]
            , (AppBarLayout) bindings[6]
            , (CustomFontTextView) bindings[11]
            , (ru.valvonex.client.databinding.IncludeCardListBinding) bindings[5]
            , (ru.valvonex.client.databinding.IncludeSubscriptionPaydTypeBinding) bindings[4]
            , (CustomFontTextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (CustomFontTextView) bindings[8]
            , (Toolbar) bindings[7]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Tags that located these containers during mapping are cleared. setRootTag below then
        // stores this binding on root.
        this.coordinatorLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns and before this body. This call
        // therefore replaces its all-ones value with the single invalidate bit and queues the
        // first rebind.
        invalidateAll();
    }

    /**
     * 0x8 is 1 shifted left by 3, one bit past the three included bindings, following the pattern
     * of the sibling bindings here. Invalidating each include as well lets a full refresh reach
     * the nested layouts before requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        aboutSubscription.invalidateAll();
        subscriptionPaidType.invalidateAll();
        selectCardList.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own flags under the lock, then asks each include in turn and stops at the first
     * with pending work. It returns false only when all four are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutSubscription.hasPendingBindings()) {
            return true;
        }
        if (subscriptionPaidType.hasPendingBindings()) {
            return true;
        }
        if (selectCardList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the includes are rebound. With no variables,
     * rebinding the three includes is the only other work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(aboutSubscription);
        executeBindingsOn(subscriptionPaidType);
        executeBindingsOn(selectCardList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variables exist, so nothing is stored, and true is returned whatever variableId is.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
