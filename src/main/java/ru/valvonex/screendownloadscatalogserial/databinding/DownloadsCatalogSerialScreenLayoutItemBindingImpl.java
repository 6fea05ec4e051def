/*
 * Locates the row's seven views once, then feeds the episode state and the download progress into
 * the poster block. setState sets dirty bit 0x1, setProgressState sets 0x2 and invalidateAll sets
 * 0x4. Each sets its bit while holding the object lock, then requests a rebind. executeBindings
 * takes a snapshot of the bits and clears them, then applies only the selected parts. A state
 * change rebinds the poster's text, image, lock and watch progress. A progress change rebinds only
 * the download progress. A full refresh rebinds everything and also sets the completed-text label.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screendownloadscatalogserial.BR;
import ru.valvonex.screendownloadscatalogserial.R;

public class DownloadsCatalogSerialScreenLayoutItemBindingImpl extends DownloadsCatalogSerialScreenLayoutItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids land in slots 2 to 6 of the bindings array. Slot 0 is the FrameLayout root and
        // slot 1 is the poster, both found without an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.delete_text, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.delete_check, 6);
    }

    public DownloadsCatalogSerialScreenLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DownloadsCatalogSerialScreenLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag and the poster's tag are both cleared after capture.
        this.poster.setTag(null);
        setRootTag(root);
        // The first full refresh applies the completed-text label and the empty-state poster
        // fields before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full refresh, and each branch in executeBindings tests a mask
                // containing it: 0x5, 0x4 and 0x6.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks the ids one at a time; an unknown id returns false and changes neither field.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState) variable);
        }
        else if (BR.progressState == variableId) {
            setProgressState((ru.valvonex.models.screen.state.DownloadProgressState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressState(@Nullable ru.valvonex.models.screen.state.DownloadProgressState ProgressState) {
        // Only the progress bit is set here, so the state-driven poster fields are not rebound.
        this.mProgressState = ProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressState);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState state = mState;
        ru.valvonex.models.screen.state.DownloadProgressState progressState = mProgressState;
        boolean stateEnabledInverseEnabled = false;
        java.lang.String stateTitle = null;
        java.lang.String stateUrl = null;
        java.lang.String stateSubtitle = null;
        int stateWatchProgress = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateEnabled = false;
        java.lang.String stateFooter = null;

        // 0x5 combines the state bit with the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null state leaves the texts and url null, progress 0 and enabled false, so the
                // poster ends up locked.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.watchProgress
                    stateWatchProgress = state.watchProgress;
                    // read state.footer
                    stateFooter = state.footer;
                    // read state.enabled
                    androidxDatabindingViewDataBindingSafeUnboxStateEnabled = state.enabled;
                    // read state.url
                    stateUrl = state.url;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }


                // read !state.enabled
                stateEnabledInverseEnabled = !androidxDatabindingViewDataBindingSafeUnboxStateEnabled;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.poster.setFooter(stateFooter);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateUrl);
            this.poster.setLocked(stateEnabledInverseEnabled);
            // watchProgress is passed through unchanged as an int.
            this.poster.setProgress(stateWatchProgress);
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setTitle(stateTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh; the label text is read from
            // ru.valvonex.appivicore.R.string.viewed through the poster's own resources.
            ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings.setCompleteText(this.poster, this.poster.getResources().getString(ru.valvonex.appivicore.R.string.viewed));
        }
        // 0x6 combines the progress bit with the full-refresh bit; progressState may be null and
        // is handed to setDownloadProgress as is.
        if ((dirtyFlags & 0x6L) != 0) {

            ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings.setDownloadProgress(this.poster, progressState);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
