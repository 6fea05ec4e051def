/*
 * Pushes the episode state and download progress onto the poster block, using a bit mask to track
 * which inputs changed. Bit 1 marks the episode state, bit 2 the progress state and bit 4 a full
 * refresh. Each setter stores its value, sets its bit, notifies observers and asks for a rebind.
 * executeBindings later takes and clears the mask and updates only the poster properties tied to
 * set bits. The setters and executeBindings touch the mask inside synchronized blocks on this
 * binding.
 */
package ru.valvonex.screendownloadstartserial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.appivicore.R;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.screendownloadstartserial.BR;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class DownloadStartSerialEpisodeLayoutBindingImpl extends DownloadStartSerialEpisodeLayoutBinding {

    /**
     * Starts with every bit set; the constructor then narrows it to the full-refresh bit through
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DownloadStartSerialEpisodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view with no id table; slot 0 is the root itself, so the poster block is
        // the layout's root view.
        super(bindingComponent, root, 0, (UiKitBroadPosterBlock) mapBindings(bindingComponent, root, 1, null, null)[0]);
        poster.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass fills the poster from both variables and also sets the
        // viewed caption.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows this binding has no such variable; a value
        // of the wrong type fails the cast.
        if (BR.state == variableId) {
            setState((DownloadStartSerialEpisodeState) variable);
        } else if (BR.progressState == variableId) {
            setProgressState((DownloadProgressState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setState(@Nullable DownloadStartSerialEpisodeState state) {
        this.mState = state;
        synchronized (this) {
            // OR keeps any bits set by the other setter that are still waiting for
            // executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setProgressState(@Nullable DownloadProgressState progressState) {
        this.mProgressState = progressState;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.progressState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and zeroed in one locked step, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every update in this pass uses the same
        // objects.
        ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState state = mState;
        int stateWatchProgress = 0;
        boolean stateEnabled = false;
        String stateTitle = null;
        java.lang.String stateFooter = null;
        java.lang.String stateUrl = null;
        boolean stateNotBooleanEnabled = false;
        ru.valvonex.models.screen.TextBadge stateTextBadge = null;
        ru.valvonex.models.screen.state.DownloadProgressState progressState = mProgressState;
        java.lang.String stateSubtitle = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null state the defaults stay: progress 0, null texts and badge, and enabled
            // false, which leaves the poster locked and not clickable.
            if (state != null) {
                // read state.watchProgress
                stateWatchProgress = state.watchProgress;
                // read state.enabled
                stateEnabled = state.enabled;
                // read state.title
                stateTitle = state.title;
                // read state.footer
                stateFooter = state.footer;
                // read state.url
                stateUrl = state.url;
                // read state.textBadge
                stateTextBadge = state.textBadge;
                // read state.subtitle
                stateSubtitle = state.subtitle;
            }
            // read !state.enabled
            stateNotBooleanEnabled = !stateEnabled;
        }

        // Mask 0x5 matches the state bit or the full-refresh bit. After setState alone the mask is
        // 1, so 1 & 5 = 1 refreshes the poster, while 1 & 6 = 0 skips the progress update.
        if ((dirtyFlags & 0x5L) != 0) {
            this.poster.setFooter(stateFooter);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateUrl);
            this.poster.setLocked(stateNotBooleanEnabled);
            this.poster.setClickable(stateEnabled);
            this.poster.setProgress(stateWatchProgress);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setAuxTextBadge(this.poster, stateTextBadge);
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setTitle(stateTitle);
        }
        // Only a full refresh sets the viewed caption, because it comes from resources and depends
        // on neither variable.
        if ((dirtyFlags & 0x4L) != 0) {
            ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings.setCompleteText(this.poster, this.poster.getResources().getString(R.string.viewed));
        }
        // Mask 0x6 matches the progress bit or a full refresh, and the progress state is passed
        // even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings.setDownloadProgress(this.poster, progressState);
        }
    }
}
