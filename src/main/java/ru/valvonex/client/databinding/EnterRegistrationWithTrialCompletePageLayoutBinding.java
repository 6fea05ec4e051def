/*
 * Binds the registration-with-trial-complete page, which embeds the enter page button layout as a
 * child binding. The 3-slot array holds the container root at 0, the included binding at 1 and the
 * retry button at 2. Each lifecycle call is forwarded to the child: invalidateAll invalidates it,
 * hasPendingBindings also asks it, and executeBindings runs its bindings after clearing this
 * binding's flag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.UIKitButton;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class EnterRegistrationWithTrialCompletePageLayoutBinding extends ViewDataBinding {
    /**
     * Declares one include under the view at slot 0: the enter_page_button_include layout, whose
     * binding goes to slot 1; sViewsWithIds then places button_retry_email_confirmation at slot 2.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final UIKitButton buttonRetryEmailConfirmation;
    private final EnterPageButtonIncludeBinding enterPageButtonInclude;
    private final LinearLayout container;

    private long mDirtyFlags;

    public static EnterRegistrationWithTrialCompletePageLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root view without this layout tag, including one with a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/enter_registration_with_trial_complete_page_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterRegistrationWithTrialCompletePageLayoutBinding(bindingComponent, view);
    }

    static {
        (sIncludes = new IncludedLayouts(3)).setIncludes(0, new String[] { "enter_page_button_include" }, new int[] { 1 }, new int[] { 2131624055 });
        (sViewsWithIds = new SparseIntArray()).put(R.id.button_retry_email_confirmation, 2);
    }

    private EnterRegistrationWithTrialCompletePageLayoutBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = mapBindings(bindingComponent, view, 3, EnterRegistrationWithTrialCompletePageLayoutBinding.sIncludes, EnterRegistrationWithTrialCompletePageLayoutBinding.sViewsWithIds);
        this.buttonRetryEmailConfirmation = (UIKitButton)mapBindings[2];
        this.enterPageButtonInclude = (EnterPageButtonIncludeBinding)mapBindings[1];
        // Registers the included binding as a child so it follows this binding's lifecycle.
        this.setContainedBinding((ViewDataBinding)this.enterPageButtonInclude);
        this.container = (LinearLayout)mapBindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll dereferences enterPageButtonInclude, so it has to run after that field is
        // assigned.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The child is invalidated too, so both bindings become pending together.
        this.enterPageButtonInclude.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending stays true while the child has unexecuted bindings, even after this binding's
        // own flag is 0.
        return this.enterPageButtonInclude.hasPendingBindings();
    }

    public boolean setVariable(int variableId, final Object o) {
        boolean b = true;
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        // Running the child here keeps the included button's bindings in step with each rebind of
        // the page.
        this.executeBindingsOn((ViewDataBinding)this.enterPageButtonInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
