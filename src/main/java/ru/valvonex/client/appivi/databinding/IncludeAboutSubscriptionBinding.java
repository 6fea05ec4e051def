/*
 * Binds a constraint layout that holds an included subscription card plus a state text, a
 * description, a renew button and a guideline. The card has its own SubscriptionCardBinding in
 * slot 1 of the mapBindings array, linked to this binding as its container. invalidateAll,
 * hasPendingBindings and executeBindings act first on this binding's flag and then on the card's,
 * so the two are invalidated, checked and run together.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class IncludeAboutSubscriptionBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table and mapBindings use the same size, 6: the root in slot 0, the included
    // card in slot 1 and four id-mapped views in slots 2 to 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Under the view in slot 0, the include named subscription_card is inflated from that layout,
    // and its binding is placed in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"subscription_card"},
        new int[] {1},
        new int[] {ru.valvonex.client.appivi.R.layout.subscription_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guid_center, 2);
    sViewsWithIds.put(R.id.subcsription_state, 3);
    sViewsWithIds.put(R.id.renew, 4);
    sViewsWithIds.put(R.id.subscription_description, 5);
  }
  // views
  public final android.support.constraint.Guideline guidCenter;
  private final android.support.constraint.ConstraintLayout rootView;
  public final ru.valvonex.uikit.CustomFontButton renew;
  public final ru.valvonex.uikit.CustomFontTextView subcsriptionState;
  public final SubscriptionCardBinding subscriptionCard;
  public final ru.valvonex.uikit.CustomFontTextView subscriptionDescription;

  private long mDirtyFlags = -1L;

  public IncludeAboutSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent,
                                         View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.guidCenter = (android.support.constraint.Guideline) bindings[2];
    this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.renew = (ru.valvonex.uikit.CustomFontButton) bindings[4];
    this.subcsriptionState = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
    this.subscriptionCard = (SubscriptionCardBinding) bindings[1];
    setContainedBinding(this.subscriptionCard);
    this.subscriptionDescription = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    subscriptionCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flag can be zero after executeBindings while the card still has work, for
    // example after subscriptionCard.invalidateAll() is called on its own, so the card is asked
    // too.
    if (subscriptionCard.hasPendingBindings()) {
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
    // Runs the card's pending bindings after this binding's flag has been cleared.
    executeBindingsOn(subscriptionCard);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
