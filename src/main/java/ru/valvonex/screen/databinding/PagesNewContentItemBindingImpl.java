/*
 * Binds a content item layout to a NewContentItemState. The image loads bigImageUrl, an inner text
 * view shows title, and the root LinearLayout gets the click transformer. setState sets flag 0x1
 * and invalidateAll sets 0x2. executeBindings refreshes the image and text when either flag is
 * set, but applies the click transformer only for 0x2. Flag reads and writes share the instance
 * lock.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.NewContentItemState;

public class PagesNewContentItemBindingImpl extends PagesNewContentItemBinding {

    /**
     * The root is kept as a field because executeBindings sets the click transformer on it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The text view that receives state.title; it has no public field in the base class.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;

    public PagesNewContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the image and 2 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PagesNewContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.tools.view.RoundedImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every view field has been assigned, so the first pass finds them all
        // set.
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
    public final void setState(@Nullable NewContentItemState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending 0x2, so the click transformer still applies on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((NewContentItemState) variable);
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
        java.lang.String stateTitle = null;
        java.lang.String stateBigImageUrl = null;
        ru.valvonex.models.screen.state.NewContentItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves both title and image url null, and those nulls are still
                // passed to the views.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.bigImageUrl
                    stateBigImageUrl = state.bigImageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageViewBindings.setImageUrl takes the url first and the view second, the reverse
            // of the setText call below.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateBigImageUrl, this.image);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
        }
        // For example, after only setState the flags are 0x1, which passes the 0x3 mask above but
        // fails 0x2, so only the image and text rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.setUseClickTransformer(this.mboundView0, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
