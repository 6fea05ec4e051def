/*
 * Binds a TrailerBlockState to the poster item layout. setState stores the state, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings later reads the state's imageUrl and hands it to
 * ImageViewBindings.setImageUrl for the poster. Bit 0x2 marks a full rebind; invalidateAll sets
 * it, and the constructor calls invalidateAll so the first pass runs even before any state is set.
 * setState, invalidateAll and executeBindings change the bits under the object's lock.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState;
import ru.valvonex.screen.R;

public class ContentCardPosterItemLayoutBindingImpl extends ContentCardPosterItemLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find the container by id and store it in slot 2, which becomes the
        // RoundedFrameLayout argument of the superclass constructor.
        sViewsWithIds.put(R.id.onoff_bundle_tv_container, 2);
    }

    public ContentCardPosterItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentCardPosterItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.tools.view.RoundedFrameLayout) bindings[2]
            );
        // Clears the binding tags that mapBindings matched body and poster by, leaving their tags
        // free for other use.
        this.body.setTag(null);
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
    public final void setState(@Nullable TrailerBlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (49 == variableId) {
            setState((TrailerBlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a setState arriving
            // during this pass sets its bit afresh and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.contentcard.TrailerBlockState myState = mState;
        java.lang.String myStateImageUrl = null;

        // Either bit (mask 0x3) recomputes the url; with a null state it stays null, so
        // setImageUrl receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (myState != null) {
                    // read myState.imageUrl
                    myStateImageUrl = myState.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(myStateImageUrl, this.poster);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
