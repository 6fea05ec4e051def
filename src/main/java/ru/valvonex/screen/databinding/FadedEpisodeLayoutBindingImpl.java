/*
 * Binds a FadedEpisodeState onto a broad poster inside a LinearLayout root. setEpisode records the
 * state and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs later from
 * the rebind request, takes and clears those bits under the lock, then loads the thumbnail, the
 * overlay image, the title and the subtitle onto the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FadedEpisodeLayoutBindingImpl extends FadedEpisodeLayoutBinding {

    public FadedEpisodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the poster.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FadedEpisodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        // Forces the first binding pass through bit 0x2, even with no episode set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setEpisode(@Nullable ru.valvonex.client.screens.state.FadedEpisodeState Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 27 matches the id handled in setVariable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is accepted; false tells the caller this layout has no such variable.
        if (27 == variableId) {
            setEpisode((ru.valvonex.client.screens.state.FadedEpisodeState) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false because the constructor registered no observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a concurrent setEpisode is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeThumbUrl = null;
        java.lang.String episodeSubtitle = null;
        java.lang.String episodeTitle = null;
        java.lang.String episodeThumbOverlayUrl = null;
        ru.valvonex.client.screens.state.FadedEpisodeState episode = mEpisode;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null episode leaves every value null, so null is passed for both images and
                // both texts.
                if (episode != null) {
                    // read episode.thumbUrl
                    episodeThumbUrl = episode.thumbUrl;
                    // read episode.title
                    episodeTitle = episode.title;
                    // read episode.thumbOverlayUrl
                    episodeThumbOverlayUrl = episode.thumbOverlayUrl;
                    // read episode.subtitle
                    episodeSubtitle = episode.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodeThumbUrl);
            this.poster.setSubtitle(episodeSubtitle);
            // The overlay goes to the poster's separate faded overlay view through the other
            // setImageUrl overload, which takes the URL as its first argument.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(episodeThumbOverlayUrl, this.poster.getFadedOverlayView());
            this.poster.setTitle(episodeTitle);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
