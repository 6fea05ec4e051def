/*
 * Binds a SuccessViewModel to a frame with a background image and three text lines: billing
 * action, content title and constraints. setVariable stores the model, sets bit 1 of mDirtyFlags
 * and requests a rebind, while invalidateAll, run once by the constructor, sets bit 2. When either
 * bit is set, executeBindings reads four fields from the model once and loads the background URL.
 * For each line it then sets the text and hides the view with GONE when its string is null or
 * empty, so a null model hides all three lines.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.uikit.CustomFontTextView;

public final class ViewBillingSuccessContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, and every one of the five mapped views has its tag cleared
     * after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * mboundView2 shows mBillingAction, mboundView3 shows mContentTitle and mboundView4 shows
     * mConstraints, as executeBindings assigns them.
     */
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    private SuccessViewModel mViewModel;
    /**
     * Bit 1 means the model changed and bit 2 means a full rebind. The constructor replaces the
     * initial all-ones value with 2.
     */
    private long mDirtyFlags = -1;

    public ViewBillingSuccessContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five slots hold the root frame at 0, the image at 1 and the three text views at 2 to
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first pass can reach all of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // 4 is the variable id of the bound view model
        if (4 == variableId) {
            // A null model is allowed, and the next pass then hides all three lines.
            this.mViewModel = (SuccessViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass is marked again
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessViewModel viewModel = mViewModel;
        String viewModelContentTitle = null;
        String viewModelBillingAction = null;
        String viewModelConstraints = null;
        String viewModelBackgroundUrl = null;
        boolean androidTextTextUtilsIsEmptyViewModelContentTitle = false;
        String viewModelBillingActionText = null;
        String viewModelContentTitleText = null;
        boolean androidTextTextUtilsIsEmptyViewModelContentTitle1 = false;
        boolean androidTextTextUtilsIsEmptyViewModelBillingAction = false;
        boolean androidTextTextUtilsIsEmptyViewModelConstraints = false;
        int androidTextTextUtilsIsEmptyViewModelContentTitleViewGONEViewVISIBLE = 0;
        int androidTextTextUtilsIsEmptyViewModelConstraintsViewGONEViewVISIBLE1 = 0;
        int androidTextTextUtilsIsEmptyViewModelBillingActionViewGONEViewVISIBLE1 = 0;
        // Either bit triggers the same full read: setVariable alone gives 1 & 3 = 1, and
        // invalidateAll gives 2 & 3 = 2.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelContentTitle = viewModel.mContentTitle;
                viewModelBillingAction = viewModel.mBillingAction;
                viewModelConstraints = viewModel.mConstraints;
                viewModelBackgroundUrl = viewModel.mBackgroundUrl;
            }
            androidTextTextUtilsIsEmptyViewModelContentTitle = TextUtils.isEmpty(viewModelContentTitle);
            androidTextTextUtilsIsEmptyViewModelContentTitle1 = TextUtils.isEmpty(viewModelContentTitle);
            androidTextTextUtilsIsEmptyViewModelBillingAction = TextUtils.isEmpty(viewModelBillingAction);
            androidTextTextUtilsIsEmptyViewModelConstraints = TextUtils.isEmpty(viewModelConstraints);
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelContentTitle) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelContentTitle1) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelBillingAction) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelBillingAction) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelConstraints) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Each line's visibility depends only on its own string. A content title of "" with
            // constraints "x" hides mboundView3 but shows mboundView4.
            androidTextTextUtilsIsEmptyViewModelContentTitleViewGONEViewVISIBLE = androidTextTextUtilsIsEmptyViewModelContentTitle1 ? View.GONE : View.VISIBLE;
            androidTextTextUtilsIsEmptyViewModelBillingActionViewGONEViewVISIBLE1 = androidTextTextUtilsIsEmptyViewModelBillingAction ? View.GONE : View.VISIBLE;
            androidTextTextUtilsIsEmptyViewModelConstraintsViewGONEViewVISIBLE1 = androidTextTextUtilsIsEmptyViewModelConstraints ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {
            // An empty or null action or title is replaced by "", so its hidden view holds no old
            // text. Constraints are passed as they are, so null constraints are set as null.
            viewModelBillingActionText = androidTextTextUtilsIsEmptyViewModelBillingAction ? "" : viewModelBillingAction;
            viewModelContentTitleText = androidTextTextUtilsIsEmptyViewModelContentTitle ? "" : viewModelContentTitle;
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on every model change or full rebind, with a null URL when there is no model.
            SuccessViewModel.loadImage(this.mboundView1, viewModelBackgroundUrl);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBillingActionText);
            this.mboundView2.setVisibility(androidTextTextUtilsIsEmptyViewModelBillingActionViewGONEViewVISIBLE1);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelContentTitleText);
            this.mboundView3.setVisibility(androidTextTextUtilsIsEmptyViewModelContentTitleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelConstraints);
            this.mboundView4.setVisibility(androidTextTextUtilsIsEmptyViewModelConstraintsViewGONEViewVISIBLE1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setVariable and invalidateAll cause rebinds.
        return false;
    }
}
