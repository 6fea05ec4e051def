/*
 * Shows an ErrorViewModel's title, subtitle and action title in a linear layout and sends action
 * button clicks to the model's error listener, together with the model's action id. Construction
 * finds four views, builds one click callback and requests a rebind. setVariable replaces the
 * model and requests another. executeBindings writes all three texts and hides the button when its
 * title is null or empty. Title and subtitle are written without any change to their visibility.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ViewErrorBinding extends ViewDataBinding implements OnClickListener.Listener {
    public final CustomFontButton btnAction;

    private final LinearLayout mRootLayout;

    public final CustomFontTextView tvSubtitle;

    public final CustomFontTextView tvTitle;

    private final View.OnClickListener mActionCallback;

    private ErrorViewModel mViewModel;

    /**
     * 0x1 marks a newly set model and 0x2 a full rebind. The constructor's invalidateAll replaces
     * the start value of -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ViewErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts take index 0 as the root layout, 1 as the title, 2 as the subtitle and 3 as
        // the button. A layout numbered differently fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        btnAction = (CustomFontButton) bindings[3];
        this.btnAction.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        tvSubtitle = (CustomFontTextView) bindings[2];
        this.tvSubtitle.setTag(null);
        tvTitle = (CustomFontTextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the callback exists when the first pass attaches it.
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
        // Any object is cast to ErrorViewModel whatever variableId is, so another type throws
        // ClassCastException.
        mViewModel = (ErrorViewModel) variable;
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
            // Clearing the flags under the lock lets bits set during this pass survive and trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActionTitle = null;
        java.lang.String viewModelTitle = null;
        int actionViewVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        boolean stringUtilsIsEmptyViewModelActionTitle = false;
        ErrorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no model all three strings stay null. The title and subtitle are then set
                // to null but stay visible, and the button is hidden.
                if (viewModel != null) {
                    // read viewModel.actionTitle
                    viewModelActionTitle = viewModel.mActionTitle;
                    // read viewModel.title
                    viewModelTitle = viewModel.mTitle;
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.mSubtitle;
                }


                // read TextUtils.isEmpty(viewModel.actionTitle)
                stringUtilsIsEmptyViewModelActionTitle = TextUtils.isEmpty(viewModelActionTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyViewModelActionTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // 8 is View.GONE and 0 is View.VISIBLE, so an empty action title takes the button
                // out of the layout.
                if (stringUtilsIsEmptyViewModelActionTitle) {
                    actionViewVisibility = 8;
                }
                else {
                    actionViewVisibility = 0;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.btnAction, viewModelActionTitle);
            this.btnAction.setVisibility(actionViewVisibility);
            // Title and subtitle keep their visibility, so an empty value leaves a visible, empty
            // view.
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Only a full rebind attaches the listener. A model change alone keeps the one already
        // set, and that still reaches the new model through mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAction.setOnClickListener(mActionCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick$4d81c81c() {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onErrorButtonClickListener
        ErrorViewModel.OnErrorButtonClickListener viewModelOnErrorButtonClickListener = null;
        // viewModel.actionId
        int viewModelActionId = 0;
        // viewModel.onErrorButtonClickListener != null
        boolean viewModelOnErrorButtonClickListenerJavaLangObjectNull = false;
        // viewModel
        ErrorViewModel viewModel = mViewModel;



        // The listener and the action id are read when the click happens. Example: a model with
        // mActionId 3 and a listener results in onErrorButtonClick(3). With no model or no
        // listener nothing is called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnErrorButtonClickListener = viewModel.mOnErrorButtonClickListener;
            viewModelOnErrorButtonClickListenerJavaLangObjectNull = (viewModelOnErrorButtonClickListener) != (null);
            if (viewModelOnErrorButtonClickListenerJavaLangObjectNull) {


                viewModelActionId = viewModel.mActionId;

                viewModelOnErrorButtonClickListener.onErrorButtonClick(viewModelActionId);
            }
        }
    }
    public static ViewErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or with none, throws a RuntimeException that names the tag it
        // found.
        if (!"layout/view_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewErrorBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the model shows only after setVariable or
        // invalidateAll.
        return false;
    }
}
