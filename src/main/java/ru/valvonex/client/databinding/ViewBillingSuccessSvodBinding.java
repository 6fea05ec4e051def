/*
 * Binds a SuccessViewModel's action text to one button inside a frame and routes the button's
 * clicks to the model's success listener. Construction finds both views, builds one click callback
 * and requests a rebind; setVariable replaces the model and requests another. executeBindings sets
 * the button text and hides the button when that text is null or empty. It attaches the callback
 * only on a full rebind. A click reads the model held at click time, not the one used by the last
 * pass.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.tools.view.CustomFontButton;

public final class ViewBillingSuccessSvodBinding extends ViewDataBinding implements OnClickListener.Listener {

    public final CustomFontButton btnAction;
    private final FrameLayout mRootFrame;

    /**
     * Built once in the constructor with this binding as its listener, and reused on every pass
     * that attaches it.
     */
    private final android.view.View.OnClickListener mActionCallback;

    private SuccessViewModel mViewModel;

    /**
     * 0x1 marks a newly set model and 0x2 a full rebind. The constructor's invalidateAll replaces
     * the start value of -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ViewBillingSuccessSvodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        btnAction = (CustomFontButton) bindings[1];
        this.btnAction.setTag(null);
        mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        setRootTag(root);
        mActionCallback = new OnClickListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any object is cast to SuccessViewModel whatever variableId is, so another type throws
        // ClassCastException. A null model hides the button on the next pass.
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
            // Taking and clearing under the lock means bits set during the pass survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAction = null;
        boolean stringUtilsIsEmptyViewModelAction = false;
        int viewModelActionVisibilityInt8Int0 = 0;
        SuccessViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no model the action stays null, so the button is hidden.
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.mAction;
                }


                // read TextUtils.isEmpty(viewModel.action)
                stringUtilsIsEmptyViewModelAction = TextUtils.isEmpty(viewModelAction);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyViewModelAction) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // 8 is View.GONE and 0 is View.VISIBLE.
                if (stringUtilsIsEmptyViewModelAction) {
                    viewModelActionVisibilityInt8Int0 = 8;
                }
                else {
                    viewModelActionVisibilityInt8Int0 = 0;
                }
        }
        // Only a full rebind (0x2) attaches the listener. A pass caused only by setVariable (0x1)
        // leaves the attached callback in place, which still reaches the new model because the
        // handler reads mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAction.setOnClickListener(mActionCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an action of "Watch" shows the button with that text, while "" or a null
            // model hides it.
            TextViewBindingAdapter.setText(this.btnAction, viewModelAction);
            this.btnAction.setVisibility(viewModelActionVisibilityInt8Int0);
        }
    }

    @Override
    public final void _internalCallbackOnClick$4d81c81c() {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onSuccessButtonClick
        SuccessViewModel.OnSuccessButtonClickListener viewModelOnSuccessButtonClick = null;
        // viewModel.onSuccessButtonClick != null
        boolean viewModelOnSuccessButtonClickJavaLangObjectNull = false;
        // viewModel
        SuccessViewModel viewModel = mViewModel;



        // With no model, or a model without a listener, the click does nothing. Because the field
        // is read now, a model set after the last pass already receives the click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnSuccessButtonClickJavaLangObjectNull = (viewModel.mOnSuccessButtonClick) != (null);
            if (viewModelOnSuccessButtonClickJavaLangObjectNull) {


                viewModelOnSuccessButtonClick = viewModel.mOnSuccessButtonClick;

                if (viewModelOnSuccessButtonClick != null) {
                    viewModelOnSuccessButtonClick.onSuccessButtonClick();
                }
            }
        }
    }
    public static ViewBillingSuccessSvodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or with none, throws a RuntimeException that names the tag it
        // found.
        if (!"layout/view_billing_success_svod_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBillingSuccessSvodBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the model is not picked up until setVariable
        // or invalidateAll runs.
        return false;
    }
}
