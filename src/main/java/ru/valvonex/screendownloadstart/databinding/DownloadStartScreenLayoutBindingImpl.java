/*
 * Pushes a LoadingButtonState and a DownloadStartState into the download start screen's views.
 * Each setter stores its value, sets its own dirty bit (0x1 for loading, 0x2 for download) and
 * schedules a rebind, while invalidateAll sets 0x4 for a full rebind. executeBindings runs only
 * the blocks whose mask meets the pending bits. A new download state therefore updates titles,
 * enabled flags and the no-free-memory informer without touching the loader, and the close
 * button's status bar margin is applied only on a full rebind.
 */
package ru.valvonex.screendownloadstart.databinding;

import ru.valvonex.screendownloadstart.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DownloadStartState;
import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.screendownloadstart.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class DownloadStartScreenLayoutBindingImpl extends DownloadStartScreenLayoutBinding  {

    /**
     * Slots 6 and 7 hold the views found by id, root and loading_stub; slots 0 to 5 are the tagged
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.loading_stub, 7);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final LinearLayout mboundView4;
    // variables
    public long mDirtyFlags = -1L;

    public DownloadStartScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DownloadStartScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order; loadingStub and root come from
        // the id-found slots and have no binding tag to clear.
        super(bindingComponent, root, 0
            , (UiKitPlank) bindings[2]
            , (UiKitSimpleControlButton) bindings[5]
            , (UiKitButton) bindings[3]
            , (UiKitGridLayout) bindings[7]
            , (UiKitGridLayout) bindings[6]
            );
        this.choose.setTag(null);
        this.dsIvClose.setTag(null);
        this.go.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches all three masks 0x5, 0x6 and 0x4, so it replaces any
                // pending setter bits without losing work.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so the binding counts as pending until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLoadingState(LoadingButtonState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Bit 0x1 reruns only the 0x5 block, which sets the button's loader.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }
    @Override
    public final void setDownloadState(DownloadStartState DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized(this) {
            // Bit 0x2 reruns only the 0x6 block; go.setIsLoading is not called again, so the
            // loader keeps its last value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.downloadState);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingButtonState loadingState = mLoadingState;
        java.lang.String downloadStateQualityText = null;
        boolean loadingStateIsShowLoader = false;
        DownloadStartState downloadState = mDownloadState;
        boolean downloadStateIsChooseQualityEnable = false;
        boolean downloadStateIsNoFreeMemoryInformerVisible = false;
        boolean downloadStateIsDownloadEnabled = false;
        java.lang.String downloadStateButtonTitle = null;
        java.lang.String downloadStateButtonSubtitle = null;
        java.lang.String downloadStateTitle = null;
        int downloadStateIsNoFreeMemoryInformerVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null loadingState leaves isShowLoader false, so the button is bound as not
                // loading.
                if (loadingState != null) {
                    // read loadingState.isShowLoader
                    loadingStateIsShowLoader = loadingState.isShowLoader;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null downloadState the texts bind as null, both controls are disabled and
                // the informer is hidden.
                if (downloadState != null) {
                    // read downloadState.qualityText
                    downloadStateQualityText = downloadState.qualityText;
                    // read downloadState.isChooseQualityEnable
                    downloadStateIsChooseQualityEnable = downloadState.isChooseQualityEnable;
                    // read downloadState.isNoFreeMemoryInformerVisible
                    downloadStateIsNoFreeMemoryInformerVisible = downloadState.isNoFreeMemoryInformerVisible;
                    // read downloadState.isDownloadEnabled
                    downloadStateIsDownloadEnabled = downloadState.isDownloadEnabled;
                    // read downloadState.buttonTitle
                    downloadStateButtonTitle = downloadState.buttonTitle;
                    // read downloadState.buttonSubtitle
                    downloadStateButtonSubtitle = downloadState.buttonSubtitle;
                    // read downloadState.title
                    downloadStateTitle = downloadState.title;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(downloadStateIsNoFreeMemoryInformerVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read downloadState.isNoFreeMemoryInformerVisible ? View.VISIBLE : View.GONE
                downloadStateIsNoFreeMemoryInformerVisibleViewVISIBLEViewGONE = ((downloadStateIsNoFreeMemoryInformerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isNoFreeMemoryInformerVisible true shows mboundView4, and choose and go are
        // each enabled only when their own flag is set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.choose.setEnabled(downloadStateIsChooseQualityEnable);
            this.choose.setTitle(downloadStateQualityText);
            this.go.setEnabled(downloadStateIsDownloadEnabled);
            this.go.setSubtitle(downloadStateButtonSubtitle);
            this.go.setTitle(downloadStateButtonTitle);
            TextViewBindingAdapter.setText(this.mboundView1, downloadStateTitle);
            this.mboundView4.setVisibility(downloadStateIsNoFreeMemoryInformerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // status bar margin only needs to be applied on a full rebind
            ViewBindings.addStatusBarTopMarginWithExtra(this.dsIvClose, this.dsIvClose.getResources().getDimension(2131165974));
        }
        // Runs after the 0x6 block, so on a full rebind go receives its titles and enabled flag
        // before its loader state.
        if ((dirtyFlags & 0x5L) != 0) {

            this.go.setIsLoading(loadingStateIsShowLoader);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are handled; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.loadingState == variableId) {
            setLoadingState((LoadingButtonState) variable);
        }
        else if (BR.downloadState == variableId) {
            setDownloadState((DownloadStartState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
