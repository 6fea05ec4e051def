/*
 * Binds the trial-start page: a FrameLayout root holding a LinearLayout that includes a nested
 * button layout, plus title, subtitle, login field and gift-card texts. Unlike the plain rows, it
 * owns a child binding, mboundView11, and forwards each step of the cycle to it. invalidateAll
 * also invalidates the child, and hasPendingBindings also asks the child. executeBindings runs the
 * child's pending bindings after clearing its own flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class StartWithTrialPageLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final ru.valvonex.uikit.CustomFontTextView giftCardDaysOfTrialNumberText;
    public final ru.valvonex.uikit.CustomFontTextView giftCardDaysText;
    public final ru.valvonex.uikit.CustomFontTextView giftCardTitle;
    public final ru.valvonex.uikit.CustomFontEditText loginEditText;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included enter_page_button_include layout, which mapBindings creates for slot
     * 2 instead of a plain view.
     */
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding mboundView11;
    public final ru.valvonex.uikit.CustomFontTextView subtitleText;
    public final ru.valvonex.uikit.CustomFontTextView titleText;

    public StartWithTrialPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.giftCardDaysOfTrialNumberText = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
        this.giftCardDaysText = (ru.valvonex.uikit.CustomFontTextView) bindings[8];
        this.giftCardTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.loginEditText = (ru.valvonex.uikit.CustomFontEditText) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[2];
        // Registers this binding as the child's container, so a rebind requested by the child is
        // routed through this parent.
        setContainedBinding(this.mboundView11);
        this.subtitleText = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        this.titleText = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Its own flags are clear at this point, but the page still counts as pending if the
        // included button layout has work left.
        if (mboundView11.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Called outside the lock; runs the child's bindings now instead of waiting for the
        // child's own scheduled pass.
        executeBindingsOn(mboundView11);
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Declares that the view in slot 1, the inner LinearLayout, includes
        // enter_page_button_include, whose binding fills slot 2. The IncludedLayouts size of 9
        // matches the binding array size used in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"enter_page_button_include"},
            new int[] {2},
            new int[] {R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.login_edit_text, 5);
        sViewsWithIds.put(R.id.gift_card_title, 6);
        sViewsWithIds.put(R.id.gift_card_days_of_trial_number_text, 7);
        sViewsWithIds.put(R.id.gift_card_days_text, 8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
