/*
 * Binds three variables onto the serial downloads screen. state drives the title and the
 * go-to-serial button, deleteModeState drives the toolbar right button, the delete button and the
 * button frame, and selectedState drives the delete button subtitle. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits under the lock, computes values only for the bits set, and then applies them. Bits 0x1,
 * 0x2 and 0x4 belong to selectedState, state and deleteModeState. Bit 0x8 marks a full
 * invalidation and is part of every mask, so after construction every bound view is written once.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import ru.valvonex.screendownloadscatalogserial.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.DownloadsCatalogSerialState;
import ru.valvonex.models.screen.state.SelectedInfoState;
import ru.valvonex.models.screen.state.TabDeleteModeState;
import ru.valvonex.screendownloadscatalogserial.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public class DownloadsCatalogSerialScreenLayoutBindingImpl extends DownloadsCatalogSerialScreenLayoutBinding  {

    /**
     * These views have ids but no bound values, and they fill slots 9 to 12 of the 13-slot array.
     * Slots 0 to 8 are read by position in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_inside, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.shadow, 11);
        sViewsWithIds.put(R.id.background, 12);
    }
    // views
    public final UiKitGridLayout mboundView5;

    public DownloadsCatalogSerialScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DownloadsCatalogSerialScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must follow the base constructor's parameter order. The root
        // coordinator is slot 0, appBar is 1, the title is 2, the toolbar is 3 and the pager is 4.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (UiKitGridLayout) bindings[9]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (UiKitButton) bindings[8]
            , (UiKitButton) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[11]
            , (UiKitTabLayout) bindings[10]
            , (UiKitToolbar) bindings[3]
            , (UiKitTextView) bindings[2]
            , (UiKitViewPager) bindings[4]
            );
        this.appBar.setTag(null);
        this.buttonFrame.setTag(null);
        this.deleteButton.setTag(null);
        this.goSerialButton.setTag(null);
        this.layoutSaveStateId.setTag(null);
        this.mboundView5 = (UiKitGridLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tb.setTag(null);
        // tvTitle is the one view here that keeps a non-null tag, the string header, after setup.
        this.tvTitle.setTag("header");
        this.vp.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass writes every view, including the status-bar
        // padding that no other bit triggers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced with 0x8 alone. Since 0x8 is in masks 0x9, 0xa and
                // 0xc, no block is skipped.
                mDirtyFlags = 0x8L;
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
    public final void setSelectedState(SelectedInfoState SelectedState) {
        // Bit 0x1 is only in mask 0x9, so only the delete button subtitle is redone.
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setDeleteModeState(TabDeleteModeState DeleteModeState) {
        // Bit 0x4 is only in mask 0xc, so the toolbar right button, the delete button title and
        // the button frame visibility are recomputed.
        this.mDeleteModeState = DeleteModeState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setState(DownloadsCatalogSerialState State) {
        // Bit 0x2 is only in mask 0xa, so the title texts, the go-to-serial visibility, the grid,
        // the pager and the toolbar container are rewritten.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectedInfoState selectedState = mSelectedState;
        DownloadsCatalogSerialState state = mState;
        TabDeleteModeState deleteModeState = mDeleteModeState;
        String selectedStateInfo = null;
        boolean stateIsGoToSerialVisible = false;
        String stateTitle = null;
        int goSerialButtonVisibility = 0;
        boolean rightButtonsContainerVisible = false;
        int gridVisibility = 0;
        boolean deleteModeStateIsEnabled = false;
        int deleteModeStateTotalCountChecked = 0;
        Drawable rightButtonIcon = null;
        String rightButtonText = null;
        String deleteButtonTitle = null;
        int buttonFrameVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0 && selectedState != null) {
            // read selectedState.info
            selectedStateInfo = selectedState.info;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // When state is null, the title stays null and the go-to-serial button becomes
                // GONE.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.isGoToSerialVisible
                    stateIsGoToSerialVisible = state.isGoToSerialVisible;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(stateIsGoToSerialVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= 0x50L;
            }

                // read stateIsGoToSerialVisible ? View.VISIBLE : View.GONE
                goSerialButtonVisibility = stateIsGoToSerialVisible ? View.VISIBLE : View.GONE;
                // These outcomes do not depend on state's values. Whenever this block runs, the
                // right buttons container is shown, the grid is GONE and, further down, the pager
                // is VISIBLE.
                rightButtonsContainerVisible = true;
                gridVisibility = View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null deleteModeState counts as disabled with zero checked items.
                if (deleteModeState != null) {
                    // read deleteModeState.isEnabled
                    deleteModeStateIsEnabled = deleteModeState.isEnabled;
                    // read deleteModeState.totalCountChecked
                    deleteModeStateTotalCountChecked = deleteModeState.totalCountChecked;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(deleteModeStateIsEnabled) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }

            // isEnabled picks one of two drawables and one of two strings for the toolbar's right
            // button, each resolved through the toolbar's own context.
            rightButtonIcon = AppCompatResources.getDrawable(tb.getContext(), deleteModeStateIsEnabled ? 2131232141 : 2131232158);
            rightButtonText = tb.getResources().getString(deleteModeStateIsEnabled ? 2131952956 : 2131952958);
            // read deleteModeStateTotalCountChecked > 0
            boolean hasCheckedItems = deleteModeStateTotalCountChecked > 0;
            // Worked case: with totalCountChecked at 3, the title is formatted with 3 and the
            // button frame is VISIBLE. With 0, or any negative count, the frame is GONE.
            deleteButtonTitle = deleteButton.getResources().getString(2131952957, Integer.valueOf(deleteModeStateTotalCountChecked));
            if((dirtyFlags & 0xcL) != 0) {
                if(hasCheckedItems) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read hasCheckedItems ? View.VISIBLE : View.GONE
                buttonFrameVisibility = hasCheckedItems ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 0x8 is set, which happens after construction or invalidateAll and
            // never on a single variable change.
            ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167842));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonFrame.setVisibility(buttonFrameVisibility);
            this.deleteButton.setTitle(deleteButtonTitle);
            this.tb.setRightButtonIconSrc(rightButtonIcon);
            this.tb.setRightButtonText(rightButtonText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.deleteButton.setSubtitle(selectedStateInfo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.goSerialButton.setVisibility(goSerialButtonVisibility);
            this.mboundView5.setVisibility(gridVisibility);
            this.tb.setIsRightButtonsContainerVisible(rightButtonsContainerVisible);
            this.tb.setTitle(stateTitle);
            TextViewBindingAdapter.setText(this.tvTitle, stateTitle);
            this.vp.setVisibility(View.VISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedState
        flag 1 (0x2L): state
        flag 2 (0x4L): deleteModeState
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids come from this module's BR, where selectedState is 7, deleteModeState is 2 and
        // state is 9. Other ids return false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.selectedState == variableId) {
            setSelectedState((SelectedInfoState) variable);
        }
        else if (BR.deleteModeState == variableId) {
            setDeleteModeState((TabDeleteModeState) variable);
        }
        else if (BR.state == variableId) {
            setState((DownloadsCatalogSerialState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
