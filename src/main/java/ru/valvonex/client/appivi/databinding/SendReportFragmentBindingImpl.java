/*
 * Builds a SendReportFragmentBinding from an inflated view tree. The public constructor has
 * mapBindings fill 11 slots: the root at 0 and ten ids at 1 to 10. The private constructor casts
 * the slots into the base class's parameter order. It then keeps the LinearLayout root locally,
 * clears its tag, registers the binding on root and marks it dirty. No data is bound, so
 * executeBindings only clears mDirtyFlags.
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

public final class SendReportFragmentBindingImpl extends SendReportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 10 in on-screen field order (name, email, message, button,
        // progress); slot 0 is the root.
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
     * Nonzero means a rebind is pending: 0x1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    public SendReportFragmentBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SendReportFragmentBindingImpl(final DataBindingComponent bindingComponent,
                                          final View root,
                                          final Object[] bindings)
    {

        // Arguments follow the base class's parameter order, not slot order. inputEmail (slot 5)
        // comes before inputName (slot 3), and progressBar (slot 10) comes before sendReportButton
        // (slot 9).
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
        // Clears the root's inflation tag; setRootTag then links root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag is set under the lock, and the rebind request follows outside it.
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
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only resets the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a rebind is never requested from here.
        return false;
    }
}
