/*
 * Concrete binding for the teaser tile layout. The public constructor resolves the views through
 * mapBindings, hands slot 0 (the container) and slot 1 (the tile) to the base, then marks the
 * binding dirty. The layout has no variables and no observed fields, so executeBindings only
 * clears the dirty flags.
 */
package ru.valvonex.arch.databinding;

import ru.valvonex.uikit.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LandingButtonsTeaserTileBindingImpl extends LandingButtonsTeaserTileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The tile is located by its id and stored at binding slot 1, while the container fills slot
    // 0.
    sViewsWithIds.put(R.id.teaser_tile, 1);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;

  public LandingButtonsTeaserTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LandingButtonsTeaserTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitTeaserTile) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // Clears the container's tag before setRootTag stores this binding on the root.
    this.teaserTileContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The binding has only one dirty bit. Setting it keeps hasPendingBindings true until
      // executeBindings runs.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
}
