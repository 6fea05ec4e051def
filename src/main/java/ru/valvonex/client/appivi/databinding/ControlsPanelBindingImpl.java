package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.client.appivi.R;

/**
 * Binds the controls panel layout. Four ids fill slots 1 to 4 after the root frame in slot 0, and
 * the constructor passes them to the parent and clears the root frame's tag without keeping a
 * field for that frame. A single dirty flag marks a pending rebind, which executeBindings clears
 * with nothing else to apply.
 */
public class ControlsPanelBindingImpl extends ControlsPanelBinding {

  /**
   * Mapping: background 1, skip block 2, skip button 3, marathon-enable button 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.player_background, 1);
    sViewsWithIds.put(R.id.skip_block, 2);
    sViewsWithIds.put(R.id.skip_button, 3);
    sViewsWithIds.put(R.id.marathon_enable_button, 4);
  }

  public long mDirtyFlags = -1L;

  public ControlsPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ControlsPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Parent order differs from slot order: the marathon-enable Compose view from slot 4 comes
      // first and the skip button from slot 3 comes last.
      super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts a rebind, so hasPendingBindings is true until the first executeBindings.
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
