/*
 * Binds a notification row whose root view is itself the UiKitNotification. setState stores the
 * state, marks dirty bit 0x1, notifies property 78 and requests a rebind. executeBindings then
 * reads six values through the state's getters and applies them to the notification view. A null
 * state yields null text and image URL, and false for clickable and read.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationItemLayoutBindingImpl extends NotificationItemLayoutBinding {


    public NotificationItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no id table, only the root is mapped, and bindings[0] is cast to
        // UiKitNotification below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NotificationItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ru.valvonex.uikit.UiKitNotification) bindings[0]
        );
        this.notification.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, overwriting the all-ones initializer, so the first pass runs even
        // without a state.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.NotificationState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so callers can tell the variable is not part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        if (78 == variableId) {
            setState((ru.valvonex.models.screen.state.NotificationState) variable);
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
        // Taking and clearing the flags together keeps a setState that arrives mid-pass from being
        // dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;
        boolean stateClickable = false;
        java.lang.String stateDate = null;
        java.lang.String stateText = null;
        boolean stateIsRead = false;
        ru.valvonex.models.screen.state.NotificationState state = mState;

        // Either bit in 0x3, a state change or a full invalidation, triggers the reads and the
        // view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.imageUrl
                    stateImageUrl = state.getImageUrl();
                    // read state.clickable
                    stateClickable = state.isClickable();
                    // read state.date
                    stateDate = state.getDate();
                    // read state.text
                    stateText = state.getText();
                    // read state.isRead
                    stateIsRead = state.isRead();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.notification.setClickable(stateClickable);
            this.notification.setCaption(stateDate);
            this.notification.setExtra(stateText);
            // This helper takes the URL first and the target ImageView second; the ImageView comes
            // from the notification's getImageView.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(stateImageUrl, this.notification.getImageView());
            this.notification.setIsRead(stateIsRead);
            this.notification.setTitle(stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
