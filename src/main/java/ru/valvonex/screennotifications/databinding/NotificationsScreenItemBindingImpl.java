/*
 * Copies the fields of a NotificationItemState onto the UiKitNotification view. setState stores
 * the state, sets dirty bit 0x1 and requests a rebind. invalidateAll replaces the flags with bit
 * 0x2. executeBindings later takes and clears the flags under the same lock and pushes either the
 * state's values or defaults to the view. The flag word is the only state shared between callers,
 * which is why every access to it is synchronized on this.
 */
package ru.valvonex.screennotifications.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.NotificationItemState;
import ru.valvonex.screennotifications.BR;
import ru.valvonex.uikit.UiKitNotification;

public class NotificationsScreenItemBindingImpl extends NotificationsScreenItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll sets the flags to 2L.
   */
  private long mDirtyFlags = -1L;

  public NotificationsScreenItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 1 with no includes and no extra id views collects just one view, at index 0 of
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
      );
  }

  private NotificationsScreenItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (UiKitNotification) bindings[0]
      );
    // Clears the tag the view carried when inflated. setRootTag then ties this binding to the root
    // view.
    this.notification.setTag(null);
    setRootTag(root);
    // Schedules a first bind so the view is reset to defaults even if setState is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting rather than OR-ing is harmless, because executeBindings tests mask 0x3 and
        // treats bit 0x1 and bit 0x2 the same way.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.state is recognised. Any other id returns false, and a value of the wrong type
    // throws ClassCastException on the cast.
    if (BR.state == variableId) {
      setState((NotificationItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable NotificationItemState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers about the change before scheduling executeBindings.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is never
    // anything to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared atomically. A setState that lands during binding
      // therefore sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence stateText = null;
    java.lang.CharSequence stateTitle = null;
    java.lang.CharSequence stateDate = null;
    boolean stateIsRead = false;
    boolean stateIsClickable = false;
    java.lang.String stateImageUrl = null;


    // For example, after setState alone the flags are 1 and 1 & 3 = 1. After invalidateAll they
    // are 2 and 2 & 3 = 2. Both values enter this block.
    if ((dirtyFlags & 0x3L) != 0) {
        // read state != null
        boolean stateJavaLangObjectNull = false;
        // read state
        NotificationItemState state = mState;



        // For a null state the locals keep their defaults: null texts and URL, and false for both
        // flags.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {


            stateText = state.text;

            stateTitle = state.title;
            stateDate = state.date;
            stateIsRead = state.isRead;
            stateIsClickable = state.isClickable;
            stateImageUrl = state.imageUrl;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.notification.setClickable(stateIsClickable);
      this.notification.setIsRead(stateIsRead);
      this.notification.setTitle(stateTitle);
      // The body text goes to the extra slot and the date goes to the caption.
      this.notification.setExtra(stateText);
      this.notification.setCaption(stateDate);

      // Passes null when the state is null, handing the clearing case to the helper.
      ImageViewBindings.setImageUrl(this.notification, stateImageUrl);
    }
  }
}
