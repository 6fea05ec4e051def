/*
 * Builds the concrete subscription management binding from an inflated root. A public constructor
 * maps an eleven-slot array, and a private constructor hands the typed slots to the parent and
 * keeps the two container views. Each lifecycle step fans out to the three included bindings in a
 * fixed order: about, payment type, card list. The lock-guarded mDirtyFlags covers only this
 * binding's own invalidate-all bit.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ManagingSubscriptionBindingImpl extends ManagingSubscriptionBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout mboundView0;

    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All three includes sit inside the container at slot 1, and their bindings land in slots
        // 2, 3 and 4.
        sIncludes.setIncludes(1,
                new String[]{"include_about_subscription", "include_subscription_payd_type", "include_card_list"},
                new int[]{2, 3, 4},
                new int[]{R.layout.include_about_subscription, R.layout.include_subscription_payd_type, R.layout.continue_button_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 5 to 10. Slot 0 is the root.
        sViewsWithIds.put(2131361861, 5);
        sViewsWithIds.put(2131362899, 6);
        sViewsWithIds.put(R.id.subscription_prolong_title, 7);
        sViewsWithIds.put(R.id.subscription_prolong_descr, 8);
        sViewsWithIds.put(R.id.subscription_prolong_item, 9);
        sViewsWithIds.put(R.id.cancel_subscription_text, 10);
    }

    public ManagingSubscriptionBindingImpl(final DataBindingComponent bindingComponent,
                                           final View root) {
        // Mapping happens in the call to this, because the parent's constructor call must come
        // first and needs the array already built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ManagingSubscriptionBindingImpl(final DataBindingComponent bindingComponent,
                                            final View root,
                                            final Object[] bindings) {
        // These indexes must match the include and id tables above. For example, slot 10 becomes
        // disableIviPlus and slot 6 becomes toolBar.
        super(bindingComponent, root, (IncludeAboutSubscriptionBinding) bindings[2],
                (AppBarLayout) bindings[5], (CustomFontTextView) bindings[10],
                (IncludeCardListBinding) bindings[4], (IncludeSubscriptionPaydTypeBinding) bindings[3],
                (CustomFontTextView) bindings[8], (RecyclerView) bindings[9],
                (CustomFontTextView) bindings[7], (Toolbar) bindings[6]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both the root and the inner container drop their tags after mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is bit 3, the first bit above the three local-field slots declared by the parent.
            mDirtyFlags = 8;
        }
        // Each child is invalidated before the rebind is requested, so the single scheduled pass
        // finds all of them dirty.
        aboutSubscription.invalidateAll();
        subscriptionPaidType.invalidateAll();
        selectCardList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and returns true at the first one with pending work.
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

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Rebinds the children in the same order used by invalidateAll.
        executeBindingsOn(aboutSubscription);
        executeBindingsOn(subscriptionPaidType);
        executeBindingsOn(selectCardList);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Even with three local-field slots declared, no field change marks this binding dirty.
        return false;
    }
}
