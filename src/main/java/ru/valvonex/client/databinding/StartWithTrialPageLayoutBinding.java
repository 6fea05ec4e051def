/*
 * Binds the trial start page, exposing its title, subtitle, login field and gift card texts, and
 * owns a nested binding for an included button layout. The constructor maps nine slots, where slot
 * 2 holds the included layout's binding rather than a view, and registers that binding as a
 * contained one. Each lifecycle call is passed on to the child: invalidateAll invalidates it,
 * hasPendingBindings also asks it, and executeBindings runs it after clearing its own flag. The
 * page therefore counts as pending whenever either it or the include is.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class StartWithTrialPageLayoutBinding extends ViewDataBinding {
    /**
     * Sized to the same 9 slots as the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        // Declares that the view in slot 1, the LinearLayout, holds the enter_page_button_include
        // layout, whose binding goes into slot 2, so mapBindings puts a binding there instead of a
        // view.
        sIncludes.setIncludes(1, 
            new String[] {"enter_page_button_include"},
            new int[] {2},
            new int[] { ru.valvonex.client.R.layout.enter_page_button_include});
    }
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 3 to 8, after the root frame (0), the LinearLayout (1) and the include
        // (2). Example: login_edit_text maps to 5, and bindings[5] is cast to CustomFontEditText
        // for loginEditText.
        sViewsWithIds.put(ru.valvonex.client.R.id.title_text, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.login_edit_text, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.gift_card_title, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.gift_card_days_of_trial_number_text, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.gift_card_days_text, 8);
    }
    public final CustomFontTextView giftCardDaysOfTrialNumberText;
    public final CustomFontTextView giftCardDaysText;
    public final CustomFontTextView giftCardTitle;
    public final CustomFontEditText loginEditText;
    /**
     * Kept private; this binding drives its invalidation, pending check and execution.
     */
    private final EnterPageButtonIncludeBinding enterPageButtonInclude;
    public final CustomFontTextView subtitleText;
    public final CustomFontTextView titleText;

    /**
     * All bits set at first; the constructor's invalidateAll sets 0x1 and also invalidates the
     * include.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;

    private StartWithTrialPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.giftCardDaysOfTrialNumberText = (CustomFontTextView) bindings[7];
        this.giftCardDaysText = (CustomFontTextView) bindings[8];
        this.giftCardTitle = (CustomFontTextView) bindings[6];
        this.loginEditText = (CustomFontEditText) bindings[5];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // Slot 2 is filled with a binding object, not a view, because of the include declared
        // above.
        this.enterPageButtonInclude = (EnterPageButtonIncludeBinding) bindings[2];
        // Registers the include as a child of this binding, so the child is tied to this page's
        // binding rather than standing alone.
        setContainedBinding(this.enterPageButtonInclude);
        this.subtitleText = (CustomFontTextView) bindings[4];
        this.titleText = (CustomFontTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the parent asks for a rebind, so that rebind finds the
        // child dirty as well.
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
        // A clear parent flag is not enough, since pending work in the include still makes the
        // page pending.
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // This layout has no variables; every variable is accepted.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The page itself has nothing to apply, so running the include's pending bindings is the
        // only real work here.
        executeBindingsOn(enterPageButtonInclude);
    }

    public static StartWithTrialPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, or none, throws.
        if (!"layout/start_with_trial_page_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartWithTrialPageLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can reach here, and the result is always false.
        return false;
    }
}
