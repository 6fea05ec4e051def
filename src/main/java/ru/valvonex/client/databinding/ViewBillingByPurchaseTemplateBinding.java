/*
 * Binds a BillingTempleViewModel to the purchase-template billing layout: the title, subtitle,
 * plus-billing label and subscription container get their text and visibility from the model.
 * setVariable stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes a snapshot of the flags, reads the model's mTitle, mSubtitle and
 * mIsIviPlusBilling fields directly, derives empty-string text and GONE/VISIBLE values, and then
 * applies them to the views. The header, browser container and agreement text are exposed as
 * fields but are never updated by the bindings.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.viewmodel.BillingTempleViewModel;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ViewBillingByPurchaseTemplateBinding extends ViewDataBinding {
  public final LinearLayout headerContainer;

  public final LinearLayout subscriptionContainer;

  public final CustomFontTextView tvAgreementText;

  public final CustomFontTextView tvSubTitle;

  public final FrameLayout wvBrowserContainer;

  /**
   * Null until setVariable is called, and setVariable can set it back to null; executeBindings
   * handles null by using default values.
   */
  private BillingTempleViewModel mViewModel;

  /**
   * Bit 0x1 means the view model was replaced and bit 0x2 means a full invalidate, so the mask 0x3
   * in executeBindings matches either one.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout contentLayout;
  private final CustomFontTextView titleView;
  private final CustomFontTextView iviPlusBillingView;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
          // Only views that are not bound are listed here; slots 1 to 4 hold bound views that
          // mapBindings finds through their layout tags, which the constructor clears afterwards.
          sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.wv_browser_container, 6);
        sViewsWithIds.put(R.id.tv_agreement_text, 7);
      }
  private ViewBillingByPurchaseTemplateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.headerContainer = (LinearLayout) bindings[5];
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.titleView = (CustomFontTextView) bindings[1];
    this.titleView.setTag(null);
    this.iviPlusBillingView = (CustomFontTextView) bindings[2];
    this.iviPlusBillingView.setTag(null);
    this.subscriptionContainer = (LinearLayout) bindings[4];
    this.subscriptionContainer.setTag(null);
    this.tvAgreementText = (CustomFontTextView) bindings[7];
    this.tvSubTitle = (CustomFontTextView) bindings[3];
    this.tvSubTitle.setTag(null);
    this.wvBrowserContainer = (FrameLayout) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
          // Uses bit 0x2 so it stays separate from 0x1, the bit setVariable sets; both fall under
          // the 0x3 mask.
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
    // variableId is ignored, so any id replaces the model; an object that is not a
    // BillingTempleViewModel throws ClassCastException, while null is accepted.
    this.mViewModel = (BillingTempleViewModel) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding first, then schedules executeBindings; the dirty bit was
    // already set under the lock, so the rebind will see it.
    notifyChange();
    super.requestRebind();
    return true;
  }

    @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a setVariable call that lands while the
      // views are being bound sets its bit again and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
          String viewModelTitleText = null;
        int viewModelIsIviPlusBillingViewVisibleViewGone = 0;
        int viewModelSubtitleGoneViewVisible = 0;
        String viewModelSubtitle = null;
        BillingTempleViewModel viewModel = mViewModel;
        boolean viewModelTitleEmpty = false;
        int viewModelTitleGoneViewVisible = 0;
        boolean viewModelSubtitleEmpty = false;
        String viewModelTitleViewModelTitle = null;
        boolean viewModelIsIviPlusBilling = false;

    // With a null view model the locals keep their defaults: a null title and subtitle, which
    // count as empty, and false for the plus-billing flag.
    if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.title
        if (viewModel != null) {
          viewModelTitleViewModelTitle = viewModel.mTitle;
        }
        // read TextUtils.isEmpty(viewModel.title)
        viewModelTitleEmpty = TextUtils.isEmpty(viewModelTitleViewModelTitle);
            // read viewModel.isIviPlusBilling
        if (viewModel != null) {
          viewModelIsIviPlusBilling = viewModel.mIsIviPlusBilling;
        }
      // These branch bits are set only in the local copy, never in mDirtyFlags, so they do not
      // affect hasPendingBindings.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsIviPlusBilling) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        // read viewModel.isIviPlusBilling ? View.VISIBLE : View.GONE
        viewModelIsIviPlusBillingViewVisibleViewGone = ((viewModelIsIviPlusBilling) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.subtitle
        if (viewModel != null) {
          viewModelSubtitle = viewModel.mSubtitle;
        }
        // read TextUtils.isEmpty(viewModel.subtitle)
        viewModelSubtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelTitleEmpty) {
                dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelSubtitleEmpty) {
                dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x100L;
        }
      }
        // read TextUtils.isEmpty(viewModel.title) ? View.GONE : View.VISIBLE
        viewModelTitleGoneViewVisible = ((viewModelTitleEmpty) ? (View.GONE) : (View.VISIBLE));
        // read TextUtils.isEmpty(viewModel.subtitle) ? View.GONE : View.VISIBLE
        viewModelSubtitleGoneViewVisible = ((viewModelSubtitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }

    if ((dirtyFlags & 0x3L) != 0) {

        // Text that is null or empty becomes "", so the views get an empty string even when the
        // model field is null.
        viewModelTitleText = ((viewModelTitleEmpty) ? ("") : (viewModelTitleViewModelTitle));
        viewModelSubtitle = ((viewModelSubtitleEmpty) ? ("") : (viewModelSubtitle));
      }
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, with a null title, subtitle "abc" and plus-billing false, titleView gets ""
      // and GONE, tvSubTitle gets "abc" and VISIBLE, and both plus-billing views become GONE.
      TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
      this.titleView.setVisibility(viewModelTitleGoneViewVisible);
      this.iviPlusBillingView.setVisibility(viewModelIsIviPlusBillingViewVisibleViewGone);
      this.subscriptionContainer.setVisibility(viewModelIsIviPlusBillingViewVisibleViewGone);
      TextViewBindingAdapter.setText(this.tvSubTitle, viewModelSubtitle);
      this.tvSubTitle.setVisibility(viewModelSubtitleGoneViewVisible);
    }
  }
    public static ViewBillingByPurchaseTemplateBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_billing_by_purchase_template_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBillingByPurchaseTemplateBinding(bindingComponent, view);
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
