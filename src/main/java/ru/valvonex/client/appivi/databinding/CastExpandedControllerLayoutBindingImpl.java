/*
 * Binds the expanded controller layout with no expressions. A static table places thirteen views
 * in slots 1 to 13, with the root in slot 0, and the constructor casts them into the parent's
 * parameters. A dirty flag only tracks whether a rebind is pending, since executeBindings has
 * nothing to apply beyond clearing it. Variables and observed fields are not supported.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.client.appivi.R;

public class CastExpandedControllerLayoutBindingImpl extends CastExpandedControllerLayoutBinding {

  /**
   * Two entries use raw numeric ids instead of R.id names; their slots 4 and 8 feed the controls
   * layout and progress bar arguments.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.poster_toolbar, 2);
    sViewsWithIds.put(R.id.thumbnail_oneup_button, 3);
    sViewsWithIds.put(2131362307, 4);
    sViewsWithIds.put(R.id.receiver, 5);
    sViewsWithIds.put(R.id.seek_controls, 6);
    sViewsWithIds.put(R.id.play_pause, 7);
    sViewsWithIds.put(2131362820, 8);
    sViewsWithIds.put(R.id.next, 9);
    sViewsWithIds.put(R.id.toolbar_root_layout, 10);
    sViewsWithIds.put(R.id.description_text_view, 11);
    sViewsWithIds.put(R.id.seekbar, 12);
    sViewsWithIds.put(R.id.poster_subtitle, 13);
  }

  public long mDirtyFlags = -1L;

  public CastExpandedControllerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The 14 here is the array size: thirteen table slots plus the root.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private CastExpandedControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Order follows the parent's parameters, so slot 0 (the root) is the second argument and
      // slot 5, registered as R.id.receiver, fills the seekPos text view.
      super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[11]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[5]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.castExpandedController.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind right away, so hasPendingBindings is true until
        // the first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observables are registered (local field count 0), so no field change asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Takes any id without storing the value and returns true for every call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
