/*
 * Binds a SubscriptionResultState to the result page. setState stores the state and sets dirty bit
 * 0x2, and a later executeBindings copies title, titleTail and resultState values into the
 * showcase and extra views. The included buttons layout is a child binding: invalidateAll cascades
 * into it, hasPendingBindings consults it, and every pass ends by rebinding it. A change reported
 * for it sets bit 0x1. mDirtyFlags is read and written only under the object's lock, so a setState
 * that lands during a rebind leaves its bit for the next pass.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screensubscriptiononboarding.R;

public class SubscriptionResultPageLayoutBindingImpl extends SubscriptionResultPageLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Slot 0 is the container root, 1 to 3 are views found by their
        // binding tags, 4 holds the included buttons binding, and 5 to 11 are the ids listed
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The included layout sits inside the view at slot 3, which becomes footer, and its
        // binding is stored at slot 4.
        sIncludes.setIncludes(3,
            new String[] {"subscription_onboarding_buttons"}, new int[] {4}, new int[] {ru.valvonex.screensubscriptiononboarding.R.layout.subscription_onboarding_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.window, 5);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.stars, 6);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space1, 7);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space2, 8);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.content, 9);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space3, 10);
        sViewsWithIds.put(R.id.cancel_subscription_text, 11);
    }

    public SubscriptionResultPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SubscriptionResultPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the buttons binding at index 0. starsTop receives
        // null because this layout fills no slot for it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) null
            , (ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBinding) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitShowCase) bindings[1]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Registering the child routes its rebind requests through this binding.
        if (this.buttons != null) {
            setContainedBinding(this.buttons);
        }
        this.container.setTag(null);
        this.extra.setTag(null);
        this.footer.setTag(null);
        this.showcase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask that executeBindings tests, so the next pass
                // writes every state-driven view even if setState was never called.
                mDirtyFlags = 0x4L;
        }
        // Marks the included buttons layout dirty as well, so it redraws in the same pass.
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole page, even when this
        // binding's own flags are zero.
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.SubscriptionResultState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtons(ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBinding Buttons, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step, so a bit that setState sets
            // after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.SubscriptionResultState state = mState;
        int stateResultStateIcon = 0;
        java.lang.String stateExtra = null;
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.ResultState stateResultState = null;
        java.lang.String stateSubtitleStrikeout = null;
        java.lang.String stateTitleTail = null;

        // The mask 0x6 covers the state bit 0x2 and bit 0x4. After only a buttons change the flags
        // are 0x1, and 0x1 & 0x6 is 0, so these views are left as they are. After setState the
        // flags are 0x2, and 0x2 & 0x6 is 0x2, so the views are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves every string null and the icon 0, and those defaults are
                // still written to the views below.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.titleTail
                    stateTitleTail = state.titleTail;
                    // read state.resultState
                    stateResultState = state.resultState;
                }


                // With a state but no resultState, title and titleTail are still shown, while
                // extra and subtitleStrikeout become null and the icon becomes 0.
                if (stateResultState != null) {
                    // read state.resultState.icon
                    stateResultStateIcon = stateResultState.icon;
                    // read state.resultState.extra
                    stateExtra = stateResultState.extra;
                    // read state.resultState.subtitleStrikeout
                    stateSubtitleStrikeout = stateResultState.subtitleStrikeout;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, stateExtra);
            this.showcase.setExtra(stateTitleTail);
            this.showcase.setIcon(stateResultStateIcon);
            this.showcase.setSubtitleStrikeout(stateSubtitleStrikeout);
            this.showcase.setTitle(stateTitle);
        }
        // Runs on every pass, so the included layout gets its own pass even when the 0x6 test
        // skipped this page's views.
        executeBindingsOn(buttons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttons
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.state. The cast throws ClassCastException for a non-null value
        // of another type, while null passes through to setState.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.SubscriptionResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
