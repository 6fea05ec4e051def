/*
 * Binds one notification topic row: title and description texts, plus email and SMS planks that
 * are shown or hidden according to flags of a NotificationTopicState. The constructor maps five
 * tagged views, clears their tags and calls invalidateAll. setState stores a new state and marks
 * it dirty, and executeBindings later copies the state's fields into the views. Each pass that
 * runs writes all four views together, because every write sits behind the same 0x3 test.
 */
package ru.valvonex.screennotificationssettings.databinding;

import ru.valvonex.screennotificationssettings.BR;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.UiKitTextView;

public class NotificationsSettingsScreenTopicBindingImpl extends NotificationsSettingsScreenTopicBinding  {

    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;

    public NotificationsSettingsScreenTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is used, so all five slots come from tags: 0 root layout, 1 title text, 2
        // description text, 3 email plank, 4 sms plank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private NotificationsSettingsScreenTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitPlank) bindings[3]
            , (ru.valvonex.uikit.UiKitPlank) bindings[4]
            );
        this.email.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The two text views have no field on the base class, so they are kept here for
        // executeBindings.
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next executeBindings write every view.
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

    public final void setState(@Nullable ru.valvonex.models.screen.state.NotificationTopicState State) {
        // The state is stored before the dirty bit is set, so the scheduled rebind sees it.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setState that arrives during
            // this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateHasSmsChannel = false;
        java.lang.String stateDescription = null;
        int stateHasSmsChannelViewVISIBLEViewGONE = 0;
        int stateHasEmailChannelViewVISIBLEViewGONE = 0;
        java.lang.String stateTitle = null;
        ru.valvonex.models.screen.state.NotificationTopicState state = mState;
        boolean stateHasEmailChannel = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state every local keeps its default: both flags are false, so both
            // planks become GONE, and both texts are set to null.
            if (state != null) {
                // read state.hasSmsChannel
                stateHasSmsChannel = state.hasSmsChannel;
                // read state.description
                stateDescription = state.description;
                // read state.hasEmailChannel
                stateHasEmailChannel = state.hasEmailChannel;
                // read state.title
                stateTitle = state.title;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasSmsChannel) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasEmailChannel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read stateHasSmsChannel ? View.VISIBLE : View.GONE
            stateHasSmsChannelViewVISIBLEViewGONE = ((stateHasSmsChannel) ? (View.VISIBLE) : (View.GONE));
            // read stateHasEmailChannel ? View.VISIBLE : View.GONE
            stateHasEmailChannelViewVISIBLEViewGONE = ((stateHasEmailChannel) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: hasEmailChannel true and hasSmsChannel false makes the email plank VISIBLE and
        // the sms plank GONE, which removes it from the layout rather than only hiding it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.email.setVisibility(stateHasEmailChannelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDescription);
            this.sms.setVisibility(stateHasSmsChannelViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.hasSmsChannel ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.hasSmsChannel ? View.VISIBLE : View.GONE
        flag 4 (0x10L): state.hasEmailChannel ? View.VISIBLE : View.GONE
        flag 5 (0x20L): state.hasEmailChannel ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than BR.state is refused with false.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.NotificationTopicState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
