/*
 * Concrete binding for a layout whose root is a RelativeLayout. mapBindings collects the views
 * listed in sViewsWithIds into an array, the private constructor casts and forwards them to the
 * parent, then tags the root and requests the first rebind. State is limited to the dirty flags,
 * guarded by the binding's lock, and executeBindings only resets them.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthMethodBindingImpl extends FragmentAuthMethodBinding {

  /**
   * Six ids at slots 1 to 6, with slot 0 reserved for the root, give the array size of 7.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.email_btn, 1);
    sViewsWithIds.put(R.id.code_btn, 2);
    sViewsWithIds.put(R.id.phone_button, 3);
    sViewsWithIds.put(R.id.login_group, 4);
    sViewsWithIds.put(R.id.qr_code, 5);
    sViewsWithIds.put(R.id.qr_group_stub, 6);
  }

  public FragmentAuthMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Example: R.id.code_btn is stored at index 2 and cast to CodeTileView as codeBtn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentAuthMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-0 cast below expects a RelativeLayout root, unlike the FrameLayout roots of the
    // other auth layouts, and fails if the layout's root type changes.
    super(bindingComponent, root, 0
        , (ru.valvonex.client.tv.ui.fragment.auth.method.CodeTileView) bindings[2]
        , (ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView) bindings[1]
        , (ru.valvonex.client.tv.ui.fragment.auth.method.LoginTileView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (ru.valvonex.uikit.UiKitStub) bindings[6]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so the runtime can find it from the view.
    setRootTag(root);
    // After the field initializer's all-ones value, this leaves exactly 0x1 and one rebind
    // pending.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings has run once after the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resets the flags only; no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
