/*
 * Binds the image variant of the special offer by finding its views once and feeding them to the
 * abstract holder. The public constructor maps seven slots, the root plus six ids, and the private
 * one casts each slot to its field. The root doubles as the container, so clearing the container's
 * tag clears the root's. One dirty flag tracks pending work; with no variables or observed fields,
 * executeBindings only resets it.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenspecialoffer.R;

public class SpecialOfferWithImageLayoutBindingImpl extends SpecialOfferWithImageLayoutBinding  {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers start at 1 because slot 0 is the root. For example, title goes to slot 1 and
    // ends up as the last constructor argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.buttons_container, 4);
    sViewsWithIds.put(R.id.primary_button, 5);
    sViewsWithIds.put(R.id.other_button, 6);
  }

  public SpecialOfferWithImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SpecialOfferWithImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (ru.valvonex.uikit.UiKitButton) bindings[6]
        , (ru.valvonex.uikit.UiKitButton) bindings[5]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty so that its first rebind is scheduled.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
