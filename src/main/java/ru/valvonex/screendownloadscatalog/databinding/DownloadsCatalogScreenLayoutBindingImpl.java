/*
 * Pushes the four screen state objects into the downloads catalog views. Each setter stores its
 * object, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, derives visibilities, texts, icons and paddings from the
 * stored objects, and writes only the views whose inputs changed. Bit 0x1 is removeAllButtonState,
 * 0x2 is state, 0x4 is deleteModeState and 0x8 is selectedState, while 0x10 is set by
 * invalidateAll so that every group is recomputed.
 */
package ru.valvonex.screendownloadscatalog.databinding;

import ru.valvonex.screendownloadscatalog.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.DownloadsCatalogItemState;
import ru.valvonex.models.screen.state.DownloadsCatalogState;
import ru.valvonex.models.screen.state.RemoveAllButtonState;
import ru.valvonex.models.screen.state.SelectedInfoState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;
import ru.valvonex.utils.ArrayUtils;

public class DownloadsCatalogScreenLayoutBindingImpl extends DownloadsCatalogScreenLayoutBinding  {

    /**
     * Maps the two views that executeBindings never writes to slots 11 and 12 of the 13-entry
     * array that mapBindings fills; slots 0 to 10 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.screendownloadscatalog.R.id.text, 11);
        sViewsWithIds.put(ru.valvonex.screendownloadscatalog.R.id.guide_10, 12);
    }
    /**
     * The layout's empty-state container, shown only when the item list is empty.
     */
    @NonNull
    public final ConstraintLayout mboundView3;

    public DownloadsCatalogScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DownloadsCatalogScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must line up with the parent's parameter order: slot 0, the
        // CoordinatorLayout root, becomes layoutSaveStateId, and slot 3 is kept here as
        // mboundView3. The 0 passed first means no observable fields are watched, which matches
        // onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (UiKitGridLayout) bindings[5]
            , (FrameLayout) bindings[9]
            , (UiKitButton) bindings[7]
            , (UiKitButton) bindings[10]
            , (UiKitButton) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (Guideline) bindings[12]
            , (UiKitRecyclerView) bindings[6]
            , (View) bindings[8]
            , (UiKitToolbar) bindings[2]
            , (UiKitTextView) bindings[11]
            );
        // The binding tags are cleared once mapBindings has used them to fill the array; title and
        // guideline10 are skipped.
        this.appBar.setTag(null);
        this.behaviorLayout.setTag(null);
        this.buttonFrame.setTag(null);
        this.deleteAllButton.setTag(null);
        this.deleteButton.setTag(null);
        this.goFindDownloadsButton.setTag(null);
        this.layoutSaveStateId.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler.setTag(null);
        this.shadow.setTag(null);
        this.tb.setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from the view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 lies inside every mask in executeBindings
                // (0x12, 0x13, 0x14, 0x18), so all groups run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRemoveAllButtonState(@Nullable RemoveAllButtonState removeAllButtonState) {
        this.mRemoveAllButtonState = removeAllButtonState;
        synchronized(this) {
            // Bit 0x1 feeds only the delete-all subtitle group (mask 0x13).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setState(@Nullable DownloadsCatalogState state) {
        this.mState = state;
        synchronized(this) {
            // Bit 0x2 feeds both the list group (0x12) and the delete-all subtitle (0x13), because
            // the subtitle falls back to state.buttonSubtitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setDeleteModeState(@Nullable DeleteModeState deleteModeState) {
        this.mDeleteModeState = deleteModeState;
        synchronized(this) {
            // Bit 0x4 feeds the delete-mode group (0x14): the toolbar's right button, the delete
            // button title and both bottom paddings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setSelectedState(@Nullable SelectedInfoState selectedState) {
        this.mSelectedState = selectedState;
        synchronized(this) {
            // Bit 0x8 drives only deleteButton's subtitle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter called while views are
            // being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // objects even if a setter runs meanwhile.
        RemoveAllButtonState removeAllButtonState = mRemoveAllButtonState;
        DownloadsCatalogState state = mState;
        DeleteModeState deleteModeState = mDeleteModeState;
        SelectedInfoState selectedState = mSelectedState;
        boolean removeAllButtonStateIsNull = false;
        boolean stateIsFindDownloadsVisible = false;
        boolean stateItemsEmpty = false;
        DownloadsCatalogItemState[] stateItems = null;
        int findDownloadsVisibility = 0;
        int itemsVisibility = 0;
        boolean rightButtonsContainerVisible = false;
        int emptyVisibility = 0;
        int deleteModeStateCountChecked = 0;
        boolean deleteModeStateIsEnabled = false;
        boolean deleteModeStateCountCheckedGreaterThan0 = false;
        String deleteButtonTitle = null;
        Drawable rightButtonIcon = null;
        String rightButtonText = null;
        int deleteButtonsVisibility = 0;
        float recyclerPaddingBottom = 0;
        float behaviorLayoutPaddingBottom = 0;
        String selectedStateInfo = null;
        String stateButtonSubtitle = null;
        String removeAllButtonStateButtonText = null;
        String deleteAllButtonSubtitle = null;

        if ((dirtyFlags & 0x13L) != 0) {
            // read removeAllButtonState == null
            removeAllButtonStateIsNull = (removeAllButtonState) == (null);
            if ((dirtyFlags & 0x13L) != 0) {
                if(removeAllButtonStateIsNull) {
                        // These high bits only steer this pass: 0x400000 makes the code below read
                        // state.buttonSubtitle and 0x200000 makes it read
                        // removeAllButtonState.buttonText, so only the chosen side is fetched.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With state null, stateItems stays null and stateItemsEmpty stays false, so
            // behaviorLayout and the delete-all button are VISIBLE, the empty view is GONE and
            // setItems receives null.
            if(state != null) {
                // read state.isFindDownloadsVisible
                stateIsFindDownloadsVisible = state.isFindDownloadsVisible;
                // read state.items.empty
                stateItemsEmpty = ArrayUtils.isEmpty(state.items);
                // read state.items
                stateItems = state.items;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(stateIsFindDownloadsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(stateItemsEmpty) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read state.isFindDownloadsVisible ? View.VISIBLE : View.GONE
            findDownloadsVisibility = stateIsFindDownloadsVisible ? View.VISIBLE : View.GONE;
            // read state.items.empty ? View.GONE : View.VISIBLE
            itemsVisibility = stateItemsEmpty ? View.GONE : View.VISIBLE;
            // read !state.items.empty
            rightButtonsContainerVisible = !stateItemsEmpty;
            // read state.items.empty ? View.VISIBLE : View.GONE
            emptyVisibility = stateItemsEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null deleteModeState counts as 0 checked and not enabled, so the delete buttons
            // and shadow are GONE and the second choice of each icon, label and padding pair is
            // used.
            if(deleteModeState != null) {
                // read deleteModeState.countChecked
                deleteModeStateCountChecked = deleteModeState.countChecked;
                // read deleteModeState.isEnabled
                deleteModeStateIsEnabled = deleteModeState.isEnabled;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(deleteModeStateIsEnabled) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read deleteModeState.countChecked > 0
            deleteModeStateCountCheckedGreaterThan0 = (deleteModeStateCountChecked) > (0);
            // The checked count is passed as a format argument; for example, 3 checked items put 3
            // into the title string.
            deleteButtonTitle = deleteButton.getResources().getString(2131952957, Integer.valueOf(deleteModeStateCountChecked));
            // The enabled flag picks between two fixed icons and two fixed labels for the
            // toolbar's right button.
            rightButtonIcon = AppCompatResources.getDrawable(tb.getContext(), deleteModeStateIsEnabled ? 2131232141 : 2131232158);
            rightButtonText = tb.getResources().getString(deleteModeStateIsEnabled ? 2131952956 : 2131952958);
            if ((dirtyFlags & 0x14L) != 0) {
                if(deleteModeStateCountCheckedGreaterThan0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read deleteModeState.countChecked > 0 ? View.VISIBLE : View.GONE
            deleteButtonsVisibility = deleteModeStateCountCheckedGreaterThan0 ? View.VISIBLE : View.GONE;
            // Both bottom paddings switch together with the delete buttons' visibility on
            // countChecked > 0.
            recyclerPaddingBottom = deleteModeStateCountCheckedGreaterThan0 ? recycler.getResources().getDimension(2131167581) : recycler.getResources().getDimension(2131167582);
            behaviorLayoutPaddingBottom = behaviorLayout.getResources().getDimension(deleteModeStateCountCheckedGreaterThan0 ? 2131167577 : 2131167578);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if(selectedState != null) {
                // read selectedState.info
                selectedStateInfo = selectedState.info;
            }
        }
        // Reached only when the 0x13 block above chose the null branch; if state is also null, the
        // subtitle stays null.
        if ((dirtyFlags & 0x400000L) != 0) {
            if(state != null) {
                // read state.buttonSubtitle
                stateButtonSubtitle = state.buttonSubtitle;
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if(removeAllButtonState != null) {
                // read removeAllButtonState.buttonText
                removeAllButtonStateButtonText = removeAllButtonState.buttonText;
            }
        }
        // Example: with removeAllButtonState null and state.buttonSubtitle "x", the result is "x";
        // a non-null removeAllButtonState wins even when its buttonText is null.
        if ((dirtyFlags & 0x13L) != 0) {
            // read removeAllButtonState == null ? state.buttonSubtitle : removeAllButtonState.buttonText
            deleteAllButtonSubtitle = removeAllButtonStateIsNull ? stateButtonSubtitle : removeAllButtonStateButtonText;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the 0x10 bit, so the appBar gets its status-bar top padding on full
            // invalidation and never on later setter calls.
            ViewBindings.addStatusBarTopPaddingWithExtra(appBar, appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            behaviorLayout.setVisibility(itemsVisibility);
            deleteAllButton.setVisibility(itemsVisibility);
            goFindDownloadsButton.setVisibility(findDownloadsVisibility);
            mboundView3.setVisibility(emptyVisibility);
            RecyclerBindings.setItems(recycler, stateItems);
            tb.setIsRightButtonsContainerVisible(rightButtonsContainerVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The cast truncates, unlike the rounding used for the recycler below: 7.9 pixels
            // becomes 7.
            behaviorLayout.setPadding(behaviorLayout.getPaddingLeft(), behaviorLayout.getPaddingTop(), behaviorLayout.getPaddingRight(), (int) behaviorLayoutPaddingBottom);
            buttonFrame.setVisibility(deleteButtonsVisibility);
            deleteButton.setTitle(deleteButtonTitle);
            // rounded to whole pixels; a non-zero size never rounds down to zero
            int recyclerPaddingBottomPixels = (int) (0.5F + recyclerPaddingBottom);
            // Example: 0.3 rounds to 0 and is raised to 1 here, -0.3 becomes -1, and 2.6 already
            // gives 3.
            if (recyclerPaddingBottomPixels == 0) {
                recyclerPaddingBottomPixels = recyclerPaddingBottom == 0.0F ? 0 : recyclerPaddingBottom > 0.0F ? 1 : -1;
            }
            recycler.setPadding(recycler.getPaddingLeft(), recycler.getPaddingTop(), recycler.getPaddingRight(), recyclerPaddingBottomPixels);
            shadow.setVisibility(deleteButtonsVisibility);
            tb.setRightButtonIconSrc(rightButtonIcon);
            tb.setRightButtonText(rightButtonText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            deleteAllButton.setSubtitle(deleteAllButtonSubtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            deleteButton.setSubtitle(selectedStateInfo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id, such as BR.item, returns false so the caller learns this layout has no
        // such variable.
        if (BR.removeAllButtonState == variableId) {
            setRemoveAllButtonState((RemoveAllButtonState) variable);
        }
        else if (BR.state == variableId) {
            setState((DownloadsCatalogState) variable);
        }
        else if (BR.deleteModeState == variableId) {
            setDeleteModeState((DeleteModeState) variable);
        }
        else if (BR.selectedState == variableId) {
            setSelectedState((SelectedInfoState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
