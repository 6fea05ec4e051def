/*
 * Turns the onboarding state and the loading state into view properties, using a bit mask of
 * pending work. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the object lock, then updates only the
 * views whose inputs changed. Bit 0x1 marks a new state, 0x2 a full refresh and 0x4000 a new
 * loading state. The state's booleans become view visibilities, and the status bar padding on the
 * popup is applied only on a full refresh.
 */
package ru.valvonex.screenmtsonboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.MtsOnboardingState;
import ru.valvonex.screenmtsonboarding.BR;
import ru.valvonex.screenmtsonboarding.R;

public class MtsOnboardingScreenLayoutBindingImpl extends MtsOnboardingScreenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitIconedText mboundView6;

    public long mDirtyFlags = -1L;

    public MtsOnboardingScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the ten slots; slots 0 to 7 come from the
        // binding tags on the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MtsOnboardingScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clearing the per-view tags after mapping leaves only the root tag, which setRootTag sets
        // next so that a later bind on the root can find this instance.
        this.accentButtonBottom.setTag(null);
        this.accentButtonTop.setTag(null);
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitIconedText) bindings[6];
        this.mboundView6.setTag(null);
        this.popup.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass set every view, including the
        // popup padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than adding to it: 0x2 alone satisfies every branch in
                // executeBindings, since both 0x3 and 0x4002 contain it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is recognised by id; any other id returns false and leaves the
        // binding unchanged.
        if (BR.state == variableId) {
            setState((MtsOnboardingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable MtsOnboardingState State) {
        this.mState = State;
        synchronized(this) {
            // 0x1 falls within the 0x3 mask, so the next pass rereads every field of the state.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's state property are told before the rebind runs.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setLoadingButtonState(@Nullable ru.valvonex.models.screen.state.LoadingButtonState LoadingButtonState) {
        this.mLoadingButtonState = LoadingButtonState;
        // 0x4000 is the first bit above the branch bits of the state's pass.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a field count of 0, so no observable fields are registered and
        // nothing reported here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter called while the views are being updated
            // sets bits again and asks for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        MtsOnboardingState state = mState;
        java.lang.String stateAccentButtonTitle = null;
        java.lang.String stateTitle = null;
        boolean stateHasCloseButton = false;
        boolean stateIsDescriptionVisible = false;
        boolean stateIsSubtitleVisible = false;
        boolean stateIsAccentButtonInBottomPart = false;
        boolean stateIsInternetTrafficFeatureVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves every flag false and the title null, so the screen falls
                // back to this: top accent button shown, bottom one hidden, close button
                // invisible, and subtitle, description and traffic row gone.
                if (state != null) {
                    // read state.accentButtonTitle
                    stateAccentButtonTitle = state.accentButtonTitle;
                    // read state.title
                    stateTitle = state.title;
                    // read state.hasCloseButton
                    stateHasCloseButton = state.hasCloseButton;
                    // read state.isDescriptionVisible
                    stateIsDescriptionVisible = state.isDescriptionVisible;
                    // read state.isSubtitleVisible
                    stateIsSubtitleVisible = state.isSubtitleVisible;
                    // read state.isAccentButtonInBottomPart
                    stateIsAccentButtonInBottomPart = state.isAccentButtonInBottomPart;
                    // read state.isInternetTrafficFeatureVisible
                    stateIsInternetTrafficFeatureVisible = state.isInternetTrafficFeatureVisible;
                }
            // Each boolean records the branch it took as bits on the local copy of the mask; for
            // example isAccentButtonInBottomPart true sets 0x8 and 0x800, and false sets 0x4 and
            // 0x400.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsAccentButtonInBottomPart) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsInternetTrafficFeatureVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasCloseButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsDescriptionVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsSubtitleVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        int accentButtonTopVisibility = 0;
        int closeButtonVisibility = 0;
        int descriptionVisibility = 0;
        int mboundView6Visibility = 0;
        int accentButtonBottomVisibility = 0;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The two accent buttons exclude each other: with the flag true the top one is
                // GONE and the bottom one VISIBLE, and false swaps them, so exactly one shows the
                // shared title.
                accentButtonTopVisibility = ((stateIsAccentButtonInBottomPart) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                accentButtonBottomVisibility = ((stateIsAccentButtonInBottomPart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The close button becomes INVISIBLE rather than GONE, so it keeps its space in
                // the layout when hidden.
                closeButtonVisibility = ((stateHasCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                descriptionVisibility = ((stateIsDescriptionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView6Visibility = ((stateIsInternetTrafficFeatureVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                subtitleVisibility = ((stateIsSubtitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.accentButtonBottom.setVisibility(accentButtonBottomVisibility);
            // Both buttons get the title, so moving the accent button to the other side later
            // needs only a visibility change.
            this.accentButtonBottom.setTitle(stateAccentButtonTitle);
            this.accentButtonTop.setVisibility(accentButtonTopVisibility);
            this.accentButtonTop.setTitle(stateAccentButtonTitle);
            this.closeButton.setVisibility(closeButtonVisibility);
            this.description.setVisibility(descriptionVisibility);
            // The title goes to the view in slot 2 through the library's TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.subtitle.setVisibility(subtitleVisibility);
        }
        // The accent button, at the top or at the bottom, shows the loader while the state asks
        // for it; no state shows none.
        if ((dirtyFlags & 0x4002L) != 0) {
            // The loading state is read from the field during the pass, so only its latest value
            // is applied.
            final ru.valvonex.models.screen.state.LoadingButtonState loadingButtonState = mLoadingButtonState;
            final boolean isShowLoader = loadingButtonState != null && loadingButtonState.isShowLoader;
            this.accentButtonTop.setIsLoading(isShowLoader);
            this.accentButtonBottom.setIsLoading(isShowLoader);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the full-refresh bit, so the top padding is applied after construction
            // or invalidateAll and not on each state change; the extra amount passed is 0.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0f);
        }
    }
}
