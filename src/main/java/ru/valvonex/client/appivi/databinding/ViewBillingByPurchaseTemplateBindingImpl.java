/*
 * Fills the three header texts of a billing template from a BillingTemplateState. The static table
 * maps only the progress bar and the container to slots 4 and 5. The text views sit in slots 1 to
 * 3 and the root LinearLayout in slot 0, and the constructor clears the tags of all four after
 * lookup. setVariable stores the state, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under the lock.
 * Then, if either bit is set, it copies each string into its view and shows the view only when the
 * string is non-null.
 */
package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.uikit.UiKitTextView;

public class ViewBillingByPurchaseTemplateBindingImpl extends ViewBillingByPurchaseTemplateBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.browser_container, 5);
  }

  public ViewBillingByPurchaseTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root, the three text views, the progress bar and the container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ViewBillingByPurchaseTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order rather than slot order: slot 2 goes
    // to headerContentTitle, slot 3 to headerPaymentDescription and slot 1 to headerTitle.
    super(bindingComponent, root, 0
      , (UiKitTextView) bindings[2]
      , (UiKitTextView) bindings[3]
      , (UiKitTextView) bindings[1]
      , (ProgressBar) bindings[4]
      , (FrameLayout) bindings[5]
      );
    this.headerContentTitle.setTag(null);
    this.headerPaymentDescription.setTag(null);
    this.headerTitle.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full rebind that does not depend on the variable. executeBindings
        // tests the mask 0x3, so this bit alone is enough to refresh every text.
        mDirtyFlags = 0x2L;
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
    // Any variableId is treated as the view model. A null value passes the cast and later hides
    // every text, while an object of another type throws ClassCastException.
    this.mViewModel = (BillingTemplateState) variable;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so both bits survive until the next bind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and reset inside the lock, so a setVariable that arrives during the view
    // updates sets its bit again for a later bind and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        String viewModelTitle = null;
        int viewModelRightDescriptionVisibility = 0;
        String viewModelRightDescription = null;
        String viewModelLeftDescription = null;
        int viewModelTitleVisibility = 0;
        boolean viewModelRightDescriptionNull = false;
        boolean viewModelLeftDescriptionNull = false;
        int viewModelLeftDescriptionVisibility = 0;
        // The state is read once into a local, so all three strings come from the same object even
        // if mViewModel is replaced during the bind.
        BillingTemplateState viewModel = mViewModel;
        boolean viewModelTitleNull = false;

        // Either bit 0x1 (variable set) or bit 0x2 (invalidateAll) is needed; with neither, this
        // bind changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the three strings stay null, so each text view gets null
                // text and is set to GONE below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.mTitle;
                    // read viewModel.leftDescription
                    viewModelLeftDescription = viewModel.mLeftDescription;
                    // read viewModel.rightDescription
                    viewModelRightDescription = viewModel.mRightDescription;
                }


                // read viewModel.title != null
                viewModelTitleNull = (viewModelTitle) != (null);
                // read viewModel.leftDescription != null
                viewModelLeftDescriptionNull = (viewModelLeftDescription) != (null);
                // read viewModel.rightDescription != null
                viewModelRightDescriptionNull = (viewModelRightDescription) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitleNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelLeftDescriptionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRightDescriptionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModelTitle != null ? View.VISIBLE : View.GONE
                viewModelTitleVisibility = ((viewModelTitleNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModelLeftDescription != null ? View.VISIBLE : View.GONE
                viewModelLeftDescriptionVisibility = ((viewModelLeftDescriptionNull) ? (View.VISIBLE) : (View.GONE));
                // read viewModelRightDescription != null ? View.VISIBLE : View.GONE
                viewModelRightDescriptionVisibility = ((viewModelRightDescriptionNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked case: a title of "A", a null leftDescription and a rightDescription of "B" make
        // headerTitle show "A", give headerContentTitle null text with GONE, and make
        // headerPaymentDescription show "B".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headerContentTitle, viewModelLeftDescription);
            this.headerContentTitle.setVisibility(viewModelLeftDescriptionVisibility);
            TextViewBindingAdapter.setText(this.headerPaymentDescription, viewModelRightDescription);
            this.headerPaymentDescription.setVisibility(viewModelRightDescriptionVisibility);
            TextViewBindingAdapter.setText(this.headerTitle, viewModelTitle);
            this.headerTitle.setVisibility(viewModelTitleVisibility);
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): viewModel.rightDescription != null ? View.VISIBLE : View.GONE
      flag 3 (0x8L): viewModel.rightDescription != null ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.title != null ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.title != null ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.leftDescription != null ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.leftDescription != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
