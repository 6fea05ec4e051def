/*
 * Fills the landing layout from a TvChannelPlayerScreenState. setTvChannelPlayerState stores the
 * state, sets dirty bit 0x1 and asks for a rebind. executeBindings copies the landing title and
 * description into their text views and picks one of two drawables for the image from
 * isUsaLanding. The constructor locates seven views, four by tag and three by id. It then calls
 * invalidateAll, so a first pass runs with bit 0x2 even before any state is set.
 */
package ru.valvonex.screentvchannels.databinding;

import ru.valvonex.screentvchannels.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screentvchannels.R;

public class TvChannelsLandingLayoutBindingImpl extends TvChannelsLandingLayoutBinding  {

    /**
     * The wrapper and the go-to and about buttons are found by id into slots 4, 5 and 6. Slots 0
     * to 3 hold the tagged scroll view, image, title and description.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.views_wrapper, 4);
        sViewsWithIds.put(R.id.button_go_to_subscription, 5);
        sViewsWithIds.put(R.id.button_about_subscription, 6);
    }

    public TvChannelsLandingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TvChannelsLandingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the about button (6)
        // comes first and the wrapper (4) last. A wrong index here would bind the wrong view or
        // fail the cast.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the four views found by tag are cleared here; the three found by id are left as
        // they are.
        this.landingDescription.setTag(null);
        this.landingImage.setTag(null);
        this.landingTitle.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests a rebind, so the texts and image get written once even
        // if no state is ever supplied.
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
    public final void setTvChannelPlayerState(@Nullable ru.valvonex.models.screen.state.TvChannelPlayerScreenState TvChannelPlayerState) {
        this.mTvChannelPlayerState = TvChannelPlayerState;
        synchronized(this) {
            // ORing keeps any pending 0x2, so one pass serves both a new state and an
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            // Taking and zeroing the mask together means a setter call made during this pass sets
            // a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvChannelPlayerStateTvChannelsLandingDescription = null;
        java.lang.String tvChannelPlayerStateTvChannelsLandingTitle = null;
        boolean tvChannelPlayerStateIsUsaLanding = false;
        ru.valvonex.models.screen.state.TvChannelPlayerScreenState tvChannelPlayerState = mTvChannelPlayerState;
        android.graphics.drawable.Drawable drawableLandingImageAndroidDrawableDrawable2131232065LandingImageAndroidDrawableDrawable2131232066 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves both strings null and isUsaLanding false. The image then
                // takes the false branch's resource, 2131232065, and both text views receive null.
                if (tvChannelPlayerState != null) {
                    // read tvChannelPlayerState.tvChannelsLandingDescription
                    tvChannelPlayerStateTvChannelsLandingDescription = tvChannelPlayerState.tvChannelsLandingDescription;
                    // read tvChannelPlayerState.tvChannelsLandingTitle
                    tvChannelPlayerStateTvChannelsLandingTitle = tvChannelPlayerState.tvChannelsLandingTitle;
                    // read tvChannelPlayerState.isUsaLanding
                    tvChannelPlayerStateIsUsaLanding = tvChannelPlayerState.isUsaLanding;
                }


                // Records the branch taken as 0x8 when isUsaLanding is true, or 0x4 when it is
                // false. Only the local copy changes; the field mask was already cleared.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvChannelPlayerStateIsUsaLanding) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // the landing image depends on whether the USA landing is shown
                drawableLandingImageAndroidDrawableDrawable2131232065LandingImageAndroidDrawableDrawable2131232066 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.landingImage.getContext(), tvChannelPlayerStateIsUsaLanding ? 2131232066 : 2131232065);
        }
        // Same test as above, so views are written only when the values were just computed. For
        // example, a mask of 0x1 gives 0x1 & 0x3 = 1, and all three views are set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landingDescription, tvChannelPlayerStateTvChannelsLandingDescription);
            this.landingImage.setImageDrawable(drawableLandingImageAndroidDrawableDrawable2131232065LandingImageAndroidDrawableDrawable2131232066);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.landingTitle, tvChannelPlayerStateTvChannelsLandingTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvChannelPlayerState
        flag 1 (0x2L): null
        flag 2 (0x4L): !tvChannelPlayerState.isUsaLanding
        flag 3 (0x8L): tvChannelPlayerState.isUsaLanding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.tvChannelPlayerState and returns false for any other id, leaving the
        // state unchanged; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.tvChannelPlayerState == variableId) {
            setTvChannelPlayerState((ru.valvonex.models.screen.state.TvChannelPlayerScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
