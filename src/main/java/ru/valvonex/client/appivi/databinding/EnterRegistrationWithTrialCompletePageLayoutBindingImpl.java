/*
 * Binds the trial registration-complete page: a root LinearLayout with an included button layout
 * and a retry-email-confirmation button found by id. The public constructor maps three slots. The
 * private one hands the button to the base class, links the include, tags the root and marks
 * everything dirty. Each rebind clears the flag and runs only the include's bindings, since
 * nothing else is bound.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class EnterRegistrationWithTrialCompletePageLayoutBindingImpl extends EnterRegistrationWithTrialCompletePageLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included button binding placed inside the root, and 2
        // the retry button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {ru.valvonex.client.appivi.R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.button_retry_email_confirmation, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding enterPageButtonInclude;
    private long mDirtyFlags = -1L;

    public EnterRegistrationWithTrialCompletePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EnterRegistrationWithTrialCompletePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the retry button; the cast throws ClassCastException if the view with that
        // id is not a UIKitButtonOld.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UIKitButtonOld) bindings[2]
            );
        this.enterPageButtonInclude = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[1];
        setContainedBinding(this.enterPageButtonInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated along with this binding so both run on the next pass.
        enterPageButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flag.
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings, if there are any.
        executeBindingsOn(enterPageButtonInclude);
    }

}
