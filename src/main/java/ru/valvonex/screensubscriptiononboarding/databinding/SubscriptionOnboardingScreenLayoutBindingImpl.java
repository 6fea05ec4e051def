/*
 * Binds five screen-state objects onto an inflated onboarding layout: the counter's color and
 * count, the visibility of a background view, the state, title and visibility of the included
 * continue-button layout, and the state and visibility of the included title layout. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the state groups whose bits are
 * set, pushes the results into the views and then flushes the two included bindings. Bit 0x40
 * stands for a full refresh and is set by invalidateAll.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import ru.valvonex.screensubscriptiononboarding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.SubscriptionOnboardingCounterView;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingCounterState;
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState;
import ru.valvonex.screensubscriptiononboarding.R;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.tabs.UiKitSwipelessViewPager;

public class SubscriptionOnboardingScreenLayoutBindingImpl extends SubscriptionOnboardingScreenLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The mapped view array has 10 slots, the same count passed to mapBindings; container slot
        // 3 holds the continue-button include at slot 7, and container slot 4 holds the title
        // include at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // continue_button_layout
        sIncludes.setIncludes(3,
            new String[] {"continue_button_layout"}, new int[] {7}, new int[] {R.layout.continue_button_layout});
        // subscription_onboarding_title
        sIncludes.setIncludes(4,
            new String[] {"subscription_onboarding_title"}, new int[] {6}, new int[] {R.layout.subscription_onboarding_title});
        // These views are found by resource id instead of by binding tag: the pager lands in slot
        // 8 and the close button in slot 9, the two slots the constructor casts without clearing
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final View mboundView1;
    /**
     * Frame that receives status-bar top padding on a full refresh.
     */
    public final FrameLayout mboundView2;
    /**
     * Binding of the included title layout, kept so it can be invalidated, fed titleState and
     * flushed with this binding.
     */
    public final SubscriptionOnboardingTitleBinding mboundView4;

    public SubscriptionOnboardingScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 10-slot array laid out by the static tables;
        // the private constructor casts each slot to its view or binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionOnboardingScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; its id 0 is the footer binding, which onFieldChange routes to
        // onChangeFooter.
        super(bindingComponent, root, 1
            , (UiKitSimpleControlButton) bindings[9]
            , (LinearLayout) bindings[4]
            , (SubscriptionOnboardingCounterView) bindings[5]
            , (ContinueButtonLayoutBinding) bindings[7]
            , (UiKitSwipelessViewPager) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.content.setTag(null);
        this.counter.setTag(null);
        // The footer include is registered as a child binding only when its slot is non-null.
        if (this.footer != null) {
            setContainedBinding(this.footer);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.mboundView4 = (SubscriptionOnboardingTitleBinding) bindings[6];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        setRootTag(root);
        // The final invalidateAll replaces the all-ones initial flags with 0x40, so the first
        // executeBindings applies every group once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers a full pass because every group mask in executeBindings
                // contains it: 0x42, 0x44, 0x48, 0x50 and 0x60.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        mboundView4.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work means nonzero local flags or pending work in either included binding; only
        // the local check runs under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setCounterState(SubscriptionOnboardingCounterState counterState) {
        // Shared setter pattern for all five states: store the value, OR its bit (counter 0x2,
        // background 0x4, button 0x8, button title 0x10, title 0x20), notify property observers
        // and schedule a rebind. Passing the same object again still marks the group dirty.
        this.mCounterState = counterState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void setBackgroundState(BackgroundState backgroundState) {
        this.mBackgroundState = backgroundState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void setButtonState(SubscriptionOnboardingButtonState buttonState) {
        this.mButtonState = buttonState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setButtonTitleState(SubscriptionOnboardingButtonTitleState buttonTitleState) {
        this.mButtonTitleState = buttonTitleState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setTitleState(SubscriptionOnboardingTitleState titleState) {
        this.mTitleState = titleState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((ContinueButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(ContinueButtonLayoutBinding footer, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            // A whole-object change of the footer (field id 0) sets bit 0x1 and reports true; a
            // single-property change returns false.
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
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorState = 0;
        int countState = 0;
        SubscriptionOnboardingCounterState counterState = mCounterState;
        boolean backgroundStateIsVisible = false;
        int backgroundStateIsVisible1 = 0;
        BackgroundState backgroundState = mBackgroundState;
        boolean buttonStateIsVisible = false;
        int buttonStateIsVisible1 = 0;
        SubscriptionOnboardingButtonState buttonState = mButtonState;
        SubscriptionOnboardingButtonTitleState buttonTitleState = mButtonTitleState;
        boolean titleStateIsVisible = false;
        int titleStateIsVisible1 = 0;
        SubscriptionOnboardingTitleState titleState = mTitleState;

        // 0x42 is the counter bit 0x2 plus the full-refresh bit 0x40; a null counterState leaves
        // color and count at 0, and those zeros are still pushed to the counter view.
        if ((dirtyFlags & 0x42L) != 0) {
                if (counterState != null) {
                    // read counterState.color
                    colorState = counterState.color;
                    // read counterState.count
                    countState = counterState.count;
                }
        }
        // A null backgroundState or isVisible false yields View.GONE; isVisible true yields
        // View.VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {
                if (backgroundState != null) {
                    // read backgroundState.isVisible
                    backgroundStateIsVisible = backgroundState.isVisible;
                }
            if((dirtyFlags & 0x44L) != 0) {
                if(backgroundStateIsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read backgroundStateIsVisible ? View.VISIBLE : View.GONE
                backgroundStateIsVisible1 = ((backgroundStateIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for buttonState: null or not visible hides the footer with View.GONE.
        if ((dirtyFlags & 0x48L) != 0) {
                if (buttonState != null) {
                    // read buttonState.isVisible
                    buttonStateIsVisible = buttonState.isVisible;
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(buttonStateIsVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read buttonStateIsVisible ? View.VISIBLE : View.GONE
                buttonStateIsVisible1 = ((buttonStateIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Same rule for titleState under mask 0x60 (title bit 0x20 plus 0x40).
        if ((dirtyFlags & 0x60L) != 0) {
                if (titleState != null) {
                    // read titleState.isVisible
                    titleStateIsVisible = titleState.isVisible;
                }
            if((dirtyFlags & 0x60L) != 0) {
                if(titleStateIsVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read titleStateIsVisible ? View.VISIBLE : View.GONE
                titleStateIsVisible1 = ((titleStateIsVisible) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.counter.setColor(colorState);
            this.counter.setCount(countState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Footer visibility and footer state change together, so a null buttonState both hides
            // the footer root and passes null into it.
            this.footer.getRoot().setVisibility(buttonStateIsVisible1);
            this.footer.setState(buttonState);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The button title (bit 0x10) is applied independently of the button state.
            this.footer.setTitleState(buttonTitleState);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setVisibility(backgroundStateIsVisible1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The padding reads no state, so it runs only on a full refresh, that is after
            // construction or invalidateAll.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView2, 0.0f);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The title include gets the state object itself, while its root visibility comes from
            // titleState.isVisible.
            this.mboundView4.setTitleState(titleState);
            this.mboundView4.getRoot().setVisibility(titleStateIsVisible1);
        }
        // Included bindings are flushed only after receiving their new values, so their own passes
        // render this pass's state.
        executeBindingsOn(mboundView4);
        executeBindingsOn(footer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps a variable id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type fails at the cast.
        if (BR.counterState == variableId) {
            setCounterState((SubscriptionOnboardingCounterState) variable);
        }
        else if (BR.backgroundState == variableId) {
            setBackgroundState((BackgroundState) variable);
        }
        else if (BR.buttonState == variableId) {
            setButtonState((SubscriptionOnboardingButtonState) variable);
        }
        else if (BR.buttonTitleState == variableId) {
            setButtonTitleState((SubscriptionOnboardingButtonTitleState) variable);
        }
        else if (BR.titleState == variableId) {
            setTitleState((SubscriptionOnboardingTitleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
