/*
 * Binds the special offer layout, which includes two child layouts and has its own loader views.
 * The constructor maps five slots through the include table and the id table, registers both
 * children as contained bindings, tags the root and invalidates everything. A whole-binding change
 * reported for either child through onFieldChange sets one of this binding's dirty bits.
 * hasPendingBindings reports its own work or a child's, and executeBindings clears its flags and
 * then runs each child's bindings.
 */
package ru.valvonex.screenspecialoffer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenspecialoffer.BR;
import ru.valvonex.screenspecialoffer.R;

public class SpecialOfferLayoutBindingImpl extends SpecialOfferLayoutBinding  {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root is slot 0, the included layouts are slots 1 and 2, and the loader views are slots 3
    // and 4. Row 0 of the include table lists the includes found under the root view.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.layouts[0] =
            new String[] {"special_offer_with_image_layout", "special_offer_without_image_layout"};
    sIncludes.indexes[0] = new int[] {1, 2};
    sIncludes.layoutIds[0] = new int[] {R.layout.special_offer_with_image_layout,
                R.layout.special_offer_without_image_layout};
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.loader_message, 4);
  }

  public SpecialOfferLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SpecialOfferLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observed local fields: the two included bindings, numbered 0 for
    // withoutImage and 1 for withImage, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[4]
        , (ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithImageLayoutBinding) bindings[1]
        , (ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithoutImageLayoutBinding) bindings[2]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    if (this.withImage != null) {
      // Registers the child so that its changes are reported back to this binding.
      setContainedBinding(this.withImage);
    }
    if (this.withoutImage != null) {
      setContainedBinding(this.withoutImage);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x4 is this binding's own bit, kept apart from the child bits 0x1 and 0x2. Each
            // child is invalidated too, so that it also rebinds.
            mDirtyFlags = 0x4L;
    }
    withImage.invalidateAll();
    withoutImage.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (withImage.hasPendingBindings()) {
        return true;
    }
    if (withoutImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWithoutImage((ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithoutImageLayoutBinding) object, fieldId);
      case 1 :
        return onChangeWithImage((ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithImageLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWithoutImage(ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithoutImageLayoutBinding WithoutImage, int fieldId) {
    // Only a whole-binding change counts. For example, a BR._all report from withoutImage sets bit
    // 0x1, so hasPendingBindings returns true until executeBindings resets the flags.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWithImage(ru.valvonex.screenspecialoffer.databinding.SpecialOfferWithImageLayoutBinding WithImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The children run after the own flags are cleared, so their pending work is done in the same
    // pass.
    executeBindingsOn(withImage);
    executeBindingsOn(withoutImage);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): withoutImage
      flag 1 (0x2L): withImage
      flag 2 (0x4L): null
      flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
