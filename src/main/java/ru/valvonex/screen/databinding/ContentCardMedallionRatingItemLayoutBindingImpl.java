/*
 * Fills a rating medallion from a MedallionBlockItemState through the data-binding rebind cycle.
 * setState and invalidateAll only set dirty bits (0x1 and 0x2) and request a rebind.
 * executeBindings later takes the bits, writes the caption, title and underlay for either bit, and
 * turns on the click transformer only for 0x2. Every access to the shared flag field is
 * synchronized on this binding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

/**
 * Binding for a rating medallion: the caption as the rating text, the title below it, and the
 * accent background where the state asks for an underlay.
 */
public class ContentCardMedallionRatingItemLayoutBindingImpl extends ContentCardMedallionRatingItemLayoutBinding  {

    public ContentCardMedallionRatingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 4-slot array from the views' binding
        // tags; the null last argument means no views are added by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ContentCardMedallionRatingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the body, 1 the accent background, 2 the rating text and 3 the title.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[3]
            );
        this.medallionRatingBackgroundAccent.setTag(null);
        this.medallionRatingBody.setTag(null);
        this.medallionRatingText.setTag(null);
        this.medallionRatingTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2. The first pass therefore clears both texts
        // and hides the underlay while no state is set, and enables the click transformer.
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
    public final void setState(MedallionBlockItemState state) {
        this.mState = state;
        synchronized(this) {
            // Or-ed in so that a pending 0x2 survives. With flags at 0x2, a setState gives 0x3,
            // and the next pass still applies the click transformer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((MedallionBlockItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observable is registered and nothing here
        // reacts to field changes.
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed in one locked step, and the rest of the pass uses
            // only the copy. A bit set meanwhile by setState waits for the next pass.
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateCaption = null;
        boolean stateIsUseUnderlay = false;
        MedallionBlockItemState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state the defaults stay: both texts become null and the accent
                // background is hidden.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.caption
                    stateCaption = state.caption;
                    // read state.isUseUnderlay
                    stateIsUseUnderlay = state.isUseUnderlay;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.medallionRatingText, stateCaption);
            TextViewBindingAdapter.setText(this.medallionRatingTitle, stateTitle);
            ViewUtils.setViewVisible(this.medallionRatingBackgroundAccent, stateIsUseUnderlay);
        }
        // Only the 0x2 bit reaches this step. After construction or invalidateAll the body gets
        // the click transformer, while a plain setState (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.medallionRatingBody, true);
        }
    }
    // flag 0x1 marks a state change, flag 0x2 the initial full binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
