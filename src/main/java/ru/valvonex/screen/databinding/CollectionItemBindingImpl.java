/*
 * Binds a CollectionItemState to a slim poster block. setState, or setVariable with id 62, stores
 * the state, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. Whenever either bit was set, it writes the age
 * rating, image, footer subtitle, text badge, title and content description.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.models.screen.state.CollectionItemState;

public class CollectionItemBindingImpl extends CollectionItemBinding {

    /**
     * Bit 0x1 tracks a state change and bit 0x2 a full rebind. The constructor's invalidateAll
     * replaces this start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CollectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1
        , null, null
        ));
    }

    /**
     * The poster is element 0 of the one-slot array from mapBindings. No observable fields are
     * registered.
     */
    private CollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0] );

        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable CollectionItemState State) {
        this.mState = State;
        // Locked because executeBindings zeroes the same field. A change set after a pass has
        // taken its snapshot survives and triggers another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((CollectionItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: construction followed by setState leaves the flags at 0x3, and they become
            // 0 here. Since 0x3 & 0x3 is nonzero, everything below runs once.
            mDirtyFlags = 0;
        }
        int stateAgeRating = 0;
        String stateUrl = null;
        TextBadge stateTextBadge = null;
        // Holds the state's posterFooter, which is applied as the paid-type subtitle.
        PosterFooter stateSubtitle = null;
        String stateTitle = null;
        CollectionItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves every local at null or 0, and those values are still written
                // to the poster.
                if (state != null) {
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                    // read state.imageUrl
                    stateUrl = state.imageUrl;
                    // read state.textBadge
                    stateTextBadge = state.textBadge;
                    // read state.title
                    stateTitle = state.title;
                    // read state.posterFooter
                    stateSubtitle = state.posterFooter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setAgeRating(stateAgeRating);
            ImageViewBindings.setImageUrl(this.poster, stateUrl);
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, stateSubtitle);
            ImageViewBindings.setTextBadge(this.poster, stateTextBadge);
            this.poster.setTitle(stateTitle);
            // The title is also used as the accessibility description. It is set only when the API
            // level is at least 4.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.poster.setContentDescription(stateTitle);
            }
        }
    }
}
