/*
 * Implements the settings screen binding by tracking which state objects changed in a bit mask and
 * applying only the affected view updates when a rebind runs. The constructor maps the inflated
 * views into a 22-slot array and ends with invalidateAll so that every view is bound once. After
 * that, setState, setDownloadsState and setPincodeState each store their value, set their own
 * dirty bit and request a rebind. executeBindings then snapshots the mask, derives visibilities
 * and texts from whichever states are marked, and writes them to the views.
 */
package ru.valvonex.screensettings.databinding;

import ru.valvonex.screensettings.BR;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.valvonex.models.screen.state.DownloadsState;
import ru.valvonex.models.screen.state.PincodeState;
import ru.valvonex.models.screen.state.SettingsState;
import ru.valvonex.screensettings.R;

public class SettingsScreenLayoutBindingImpl extends SettingsScreenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array indices 13 to 21; views at the remaining indices (0 to 12)
     * are located through their binding tags during mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.behavior_layout, 13);
        sViewsWithIds.put(R.id.download_via_wi_fi_only, 14);
        sViewsWithIds.put(R.id.download_location, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.grid_bottom, 17);
        sViewsWithIds.put(R.id.only_stereo_sound, 18);
        sViewsWithIds.put(R.id.player_no_cache, 19);
        sViewsWithIds.put(R.id.app_version_2, 20);
        sViewsWithIds.put(R.id.toolbar_2, 21);
    }
    // views
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView11;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView3;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView6;
    @Nullable
    public final ru.valvonex.uikit.UiKitStorageBlock mboundView7;
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView9;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x8
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public SettingsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array and must cover every index used here, from 0
        // through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SettingsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go positionally into the base constructor, so each index must line up with
        // that constructor's parameter order.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[20]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitPlank) bindings[15]
            , (ru.valvonex.uikit.UiKitPlank) bindings[14]
            , (ru.valvonex.uikit.UiKitPlank) bindings[5]
            , (ru.valvonex.uikit.UiKitPlank) bindings[17]
            , (ru.valvonex.uikit.UiKitPlank) bindings[10]
            , (ru.valvonex.uikit.UiKitPlank) bindings[18]
            , (ru.valvonex.uikit.UiKitPlank) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (ru.valvonex.uikit.UiKitPlank) bindings[12]
            , (ru.valvonex.uikit.UiKitPlank) bindings[8]
            , (ru.valvonex.uikit.UiKitPlank) bindings[4]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views after mapping.
        this.appBar.setTag(null);
        this.enablePincode.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView11 = (ru.valvonex.uikit.UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.UiKitStorageBlock) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ru.valvonex.uikit.UiKitTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notifications.setTag(null);
        this.profileSelection.setTag(null);
        this.removeAllDownloads.setTag(null);
        this.setPincode.setTag(null);
        // Records this binding on the root view; invalidateAll then schedules the first full
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in. This is safe because every update block in
     * executeBindings tests a mask that includes 0x8.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning a setter or invalidateAll has run since the
     * last executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 marks the settings state. The call then notifies property listeners and schedules
     * executeBindings.
     */
    @Override
    public final void setState(@Nullable SettingsState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the downloads state.
     */
    @Override
    public final void setDownloadsState(@Nullable DownloadsState DownloadsState) {
        this.mDownloadsState = DownloadsState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the pincode state.
     */
    @Override
    public final void setPincodeState(@Nullable PincodeState PincodeState) {
        this.mPincodeState = PincodeState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Returning false means no observable field changes cause a rebind. This matches the zero
     * local field count passed to the base constructor, so only the setters and invalidateAll
     * schedule updates.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the three state fields into locals once, so every view in a pass is updated from the
     * same state values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.SettingsState state = mState;
        ru.valvonex.models.screen.state.DownloadsState downloadsState = mDownloadsState;
        ru.valvonex.models.screen.state.PincodeState pincodeState = mPincodeState;
        String setPincodeExtra = null;

        int state_notificationsSettingsVisibleVfalseVgoneVvisibleJava = 0;
        boolean state_isNotificationsSettingsVisible = false;
        boolean state_isProfileSelectionSettingsVisible = false;
        int setPincodeVisibility = 0;
        boolean downloadsState_hasDownloads = false;
        int enablePincodeVisibility = 0;
        float downloadsState_freeSizePercent = 0;
        float downloadsState_iviSizePercent = 0;
        float downloadsState_usedSizePercent = 0;
        int state_profileSelectionSettingsVisibleVfalseVgoneVvisibleJava = 0;
        boolean pincodeState_pinEncodedJavaLangObjectNull = false;
        boolean pincodeState_isPincodeVisible = false;
        java.lang.String pincodeState_pinEncoded = null;
        java.lang.String downloadsState_downloadsSizeTitle = null;
        java.lang.String downloadsState_freeSpace = null;

        // Mask 0x9 matches a settings-state change (0x1) or a full invalidate (0x8). When the
        // state is null, both booleans stay false and both rows become GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                if (state != null) {
                    // read state.notificationsSettingsVisible
                    state_isNotificationsSettingsVisible = state.isNotificationsSettingsVisible;
                    // read state.profileSelectionSettingsVisible
                    state_isProfileSelectionSettingsVisible = state.isProfileSelectionSettingsVisible;
                }
            // These branch bits are OR-ed only into the local copy, so they never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x9L) != 0) {
                if(state_isNotificationsSettingsVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(state_isProfileSelectionSettingsVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read state.notificationsSettingsVisible ? View.VISIBLE : View.GONE
            state_notificationsSettingsVisibleVfalseVgoneVvisibleJava = ((state_isNotificationsSettingsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state.profileSelectionSettingsVisible ? View.VISIBLE : View.GONE
            state_profileSelectionSettingsVisibleVfalseVgoneVvisibleJava = ((state_isProfileSelectionSettingsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa matches a downloads change (0x2) or a full invalidate. A null downloadsState
        // leaves the percentages at 0, freeSpace null and hasDownloads false.
        if ((dirtyFlags & 0xaL) != 0) {



                    if (downloadsState != null) {
                        // read downloadsState.hasDownloads
                        downloadsState_hasDownloads = downloadsState.hasDownloads;
                        // read downloadsState.freeSizePercent
                        downloadsState_freeSizePercent = downloadsState.freeSizePercent;
                        // read downloadsState.iviSizePercent
                        downloadsState_iviSizePercent = downloadsState.iviSizePercent;
                        // read downloadsState.usedSizePercent
                        downloadsState_usedSizePercent = downloadsState.usedSizePercent;
                        // read downloadsState.freeSpace
                        downloadsState_freeSpace = downloadsState.freeSpace;
                    }
            // The true branch sets 0x20000, which later gates reading downloadsSizeTitle. For
            // example, if hasDownloads is false, only 0x50000 is added, 0x20000 stays clear, and
            // the title is never read.
            if((dirtyFlags & 0xaL) != 0) {
                if(downloadsState_hasDownloads) {
                        dirtyFlags |= 0xa0000L;
                }
                else {
                        dirtyFlags |= 0x50000L;
                }
            }
        }
        // Mask 0xc matches a pincode change (0x4) or a full invalidate. A null pincodeState counts
        // as hidden with no encoded pin.
        if ((dirtyFlags & 0xcL) != 0) {



                if (pincodeState != null) {
                    // read pincodeState.isPincodeVisible
                    pincodeState_isPincodeVisible = pincodeState.isPincodeVisible;
                    // read pincodeState.pinEncoded
                    pincodeState_pinEncoded = pincodeState.pinEncoded;
                }
            // With isPincodeVisible true, setPincodeVisibility is VISIBLE; otherwise it is GONE,
            // which hides setPincode and the two text views at indices 2 and 3.
            if((dirtyFlags & 0xcL) != 0) {
                if(pincodeState_isPincodeVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read pincodeState.isPincodeVisible ? View.VISIBLE : View.GONE
            setPincodeVisibility = ((pincodeState_isPincodeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read pincodeState.pinEncoded != null
            pincodeState_pinEncodedJavaLangObjectNull = (pincodeState_pinEncoded) != (null);
            // The not-null result must be used for setPincodeExtra before the later block
            // overwrites the same variable. With a null pinEncoded, the second string resource is
            // chosen.
            if((dirtyFlags & 0xcL) != 0) {
                if(pincodeState_pinEncodedJavaLangObjectNull) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
            // pick the extra text depending on whether a pincode is set
            setPincodeExtra = ((pincodeState_pinEncodedJavaLangObjectNull) ? (setPincode.getResources().getString(2131954424)) : (setPincode.getResources().getString(2131954454)));
        }
        // This block runs only when hasDownloads was true in this pass, because only that branch
        // sets 0x20000.
        if ((dirtyFlags & 0x20000L) != 0) {


            if (downloadsState != null) {
                // read downloadsState.downloadsSizeTitle
                downloadsState_downloadsSizeTitle = downloadsState.downloadsSizeTitle;
            }


        }
        // Reuses the not-null flag to hold the conjunction. For example, a visible pincode with
        // pinEncoded null yields false, so enablePincode is GONE while setPincode stays VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            // read pincodeState.isPincodeVisible && pincodeState.pinEncoded != null
            pincodeState_pinEncodedJavaLangObjectNull = pincodeState_isPincodeVisible && pincodeState_pinEncodedJavaLangObjectNull;
            if((dirtyFlags & 0xcL) != 0) {
                if(pincodeState_pinEncodedJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read pincodeState.isPincodeVisible && pincodeState.pinEncoded != null ? View.VISIBLE : View.GONE
            enablePincodeVisibility = ((pincodeState_pinEncodedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Without downloads, the aside text becomes an empty string, even if downloadsState holds
        // a title.
        if ((dirtyFlags & 0xaL) != 0) {

            // read !downloadsState.hasDownloads ? "" : downloadsSizeTitle
            downloadsState_downloadsSizeTitle = ((downloadsState_hasDownloads) ? (downloadsState_downloadsSizeTitle) : ("")
);
        }
        // Bit 0x8 is set only by invalidateAll, so the status-bar top margin is applied on full
        // passes and not after ordinary setter calls.
        if ((dirtyFlags & 0x8L) != 0) {
            // style the app bar with its dimension resource
            ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
        }
        // These writes follow all derivations, so each view gets the values computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

                this.enablePincode.setVisibility(enablePincodeVisibility);
                this.mboundView2.setVisibility(setPincodeVisibility);
                this.mboundView3.setVisibility(setPincodeVisibility);
                this.setPincode.setExtra(setPincodeExtra);
                this.setPincode.setVisibility(setPincodeVisibility);
        }
        // The notifications row and view 9 share one visibility, and the profile row and view 11
        // share another.
        if ((dirtyFlags & 0x9L) != 0) {

                this.mboundView11.setVisibility(state_profileSelectionSettingsVisibleVfalseVgoneVvisibleJava);
                this.mboundView9.setVisibility(state_notificationsSettingsVisibleVfalseVgoneVvisibleJava);
                this.notifications.setVisibility(state_notificationsSettingsVisibleVfalseVgoneVvisibleJava);
                this.profileSelection.setVisibility(state_profileSelectionSettingsVisibleVfalseVgoneVvisibleJava);
        }
        // The three percentages go to the storage block as they are, with no scaling or clamping
        // here. The remove-all row is enabled only when hasDownloads is true.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, downloadsState_freeSpace);
            mboundView7.setBarFreePercent(downloadsState_freeSizePercent);
            mboundView7.setBarIviPercent(downloadsState_iviSizePercent);
            mboundView7.setBarUsedPercent(downloadsState_usedSizePercent);
            this.removeAllDownloads.setAside(downloadsState_downloadsSizeTitle);
            this.removeAllDownloads.setEnabled(downloadsState_hasDownloads);
        }
    }

    /**
     * Only BR.state is accepted by id. Downloads and pincode states must be set through their
     * typed setters, since any other id returns false and sets nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((SettingsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
