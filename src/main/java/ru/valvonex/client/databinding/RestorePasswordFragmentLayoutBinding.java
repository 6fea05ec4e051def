/*
 * Binds the views of R.layout.restore_password_fragment_layout to typed fields, with no includes,
 * variables or observed fields. A static table assigns each view id a slot, mapBindings fills an
 * eight-slot array from the view tree, and the constructor casts each slot into its field. Dirty
 * tracking keeps one bit, which invalidateAll sets and executeBindings clears, so a rebind pass
 * does no view work. Instances come from the static inflate and bind helpers.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;

public class RestorePasswordFragmentLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout has no include tags to map.
    sIncludes = null;
    // Ids take slots 1 to 7, and slot 0 is the CoordinatorLayout root. Each index must match a
    // cast in the constructor, or the wrong-type view raises ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.input_layout, 3);
    sViewsWithIds.put(R.id.input_email, 4);
    sViewsWithIds.put(R.id.input_email_edit, 5);
    sViewsWithIds.put(R.id.image_email, 6);
    sViewsWithIds.put(R.id.button_restore, 7);
  }
  /**
   * All bits are set at construction; invalidateAll immediately replaces this with the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontButton buttonRestore;
  @NonNull
  public final android.widget.ImageView imageEmail;
  @NonNull
  public final android.support.design.widget.TextInputLayout inputEmail;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontEditText inputEmailEdit;
  @NonNull
  public final android.widget.RelativeLayout inputLayout;
  /**
   * Private because the root has no entry in sViewsWithIds and is reached only through slot 0.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  public final android.support.v7.widget.Toolbar toolBar;

  public RestorePasswordFragmentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    // Eight is the root plus the seven mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.appBar = (AppBarLayout) bindings[1];
    this.buttonRestore = (CustomFontButton) bindings[7];
    this.imageEmail = (ImageView) bindings[6];
    this.inputEmail = (TextInputLayout) bindings[4];
    this.inputEmailEdit = (CustomFontEditText) bindings[5];
    this.inputLayout = (RelativeLayout) bindings[3];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Drops the root's layout marker tag. setRootTag then links this binding to the root.
    this.mboundView0.setTag(null);
    this.toolBar = (Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing in the layout is bound. It only makes
        // hasPendingBindings report true until the next pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // unknown variable!
    return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever calls for a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock. Since no views are bound, clearing the bit is the
        // whole pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RestorePasswordFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RestorePasswordFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil does the inflating and binding.
    return (RestorePasswordFragmentLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.restore_password_fragment_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RestorePasswordFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RestorePasswordFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, then routes through bind so the root tag is verified.
    return bind(inflater.inflate(R.layout.restore_password_fragment_layout, null, false), bindingComponent);
  }
  @NonNull
  public static RestorePasswordFragmentLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RestorePasswordFragmentLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged layout/restore_password_fragment_layout_0 is accepted. Anything else,
    // including a null tag, throws with the tag shown.
    if (!"layout/restore_password_fragment_layout_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RestorePasswordFragmentLayoutBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
