/*
 * Binds the views of R.layout.login_fragment_layout to typed fields, plus a nested binding for the
 * included login_by_include layout. A static table gives each view id and the include a slot in
 * the array that mapBindings fills, and the constructor casts those slots into fields. No
 * variables or expressions are bound. The dirty-flag methods only track whether this binding or
 * the nested one needs a rebind, and every pass is forwarded to the nested binding. Instances come
 * from the static inflate and bind helpers, which check the root tag before constructing.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public class LoginFragmentLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots cover the root (0), the inner LinearLayout (1), the include (2) and the nine
    // id-mapped views (3 to 11). This count must match the 12 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Slot 1, the LinearLayout, holds the include tagged login_by_include. Its binding lands in
    // slot 2 and is inflated from R.layout.login_by_include.
    sIncludes.setIncludes(1, 
      new String[] {"login_by_include"},
      new int[] {2},
      new int[] {R.layout.login_by_include});
    // Maps each view id to its slot index. The constructor reads the same indexes, so changing one
    // side without the other casts the wrong view and fails with ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.background, 4);
    sViewsWithIds.put(R.id.tool_bar, 5);
    sViewsWithIds.put(R.id.layout_contents, 6);
    sViewsWithIds.put(R.id.logo, 7);
    sViewsWithIds.put(R.id.profile_text, 8);
    sViewsWithIds.put(R.id.profile_subtext, 9);
    sViewsWithIds.put(R.id.button_enter, 10);
    sViewsWithIds.put(R.id.button_register, 11);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;
  // views
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final android.widget.ImageView background;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontButton buttonEnter;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontButton buttonRegister;
  @NonNull
  public final android.widget.LinearLayout layoutContents;
  /**
   * Filled from slot 2, the include's own binding rather than a view.
   */
  @Nullable
  public final LoginByIncludeBinding loginByInclude;
  @NonNull
  public final android.widget.ImageView logo;
  /**
   * Neither this view nor mboundView1 has an entry in sViewsWithIds, so both are reached only by
   * slot index and stay private.
   */
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontTextView profileSubtext;
  @NonNull
  public final ru.valvonex.tools.view.CustomFontTextView profileText;
  @NonNull
  public final android.support.v7.widget.Toolbar toolBar;

  public LoginFragmentLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local fields. Local field 0 is the nested binding, handled
    // in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.appBar = (AppBarLayout) bindings[3];
    this.background = (ImageView) bindings[4];
    this.buttonEnter = (CustomFontButton) bindings[10];
    this.buttonRegister = (CustomFontButton) bindings[11];
    this.layoutContents = (LinearLayout) bindings[6];
    this.loginByInclude = (LoginByIncludeBinding) bindings[2];
    // Registers this binding as the container of the nested one.
    setContainedBinding(this.loginByInclude);
    this.logo = (ImageView) bindings[7];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the layout marker tags on the two unnamed views after mapping. setRootTag then links
    // this binding to the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.profileSubtext = (CustomFontTextView) bindings[9];
    this.profileText = (CustomFontTextView) bindings[8];
    this.toolBar = (Toolbar) bindings[5];
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, which also runs the nested binding.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under one lock means an invalidation arriving concurrently is either
        // consumed now or left for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Nothing of its own is bound, so the pass only runs the nested binding's pending work.
    executeBindingsOn(loginByInclude);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascades to the nested binding so both are redone in one scheduled pass.
    loginByInclude.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, so callers waiting on this binding also
    // wait for the include.
    if (loginByInclude.hasPendingBindings()) {
        return true;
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
    // Only local field 0, the nested binding, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeLoginByInclude((LoginByIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoginByInclude(LoginByIncludeBinding LoginByInclude, int fieldId) {
    // 0 means any field of the included binding changed
    if (fieldId == 0) {
        synchronized(this) {
                // Example: after invalidateAll the flags are 0x2. A change in the include ORs in
                // 0x1, giving 0x3, and the next executeBindings reads and clears both bits.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With a parent available, DataBindingUtil inflates and binds in one step.
    return (LoginFragmentLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.login_fragment_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then goes through bind, so the root tag is checked.
    return bind(inflater.inflate(R.layout.login_fragment_layout, null, false), bindingComponent);
  }
  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout's root carries the tag layout/login_fragment_layout_0. Any other view, including
    // one with a null tag, is rejected with its tag in the message.
    if (!"layout/login_fragment_layout_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LoginFragmentLayoutBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): loginByInclude
      flag 1 (0x2L): null
    flag mapping end*/
}
