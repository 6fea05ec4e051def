/*
 * Binds the variant without an image by mapping eight slots, the root plus seven ids, and handing
 * them to the abstract holder in its parameter order. The root is the container, so its tag is
 * cleared through that field before the binding is stored on the root and marked dirty. With no
 * variables or observed fields, the only state is one dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenspecialoffer.R;

public class SpecialOfferWithoutImageLayoutBindingImpl extends SpecialOfferWithoutImageLayoutBinding  {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.buttons_container, 5);
    sViewsWithIds.put(R.id.primary_button, 6);
    sViewsWithIds.put(R.id.other_button, 7);
  }

  public SpecialOfferWithoutImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SpecialOfferWithoutImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go by position, not by slot: subtitle is slot 3 and title is slot 2, yet subtitle
    // is passed first. Swapping the same-typed text views here would bind the wrong view without
    // any error.
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (ru.valvonex.uikit.UiKitTextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (ru.valvonex.uikit.UiKitButton) bindings[7]
        , (ru.valvonex.uikit.UiKitButton) bindings[6]
        , (ru.valvonex.uikit.UiKitTextView) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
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
      // True between invalidateAll and the next executeBindings.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
