/*
 * Binds the account include layout under a ConstraintLayout root. mapBindings fills seventeen
 * slots: the root at 0 and sixteen id-mapped views at 1 to 16. The private constructor then casts
 * those slots into the parent's fields by position. No variables and no nested bindings are
 * involved, so invalidateAll, hasPendingBindings and executeBindings only touch mDirtyFlags and
 * the rebind request.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import ru.valvonex.client.R;

public final class MyIviIncludeBindingImpl extends MyIviIncludeBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so no slot holds a nested binding.
        sIncludes = null;
        // Each id gets one slot from 1 to 16; together with the root slot that gives the seventeen
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362286, 1);
        sViewsWithIds.put(2131362359, 2);
        sViewsWithIds.put(2131362358, 3);
        sViewsWithIds.put(R.id.rate_app_text, 4);
        sViewsWithIds.put(2131361970, 5);
        sViewsWithIds.put(2131362680, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(2131361859, 8);
        sViewsWithIds.put(2131362622, 9);
        sViewsWithIds.put(2131362407, 10);
        sViewsWithIds.put(2131362408, 11);
        sViewsWithIds.put(2131362409, 12);
        sViewsWithIds.put(2131362939, 13);
        sViewsWithIds.put(2131362462, 14);
        sViewsWithIds.put(2131362020, 15);
        sViewsWithIds.put(2131362393, 16);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MyIviIncludeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MyIviIncludeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table order is not the parameter order: bindings[1] (id 2131362286) becomes
        // guidCenter, while bindings[8] (id 2131361859) is the first argument, amountOnAccount.
        // guidFourth receives null because no slot feeds it in this class.
        super(bindingComponent, root
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[8]
            , (ru.valvonex.tools.view.CustomFontButton) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.support.constraint.Guideline) bindings[1]
            , null
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (ru.valvonex.tools.view.CustomFontButton) bindings[6]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // The root slot must hold a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything dirty; there are no nested bindings to invalidate.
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
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags is the whole pass, because no view value is set here.
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and reported as set without being stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero slots reserved in
        // MyIviIncludeBinding.
        return false;
    }
}
