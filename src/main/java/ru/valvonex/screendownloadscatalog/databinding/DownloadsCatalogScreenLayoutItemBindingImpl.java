/*
 * Binds a DownloadsCatalogItemState and a DownloadProgressState onto one UiKitBroadPosterBlock in
 * a download-catalog list item. Each setter stores its variable, sets its own bit in mDirtyFlags
 * and requests a rebind. Later, executeBindings copies and clears those bits and pushes only the
 * affected values to the poster. Bit 0x1 stands for state, 0x2 for progress state, and 0x4 for a
 * full invalidation. Every mask in executeBindings includes 0x4, so the first pass after
 * construction writes everything. The other views located by id are exposed through the base class
 * but are never written here.
 */
package ru.valvonex.screendownloadscatalog.databinding;

import ru.valvonex.screendownloadscatalog.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindingsMobile;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadsCatalogItemState;
import ru.valvonex.screendownloadscatalog.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class DownloadsCatalogScreenLayoutItemBindingImpl extends DownloadsCatalogScreenLayoutItemBinding  {

    /**
     * These view ids fill slots 2 to 6 of the seven-slot bindings array. Slots 0 and 1, the root
     * FrameLayout and the poster, are not listed and are read by position in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.content_container_2, 5);
        sViewsWithIds.put(R.id.delete_check, 6);
    }

    public DownloadsCatalogScreenLayoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the array size and must exceed the highest slot index used below, which
        // is 6; a smaller count would put the casts in the private constructor out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DownloadsCatalogScreenLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since no
        // observable fields are watched. Each slot is cast to the exact view type the base
        // constructor expects, so a layout whose views differ in type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (UiKitCheckBox) bindings[6]
            , (ImageView) bindings[3]
            , (UiKitTextView) bindings[4]
            , (UiKitBroadPosterBlock) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with the single full-invalidation bit, so
        // the first executeBindings writes every poster property even before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flags are overwritten rather than ORed, so any pending state or progress bits are
        // dropped. Bit 0x4 lies in both masks 0x5 and 0x6, so every block in executeBindings still
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(DownloadsCatalogItemState State) {
        // Bit 0x1 lies only in mask 0x5, so a state change redraws the title, texts, image, watch
        // progress and lock. It leaves the download progress and the complete text untouched.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final void setProgressState(DownloadProgressState ProgressState) {
        // Bit 0x2 lies only in mask 0x6, so only the download progress adapter reruns.
        this.mProgressState = ProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during binding sets
        // a fresh bit for the next pass instead of having it wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadsCatalogItemState state = mState;
        DownloadProgressState progressState = mProgressState;
        String stateSubtitleGetter = null;
        String stateFooterGetter = null;
        String stateDetailsGetter = null;
        String stateTitleGetter = null;
        boolean stateEnabledBoolean$false = false;
        String stateImageUrlGetter = null;
        int stateWatchProgressGetter = 0;
        boolean stateEnabledBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // When state is null, every value keeps its default: null texts, progress 0 and
                // enabled false.
                if (state != null) {
                    // read state.title
                    stateTitleGetter = state.title;
                    // read state.imageUrl
                    stateImageUrlGetter = state.imageUrl;
                    // read state.watchProgress
                    stateWatchProgressGetter = state.watchProgress;
                    // read state.footer
                    stateFooterGetter = state.footer;
                    // read state.enabled
                    stateEnabledBoolean = state.enabled;
                    // read state.details
                    stateDetailsGetter = state.details;
                    // read state.subtitle
                    stateSubtitleGetter = state.subtitle;
                }

                // Worked case: enabled true gives locked false, while enabled false or a null
                // state gives locked true.
                stateEnabledBoolean$false = !stateEnabledBoolean;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.poster.setDetails(stateDetailsGetter);
            this.poster.setLocked(stateEnabledBoolean$false);
            this.poster.setFooter(stateFooterGetter);
            ImageViewBindings.setImageUrl(this.poster, stateImageUrlGetter);
            this.poster.setProgress(stateWatchProgressGetter);
            this.poster.setSubtitle(stateSubtitleGetter);
            this.poster.setTitle(stateTitleGetter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // progressState is passed as is, and it may be null.
            UiKitBroadPosterBlockBindingsMobile.setDownloadProgress(this.poster, progressState);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No setter sets 0x4, so this runs only on a full invalidation. The complete text is
            // read from resources then and is not refreshed on variable changes.
            this.poster.setCompleteText(this.poster.getResources().getString(2131954942));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): progressState
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.state and BR.progressState return false, so callers can tell the
        // variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException, while null passes through to the setter.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((DownloadsCatalogItemState) variable);
        }
        else if (BR.progressState == variableId) {
            setProgressState((DownloadProgressState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
