/*
 * Builds a SendReportFragmentBinding for another layout configuration, using the same ids, slot
 * numbers and 11-slot array as SendReportFragmentBindingImpl. mapBindings finds the views, and the
 * private constructor casts them into the base class's parameter order. It then keeps the
 * LinearLayout root, clears its tag, registers the binding and calls invalidateAll. The binding
 * carries no data, so the rebind cycle just sets and clears mDirtyFlags.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontEditText;

public final class SendReportFragmentBindingLandImpl extends SendReportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor; for example, slot 9 is
        // cast to CustomFontButton, so it must stay send_report_button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.input_name_edit, 4);
        sViewsWithIds.put(R.id.input_email, 5);
        sViewsWithIds.put(R.id.input_email_edit, 6);
        sViewsWithIds.put(R.id.input_message, 7);
        sViewsWithIds.put(R.id.input_message_edit, 8);
        sViewsWithIds.put(R.id.send_report_button, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * -1 before the constructor finishes, 0x1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    public SendReportFragmentBindingLandImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // 11 covers the root and the ten mapped ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SendReportFragmentBindingLandImpl(final DataBindingComponent bindingComponent,
                                              final View root,
                                              final Object[] bindings)
    {

        // The order is fixed by the base constructor. For example, the TextInputLayout at slot 7
        // is passed fourth as inputMessage.
        super(bindingComponent, root,
                ((AppBarLayout)bindings[1]),
                ((TextInputLayout)bindings[5]),
                ((CustomFontEditText)bindings[6]),
                ((TextInputLayout)bindings[7]),
                ((CustomFontEditText)bindings[8]),
                ((TextInputLayout)bindings[3]),
                ((CustomFontEditText)bindings[4]),
                ((ProgressBar)bindings[10]),
                ((CustomFontButton)bindings[9]),
                ((Toolbar)bindings[2])
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's inflation tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x1 under the lock makes hasPendingBindings report true until the scheduled
        // executeBindings runs.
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
        // No variables are kept, so any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values depend on data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false.
        return false;
    }
}
