/*
 * Binds a constraint layout that includes a credit card layout plus a no-card image, payment type
 * texts, change and bind buttons and a guideline. The included card has its own CreditCardBinding,
 * kept in slot 1 of the mapBindings array and linked to this binding as its container.
 * Invalidation, the pending check and execution each act on this binding's mDirtyFlags first and
 * then on creditCard, so pending work in either one reports as pending here.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class IncludeSubscriptionPaydTypeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 8 matches the mapBindings call below: the root in slot 0, the card binding in slot 1
    // and six id-mapped views in slots 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The credit_card include under the view in slot 0 is inflated from its layout, and its
    // binding is stored in slot 1, which sViewsWithIds leaves free.
    sIncludes.setIncludes(0, 
        new String[] {"credit_card"},
        new int[] {1},
        new int[] {ru.valvonex.client.appivi.R.layout.credit_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guid_center, 2);
    sViewsWithIds.put(R.id.no_card, 3);
    sViewsWithIds.put(R.id.paid_type_title, 4);
    sViewsWithIds.put(R.id.paid_type, 5);
    sViewsWithIds.put(R.id.change_card, 6);
    sViewsWithIds.put(R.id.bind_card, 7);
  }
  // views
  public final ru.valvonex.uikit.CustomFontButton bindCard;
  public final ru.valvonex.uikit.CustomFontButton changeCard;
  public final CreditCardBinding creditCard;
  public final android.support.constraint.Guideline guidCenter;
  private final android.support.constraint.ConstraintLayout rootView;
  public final android.widget.ImageView noCard;
  public final ru.valvonex.uikit.CustomFontTextView paidType;
  public final ru.valvonex.uikit.CustomFontTextView paidTypeTitle;

  private long mDirtyFlags = -1L;

  public IncludeSubscriptionPaydTypeBinding(android.databinding.DataBindingComponent bindingComponent,
                                            View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.bindCard = (ru.valvonex.uikit.CustomFontButton) bindings[7];
    this.changeCard = (ru.valvonex.uikit.CustomFontButton) bindings[6];
    // Slot 1 holds the included binding rather than a View, which is why the cast is to
    // CreditCardBinding.
    this.creditCard = (CreditCardBinding) bindings[1];
    setContainedBinding(this.creditCard);
    this.guidCenter = (android.support.constraint.Guideline) bindings[2];
    this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.noCard = (android.widget.ImageView) bindings[3];
    this.paidType = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
    this.paidTypeTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    creditCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Example: after executeBindings this binding's flag is 0, but if creditCard.invalidateAll()
    // has been called since, this still returns true.
    if (creditCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The card's pending bindings run after this binding's own step, which here is only the flag
    // reset.
    executeBindingsOn(creditCard);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
