/*
 * Binds the title and subtitle of a segmented landing tariff block state to two text views inside
 * a grid layout, and keeps a reference to the block's recycler view without binding anything to
 * it. setState and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes the bits, clears them and, when either is set, writes both texts through
 * the library's text view adapter.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class SegmentedLandingTariffItemBindingImpl extends SegmentedLandingTariffItemBinding  {

    /**
     * Gives the recycler slot 3, because it is found by its view id rather than by a binding tag;
     * the other three slots come from tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;

    public SegmentedLandingTariffItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills four slots: 0 is the grid root, 1 and 2 are the text views, and 3 is the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SegmentedLandingTariffItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root, so binding the same view again returns this
        // instance.
        setRootTag(root);
        // Forces a first pass, which sets both texts to null if no state has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough to make both text bindings run again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the state one returns false and changes nothing.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState State) {
        // The field is assigned before the flag is set, so the scheduled pass reads the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setState made during this pass
            // schedule another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.SegmentedLandingTariffBlockState state = mState;
        java.lang.String stateSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null, so both text views are set to null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares the new text with the text already shown and skips the set when
            // nothing has changed, so repeated passes do not reset the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateSubtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end
    */
}
