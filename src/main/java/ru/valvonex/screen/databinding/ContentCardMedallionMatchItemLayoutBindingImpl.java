/*
 * Binds a match medallion item. setState stores the state, sets a dirty bit and schedules a
 * rebind, and executeBindings later copies the state's caption and title into the two text views.
 * The set bits decide whether a pass also applies the click transformer on the body. Construction
 * maps three tagged views, tags the root with this binding and requests a first full pass.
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

public class ContentCardMedallionMatchItemLayoutBindingImpl extends ContentCardMedallionMatchItemLayoutBinding  {

    public ContentCardMedallionMatchItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the three slots are filled only from views tagged for binding in
        // the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ContentCardMedallionMatchItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (UiKitTextView) bindings[2]
            );
        // Clears the binding tags that the mapping step read, one per view.
        this.imageText.setTag(null);
        this.matchMedallionBody.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds both texts and the click transformer even before
        // any state arrives.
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
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for that id, so a generic caller can tell whether the variable
        // belonged to this layout.
        if (62 == variableId) {
            setState((MedallionBlockItemState) variable);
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
        // Copying and zeroing the flags under the lock means a setState that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateCaption = null;
        MedallionBlockItemState state = mState;

        // Mask 0x3 covers both a new state and a full rebind. With a null state both strings stay
        // null, and the texts are bound to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.caption
                    stateCaption = state.caption;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.imageText, stateCaption);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
        // Only the full-rebind bit applies the click transformer. For example, construction leaves
        // the flags at 0x2, so the first pass sets the texts and the transformer, while a later
        // setState leaves 0x1, so only the texts are rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.matchMedallionBody, true);
        }
    }
    // flag 0x1 marks a state change, flag 0x2 the initial full binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
