/*
 * Binds an ErrorViewModel to an error layout made of a root LinearLayout, a title, a subtitle and
 * an action button, and sends button clicks to the view model's listener. The constructor maps the
 * four views, attaches this binding to the root and calls invalidateAll, so a first bind is always
 * scheduled. setVariable stores the model, sets bit 1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears those bits under the lock, reads the
 * model's three strings once and pushes them into the views. Clicks read mViewModel when they
 * happen, not the model seen at bind time.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.UiKitButton;

public final class ViewBillingErrorBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts and no views found by id alone, so mapBindings finds every
     * bound view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitButton btnAction;
    private final LinearLayout mboundView0;
    public final CustomFontTextView tvSubtitle;
    public final CustomFontTextView tvTitle;
    private ErrorViewModel mViewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 2 before
     * any bind runs. Bit 1 means the model changed, bit 2 means a full rebind, and 0 means nothing
     * is pending.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once in the constructor and attached to the button only on a full rebind, because
     * the listener object never changes.
     */
    private final View.OnClickListener mCallback2;

    public ViewBillingErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots hold the root at 0, the title at 1, the subtitle at 2 and the button at
        // 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAction = (UiKitButton) bindings[3];
        this.btnAction.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle = (CustomFontTextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (CustomFontTextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this);
        // Runs last so the first bind sees every field assigned, including mCallback2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending bit 1; nothing is lost because mask
            // 3 in executeBindings does the same full refresh for bit 2 alone.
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
            // A null model is accepted, and the next bind then clears all three views.
            this.mViewModel = (ErrorViewModel) variable;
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
            // Snapshot and clear under one lock, so a setVariable that lands after this point sets
            // bit 1 again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView0BtnActionVisibleIntViewVISIBLEViewGONE = 0;
        ErrorViewModel viewModel = mViewModel;
        String viewModelActionTitle = null;
        boolean androidTextTextUtilsIsEmptyViewModelActionTitle = false;
        String viewModelTitle = null;
        String viewModelSubtitle = null;

        // Mask 3 matches either a model change or a full rebind: invalidateAll gives 2 & 3 = 2,
        // and setVariable alone gives 1 & 3 = 1.
        if ((dirtyFlags & 3) != 0) {

            // With no model all three strings stay null, so the button is hidden and both texts
            // are set to null.
            if (viewModel != null) {
                viewModelActionTitle = viewModel.mActionTitle;
                viewModelTitle = viewModel.mTitle;
                viewModelSubtitle = viewModel.mSubtitle;
            }

            androidTextTextUtilsIsEmptyViewModelActionTitle = TextUtils.isEmpty(viewModelActionTitle);
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelActionTitle) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // A null or empty action title hides the button with GONE, so it takes no layout
            // space: "" gives GONE and "Retry" gives VISIBLE.
            mboundView0BtnActionVisibleIntViewVISIBLEViewGONE = androidTextTextUtilsIsEmptyViewModelActionTitle ? View.GONE : View.VISIBLE;
        }
        // Only bit 2 reattaches the listener. After a plain setVariable the flags are 1, and 1 & 2
        // = 0, so the listener already attached stays in place.
        if ((dirtyFlags & 2) != 0) {
            this.btnAction.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnAction.setVisibility(mboundView0BtnActionVisibleIntViewVISIBLEViewGONE);
            // The caption is set even while the button is hidden.
            this.btnAction.setTitle(viewModelActionTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick$4d81c81c() {
        {
            // Uses the model bound at click time, so after setVariable a click goes to the new
            // model's listener and action id. With no model or no listener the click does nothing.
            ErrorViewModel viewModel = mViewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                ErrorViewModel.OnErrorButtonClickListener onErrorButtonClickListener = viewModel.mOnErrorButtonClickListener;
                if (onErrorButtonClickListener != null) {
                    onErrorButtonClickListener.onErrorButtonClick(viewModel.mActionId);
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setVariable and invalidateAll cause rebinds.
        return false;
    }
}
