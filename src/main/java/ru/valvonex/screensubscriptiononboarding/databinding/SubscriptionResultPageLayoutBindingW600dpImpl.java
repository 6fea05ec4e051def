/*
 * Binds a SubscriptionResultState to a second layout of the result page, using the same dirty-bit
 * flow as the default binding. setState stores the state and sets bit 0x2, and executeBindings
 * copies its values into the showcase and a text view. The included buttons binding is
 * invalidated, queried and rebound together with the page. This layout fills a different set of
 * slots: starsTop is present, while footerShadow, container, extra and stars are null. The text
 * that receives resultState.extra is held in mboundView3.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscriptionResultPageLayoutBindingW600dpImpl extends SubscriptionResultPageLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots. Slot 0 is the root frame, 1 to 3 are found by binding tags, 4
        // holds the included buttons binding, and 5 to 10 come from the ids mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Here the included layout sits inside the view at slot 1, which becomes content rather
        // than footer.
        sIncludes.setIncludes(1,
            new String[] {"subscription_onboarding_buttons"}, new int[] {4}, new int[] {ru.valvonex.screensubscriptiononboarding.R.layout.subscription_onboarding_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362008, 5);
        sViewsWithIds.put(2131363984, 6);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space1, 7);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space2, 8);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.space3, 9);
        sViewsWithIds.put(ru.valvonex.screensubscriptiononboarding.R.id.footer, 10);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;

    public SubscriptionResultPageLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubscriptionResultPageLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // starsTop, window and footer come from id-mapped slots. Four base-class fields receive
        // null, and they stay null for this variant.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBinding) bindings[4]
            , (android.view.View) null
            , (android.widget.FrameLayout) null
            , (android.view.View) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) null
            , (android.widget.LinearLayout) bindings[10]
            , (ru.valvonex.uikit.UiKitShowCase) bindings[2]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.ImageView) null
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        if (this.buttons != null) {
            setContainedBinding(this.buttons);
        }
        // content, the root frame, mboundView3 and showcase were found by their binding tags, and
        // those tags are cleared once the views are held.
        this.content.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // This text view has no base-class field, so the subclass keeps it itself and can assign
        // it only after super returns.
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.showcase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which lies inside the 0x6 mask, so the first executeBindings
                // writes all state-driven views even before any setState.
                mDirtyFlags = 0x4L;
        }
        // Marks the included buttons layout dirty too, so it redraws in the same pass as the page.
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
        // Pending work in the included layout makes the whole page report pending bindings.
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.SubscriptionResultState State) {
        this.mState = State;
        synchronized(this) {
            // The OR keeps bits that earlier calls set and no rebind has consumed yet.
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
        // Only fieldId 0 sets bit 0x1 and asks for a rebind. Other ids return false.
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
            // The flags are copied and zeroed under one lock, so a concurrent setState either
            // lands in this snapshot or stays set for the next pass.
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

        // With flags 0x1 from a buttons change, 0x1 & 0x6 is 0 and the state-driven views are
        // skipped. With the initial all-ones value or after setState, the test passes.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null state sends null strings and icon 0 to the views below.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.titleTail
                    stateTitleTail = state.titleTail;
                    // read state.resultState
                    stateResultState = state.resultState;
                }


                // A missing resultState still lets title and titleTail through, while extra,
                // subtitleStrikeout and the icon fall back to null and 0.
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
            // The extra text goes to mboundView3, because the base field extra is null in this
            // variant.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateExtra);
            this.showcase.setExtra(stateTitleTail);
            this.showcase.setIcon(stateResultStateIcon);
            this.showcase.setSubtitleStrikeout(stateSubtitleStrikeout);
            this.showcase.setTitle(stateTitle);
        }
        // Runs on every pass, regardless of the 0x6 test above.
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
        // Any id other than BR.state returns false. A non-null variable of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.SubscriptionResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
