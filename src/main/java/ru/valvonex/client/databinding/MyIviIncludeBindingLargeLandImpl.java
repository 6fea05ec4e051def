/*
 * Binds the account include layout under a ConstraintLayout root using eighteen slots. It differs
 * from MyIviIncludeBindingImpl in one way: slot 2 holds the view for R.id.content_overlay, which
 * is cast to Guideline and passed as guidFourth. Every later view therefore sits one slot higher
 * than in that class. The dirty-flag handling has no nested bindings and no variables, so each
 * pass only clears mDirtyFlags.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import ru.valvonex.client.R;

public final class MyIviIncludeBindingLargeLandImpl extends MyIviIncludeBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362286, 1);
        // Inserting this slot shifts the rest: id 2131361859 maps to slot 9 here but to slot 8 in
        // MyIviIncludeBindingImpl, so slot numbers cannot be copied between the two classes.
        sViewsWithIds.put(R.id.content_overlay, 2);
        sViewsWithIds.put(2131362359, 3);
        sViewsWithIds.put(2131362358, 4);
        sViewsWithIds.put(R.id.rate_app_text, 5);
        sViewsWithIds.put(2131361970, 6);
        sViewsWithIds.put(2131362680, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(2131361859, 9);
        sViewsWithIds.put(2131362622, 10);
        sViewsWithIds.put(2131362407, 11);
        sViewsWithIds.put(2131362408, 12);
        sViewsWithIds.put(2131362409, 13);
        sViewsWithIds.put(2131362939, 14);
        sViewsWithIds.put(2131362462, 15);
        sViewsWithIds.put(2131362020, 16);
        sViewsWithIds.put(2131362393, 17);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public MyIviIncludeBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 covers the root at slot 0 plus the highest table slot, 17; the count must grow with
        // any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyIviIncludeBindingLargeLandImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here guidFourth comes from bindings[2] rather than a literal null. amountOnAccount reads
        // slot 9 and subscriptionExpiredDate reads slot 5, each one higher than in the default
        // variant.
        super(bindingComponent, root
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[9]
            , (ru.valvonex.tools.view.CustomFontButton) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (ru.valvonex.tools.view.CustomFontButton) bindings[7]
            , (ru.valvonex.tools.view.CustomFontTextView) bindings[5]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; it replaces the all-ones starting value during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With nothing nested, only this binding's own flags decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Resetting the flags completes the pass; no view is written.
        synchronized(this) {
            // dirty flag
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id, although nothing is stored or rebound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
