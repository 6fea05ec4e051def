/*
 * Concrete binding that builds the parent's view references from an inflated root. The public
 * constructor has mapBindings search the root for every id listed in sViewsWithIds and collect the
 * views into an array. The private constructor casts each slot to its view type, hands them to the
 * abstract parent, tags the root and schedules the first rebind. mDirtyFlags is the shared state:
 * each method here reads or writes it under the binding's own lock, and executeBindings only
 * resets it.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthCodeBindingImpl extends FragmentAuthCodeBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0 holds the
   * root view, so these ten ids plus the root give the array size of 11 passed to mapBindings.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.help_frame, 1);
    sViewsWithIds.put(R.id.code_txt, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.user_image, 4);
    sViewsWithIds.put(R.id.user_subtitle, 5);
    sViewsWithIds.put(R.id.user_name, 6);
    sViewsWithIds.put(R.id.help_title, 7);
    sViewsWithIds.put(R.id.qr, 8);
    sViewsWithIds.put(R.id.title_txt, 9);
    sViewsWithIds.put(R.id.subtitle_txt, 10);
  }

  public FragmentAuthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: the view with R.id.user_image is found under root and stored at index 4, which the
    // private constructor then casts to ImageView and passes as the userImage argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FragmentAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 as the local field count means no observable fields are tracked. The later
    // arguments follow the parent constructor's parameter order, not slot order, and a cast that
    // does not match the inflated view's class throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (ru.valvonex.uikit.UiKitTextView) bindings[6]
        , (ru.valvonex.uikit.UiKitTextView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (ru.valvonex.uikit.UiKitTextView) bindings[10]
        , (ru.valvonex.uikit.UiKitTextView) bindings[9]
        , (ru.valvonex.uikit.UiKitTextView) bindings[7]
        , (android.widget.ProgressBar) bindings[3]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view so the data binding runtime can find it from
    // that view later.
    setRootTag(root);
    // Field initializers have already run after the super call and set mDirtyFlags to all ones;
    // invalidateAll narrows it to 0x1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The bit is set under the lock before requestRebind, so a rebind that runs afterwards sees
      // pending work.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, such as the 0x1 from invalidateAll, means a rebind is still owed; once
      // executeBindings has cleared it, this returns false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification can call for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flags; no view property is set here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
