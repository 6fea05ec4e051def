/*
 * Binds a SuggestionItemState to a single SuggestionView that is also the layout's root. setState
 * stores the state, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and, when either known bit is set, pushes the checked flag and the image
 * URL into the view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.view.genreview.SuggestionView;
import ru.valvonex.models.screen.state.SuggestionItemState;

public class SuggestionItemLayoutBindingImpl extends SuggestionItemLayoutBinding {

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SuggestionItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one slot only, for the root SuggestionView at 0; there are no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SuggestionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SuggestionView) bindings[0]
        );
        this.poster.setTag(null);
        setRootTag(root);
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
    public final void setState(@Nullable SuggestionItemState State) {
        this.mState = State;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit, so after construction the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((SuggestionItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the state is null: unchecked and a null URL.
        boolean stateIsChecked = false;
        java.lang.String stateImageUrl = null;
        ru.valvonex.models.screen.state.SuggestionItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.isChecked
                    stateIsChecked = state.isChecked;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setChecked(stateIsChecked);
            // The URL goes to the inner image view that SuggestionView exposes, not to the
            // SuggestionView itself, and the checked flag is set before it.
            ImageViewBindings.setImageUrl(stateImageUrl, this.poster.getImageView());
        }
    }
}
