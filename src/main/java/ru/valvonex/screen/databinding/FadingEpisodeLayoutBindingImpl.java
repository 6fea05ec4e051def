/*
 * Binds a FadingEpisodeState onto a LinearLayout that holds the broad poster, an icon ImageView
 * and a watch-before text view. setEpisode stores the state and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings later takes and clears the bits under the lock. In one pass it
 * copies the episode fields, picks a text color and an icon from isAccent, then pushes all of them
 * onto the three views. The dirty flags are the state shared between the setters and the binding
 * pass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FadingEpisodeLayoutBindingImpl extends FadingEpisodeLayoutBinding {

    /**
     * The icon view at binding index 2; its drawable follows isAccent.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * The text view at index 3, which shows watchBefore in a color chosen by isAccent.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;

    public FadingEpisodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the LinearLayout root, 1 the poster, 2 the icon and 3 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private FadingEpisodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Each bound view's layout tag is cleared once the view is captured.
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass bind even before setEpisode is called.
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
    public final void setEpisode(@Nullable ru.valvonex.client.screens.state.FadingEpisodeState Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only property id 27 maps to setEpisode; any other id returns false.
        if (27 == variableId) {
            setEpisode((ru.valvonex.client.screens.state.FadingEpisodeState) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Nothing is observed, because 0 local fields were registered.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the lock, so a setter racing with this pass schedules another pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String episodeWatchBefore = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView2AndroidContextContextImplGetContextMboundView2 = null;
        int episodeProgress = 0;
        int episodeIsAccentInt2131101933Int2131100121 = 0;
        java.lang.String episodeSubtitle = null;
        java.lang.String episodeTitle = null;
        java.lang.String episodeCompletedText = null;
        boolean episodeIsAccent = false;
        java.lang.String episodeThumbUrl = null;
        boolean episodeEnabled = false;
        boolean episodeLocked = false;
        ru.valvonex.client.screens.state.FadingEpisodeState episode = mEpisode;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the episode is null, isAccent stays false, so the non-accent color and icon
                // are chosen and the other values bind as null, 0 or false.
                if (episode != null) {
                    // read episode.watchBefore
                    episodeWatchBefore = episode.watchBefore;
                    // read episode.progress
                    episodeProgress = episode.progress;
                    // read episode.subtitle
                    episodeSubtitle = episode.subtitle;
                    // read episode.title
                    episodeTitle = episode.title;
                    // read episode.completedText
                    episodeCompletedText = episode.completedText;
                    // read episode.enabled
                    episodeEnabled = episode.enabled;
                    // read episode.thumbUrl
                    episodeThumbUrl = episode.thumbUrl;
                    // read episode.locked
                    episodeLocked = episode.locked;
                    // read episode.isAccent
                    episodeIsAccent = episode.isAccent;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(episodeIsAccent) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


                // text color of the watch-before label depends on the accent state
                episodeIsAccentInt2131101933Int2131100121 = ((episodeIsAccent) ? (getColorFromResource(mboundView3, 2131101933)) : (getColorFromResource(mboundView3, 2131100121)));
            if((dirtyFlags & 0x3L) != 0) {
                if(episodeIsAccent) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // checkmark icon depends on the accent state
                androidxAppcompatResourcesGetDrawableMboundView2AndroidContextContextImplGetContextMboundView2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), ((episodeIsAccent) ? (2131232411) : (2131232410)));
        }
        // One mask test covers both setEpisode and invalidateAll. For example, flags 0x1 alone
        // give 0x1 & 0x3 = 1, so all views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon, label and color are applied in the same pass, so both views reflect the
            // same isAccent value.
            this.mboundView2.setImageDrawable(androidxAppcompatResourcesGetDrawableMboundView2AndroidContextContextImplGetContextMboundView2);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, episodeWatchBefore);
            this.mboundView3.setTextColor(episodeIsAccentInt2131101933Int2131100121);
            // The poster fields match those bound by the slim episode item, except that no text
            // badge is bound here.
            this.poster.setEnabled(episodeEnabled);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, episodeThumbUrl);
            this.poster.setLocked(episodeLocked);
            this.poster.setProgress(episodeProgress);
            this.poster.setCompleteText(episodeCompletedText);
            this.poster.setSubtitle(episodeSubtitle);
            this.poster.setTitle(episodeTitle);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
