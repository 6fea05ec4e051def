/*
 * Binds a SegmentedLandingPostersBlockState to an inflated posters item that shows only the
 * state's title, in one text view. setState stores the state, sets a dirty bit and asks for a
 * rebind. executeBindings takes and clears the bits under the lock and writes the title when
 * either known bit is set. The image view is held by the base class but is not written here.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class SegmentedLandingPostersItemBindingImpl extends SegmentedLandingPostersItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id takes slot 2 of the bindings array, which the constructor passes
        // up to the base class as the image.
        sViewsWithIds.put(R.id.title, 2);
    }
    @NonNull
    public final UiKitTextView mboundView1;
    /**
     * Bit 0x1 marks a new state and bit 0x2 a full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SegmentedLandingPostersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the grid root at 0, the text view at 1 and the id-mapped view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SegmentedLandingPostersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so a first pass runs even without a state and writes a null
        // title.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable SegmentedLandingPostersBlockState State) {
        this.mState = State;
        synchronized(this) {
            // Bits accumulate, so two setState calls before a pass still yield one pass, which
            // uses the latest state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((SegmentedLandingPostersBlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState state = mState;

        // For example, invalidateAll gives 0x2, and 0x2 & 0x3 = 2, so the title is read again even
        // if the state did not change.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves stateTitle null, and that null is passed on to the text view.
            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
        }
    }
}
