/*
 * Binds the cast mini controller layout. A static table assigns nine ids to slots 1 to 9 after the
 * root at slot 0, and the constructor casts the array into the parent's ten parameters. A single
 * dirty flag only records a pending rebind, because executeBindings has no expressions and just
 * clears it. Variables and observed fields are not handled.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.client.appivi.R;

public class CastMiniControllerLayoutBindingImpl extends CastMiniControllerLayoutBinding {

  /**
   * The last entry uses a raw numeric id; the view in its slot 9 becomes the loader.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.open_expanded_layout, 1);
    sViewsWithIds.put(R.id.open_expanded_wrapper, 2);
    sViewsWithIds.put(R.id.open_expanded, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.receiver, 5);
    sViewsWithIds.put(R.id.button_layout, 6);
    sViewsWithIds.put(R.id.play_pause, 7);
    sViewsWithIds.put(R.id.cast_button, 8);
    sViewsWithIds.put(2131362820, 9);
  }

  public long mDirtyFlags = -1L;

  public CastMiniControllerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Array size 10 covers the root plus the nine table slots.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private CastMiniControllerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Order follows the parent's parameters: e.g. title takes slot 4, receiver slot 5 and the
      // cast button slot 8, while slots 1 and 6 fill the two frames the parent does not keep.
      super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitControlWrapper) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            );
        this.castMiniController.setTag(null);
        setRootTag(root);
        // Marks the flag dirty and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
