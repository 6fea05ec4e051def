/*
 * Binds an ActionsState to a form of the content-card action row whose layout has several root
 * views instead of one container. The update flow matches the single-container binding: setState
 * marks bit 0x1, invalidateAll sets bit 0x2, and executeBindings snapshots and clears the mask
 * under a lock, then, when either bit is set, reads every state field and pushes it into the
 * views. What differs is how state drives the views: state.visible toggles only watchLater, no
 * spacer views are toggled, and download and upcoming get grid column spans chosen by
 * downloadVisible.
 */
package ru.valvonex.screencontent.databinding;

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

public class ContentCardActionsLayoutBindingW392dpImpl extends ContentCardActionsLayoutBinding {


    /**
     * Icon and label views inside the row; the containers themselves come from the base class.
     */
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final UiKitTextView mboundView5;
    /**
     * All bits set at first, so a pending rebind is reported until invalidateAll narrows the mask
     * to 2.
     */
    public long mDirtyFlags = -1L;

    public ContentCardActionsLayoutBindingW392dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps all roots into six slots, 0 to 5, by binding tag only, since no id table is passed.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private ContentCardActionsLayoutBindingW392dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // The first root becomes the base class's root view, while slot 0 fills watchLater and
        // slots 2 and 3 fill download and upcoming.
        super(bindingComponent, roots[0], 0, (UiKitPillarButton) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[0]);
        this.download.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.upcoming.setTag(null);
        this.watchLater.setTag(null);
        // Tags every root, not only the first, so the binding can be found from any of them.
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the full-refresh bit; the pass that follows rebinds
            // every view either way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed field by field (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    public void setState(@Nullable ActionsState State) {
        // Stored before marking 0x1, so the rebind that sees the bit reads this state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other variable ids are rejected with false; a wrong value type fails at the cast with
        // ClassCastException.
        if (BR.state == variableId) {
            setState((ActionsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock keeps a concurrent setState's
            // bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the whole pass consistent with one state object.
        ActionsState state = mState;
        int downloadExtraDownloadsStyle = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableWatchLaterChecked = null;
        boolean notificationSeriesChecked = false;
        boolean downloadVisible = false;
        boolean upcomingVisible = false;
        int upcomingVisible8 = 0;
        boolean downloadEnabled = false;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin = null;
        java.lang.String mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify = null;
        boolean visible = false;
        int watchLaterVisible8 = 0;
        boolean watchLaterChecked = false;
        boolean isDownloadInformerVisible = false;
        java.lang.String downloadDownloadInformer = null;
        int downloadVisible8 = 0;
        int downloadColumnSpec = 0;
        int upcomingColumnSpec = 0;
        java.lang.String downloadDownloadCaption = null;
        int pillarButtonTextModeDownloadInformerVisible = 0;

        // With a null state all locals keep false, null or 0: watchLater, upcoming and download
        // are GONE, download is disabled, download spans 5 columns and upcoming 3, and the
        // unchecked icons and notify_about_series text are used.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.downloadEnabled
                    downloadEnabled = state.isDownloadEnabled;
                    // read state.extraDownloadsStyle
                    downloadExtraDownloadsStyle = state.extraDownloadsStyle;
                    // read state.notificationSeriesChecked
                    notificationSeriesChecked = state.notificationSeriesChecked;
                    // read state.downloadVisible
                    downloadVisible = state.isDownloadVisible;
                    // read state.downloadInformer
                    downloadDownloadInformer = state.downloadInformer;
                    // read state.watchLaterChecked
                    watchLaterChecked = state.watchLaterChecked;
                    // read state.downloadCaption
                    downloadDownloadCaption = state.downloadCaption;
                    // read state.visible
                    visible = state.isVisible;
                    // read state.upcomingVisible
                    upcomingVisible = state.isUpcomingVisible;
                    // read state.downloadInformerVisible
                    isDownloadInformerVisible = state.isDownloadInformerVisible;
                }
            // The branch bits use a different numbering from the single-container binding; here
            // the informer branch takes 0x10000 and 0x20000.
            if((dirtyFlags & 0x3L) != 0) {
                if(watchLaterChecked) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(upcomingVisible) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // One of 0x20000 or 0x10000 is always added when 0x3 was set, which the text-mode
                // check after this block relies on.
                if(isDownloadInformerVisible) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // state.visible only drives watchLater in this layout, not a container around the
                // row.
                if(visible) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // True picks the solid icon and not_notify text; false picks the outline icon and
                // notify_about_series.
                if(notificationSeriesChecked) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // downloadVisible adds three branch bits because it drives download's visibility
                // and both column spans.
                if(downloadVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read state.watchLaterChecked ? @drawable/ui_kit_favoriteremove_20_white : @drawable/ui_kit_favoriteadd_20_dublin
                mboundView1AndroidDrawableWatchLaterChecked = watchLaterChecked ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ui_kit_favoriteremove_20_white) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ui_kit_favoriteadd_20_dublin);
            // read state.upcomingVisible ? View.VISIBLE : View.GONE
            upcomingVisible8 = upcomingVisible ? View.VISIBLE : View.GONE;
            // read state.visible ? View.VISIBLE : View.GONE
            watchLaterVisible8 = visible ? View.VISIBLE : View.GONE;
            // read state.notificationSeriesChecked ? @drawable/ui_kit_pullsolid_20_white : @drawable/ui_kit_pull_20_dublin
            mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin = notificationSeriesChecked ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ui_kit_pullsolid_20_white) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ui_kit_pull_20_dublin);
            // read state.notificationSeriesChecked ? @string/not_notify : @string/notify_about_series
            mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify = notificationSeriesChecked ? mboundView5.getResources().getString(ru.valvonex.screencontent.R.string.not_notify) : mboundView5.getResources().getString(ru.valvonex.screencontent.R.string.notify_about_series);
            // read state.downloadVisible ? View.VISIBLE : View.GONE
            downloadVisible8 = downloadVisible ? View.VISIBLE : View.GONE;
            // read state.downloadVisible ? 5 : 3
            upcomingColumnSpec = downloadVisible ? 5 : 3;
            // read state.downloadVisible ? 3 : 5
            downloadColumnSpec = downloadVisible ? 3 : 5;
        }

        // either downloadInformerVisible branch selects the same text mode
        if ((dirtyFlags & 0x30000L) != 0) {
            // Every full pass has one informer branch bit set, so the applied mode is always
            // pillarButtonTextModeAll; without 0x3 the setters below are skipped and this value is
            // never used.
            pillarButtonTextModeDownloadInformerVisible = R.style.pillarButtonTextModeAll;
        }
        // Every view is rewritten together whenever the state changed or a refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {

            // Enabled and visibility are set from separate flags and can disagree.
            this.download.setEnabled(downloadEnabled);
            this.download.setVisibility(downloadVisible8);
            this.download.setCaption(downloadDownloadCaption);
            this.download.setExtra(downloadDownloadInformer);
            this.download.setPillarButtonTextMode(pillarButtonTextModeDownloadInformerVisible);
            // extraDownloadsStyle is passed through as is, 0 for a null state.
            this.download.setPillarButtonStyle(downloadExtraDownloadsStyle);
            // downloadVisible true gives download 3 columns and upcoming 5; false gives download 5
            // while it is GONE and upcoming 3, so the two spans always total 8.
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.download, downloadColumnSpec, 0);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableWatchLaterChecked);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify);
            // upcoming's visibility depends only on upcomingVisible, while its span depends on
            // downloadVisible.
            this.upcoming.setVisibility(upcomingVisible8);
            GridLayoutBindingAdapter.setLayoutColumnSpec(this.upcoming, upcomingColumnSpec, 0);
            // Only watchLater follows state.visible; download and upcoming keep their own
            // visibility flags.
            this.watchLater.setVisibility(watchLaterVisible8);
        }
    }
}
