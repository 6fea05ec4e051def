/*
 * Holds typed references to the views of the await-SMS-payment layout and has no bindable
 * variables, so a rebind only clears the dirty state. The static bind method checks the root
 * view's layout tag and then calls the private constructor. The constructor maps the view tree
 * into a five-slot array once, casts each slot into a public field and schedules a first rebind
 * through invalidateAll. mDirtyFlags is the only mutable state; it is guarded by synchronizing on
 * the instance and read by hasPendingBindings.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontTextView;

public final class TvAwaitSmsPaymentLayoutBinding extends ViewDataBinding {
  public final CustomFontTextView description;

  public final ProgressBar progress;

  public final LinearLayout rootview;

  public final CustomFontTextView time;

  public final CustomFontTextView title;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the single bit
   * 0x1 before any rebind runs.
   */
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
          // Maps a view id to its slot in the bindings array, with slot 0 reserved for the root,
          // so title goes to slot 1 and description to slot 4.
          sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.progress, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.description, 4);
      }
  private TvAwaitSmsPaymentLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.description = (CustomFontTextView) bindings[4];
    this.progress = (ProgressBar) bindings[3];
    this.rootview = (LinearLayout) bindings[0];
    this.rootview.setTag(null);
    this.time = (CustomFontTextView) bindings[2];
    this.title = (CustomFontTextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x1L;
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
    // Accepts any id and ignores the value, because this binding declares no variable.
    return true;
  }

    @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
    public static TvAwaitSmsPaymentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries exactly this tag; any other view, including one
        // whose tag is null, gets a RuntimeException.
        if (!"layout/tv_await_sms_payment_layout_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TvAwaitSmsPaymentLayoutBinding(bindingComponent, view);
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
