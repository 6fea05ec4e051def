/*
 * Binds the w740dp preorder page, including picture_view, into PreorderPageLayoutBinding. It uses
 * the same 14-id map and 15-slot array as the w512dp variant. mapBindings locates each view by id.
 * The private constructor casts the slots into superclass order and then clears the root tag,
 * registers the binding on root and marks it dirty. Since no data or observables are involved,
 * executeBindings has nothing to apply beyond resetting the flag that hasPendingBindings checks.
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

public final class PreorderPageLayoutBindingW740dpImpl extends PreorderPageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs an id with a slot index from 1 to 14; slot 0 is the root CoordinatorLayout.
     * about_text is read from ru.valvonex.client.R rather than the appivi R.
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
     * Starts at -1, becomes 0x1 in invalidateAll and 0 in executeBindings. Only 0 means nothing
     * pending.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingW740dpImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // 15 equals the root plus the 14 ids. Raising the highest slot index requires raising this
        // count too.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PreorderPageLayoutBindingW740dpImpl(final DataBindingComponent bindingComponent,
                                                final View root,
                                                final Object[] bindings)
    {

        // Casts must match each slot's view type. Slot 3 is picture_view's ImageView and is passed
        // ninth, and slot 13 is about_text and is passed first.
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
        // Drops the inflation tag from the root; setRootTag then makes root point back to this
        // binding.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock keeps hasPendingBindings consistent with a rebind that may
        // already be queued.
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
        // This binding keeps no variables, so the result is true whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the result is always false.
        return false;
    }
}
