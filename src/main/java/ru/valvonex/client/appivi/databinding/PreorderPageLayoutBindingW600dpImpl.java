/*
 * Binds the w600dp preorder page views into PreorderPageLayoutBinding. This layout has no
 * picture_view, so mapBindings fills 14 slots instead of 15 and the superclass receives null for
 * the ImageView. The rest of the flow matches the other preorder variants. The constructor maps
 * the views and calls invalidateAll. requestRebind then leads to executeBindings, which only
 * clears the dirty flag because nothing is bound to data.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.GradientImageView;
import ru.valvonex.uikit.UIKitButtonOld;

public final class PreorderPageLayoutBindingW600dpImpl extends PreorderPageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 shift down by one from the wider variants because picture_view is absent. For
     * example, background_image sits at 3 here but at 4 in the w512dp map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.background_image, 3);
        sViewsWithIds.put(R.id.preorder_button, 4);
        sViewsWithIds.put(R.id.additional_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.percent_text, 8);
        sViewsWithIds.put(R.id.profit_text, 9);
        sViewsWithIds.put(R.id.count_down_timer_view, 10);
        sViewsWithIds.put(R.id.preorder_about_button, 11);
        sViewsWithIds.put(ru.valvonex.client.R.id.about_text, 12);
        sViewsWithIds.put(R.id.preorder_mark_text, 13);
    }

    /**
     * Set to 0x1 by invalidateAll and cleared by executeBindings; hasPendingBindings reports any
     * nonzero value.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingW600dpImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // 14 is the root slot plus 13 mapped ids, and no index in sViewsWithIds may reach it.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PreorderPageLayoutBindingW600dpImpl(final DataBindingComponent bindingComponent,
                                                final View root,
                                                final Object[] bindings)
    {

        // The ninth argument, the ImageView that the other variants take from picture_view, is
        // null here. Any code reading that superclass field must handle null under this
        // configuration.
        super(bindingComponent, root,
                ((CustomFontTextView)bindings[12]),
                ((CustomFontTextView)bindings[5]),
                ((AppBarLayout)bindings[1]),
                ((GradientImageView)bindings[3]),
                ((CoordinatorLayout)bindings[0]),
                ((CountDownTimerView)bindings[10]),
                ((CustomFontTextView)bindings[7]),
                ((CustomFontTextView)bindings[8]),
                null,
                ((UIKitButtonOld)bindings[11]),
                ((UIKitButtonOld)bindings[4]),
                ((CustomFontTextView)bindings[13]),
                ((CustomFontTextView)bindings[9]),
                ((CustomFontTextView)bindings[6]),
                ((Toolbar)bindings[2])
        );
        // Releases the root's inflation tag before setRootTag attaches this binding to root.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards only the flag; the rebind request is issued after it is released.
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
        // Every variableId returns true, and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind has no view updates to make; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so this never triggers a rebind.
        return false;
    }
}
