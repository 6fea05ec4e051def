/*
 * Binds a BillingProgressViewModel to the billing-progress layout: the model's background URL goes
 * to the background image and its title goes to tvTitle, which is hidden when the title is empty.
 * setVariable stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes a snapshot of the flags under the lock and, when either bit is set,
 * reads mBackgroundUrl and mTitle directly from the model. It then passes the URL to
 * SuccessViewModel.loadImage and applies the title text and visibility. tvSubtitle is only mapped
 * and exposed.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ViewBillingProgressBinding extends ViewDataBinding {
  public final CustomFontTextView tvSubtitle;

  public final CustomFontTextView tvTitle;

  /**
   * Stays null until setVariable is called; executeBindings then passes a null URL and hides the
   * title.
   */
  private BillingProgressViewModel mViewModel;

  /**
   * Bit 0x1 means a new model and bit 0x2 means a full invalidate; the mask 0x3 in executeBindings
   * matches either one.
   */
  private long mDirtyFlags = -1;
  private final FrameLayout containerLayout;
  private final ImageView backgroundImage;

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
          // Only the unbound subtitle is listed; the image in slot 1 and the title in slot 2 are
          // found through their layout tags, which the constructor clears.
          sViewsWithIds.put(R.id.tv_subtitle, 3);
      }
  private ViewBillingProgressBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.backgroundImage = (ImageView) bindings[1];
    this.backgroundImage.setTag(null);
    this.tvSubtitle = (CustomFontTextView) bindings[3];
    this.tvTitle = (CustomFontTextView) bindings[2];
    this.tvTitle.setTag(null);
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
    // Ignores variableId; null is accepted, and any other type throws ClassCastException before
    // any flag changes.
    this.mViewModel = (BillingProgressViewModel) variable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
    return true;
  }

    @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears under the lock so that a model set during binding causes another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
          String viewModelBackgroundUrl = null;
        int viewModelTitleGoneViewGone = 0;
        String viewModelTitle = null;
        BillingProgressViewModel viewModel = mViewModel;
        boolean viewModelTitleEmpty = false;
        String viewModelTitleEmptyViewModelTitleEmpty = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // read viewModel.backgroundUrl
        if (viewModel != null) {
          viewModelBackgroundUrl = viewModel.mBackgroundUrl;
        }

        // read viewModel.title
        if (viewModel != null) {
          viewModelTitle = viewModel.mTitle;
        }

        // read TextUtils.isEmpty(viewModel.title)
        viewModelTitleEmpty = TextUtils.isEmpty(viewModelTitle);
      // These extra bits exist only in the local copy and are never written back to mDirtyFlags.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelTitleEmpty) {
                dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
        }
      }
        // read TextUtils.isEmpty(viewModel.title) ? View.GONE : View.VISIBLE
        viewModelTitleGoneViewGone = ((viewModelTitleEmpty) ? (View.GONE) : (View.VISIBLE));
      }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null or empty title is replaced by "", so setText always receives a non-null string
        // here.
        viewModelTitleEmptyViewModelTitleEmpty = ((viewModelTitleEmpty) ? ("") : (viewModelTitle));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Called on every rebind that matches 0x3, even when the URL has not changed; with no model
      // the URL is null.
      SuccessViewModel.loadImage(this.backgroundImage, viewModelBackgroundUrl);
      TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleEmptyViewModelTitleEmpty);
      this.tvTitle.setVisibility(viewModelTitleGoneViewGone);
    }
  }
    public static ViewBillingProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_billing_progress_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBillingProgressBinding(bindingComponent, view);
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
