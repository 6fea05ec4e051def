/*
 * Applies a DownloadStartSerialTabState to the tab layout's views. As in the screen binding,
 * invalidateAll sets dirty bit 0x2, setState sets 0x1, and executeBindings takes and clears the
 * bits under the lock before reading the state once. State flags drive the visibility of the
 * button, the informer, the text block, the content and loading grids and the button container;
 * the episode array feeds both recycler views, and the episode list's bottom padding depends on
 * whether a buy button is present. The stub recycler's adapter is set only on a full invalidation.
 */
package ru.valvonex.screendownloadstartserial.databinding;

import ru.valvonex.screendownloadstartserial.BR;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.BuyButtonState;
import ru.valvonex.models.screen.state.BuyButtonType;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.models.screen.state.DownloadStartSerialTabState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class DownloadStartSerialTabLayoutBindingImpl extends DownloadStartSerialTabLayoutBinding {

    // views
    @NonNull
    public final UiKitGridLayout mboundView1;
    /**
     * Container whose visibility is the OR of state.buttonVisible and
     * state.isNoFreeMemoryInformerVisible.
     */
    @NonNull
    public final LinearLayout mboundView2;
    /**
     * Shown or hidden by state.isNoFreeMemoryInformerVisible.
     */
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Shown or hidden by state.textVisible, while state.text goes to mboundView6.
     */
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final UiKitTextView mboundView6;
    /**
     * Grid shown only while state.isLoading is true; mboundView1 takes the opposite visibility.
     */
    @NonNull
    public final UiKitGridLayout mboundView8;

    public DownloadStartSerialTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 binding slots, 0 to 9, all found by tag, so no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private DownloadStartSerialTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 7 and 9 hold the button and the two recyclers; the other slots are kept in the
        // mboundView fields below.
        super(bindingComponent, root, 0, (UiKitButton) bindings[3] /* button */
        , (UiKitRecyclerView) bindings[7] /* recyclerEpisodes */
        , (UiKitRecyclerView) bindings[9] /* recyclerStubs */
        );
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitGridLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (UiKitGridLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerEpisodes.setTag(null);
        this.recyclerStubs.setTag(null);
        // The root view's tag is taken over so the binding can later be found from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x2 alone passes the 0x3 mask, so a pending 0x1 is covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable DownloadStartSerialTabState State) {
        // Stored before the flag is set so the next pass reads the new state; null is accepted.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        // Only schedules a rebind; views update when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so a setState during a pass sets new bits and
        // triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand for a null state: booleans false, texts and episodes null.
        int stateButtonVisibility = 0;
        float recyclerEpisodesPaddingBottom = 0f;
        boolean stateButtonEnabled = false;
        boolean stateButtonVisible = false;
        boolean stateIsNoFreeMemoryInformerVisible = false;
        int stateIsNoFreeMemoryInformerVisibility = 0;
        int stateTextVisibility = 0;
        String stateButtonTitle = null;
        String stateButtonDesc = null;
        String stateText = null;
        boolean stateIsLoading = false;
        int stateIsLoadingVisibility = 0;
        int stateIsLoadingInverseVisibility = 0;
        int buttonContainerVisibility = 0;
        DownloadStartSerialEpisodeState[] stateEpisodes = null;
        DownloadStartSerialTabState state = mState;

        // Example with a null state: all flags are false, so the button and informer are GONE and
        // therefore the container too, the content grid is VISIBLE, the loading grid GONE, the
        // text block GONE, and a null episode array goes to both recyclers.
        if ((dirtyFlags & 0x3L) != 0) {
                BuyButtonState stateBuyButton = null;
                boolean stateTextVisible = false;

                if (state != null) {
                    // read state.buttonDesc
                    stateButtonDesc = state.buttonDesc;
                    // read state.buttonVisible
                    stateButtonVisible = state.buttonVisible;
                    // read state.buyButton
                    stateBuyButton = state.buyButton;
                    // read state.textVisible
                    stateTextVisible = state.textVisible;
                    // read state.buttonTitle
                    stateButtonTitle = state.buttonTitle;
                    // read state.text
                    stateText = state.text;
                    // read state.buttonEnabled
                    stateButtonEnabled = state.buttonEnabled;
                    // read state.isLoading
                    stateIsLoading = state.isLoading;
                    // read state.episodes
                    stateEpisodes = state.episodes;
                    // read state.isNoFreeMemoryInformerVisible
                    stateIsNoFreeMemoryInformerVisible = state.isNoFreeMemoryInformerVisible;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateButtonVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateTextVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsLoading) {
                            dirtyFlags |= 0x20008L;
                    }
                    else {
                            dirtyFlags |= 0x10004L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateIsNoFreeMemoryInformerVisible) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }

                // read state.buttonVisible ? View.VISIBLE : View.GONE
                stateButtonVisibility = ((stateButtonVisible) ? (View.VISIBLE) : (View.GONE));
                // read state.textVisible ? View.VISIBLE : View.GONE
                stateTextVisibility = ((stateTextVisible) ? (View.VISIBLE) : (View.GONE));
                // read state.isLoading ? View.VISIBLE : View.GONE
                stateIsLoadingVisibility = ((stateIsLoading) ? (View.VISIBLE) : (View.GONE));
                // read state.isLoading ? View.GONE : View.VISIBLE
                stateIsLoadingInverseVisibility = ((stateIsLoading) ? (View.GONE) : (View.VISIBLE));
                // read state.isNoFreeMemoryInformerVisible ? View.VISIBLE : View.GONE
                stateIsNoFreeMemoryInformerVisibility = ((stateIsNoFreeMemoryInformerVisible) ? (View.VISIBLE) : (View.GONE));

                // read (state.buyButton != null) ? (state.buyButton.type != BuyButtonType.NONE) : false
                boolean stateBuyButtonVisible = false;
                // A null buyButton counts as not shown, the same as a buyButton of type NONE.
                if (stateBuyButton != null) {
                    stateBuyButtonVisible = stateBuyButton.type != BuyButtonType.NONE;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(stateBuyButtonVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // the bottom padding of the episode list depends on whether the buy button is shown
                Resources recyclerEpisodesResources = this.recyclerEpisodes.getResources();
                // The bottom padding is read as one of two dimension resources of the episode
                // list, chosen by whether the buy button is shown.
                recyclerEpisodesPaddingBottom = recyclerEpisodesResources.getDimension(stateBuyButtonVisible ? 2131165973 : 2131165978);
        }
        // Example: buttonVisible false and isNoFreeMemoryInformerVisible true gives a VISIBLE
        // container holding a GONE button and a VISIBLE informer; only both false hides the
        // container.
        if ((dirtyFlags & 0x3L) != 0) {
                // read state.buttonVisible || state.isNoFreeMemoryInformerVisible
                boolean buttonContainerVisible = stateButtonVisible || stateIsNoFreeMemoryInformerVisible;
                if ((dirtyFlags & 0x3L) != 0) {
                    if(buttonContainerVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                buttonContainerVisibility = ((buttonContainerVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button receives the same isLoading value that swaps the two grids, plus its own
            // enabled, subtitle, title and visibility from the state.
            this.button.setEnabled(stateButtonEnabled);
            this.button.setIsLoading(stateIsLoading);
            this.button.setSubtitle(stateButtonDesc);
            this.button.setTitle(stateButtonTitle);
            this.button.setVisibility(stateButtonVisibility);
            // mboundView1 and mboundView8 take opposite visibilities from isLoading, so exactly
            // one of the two grids is shown at a time.
            this.mboundView1.setVisibility(stateIsLoadingInverseVisibility);
            this.mboundView2.setVisibility(buttonContainerVisibility);
            this.mboundView4.setVisibility(stateIsNoFreeMemoryInformerVisibility);
            this.mboundView5.setVisibility(stateTextVisibility);
            // state.text is set even when the text block is hidden by textVisible.
            TextViewBindingAdapter.setText(this.mboundView6, stateText);
            this.mboundView8.setVisibility(stateIsLoadingVisibility);
            RecyclerBindings.setItems(this.recyclerEpisodes, stateEpisodes);
            // Left, top and right padding are kept as they are; the float dimension is cast to
            // int, truncating for example 12.75 to 12.
            this.recyclerEpisodes.setPadding(this.recyclerEpisodes.getPaddingLeft(), this.recyclerEpisodes.getPaddingTop(), this.recyclerEpisodes.getPaddingRight(), (int) recyclerEpisodesPaddingBottom);
            // The stub recycler is given the same episode array as the episode list.
            RecyclerBindings.setItems(this.recyclerStubs, stateEpisodes);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on bit 0x2 only, so a new UiKitLoadingAdapter with arguments 10 and
            // STUB_BROAD_THUMB_EVEN_ANIM is installed on the first pass and on each invalidateAll,
            // never from setState alone.
            this.recyclerStubs.setAdapter(new UiKitLoadingAdapter(10, RecyclerViewTypeImpl.STUB_BROAD_THUMB_EVEN_ANIM));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; other ids return false, a value of another type fails the
        // cast with ClassCastException, and null clears the state.
        if (BR.state == variableId) {
            setState((DownloadStartSerialTabState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
