/*
 * Holds the views of a subscription card, a skin image and three text views on a ConstraintLayout
 * root, found once by the constructor's tree walk. The dirty flag only schedules and clears an
 * empty rebind; callers fill the views themselves.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class SubscriptionCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView cardSkin;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final ru.valvonex.uikit.CustomFontTextView monthCountUnit;
    public final ru.valvonex.uikit.CustomFontTextView subscriptionPeriod;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public SubscriptionCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root in 0, card_skin in 1, title in 2, subscription_period in 3 and
        // month_count_unit in 4. Each slot is cast to its field type below, and a slot stays null
        // if no view in the tree carries its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardSkin = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthCountUnit = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        this.subscriptionPeriod = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        // Triggers the first scheduled pass; until it runs, hasPendingBindings returns true.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no field here is bound to a variable.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_skin, 1);
        // This id comes from ru.valvonex.client.R, not the imported R. It has to match the id used in
        // the card layout.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(R.id.subscription_period, 3);
        sViewsWithIds.put(R.id.month_count_unit, 4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false because there are no observed fields, so no change report ever marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
