/*
 * Binds a BillingProgressViewModel to a frame that holds a background image and a title, and
 * leaves the subtitle view unbound. setVariable stores the model, sets bit 1 of mDirtyFlags and
 * requests a rebind, while invalidateAll, also run by the constructor, sets bit 2. executeBindings
 * takes and clears those bits under the lock. When either bit is set, it loads the background URL
 * into the image and sets the title's text and visibility, hiding the title whenever it is null or
 * empty.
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

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;
import ru.valvonex.uikit.CustomFontTextView;

public final class ViewBillingProcessContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvSubtitle has no binding expression, so it is found by its view id and stored at index
        // 3 instead of through a binding tag.
        sViewsWithIds.put(R.id.tvSubtitle, 3);
    }

    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    public final CustomFontTextView tvSubtitle;
    public final CustomFontTextView tvTitle;
    private BillingProgressViewModel mViewModel;
    private long mDirtyFlags = -1;

    public ViewBillingProcessContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The four slots hold the root frame at 0, the image at 1, the title at 2 and the
        // subtitle, found by id, at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubtitle = (CustomFontTextView) bindings[3];
        this.tvTitle = (CustomFontTextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the image and title are filled even if setVariable is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. Here it does the same work as bit 1, because every bound
            // view depends on the model.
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
            // A null model is allowed, and the next bind then passes a null URL and hides the
            // title.
            this.mViewModel = (BillingProgressViewModel) variable;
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
            // again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingProgressViewModel viewModel = mViewModel;
        String androidTextTextUtilsIsEmptyViewModelTitleViewModelTitleviewModelTitle = null;
        String viewModelBackgroundUrl = null;
        String viewModelTitle = null;
        boolean androidTextTextUtilsIsEmptyViewModelTitle = false;
        int androidTextTextUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE1 = 0;
        boolean androidTextTextUtilsIsEmptyViewModelTitle1 = false;

        if ((dirtyFlags & 3) != 0) {

            if (viewModel != null) {
                viewModelTitle = viewModel.mTitle;
                viewModelBackgroundUrl = viewModel.mBackgroundUrl;
            }

            androidTextTextUtilsIsEmptyViewModelTitle = TextUtils.isEmpty(viewModelTitle);
            androidTextTextUtilsIsEmptyViewModelTitle1 = TextUtils.isEmpty(viewModelTitle);
            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelTitle) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (androidTextTextUtilsIsEmptyViewModelTitle1) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // A null or empty title gives GONE and anything else gives VISIBLE: null gives GONE,
            // and "Title" gives VISIBLE.
            androidTextTextUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE1 = androidTextTextUtilsIsEmptyViewModelTitle1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3) != 0) {

            // An empty or null title becomes "", so the hidden view keeps no stale text and
            // setText never receives null.
            androidTextTextUtilsIsEmptyViewModelTitleViewModelTitleviewModelTitle = androidTextTextUtilsIsEmptyViewModelTitle1 ? "" : viewModelTitle;
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on every model change or full rebind, and passes a null URL when there is no
            // model.
            SuccessViewModel.loadImage(this.mboundView1, viewModelBackgroundUrl);
            TextViewBindingAdapter.setText(this.tvTitle, androidTextTextUtilsIsEmptyViewModelTitleViewModelTitleviewModelTitle);
            this.tvTitle.setVisibility(androidTextTextUtilsIsEmptyViewModelTitleViewGONEViewVISIBLE1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field notifications never trigger a rebind.
        return false;
    }
}
