/*
 * Wraps the SVOD billing-process layout: a FrameLayout root whose one subtitle view is exposed as
 * a field. bind checks the root's layout tag, and the constructor maps two slots, clears the
 * root's tag and schedules a rebind. A BillingProgressViewModel can be stored through setVariable,
 * but executeBindings never reads it and only resets the dirty flags.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ViewBillingProcessSvodBinding extends ViewDataBinding {
  public final CustomFontTextView tvSubtitle;

  private BillingProgressViewModel mViewModel;

  /**
   * All bits are set at first; invalidateAll sets it to 0x2 and executeBindings sets it to zero.
   */
  private long mDirtyFlags = -1;
  private final FrameLayout containerLayout;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
          // tv_subtitle goes to slot 1, after the root in slot 0, which matches the two-slot array
          // passed to mapBindings.
          sViewsWithIds.put(R.id.tv_subtitle, 1);
      }
  private ViewBillingProcessSvodBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.tvSubtitle = (CustomFontTextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
          if (mDirtyFlags != 0) {
            return true;
          }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so setting the
    // variable has no effect on the views. A non-matching type throws ClassCastException.
    this.mViewModel = (BillingProgressViewModel) variable;
    return true;
  }

    @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
    public static ViewBillingProcessSvodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws before any mapping takes place.
        if (!"layout/view_billing_process_svod_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBillingProcessSvodBinding(bindingComponent, view);
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
