/*
 * Holds typed references to the nine views of the pay-by-SMS layout under a RelativeLayout root,
 * with no bindable variables and nothing to compute on rebind. bind checks the root's layout tag
 * before building the binding. The constructor runs mapBindings once over the whole tree, casts
 * the ten resulting slots into the final fields and calls invalidateAll, which schedules a rebind.
 * That rebind only resets mDirtyFlags. All reads and writes of mDirtyFlags lock on the instance,
 * so hasPendingBindings sees a consistent value.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class TvPayBySmsLayoutBinding extends ViewDataBinding {
  public final CustomFontTextView fieldHint;

  public final CustomFontTextView fragmentTitle;

  public final LinearLayout inputLayout;

  public final CustomFontButton payButton;

  public final CustomFontTextView paySmsAgreementText;

  public final ProgressBar progress;

  public final RelativeLayout rootview;

  public final CustomFontEditText textInputEditText;

  public final CustomFontTextView title;

  public final View verticalSpacing;

  /**
   * Set to all bits until the constructor's invalidateAll sets it to 0x1; executeBindings returns
   * it to zero.
   */
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
          // Each id gets a fixed slot that the constructor reads back; for example, pay_button is
          // put in slot 6 and is cast at the payButton assignment.
          sViewsWithIds.put(ru.valvonex.client.R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.input_layout, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.field_hint, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.text_input_edit_text, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.pay_button, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.progress, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.vertical_spacing, 8);
        sViewsWithIds.put(ru.valvonex.client.R.id.pay_sms_agreement_text, 9);
      }
  private TvPayBySmsLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Ten slots are the root plus the nine mapped ids, so the array must be at least one larger
    // than the highest index used, 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.fieldHint = (CustomFontTextView) bindings[4];
    this.fragmentTitle = (CustomFontTextView) bindings[1];
    this.inputLayout = (LinearLayout) bindings[3];
    this.payButton = (CustomFontButton) bindings[6];
    this.paySmsAgreementText = (CustomFontTextView) bindings[9];
    this.progress = (ProgressBar) bindings[7];
    this.rootview = (RelativeLayout) bindings[0];
    this.rootview.setTag(null);
    this.textInputEditText = (CustomFontEditText) bindings[5];
    this.title = (CustomFontTextView) bindings[2];
    this.verticalSpacing = (View) bindings[8];
    // Stores this binding on the root view so the binding can later be looked up from the view.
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
    // Returns true for any id and ignores the value, since no variable is declared.
    return true;
  }

    @Override
  protected final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flags is the whole rebind, and hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
    public static TvPayBySmsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag exactly; a mismatch or a null tag throws.
        if (!"layout/tv_pay_by_sms_layout_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TvPayBySmsLayoutBinding(bindingComponent, view);
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
