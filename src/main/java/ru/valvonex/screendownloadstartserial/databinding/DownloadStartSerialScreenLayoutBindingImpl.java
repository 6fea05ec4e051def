/*
 * Applies a DownloadStartSerialState to the screen's views. The constructor resolves the views,
 * clears their tags and calls invalidateAll, which sets dirty bit 0x2 and schedules a rebind,
 * while setState sets bit 0x1. executeBindings takes and clears the dirty bits under the object's
 * lock, reads the state fields once, turns the flags into visibilities and pushes texts,
 * enablement and visibilities to the views. Bit 0x2 also runs layout setup that a plain setState
 * never repeats.
 */
package ru.valvonex.screendownloadstartserial.databinding;

import ru.valvonex.screendownloadstartserial.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.BuyButtonState;
import ru.valvonex.models.screen.state.BuyButtonType;
import ru.valvonex.models.screen.state.DownloadStartSerialState;
import ru.valvonex.screendownloadstartserial.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;

public class DownloadStartSerialScreenLayoutBindingImpl extends DownloadStartSerialScreenLayoutBinding {

    /**
     * Views found by id rather than by binding tag; tab_layout is placed in slot 11 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tab_layout
        sViewsWithIds.put(R.id.tab_layout, 11);
    }

    // views
    @NonNull
    public final ScrollView mboundView1;
    @NonNull
    public final UiKitTextView mboundView4;
    @NonNull
    public final ProgressBar mboundView5;

    public DownloadStartSerialScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, one per view used by the
        // constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DownloadStartSerialScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so slot numbers must match the layout; for example slot 10
        // holds the buy button and slot 3 the view exposed as root.
        super(bindingComponent, root, 0, (UiKitButton) bindings[10] /* buyButton */
        , (FrameLayout) bindings[9] /* buyButtonContainer */
        , (UiKitPlank) bindings[6] /* choose */
        , (UiKitSimpleControlButton) bindings[8] /* dsIvClose */
        , (UiKitGridLayout) bindings[2] /* loadingStub */
        , (UiKitViewPager) bindings[7] /* pager */
        , (UiKitGridLayout) bindings[3] /* root */
        , (UiKitTabLayout) bindings[11] /* tab_layout */
        );
        // Tags are cleared once each view is held in a field or cast; the root view's tag is then
        // taken over by setRootTag so the binding can be found from the root.
        this.buyButton.setTag(null);
        this.buyButtonContainer.setTag(null);
        this.choose.setTag(null);
        this.dsIvClose.setTag(null);
        this.loadingStub.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.pager.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the field's initial all-ones value with 0x2, so the first pass runs both the
        // state bindings and the one-time setup.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a pending 0x1 is dropped, which loses nothing because 0x2 alone
            // already passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable DownloadStartSerialState State) {
        // The field is written before the flag is set, so the next pass sees the new state; a null
        // state is accepted.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Only schedules a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setState arriving during a pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when state is null: booleans false, texts null, and
        // visibility ints recomputed below from those falses.
        boolean stateIsChooseQualityReady = false;
        String qualityText = null;
        boolean stateIsChooseButtonEnabled = false;
        int chooseVisibility = 0;
        int progressVisibility = 0;
        String stateTitle = null;
        int buyButtonContainerVisibility = 0;
        int loadingStubVisibility = 0;
        boolean stateIsLoading = false;
        String stateBuyButtonSubtitle = null;
        String stateBuyButtonTitle = null;
        int rootVisibility = 0;
        DownloadStartSerialState state = mState;

        // Reached on 0x1 or 0x2. With a null state every read is skipped, so the choose plank and
        // the buy button container end up GONE, the progress bar VISIBLE, the loading stub GONE
        // and root VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                BuyButtonState stateBuyButton = null;

                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.buyButton
                    stateBuyButton = state.buyButton;
                    // read state.isChooseQualityReady
                    stateIsChooseQualityReady = state.isChooseQualityReady;
                    // read state.qualityText
                    qualityText = state.qualityText;
                    // read state.isLoading
                    stateIsLoading = state.isLoading;
                    // read state.isChooseButtonEnabled
                    stateIsChooseButtonEnabled = state.isChooseButtonEnabled;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsChooseQualityReady) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsLoading) {
                            dirtyFlags |= 0x208L;
                    }
                    else {
                            dirtyFlags |= 0x104L;
                    }
                }

                // read (state.buyButton != null) ? (state.buyButton.type != BuyButtonType.NONE) : false
                boolean stateBuyButtonVisible = false;
                // A missing buyButton leaves title and subtitle null and hides the container; a
                // buyButton whose type is BuyButtonType.NONE still has its texts copied but is
                // hidden as well.
                if (stateBuyButton != null) {
                    // read state.buyButton.title
                    stateBuyButtonTitle = stateBuyButton.title;
                    // read state.buyButton.type != BuyButtonType.NONE
                    stateBuyButtonVisible = stateBuyButton.type != BuyButtonType.NONE;
                    // read state.buyButton.subtitle
                    stateBuyButtonSubtitle = stateBuyButton.subtitle;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateBuyButtonVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read state.isChooseQualityReady ? View.VISIBLE : View.GONE
                chooseVisibility = ((stateIsChooseQualityReady) ? (View.VISIBLE) : (View.GONE));
                // read state.isChooseQualityReady ? View.GONE : View.VISIBLE
                progressVisibility = ((stateIsChooseQualityReady) ? (View.GONE) : (View.VISIBLE));
                // read state.isLoading ? View.VISIBLE : View.GONE
                loadingStubVisibility = ((stateIsLoading) ? (View.VISIBLE) : (View.GONE));
                // read state.isLoading ? View.GONE : View.VISIBLE
                rootVisibility = ((stateIsLoading) ? (View.GONE) : (View.VISIBLE));
                // read (state.buyButton != null) ? (state.buyButton.type != BuyButtonType.NONE) : false ? View.VISIBLE : View.GONE
                buyButtonContainerVisibility = ((stateBuyButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isChooseQualityReady true and isLoading false gives choose VISIBLE, the
        // progress bar GONE, the loading stub GONE and root VISIBLE; each flag drives a pair of
        // opposite visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buyButton.setSubtitle(stateBuyButtonSubtitle);
            this.buyButton.setTitle(stateBuyButtonTitle);
            this.buyButtonContainer.setVisibility(buyButtonContainerVisibility);
            // Enabled comes from isChooseButtonEnabled independently of visibility, so the plank
            // can be enabled while hidden.
            this.choose.setEnabled(stateIsChooseButtonEnabled);
            this.choose.setTitle(qualityText);
            this.choose.setVisibility(chooseVisibility);
            this.loadingStub.setVisibility(loadingStubVisibility);
            // The title text view receives state.title, which is null when the state is null.
            TextViewBindingAdapter.setText(this.mboundView4, stateTitle);
            this.mboundView5.setVisibility(progressVisibility);
            this.root.setVisibility(rootVisibility);
        }
        // Bit 0x2 comes only from invalidateAll, so this setup runs on the first pass and on later
        // full invalidations, never from setState alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // The close button's extra is read as a dimension resource through its own Resources;
            // the scroll view gets an extra of zero.
            ViewBindings.addStatusBarTopMarginWithExtra(this.dsIvClose, this.dsIvClose.getResources().getDimension(2131165974));
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView1, 0.0f);
            this.pager.setWrapContentVertically(true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false, and a value of another type for
        // state fails the cast with ClassCastException, while null clears the state.
        if (BR.state == variableId) {
            setState((DownloadStartSerialState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
