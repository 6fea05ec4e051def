/*
 * Binds a SuccessViewModel to a layout with a title, a subtitle and an action button whose caption
 * comes from mAction, and sends button clicks to the model's success listener. setVariable stores
 * the model, sets bit 1 of mDirtyFlags and requests a rebind, while invalidateAll, run by the
 * constructor, sets bit 2. executeBindings snapshots and clears those bits under the lock. It sets
 * the texts and the button's visibility when either bit is set, but attaches the click listener
 * only on bit 2. Clicks read mViewModel when they happen, not the model seen at bind time.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UiKitButton;

public final class ViewBillingSuccessSvodBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitButton btnAction;
    private final FrameLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private SuccessViewModel mViewModel;
    private long mDirtyFlags = -1;
    /**
     * A single listener lasts the binding's lifetime and sends clicks back to this binding's
     * callback method.
     */
    private final View.OnClickListener mCallback1;

    public ViewBillingSuccessSvodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots hold the root frame at 0, the title at 1, the subtitle at 2 and the
        // button at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAction = (UiKitButton) bindings[3];
        this.btnAction.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this);
        // Runs after mCallback1 exists, so the first full pass can attach it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending bit 1, which is still covered because mask 3 in
            // executeBindings does the full refresh for bit 2.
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
            // A null model is accepted, and the next pass then hides the button and sets both
            // texts to null.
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
            // Snapshot and clear under the lock, so a setVariable after this point sets bit 1
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView0BtnActionVisibleIntViewVISIBLEViewGONE = 0;
        SuccessViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        boolean androidTextTextUtilsIsEmptyViewModelAction = false;
        String viewModelAction = null;
        String viewModelSubtitle = null;

        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {

                viewModelTitle = viewModel.mTitle;
                viewModelAction = viewModel.mAction;
                viewModelSubtitle = viewModel.mSubtitle;
            }

            // A null or empty mAction hides the button: "" gives GONE, and any non-empty caption
            // gives VISIBLE.
            androidTextTextUtilsIsEmptyViewModelAction = TextUtils.isEmpty(viewModelAction);
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelAction) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            mboundView0BtnActionVisibleIntViewVISIBLEViewGONE = androidTextTextUtilsIsEmptyViewModelAction ? View.GONE : View.VISIBLE;
        }
        // Only bit 2 attaches the listener. After a plain setVariable the flags are 1, and 1 & 2 =
        // 0, so the listener already attached stays in place.
        if ((dirtyFlags & 2) != 0) {
            this.btnAction.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnAction.setVisibility(mboundView0BtnActionVisibleIntViewVISIBLEViewGONE);
            // The caption is set even while the button is hidden.
            this.btnAction.setTitle(viewModelAction);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick$4d81c81c() {
        {
            // Uses the model bound at click time, and no action id is passed. With no model or no
            // mOnSuccessButtonClick the click is ignored.
            SuccessViewModel viewModel = mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                SuccessViewModel.OnSuccessButtonClickListener onSuccessButtonClickListener = viewModel.mOnSuccessButtonClick;
                boolean onSuccessButtonClickListenerNonNull = onSuccessButtonClickListener != null;
                if (onSuccessButtonClickListenerNonNull) {
                    onSuccessButtonClickListener.onSuccessButtonClick();
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field notifications never trigger a rebind.
        return false;
    }
}
