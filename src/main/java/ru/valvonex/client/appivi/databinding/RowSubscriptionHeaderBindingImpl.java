/*
 * Builds the subscription header binding from a view tree that is already inflated. A static table
 * maps each widget id to a slot index, and mapBindings fills a 16-slot array from the tree. The
 * private constructor then casts each slot into the matching field of the abstract class. The
 * layout binds no variables or observable fields, so the dirty-flag cycle is minimal: construction
 * calls invalidateAll, which sets one bit and requests a rebind, and executeBindings only clears
 * that bit. hasPendingBindings therefore reports true only between those two calls.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class RowSubscriptionHeaderBindingImpl extends RowSubscriptionHeaderBinding {

  /**
   * Slot 0 is the root and has no entry here; ids map to slots 1 through 15, which the private
   * constructor reads back, so changing an index here requires the same change in the casts below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status, 1);
    sViewsWithIds.put(R.id.row_subscription_header_card_number_container, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.subscription_header_renew_container, 4);
    sViewsWithIds.put(R.id.renew_button, 5);
    sViewsWithIds.put(R.id.cancel_auto_renewal_button, 6);
    sViewsWithIds.put(R.id.info_button, 7);
    sViewsWithIds.put(R.id.force_renew, 8);
    sViewsWithIds.put(R.id.change_card_button, 9);
    sViewsWithIds.put(R.id.bind_card_button, 10);
    sViewsWithIds.put(R.id.payment_type, 11);
    sViewsWithIds.put(R.id.container, 12);
    sViewsWithIds.put(R.id.credit_card, 13);
    sViewsWithIds.put(R.id.no_card, 14);
    sViewsWithIds.put(R.id.renew_icon, 15);
  }

  public RowSubscriptionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size: the root at slot 0 plus the 15 mapped ids. The null argument means the
    // layout has no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private RowSubscriptionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget type found at that slot's id, or construction throws
    // ClassCastException; 0 is the number of observed local fields.
    super(bindingComponent, root, 0
      , (UiKitButton) bindings[10]
      , (UiKitButton) bindings[6]
      , (RelativeLayout) bindings[12]
      , (UiKitButton) bindings[9]
      , (UiKitBankCard) bindings[13]
      , (UiKitTextView) bindings[3]
      , (LinearLayout) bindings[2]
      , (UiKitButton) bindings[8]
      , (UiKitButton) bindings[7]
      , (UiKitAddMore) bindings[14]
      , (UiKitTextView) bindings[11]
      , (UiKitButton) bindings[5]
      , (ImageView) bindings[15]
      , (UiKitTextView) bindings[1]
      , (FrameLayout) bindings[4]
      );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Forces the first bind, which here only marks the single flag and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this layout defines; assigning it, rather than OR-ing, replaces
        // the all-ones starting value of mDirtyFlags.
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
  public final boolean setVariable(int variableId, Object variable)  {
    // The layout has no variables, so the value is ignored while every id is still reported as
    // accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With nothing to push into the views, a bind only clears the pending flag, and
        // hasPendingBindings stays false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
