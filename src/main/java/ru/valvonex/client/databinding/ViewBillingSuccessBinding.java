/*
 * Shows a SuccessViewModel's background image, billing action, content title and constraints in
 * one frame. The constructor finds the five views and calls invalidateAll, and setVariable stores
 * a new model; both set dirty bits and request a rebind. executeBindings then takes and clears
 * those bits under the lock, reads the model's four fields, and pushes text and visibility to the
 * views. It hides each text view whose string is null or empty. The dirty flags are the only state
 * shared between callers and the rebind pass.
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

import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ViewBillingSuccessBinding extends ViewDataBinding  {

    private final FrameLayout mRootFrame;

    private final ImageView mBackgroundView;

    private final CustomFontTextView mBillingActionView;

    private final CustomFontTextView mContentTitleView;

    private final CustomFontTextView mConstraintsView;

    private SuccessViewModel mViewModel;

    /**
     * Bit 0x1 marks a newly set view model and 0x2 a full rebind. The start value of -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ViewBillingSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is cast as the root frame and 1 to 4 as the image and the three text views, so a
        // layout numbered differently fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        mBackgroundView = (ImageView) bindings[1];
        this.mBackgroundView.setTag(null);
        mBillingActionView = (CustomFontTextView) bindings[2];
        this.mBillingActionView.setTag(null);
        mContentTitleView = (CustomFontTextView) bindings[3];
        this.mContentTitleView.setTag(null);
        mConstraintsView = (CustomFontTextView) bindings[4];
        this.mConstraintsView.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if no model is ever set; that pass sees a null model and
        // hides all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both fall under the
            // 0x3 mask, so the model is still read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts the object to SuccessViewModel whatever variableId is, so another type throws
        // ClassCastException. A null is accepted and hides all three texts on the next pass.
        mViewModel = (SuccessViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock that setVariable and invalidateAll
            // use, so a change made during the pass sets new bits and requests another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentTitle = null;
        int viewModelContentTitleVisibilityInt8Int0 = 0;
        java.lang.String contentTitleText = null;
        java.lang.String viewModelConstraints = null;
        java.lang.String viewModelBillingAction = null;
        int viewModelBillingActionVisibilityInt8Int0 = 0;
        java.lang.String billingActionText = null;
        boolean stringUtilsIsEmptyViewModelContentTitle = false;
        java.lang.String viewModelBackgroundUrl = null;
        boolean stringUtilsIsEmptyViewModelBillingAction = false;
        boolean stringUtilsIsEmptyViewModelConstraints = false;
        SuccessViewModel viewModel = mViewModel;
        int constraintsViewVisibility = 0;

        // With a null view model the four strings stay null, and every empty check below comes out
        // true.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentTitle
                    viewModelContentTitle = viewModel.mContentTitle;
                    // read viewModel.billingAction
                    viewModelBillingAction = viewModel.mBillingAction;
                    // read viewModel.constraints
                    viewModelConstraints = viewModel.mConstraints;
                    // read viewModel.backgroundUrl
                    viewModelBackgroundUrl = viewModel.mBackgroundUrl;
                }


                // read TextUtils.isEmpty(viewModel.contentTitle)
                stringUtilsIsEmptyViewModelContentTitle = TextUtils.isEmpty(viewModelContentTitle);
                // read TextUtils.isEmpty(viewModel.billingAction)
                stringUtilsIsEmptyViewModelBillingAction = TextUtils.isEmpty(viewModelBillingAction);
                // read TextUtils.isEmpty(viewModel.constraints)
                stringUtilsIsEmptyViewModelConstraints = TextUtils.isEmpty(viewModelConstraints);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyViewModelContentTitle) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyViewModelBillingAction) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyViewModelConstraints) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // 8 and 0 are View.GONE and View.VISIBLE, so an empty content title takes no space
                // in the layout.
                if (stringUtilsIsEmptyViewModelContentTitle) {
                    viewModelContentTitleVisibilityInt8Int0 = 8;
                }
                else {
                    viewModelContentTitleVisibilityInt8Int0 = 0;
                }
                if (stringUtilsIsEmptyViewModelBillingAction) {
                    viewModelBillingActionVisibilityInt8Int0 = 8;
                }
                else {
                    viewModelBillingActionVisibilityInt8Int0 = 0;
                }
                if (stringUtilsIsEmptyViewModelConstraints) {
                    constraintsViewVisibility = 8;
                }
                else {
                    constraintsViewVisibility = 0;
                }
        }
        // An empty title or billing action is written as "", so setText never receives null for
        // these two views.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(viewModel.contentTitle) ? "" : viewModel.contentTitle
                if (stringUtilsIsEmptyViewModelContentTitle) {
                    contentTitleText = "";
                }
                else {
                    contentTitleText = viewModelContentTitle;
                }
                // read TextUtils.isEmpty(viewModel.billingAction) ? "" : viewModel.billingAction
                if (stringUtilsIsEmptyViewModelBillingAction) {
                    billingActionText = "";
                }
                else {
                    billingActionText = viewModelBillingAction;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The URL goes to loadImage as read, null included when no model is set.
            SuccessViewModel.loadImage(this.mBackgroundView, viewModelBackgroundUrl);
            TextViewBindingAdapter.setText(this.mBillingActionView, billingActionText);
            this.mBillingActionView.setVisibility(viewModelBillingActionVisibilityInt8Int0);
            TextViewBindingAdapter.setText(this.mContentTitleView, contentTitleText);
            this.mContentTitleView.setVisibility(viewModelContentTitleVisibilityInt8Int0);
            // Constraints are passed as read, null included, and their view is hidden in that
            // case. Example: contentTitle "Movie", billingAction "" and constraints null give a
            // visible "Movie", a hidden empty billing action and a hidden constraints view.
            TextViewBindingAdapter.setText(this.mConstraintsView, viewModelConstraints);
            this.mConstraintsView.setVisibility(constraintsViewVisibility);
        }
    }

    public static ViewBillingSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or with none, throws a RuntimeException that names the tag it
        // found.
        if (!"layout/view_billing_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBillingSuccessBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields and this returns false, so only setVariable
        // and invalidateAll cause a refresh.
        return false;
    }
}
