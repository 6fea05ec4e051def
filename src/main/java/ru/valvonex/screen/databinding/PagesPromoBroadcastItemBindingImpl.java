/*
 * Pushes a BroadcastPromoItemState onto one UiKitBroadcastPromoSlide, which is also the layout's
 * root: title, subtitle, badge, status and two image URLs. setState stores the state, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock, then copies every field to the slide when either bit is set. Image URLs
 * go through ImageViewBindings.setImageUrl to the slide's image and logo views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PagesPromoBroadcastItemBindingImpl extends PagesPromoBroadcastItemBinding  {

    /**
     * Bits: 0x1 for a new state, 0x2 for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public PagesPromoBroadcastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: the slide at index 0, which is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagesPromoBroadcastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitBroadcastPromoSlide) bindings[0]
            );
        // Clears the tag that mapBindings read to locate the slide.
        this.promo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BroadcastPromoItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BroadcastPromoItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change at once; the slide itself only updates when
        // executeBindings runs.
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
            // Snapshot and reset share one lock, so a setState during the pass sets a fresh bit
            // and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BroadcastPromoItemState State = mState;
        final java.lang.String viewModelTitle;
        final java.lang.String viewModelSubtitle;
        final ru.valvonex.models.screen.TextBadge viewModelTextBadge;
        final java.lang.String viewModelTeamsLogoUrl;
        final java.lang.String viewModelTournamentLogoUrl;
        final ru.valvonex.models.screen.PosterFooter viewModelStatus;
        // With a null state every value becomes null: title, subtitle, badge text and status text
        // are cleared, both images get a null URL, and the badge and status styles stay as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelTitle = ((State != null) ? State.title : null);
            viewModelSubtitle = ((State != null) ? State.subtitle : null);
            viewModelTextBadge = ((State != null) ? State.textBadge : null);
            viewModelTeamsLogoUrl = ((State != null) ? State.teamsLogoUrl : null);
            viewModelTournamentLogoUrl = ((State != null) ? State.tournamentLogoUrl : null);
            viewModelStatus = ((State != null) ? State.status : null);
        } else {
            viewModelTitle = null;
            viewModelSubtitle = null;
            viewModelTextBadge = null;
            viewModelTeamsLogoUrl = null;
            viewModelTournamentLogoUrl = null;
            viewModelStatus = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.promo.setTitle(viewModelTitle);
            this.promo.setSubtitle(viewModelSubtitle);
            // The badge and the status keep their style unless one is given (-1 keeps it); a null
            // one clears the text. The teams logo is the slide's picture, the tournament logo its logo.
            this.promo.setTextBadgeText(viewModelTextBadge != null ? viewModelTextBadge.text : null);
            if (viewModelTextBadge != null && viewModelTextBadge.style != -1) {
                this.promo.setTextBadgeStyle(viewModelTextBadge.style);
            }
            this.promo.setStatusText(viewModelStatus != null ? viewModelStatus.title : null);
            if (viewModelStatus != null && viewModelStatus.style != -1) {
                this.promo.setStatusStyle(viewModelStatus.style);
            }
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(viewModelTeamsLogoUrl, this.promo.getImageView());
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(viewModelTournamentLogoUrl, this.promo.getLogoImageView());
        }
    }

}
