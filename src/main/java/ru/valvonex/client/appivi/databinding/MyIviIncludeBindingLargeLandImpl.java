/*
 * Binds the variant of this layout that also has a guid_fourth Guideline: seventeen views found by
 * id under a ConstraintLayout root, and no includes. Construction maps eighteen slots, passes a
 * real guidFourth to the parent class, and marks itself dirty. With no variables or observed
 * fields, invalidation and bind passes only set and clear the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

public final class MyIviIncludeBindingLargeLandImpl extends MyIviIncludeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // No includes, so every slot past 0 comes from the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.guid_center, 1);
        // guid_fourth takes slot 2, so every id after it sits one slot higher than in
        // MyIviIncludeBindingImpl, e.g. ivi_plus_state_container at 3 instead of 2.
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.guid_fourth, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_state_container, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_state, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.subscription_expired_date, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.buy_subscription, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.renew_subscription, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.ivi_plus_account_container, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.amountOnAccount, 9);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.profile_layout, 10);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus, 11);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus_icon, 12);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.managing_ivi_plus_item_title, 13);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.view, 14);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.my_cards, 15);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.certificate_layout, 16);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.login_by_code_layout, 17);
    }
    private long mDirtyFlags = -1L;
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MyIviIncludeBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus seventeen ids at 1 to 17, one more than the layout without
        // guid_fourth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyIviIncludeBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow this class's own table, e.g. bindings[9] is amountOnAccount here, not
        // bindings[8]; copying slot numbers from MyIviIncludeBindingImpl would misassign views.
        super(bindingComponent, root
            , (ru.valvonex.uikit.CustomFontTextView) bindings[9]
            , (ru.valvonex.uikit.CustomFontButton) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (ru.valvonex.uikit.CustomFontButton) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, though the pass itself only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // With no children, this flag alone decides the result.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so marking clean is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
