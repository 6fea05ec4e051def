/*
 * Fills the confirm-email popup views from a ConfirmEmailProfileState and pads the root below the
 * status bar. The constructor collects five views, clears their tags and calls invalidateAll, so
 * the first executeBindings run does all the work. setState and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then updates just the views those bits cover.
 */
package ru.valvonex.screenconfirmemailpopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenconfirmemailpopup.R;

public class ConfirmEmailPopupScreenLayoutBindingImpl extends ConfirmEmailPopupScreenLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids of closeButton and confirmEmail mapped to their binding indices
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.confirm_email, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;

    public ConfirmEmailPopupScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five binding slots: 3 and 4 come from the id map above, while 0 to 2 have no
        // id entry and are the views whose tags the private constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ConfirmEmailPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[1]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because bit 0x2 alone triggers both the state
                // views (mask 0x3) and the status-bar padding in executeBindings, so a pending 0x1
                // would add nothing.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.ConfirmEmailProfileState State) {
        // The state is stored before the dirty bit is set, so any rebind that picks up bit 0x1
        // reads this value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so field
        // changes never mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a setState that races with this run
        // sets its bit afterwards and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.ConfirmEmailProfileState state = mState;
        java.lang.String stateNick = null;
        java.lang.String stateEmail = null;
        ru.valvonex.models.auth.ProfileAvatar stateAvatar = null;

        // Mask 0x3 reads the state on either a state change or a full invalidate; with a null
        // state, nick, email and avatar all stay null and are passed to the setters as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.nick
                    stateNick = state.nick;
                    // read state.email
                    stateEmail = state.email;
                    // read state.avatar
                    stateAvatar = state.avatar;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setText(stateNick);
            ru.valvonex.client.screens.bindingutils.AvatarViewBindings.setAvatar(this.avatar, stateAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateEmail);
        }
        // Padding runs only when 0x2 is set, which happens after invalidateAll. For example, a
        // later setState leaves flags at 0x1: 0x1 & 0x3 is nonzero so the state views update, but
        // 0x1 & 0x2 is 0 so the padding is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
