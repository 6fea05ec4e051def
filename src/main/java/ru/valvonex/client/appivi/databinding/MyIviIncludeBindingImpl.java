/*
 * Binds the variant of this layout that has no guid_fourth view: a ConstraintLayout root and
 * sixteen views found by id, with no includes, variables or observed fields. Construction maps
 * seventeen slots, casts them into the parent constructor and marks itself dirty. Its bind pass
 * only resets the dirty flag; what it provides is typed access to the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

public final class MyIviIncludeBindingImpl extends MyIviIncludeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // No include tags, so mapBindings fills every non-root slot from the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id goes to one slot, e.g. guid_center to slot 1, read later as bindings[1] for
        // guidCenter; the ids run up to slot 16.
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.guid_center, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_state_container, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_state, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.subscription_expired_date, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.buy_subscription, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.renew_subscription, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_account_container, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.amountOnAccount, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_layout, 9);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus, 10);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus_icon, 11);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus_item_title, 12);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.view, 13);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.my_cards, 14);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.certificate_layout, 15);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.login_by_code_layout, 16);
    }
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MyIviIncludeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 plus the sixteen ids at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers in the casts follow the id table, e.g. bindings[8] is amountOnAccount and
     * bindings[13] is the plain View with id view.
     */
    private MyIviIncludeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no guid_fourth, so that view is passed as null
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontTextView) bindings[8]
            , (ru.valvonex.uikit.CustomFontButton) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) null
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (ru.valvonex.uikit.CustomFontButton) bindings[6]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the root, here a ConstraintLayout; the cast fails if the inflated root is
        // another type.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; with no children, this is the whole of the
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings to ask, so only this object's flag decides.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views, so a bind pass just marks this binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so any field change is ignored.
        return false;
    }
}
