/*
 * Binds an ActionsState to the wide-screen content-card action row: the download pillar button,
 * the watch-later and notification icons, the notification caption, and the upcoming cell.
 * setState stores the state, marks it dirty and asks for a rebind. executeBindings later takes the
 * dirty bits, derives every view value from the state, and applies them in one pass. mDirtyFlags
 * is the only shared state between these calls and is read and written under the instance lock.
 * The constructor finishes with invalidateAll, so the first pass fills every view even before any
 * state is set.
 */
package ru.valvonex.screencontent.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.models.screen.state.ActionsState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitPillarButton;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardActionsLayoutBindingW600dpImpl extends ContentCardActionsLayoutBinding  {

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. The start value of -1 sets every
     * bit, so pending bindings are reported until the constructor's invalidateAll narrows the
     * value to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final UiKitTextView mboundView5;

    /**
     * Maps six views out of several layout roots. Slot 0 is watchLater, 1 the watch-later icon, 2
     * download, 3 upcoming, 4 the notification icon and 5 its caption. The two nulls mean there
     * are no included layouts and no separately id-mapped views.
     */
    public ContentCardActionsLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6,
            null, null));
    }
    private ContentCardActionsLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (UiKitPillarButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // The tags only served mapBindings to find these views, so clearing them leaves getTag
        // free for other code.
        this.download.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.upcoming.setTag(null);
        this.watchLater.setTag(null);
        // Tags every root with this binding, so a later bind lookup on any root finds this
        // instance.
        setRootTag(roots);
        // Without this call no bit would be set until setState, and the views would keep their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing, because bit 0x2 alone already makes
                // executeBindings recompute everything.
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
            setState((ActionsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ActionsState State) {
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
            // Reading and clearing under the lock keeps a bit set by a concurrent setState from
            // being lost; such a bit simply triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionsState state = mState;
        // Non-zero when either the state changed or everything was invalidated.
        long stateDirtyFlags = dirtyFlags & 0x3L;
        Drawable watchLaterDrawable = null;
        boolean stateIsDownloadEnabled;
        int stateExtraDownloadsStyle;
        String stateDownloadInformer;
        String stateDownloadCaption;
        int upcomingVisibility;
        int watchLaterVisibility;
        Drawable notificationDrawable;
        String notificationText;
        int upcomingColumnSpec;
        int downloadVisibility;
        if (stateDirtyFlags != 0) {
            boolean stateWatchLaterChecked;
            boolean stateIsUpcomingVisible;
            boolean stateIsDownloadInformerVisible;
            boolean stateIsVisible;
            boolean stateNotificationSeriesChecked;
            boolean stateIsDownloadVisible;
            if (state != null) {
                stateWatchLaterChecked = state.watchLaterChecked;
                stateIsUpcomingVisible = state.isUpcomingVisible;
                stateIsDownloadEnabled = state.isDownloadEnabled;
                stateIsDownloadInformerVisible = state.isDownloadInformerVisible;
                stateIsVisible = state.isVisible;
                stateExtraDownloadsStyle = state.extraDownloadsStyle;
                stateDownloadInformer = state.downloadInformer;
                stateNotificationSeriesChecked = state.notificationSeriesChecked;
                stateDownloadCaption = state.downloadCaption;
                stateIsDownloadVisible = state.isDownloadVisible;
            } else {
                stateDownloadCaption = null;
                stateDownloadInformer = null;
                stateIsDownloadVisible = false;
                stateNotificationSeriesChecked = false;
                stateWatchLaterChecked = false;
                stateIsUpcomingVisible = false;
                stateIsDownloadEnabled = false;
                stateIsDownloadInformerVisible = false;
                stateIsVisible = false;
                stateExtraDownloadsStyle = 0;
            }
            if (stateDirtyFlags != 0) {
                dirtyFlags |= stateWatchLaterChecked ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= stateIsUpcomingVisible ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= stateIsDownloadInformerVisible ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= stateIsVisible ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateNotificationSeriesChecked) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsDownloadVisible) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            // Resolving through the icon view's own context picks up its theme. For example,
            // watchLaterChecked true gives the favoriteremove white icon, and false gives the
            // favoriteadd dublin one.
            watchLaterDrawable = AppCompatResources.getDrawable(mboundView1.getContext(),
                    stateWatchLaterChecked ? R.drawable.ui_kit_favoriteremove_20_white
                    : R.drawable.ui_kit_favoriteadd_20_dublin);
            upcomingVisibility = stateIsUpcomingVisible ? View.VISIBLE : View.GONE;
            watchLaterVisibility = stateIsVisible ? View.VISIBLE : View.GONE;
            notificationDrawable = stateNotificationSeriesChecked
                    ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ui_kit_pullsolid_20_white)
                    : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ui_kit_pull_20_dublin);
            Resources resources;
            int notificationTextId;
            // The caption follows the same flag as the notification icon: checked shows
            // not_notify, unchecked shows notify_about_series.
            if (stateNotificationSeriesChecked) {
                resources = mboundView5.getResources();
                notificationTextId = ru.valvonex.screencontent.R.string.not_notify;
            } else {
                resources = mboundView5.getResources();
                notificationTextId = ru.valvonex.screencontent.R.string.notify_about_series;
            }
            notificationText = resources.getString(notificationTextId);
            // The column spec for upcoming comes from an integer resource. With download visible
            // it is content_card_upcoming_action, otherwise content_card_download_action, so
            // upcoming can take over the download cell's space.
            upcomingColumnSpec = stateIsDownloadVisible
                    ? upcoming.getResources().getInteger(ru.valvonex.screencontent.R.integer.content_card_upcoming_action)
                    : upcoming.getResources().getInteger(ru.valvonex.screencontent.R.integer.content_card_download_action);
            downloadVisibility = stateIsDownloadVisible ? View.VISIBLE : View.GONE;
        } else {
            // Nothing is dirty here; these placeholders are never written, because the view
            // updates below run only when a dirty bit is set.
            notificationText = null;
            stateDownloadCaption = null;
            notificationDrawable = null;
            stateDownloadInformer = null;
            downloadVisibility = 0;
            upcomingColumnSpec = 0;
            upcomingVisibility = 0;
            stateIsDownloadEnabled = false;
            watchLaterVisibility = 0;
            stateExtraDownloadsStyle = 0;
        }
        // both informer visibility branches set one of the 0xc000 bits, so the text mode follows any state change
        int downloadTextMode = (dirtyFlags & 0xc000L) != 0 ? R.style.pillarButtonTextModeAll : 0;
        long bindFlags = dirtyFlags & 0x3L;
        if (bindFlags == 0) {
            downloadTextMode = 0;
        }
        // Every view is written in one block whenever any bit is set, so a single state change
        // refreshes the whole row.
        if (bindFlags != 0) {
            this.download.setEnabled(stateIsDownloadEnabled);
            this.download.setVisibility(downloadVisibility);
            this.download.setCaption(stateDownloadCaption);
            this.download.setExtra(stateDownloadInformer);
            this.download.setPillarButtonTextMode(downloadTextMode);
            // The button style is the raw int from extraDownloadsStyle, and a null state gives 0.
            this.download.setPillarButtonStyle(stateExtraDownloadsStyle);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, watchLaterDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, notificationDrawable);
            TextViewBindingAdapter.setText(this.mboundView5, notificationText);
            this.upcoming.setVisibility(upcomingVisibility);
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.upcoming, upcomingColumnSpec, 0);
            this.watchLater.setVisibility(watchLaterVisibility);
        }
    }
}
