/*
 * Binds the rate-app popup screen. mapBindings collects four id-tagged views plus the root, and
 * the root ConstraintLayout itself becomes ratePopup. Unlike the rating-layout bindings,
 * executeBindings does real work here. It applies ViewBindings.addStatusBarTopPaddingWithExtra to
 * ratePopup whenever the single dirty bit is set, and invalidateAll sets that bit during
 * construction.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.screenrateapppopup.R;

public class RateAppPopupScreenLayoutBindingImpl extends RateAppPopupScreenLayoutBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.rateapp_vp, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  public RateAppPopupScreenLayoutBindingImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private RateAppPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, so ratePopup and the binding root are the same view. Slot 1
    // (background_image) is passed as backButton.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[4]
      , (androidx.constraintlayout.widget.Guideline) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (ru.valvonex.uikit.tabs.UiKitSwipelessViewPager) bindings[3]
      );
    this.ratePopup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // The flags are copied and cleared under the lock, then acted on outside it. An invalidateAll
    // that arrives mid-bind therefore sets the bit again for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction dirtyFlags is 1, 1 & 0x1 is nonzero, and the call runs. A second
    // executeBindings without an invalidateAll in between reads 0 and skips the call.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewBindings.addStatusBarTopPaddingWithExtra(this.ratePopup, 0.0f);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
