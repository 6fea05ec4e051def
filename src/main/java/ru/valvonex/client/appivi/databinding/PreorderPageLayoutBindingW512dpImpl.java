/*
 * Binds the preorder page views for the w512dp variant into the fields of
 * PreorderPageLayoutBinding. The public constructor has mapBindings walk the view tree and fill a
 * 15-slot array, with the root at slot 0 and each id in sViewsWithIds at its mapped slot. The
 * private constructor casts those slots and passes them up to the superclass. There are no
 * variables and no observed fields, so a rebind only clears mDirtyFlags: invalidateAll sets it and
 * executeBindings resets it.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.GradientImageView;
import ru.valvonex.uikit.UIKitButtonOld;

public final class PreorderPageLayoutBindingW512dpImpl extends PreorderPageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so entries
     * start at 1. about_text comes from ru.valvonex.client.R and the other ids from the appivi R.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.picture_view, 3);
        sViewsWithIds.put(R.id.background_image, 4);
        sViewsWithIds.put(R.id.preorder_button, 5);
        sViewsWithIds.put(R.id.additional_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.percent_text, 9);
        sViewsWithIds.put(R.id.profit_text, 10);
        sViewsWithIds.put(R.id.count_down_timer_view, 11);
        sViewsWithIds.put(R.id.preorder_about_button, 12);
        sViewsWithIds.put(ru.valvonex.client.R.id.about_text, 13);
        sViewsWithIds.put(R.id.preorder_mark_text, 14);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, and 0 after executeBindings.
     * Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingW512dpImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // 15 is one root slot plus the 14 mapped ids, and every index in sViewsWithIds must stay
        // below it.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PreorderPageLayoutBindingW512dpImpl(final DataBindingComponent bindingComponent,
                                                final View root,
                                                final Object[] bindings)
    {

        // Arguments follow the superclass parameter order, not slot order. Slot 13 (about_text)
        // goes first, and slot 0, the CoordinatorLayout root, is fifth.
        super(bindingComponent, root,
                ((CustomFontTextView)bindings[13]),
                ((CustomFontTextView)bindings[6]),
                ((AppBarLayout)bindings[1]),
                ((GradientImageView)bindings[4]),
                ((CoordinatorLayout)bindings[0]),
                ((CountDownTimerView)bindings[11]),
                ((CustomFontTextView)bindings[8]),
                ((CustomFontTextView)bindings[9]),
                ((ImageView)bindings[3]),
                ((UIKitButtonOld)bindings[12]),
                ((UIKitButtonOld)bindings[5]),
                ((CustomFontTextView)bindings[14]),
                ((CustomFontTextView)bindings[10]),
                ((CustomFontTextView)bindings[7]),
                ((Toolbar)bindings[2])
        );
        // Clears the tag the inflated root carried, then setRootTag stores this binding on root so
        // the binding can be looked up from the view.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the dirty bit is written under the lock; requestRebind runs outside it and
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable fields exist, so nothing is stored and every variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the bit is all a rebind does and
            // the views keep their inflated state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
