/*
 * Fills the layout's views from an UnsubscribeSurveyGalleryState. The constructor collects the
 * views into an eight-slot array through mapBindings, clears their tags and forces a first binding
 * pass. setState stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes the dirty bits and pushes title, subtitle and poster items into the views, and on the
 * first pass adds the status-bar margin to the toolbar. mDirtyFlags is read and written only
 * inside synchronized(this), so setters and the binding pass can run on different threads.
 */
package ru.valvonex.screenunsubscribesurveygallery.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.screenunsubscribesurveygallery.BR;
import ru.valvonex.screenunsubscribesurveygallery.R;

public final class UnsubscribeSurveyGalleryScreenLayoutBindingImpl extends UnsubscribeSurveyGalleryScreenLayoutBinding {
    // bit 0x1: state changed, bit 0x2: one-time static bindings
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding tags get slots 5–7, after the tagged views in slots 0–4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 
    static {
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.default_button, 7);
    }

    private final ru.valvonex.uikit.UiKitTextView mboundView2;
    private final ru.valvonex.uikit.UiKitTextView mboundView3;
    public UnsubscribeSurveyGalleryScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is the size of the bindings array, slots 0–7, which the private constructor below
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UnsubscribeSurveyGalleryScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitGridLayout) bindings[6]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        // Each bound view's tag is cleared once its reference is held, so the tag no longer
        // carries binding data.
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.popup.setTag(null);
        this.posters.setTag(null);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings also runs the
        // one-time toolbar margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This does no harm, because
                // the 0x3 mask in executeBindings still matches 0x2 and rebinds the state fields.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState State) {
        // The model is stored outside the lock; only the dirty bit is guarded.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setState that lands
            // during this pass sets 0x1 again and causes another pass. Example: after
            // construction, setState gives 0x3 and both blocks run; a later setState alone gives
            // 0x1, which updates the texts and items but skips the margin.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState state = mState;
        ru.valvonex.models.screen.state.CollectionItemState[] stateItems = null;
        java.lang.String stateSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state, all three values stay null, so both texts and the poster list
                // are set to null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.items
                    stateItems = state.items;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateSubtitle);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.posters, stateItems);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.toolbarContainer, 0.0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
