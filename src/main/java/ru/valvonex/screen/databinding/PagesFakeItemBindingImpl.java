/*
 * Fills a poster item from a CollectionItemState: the badge, the footer text and style, the age
 * rating, the poster image loaded from a URL, and one text line. setState and invalidateAll set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings swaps the bits out and
 * applies the state's fields only if either bit is set. The click transformer on the root
 * FrameLayout is applied only on a full refresh, because it does not depend on the state. A null
 * state leaves every field at null or 0, and those values are written to the views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagesFakeItemBindingImpl extends PagesFakeItemBinding {

    
    /**
     * Bit 0x1 marks a new state and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PagesFakeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: 0 is the root frame, 1 the title, 2 the footer, 3 the
        // badge and 4 the poster.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PagesFakeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[3]
            , (ru.valvonex.uikit.poster.UiKitStatus) bindings[2]
            , (ru.valvonex.uikit.poster.UiKitPoster) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.badge.setTag(null);
        this.footer.setTag(null);
        // The root frame has no field in the base class, so it is kept here for the click
        // transformer binding below.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poster.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 makes the next pass refresh both the state-driven
                // views and the root frame.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.CollectionItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 62 is the id that setState notifies, so a matching id routes the value through
        // setState's dirty-bit and rebind steps.
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.CollectionItemState) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.CollectionItemState state = mState;
        ru.valvonex.models.screen.PosterFooter stateFooter = null;
        java.lang.String stateReleaseDate = null;
        int stateAgeRating = 0;
        ru.valvonex.models.screen.TextBadge stateBadge = null;
        java.lang.String stateImageUrl = null;

        // All fields are read in one place. With a null state they stay null or 0 and are written
        // out as such.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.posterFooter
                    stateFooter = state.posterFooter;
                    // read state.releaseDate
                    stateReleaseDate = state.releaseDate;
                    // read state.textBadge
                    stateBadge = state.textBadge;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setTextBadge(this.badge, stateBadge);
            ru.valvonex.uikit.poster.UiKitStatus footer = this.footer;
            // Without a footer the text is cleared, but any status style set earlier stays on the
            // view.
            if (stateFooter != null) {
                footer.setText(stateFooter.title);
                int style = stateFooter.style;
                // a style of -1 keeps the view's current status style
                if (style != -1) {
                    footer.setStatusStyle(style);
                }
            } else {
                footer.setText(null);
            }
            // A null state passes 0 here.
            this.poster.setAgeRating(stateAgeRating);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateImageUrl, this.poster.getImageView());
            // The title view receives the state's release date string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateReleaseDate);
        }
        // Only the full-refresh bit reaches this branch, so setState alone never reapplies the
        // click transformer. For example, flags 0x1 skip it, while 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

                ru.valvonex.client.screens.bindingutils.ViewBindings.setUseClickTransformer(this.mboundView0, true);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
