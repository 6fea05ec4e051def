/*
 * Binding for the default filter_screen_layout. Apart from collecting views, it applies status-bar
 * top padding to the root and keeps three included checkbox item bindings in step with itself.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * three nested bindings after handling this binding's own state. Change notices for the nested
 * bindings arrive through onFieldChange and set one dirty bit each. executeBindings acts only on
 * bit 0x8, which is set by invalidateAll.
 */
package ru.valvonex.screenfilters.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screenfilters.BR;
import ru.valvonex.screenfilters.R;

public class FilterScreenLayoutBindingImpl extends FilterScreenLayoutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 17 slots: root 0, the LinearLayout at 1, the three includes at 2 to 4, and twelve
    // views with ids at 5 to 16.
    sIncludes = new IncludedLayouts(17);
    // The includes sit inside the view at slot 1 and fill slots 2, 3 and 4, each one inflated from
    // filter_checkbox_item.
    sIncludes.setIncludes(1
        , new String[] {"filter_checkbox_item", "filter_checkbox_item", "filter_checkbox_item"}
        , new int[] {2, 3, 4}
        , new int[] {ru.valvonex.screenfilters.R.layout.filter_checkbox_item, ru.valvonex.screenfilters.R.layout.filter_checkbox_item, ru.valvonex.screenfilters.R.layout.filter_checkbox_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.screen_title, 7);
    sViewsWithIds.put(R.id.toolbar_title, 8);
    sViewsWithIds.put(R.id.clear_filters_button, 9);
    sViewsWithIds.put(R.id.genres_filter, 10);
    sViewsWithIds.put(R.id.countries_filter, 11);
    sViewsWithIds.put(R.id.years_filter, 12);
    sViewsWithIds.put(R.id.filter_free, 13);
    sViewsWithIds.put(R.id.shadow_filters_bottom, 14);
    sViewsWithIds.put(R.id.overlay_bottom, 15);
    sViewsWithIds.put(R.id.show_results_button, 16);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public FilterScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FilterScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observable local fields are passed. bindings[2] becomes filterDownloadable,
    // bindings[4] becomes filterOriginalLang and bindings[3] becomes filterSub. The nulls fill the
    // five fields whose views this variant lacks.
    super(bindingComponent, root, 3
        , null
        , (ru.valvonex.uikit.UiKitButton) bindings[9]
        , (ru.valvonex.uikit.UiKitCloseButton) bindings[5]
        , (ru.valvonex.uikit.UiKitPlank) bindings[11]
        , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[2]
        , (ru.valvonex.uikit.UiKitCheckBox) bindings[13]
        , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[4]
        , (ru.valvonex.screen.databinding.FilterCheckboxItemBinding) bindings[3]
        , (ru.valvonex.uikit.UiKitPlank) bindings[10]
        , null
        , (android.view.View) bindings[15]
        , null
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ScrollView) bindings[6]
        , (android.view.View) bindings[14]
        , (ru.valvonex.uikit.UiKitButton) bindings[16]
        , null
        , (ru.valvonex.uikit.UiKitTextView) bindings[8]
        , null
        , (ru.valvonex.uikit.UiKitPlank) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // Both unnamed containers lose their layout tags before setRootTag records this binding on the
    // root.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 stands for no variable; it lets a full invalidation trigger the padding step in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    // The nested bindings are invalidated as well, so they also rebind in the next pass.
    filterDownloadable.invalidateAll();
    filterSub.invalidateAll();
    filterOriginalLang.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are checked first, then each child in turn, and the first pending
    // one ends the scan.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (filterDownloadable.hasPendingBindings()) {
        return true;
    }
    if (filterSub.hasPendingBindings()) {
        return true;
    }
    if (filterOriginalLang.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each child gets the same owner, so the nested bindings follow the same lifecycle as this
    // one.
    filterDownloadable.setLifecycleOwner(lifecycleOwner);
    filterSub.setLifecycleOwner(lifecycleOwner);
    filterOriginalLang.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the flag mapping at the end of the class: 0 is filterSub, 1 is
    // filterOriginalLang and 2 is filterDownloadable. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFilterSub(fieldId);
      case 1 :
        return onChangeFilterOriginalLang(fieldId);
      case 2 :
        return onChangeFilterDownloadable(fieldId);
    }
    return false;
  }
  private boolean onChangeFilterSub(int fieldId) {
    // Only a whole-object change (BR._all) marks a bit. For example, onFieldChange(1, obj,
    // BR._all) sets 0x2 and returns true, while any other fieldId leaves the flags alone and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilterOriginalLang(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilterDownloadable(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives while bindings run
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x8 triggers work here. With flags 0xA, the padding is applied with an extra of 0f,
    // and the 0x2 bit is simply cleared.
    if ((dirtyFlags & 0x8L) != 0) {
      ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
    }
    // The children are executed after the root step on every pass, whatever bits were set.
    executeBindingsOn(filterDownloadable);
    executeBindingsOn(filterSub);
    executeBindingsOn(filterOriginalLang);
  }
  /**
   * Starts with every bit set, so the binding reports pending work until the first
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): filterSub
      flag 1 (0x2L): filterOriginalLang
      flag 2 (0x4L): filterDownloadable
      flag 3 (0x8L): null
    flag mapping end*/
}
