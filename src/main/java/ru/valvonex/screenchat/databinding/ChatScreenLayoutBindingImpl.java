/*
 * Binds the chat screen. The toolbar state fills the toolbar's title, subtitle and back button,
 * and the screen state's loading flag shows a progress overlay and dims the recycler.
 * setToolbarViewModel marks bit 0x1, setVm bit 0x2, and invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock, updates the toolbar for mask 0x5 and the loading views
 * for 0x6, so a change to one state leaves the other's views untouched.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.NestedVerticalRecyclerView;
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState;
import ru.valvonex.client.screensimpl.chat.state.ChatScreenToolbarState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitAnimatedProgressBar;
import ru.valvonex.uikit.informer.InformerContainer;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class ChatScreenLayoutBindingImpl extends ChatScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar and informer container carry no binding expressions, so they are found
        // by id and placed in slots 4 and 5.
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(ru.valvonex.screenchat.R.id.chat_informer_container, 5);
    }
    /**
     * The FrameLayout in slot 3 is the overlay whose visibility and clickability follow the
     * loading flag.
     */
    public final FrameLayout mboundView3;

    public ChatScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 the toolbar, 2 the recycler, 3 the overlay
        // frame, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (InformerContainer) bindings[5]
            , (UiKitAnimatedProgressBar) bindings[4]
            , (NestedVerticalRecyclerView) bindings[2]
            , (UiKitToolbar) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both setter bits but inside both masks, 0x5 and 0x6, so both
                // halves of executeBindings run.
                mDirtyFlags = 0x4L;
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
    public final void setToolbarViewModel(ChatScreenToolbarState ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the property id; the rebind itself is deferred through
        // requestRebind.
        notifyPropertyChanged(67);
        requestRebind();
    }
    @Override
    public final void setVm(ChatScreenState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressVisibility = 0;
        float recyclerAlpha = 0f;
        String toolbarTitle = null;
        String toolbarSubtitle = null;
        boolean toolbarWithBackButton = false;
        boolean vmIsLoading = false;
        ChatScreenToolbarState toolbarViewModel = mToolbarViewModel;
        ChatScreenState vm = mVm;

        // Runs for a toolbar change or a full rebind. A null toolbar state leaves the title and
        // subtitle null and the back button hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (toolbarViewModel != null) {
                // read toolbarViewModel.toolbarTitle
                toolbarTitle = toolbarViewModel.toolbarTitle;
                // read toolbarViewModel.withBackButton
                toolbarWithBackButton = toolbarViewModel.withBackButton;
                // read toolbarViewModel.toolbarSubtitle
                toolbarSubtitle = toolbarViewModel.toolbarSubtitle;
            }
        }
        // Runs for a screen-state change or a full rebind; a null vm counts as not loading.
        if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm.isLoading
                vmIsLoading = vm.isLoading;
            }
            if (vmIsLoading) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0x28L;
            }

            // read vm.isLoading ? View.VISIBLE : View.GONE
            progressVisibility = ((vmIsLoading) ? (View.VISIBLE) : (View.GONE));

            // read vm.isLoading ? 0.5f : 1f
            recyclerAlpha = ((vmIsLoading) ? (0.5f) : (1f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(progressVisibility);
            // A clickable view consumes the touches it receives, so while loading the overlay
            // takes taps itself rather than passing them to the views beneath it.
            this.mboundView3.setClickable(vmIsLoading);
            // View.setAlpha exists only from API 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                    this.recycler.setAlpha(recyclerAlpha);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
            this.toolbar.setSubtitle(toolbarSubtitle);
            this.toolbar.setIsLeftButtonVisible(toolbarWithBackButton);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false.
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ChatScreenToolbarState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((ChatScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
