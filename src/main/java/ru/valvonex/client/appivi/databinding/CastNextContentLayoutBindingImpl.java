/*
 * Binds the next-content layout with four table ids in slots 1 to 4 and the root in slot 0, and
 * passes them to the parent in its parameter order. It tracks only a dirty flag that invalidateAll
 * sets and executeBindings clears; there are no expressions, variables or observed fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ru.valvonex.client.appivi.R;

public class CastNextContentLayoutBindingImpl extends CastNextContentLayoutBinding {

  /**
   * Slot 1 holds the thumbnail, slot 2 the title text view, and slots 3 and 4 the play/pause and
   * seek buttons.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.thumbnail_oneup_button, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.play_pause_oneup_button, 3);
    sViewsWithIds.put(R.id.seek_oneup_button, 4);
  }

  public long mDirtyFlags = -1L;

  public CastNextContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CastNextContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slot 0 must be the root relative layout, which the parent keeps as nextContent.
      super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[2]
            );
        this.nextContent.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction until executeBindings clears the flag.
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

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
