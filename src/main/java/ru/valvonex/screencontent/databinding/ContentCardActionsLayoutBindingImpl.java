/*
 * Binds an ActionsState to the single-container content-card action row. setState stores the state
 * and marks it dirty, and executeBindings later reads every state field once and pushes
 * visibility, enabled flags, drawables, texts and button settings into the views. A long bit mask
 * links the two: bit 0x1 means the state changed, bit 0x2 means a full refresh was asked for, and
 * either one triggers a complete rebind of all views. Flag access is synchronized, so a setState
 * that lands during a rebind leaves its bit set for the next pass.
 */
package ru.valvonex.screencontent.databinding;

import android.util.SparseIntArray;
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

import ru.valvonex.models.screen.state.ActionsState;
import ru.valvonex.screencontent.BR;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitPillarButton;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardActionsLayoutBindingImpl extends ContentCardActionsLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.watch_later, 8);
    }
    /**
     * Root container of the row; its visibility follows state.visible, so the whole row is GONE
     * when that flag is false or the state is null.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final UiKitTextView mboundView5;
    /**
     * Shown exactly when upcoming is hidden, so the two always swap places.
     */
    @NonNull
    public final View mboundView6;
    /**
     * Shown exactly when download is hidden, mirroring mboundView6 for the download button.
     */
    @NonNull
    public final View mboundView7;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 2.
     */
    public long mDirtyFlags = -1L;

    public ContentCardActionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into nine slots, indices 0 to 8; watch_later comes from its id,
        // the rest from their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ContentCardActionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2, 3 and 8 fill the base-class fields; watchLater was found by id, so unlike the
        // tagged views below its tag is left alone.
        super(bindingComponent, root, 0, (UiKitPillarButton) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[8]);
        this.download.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.upcoming.setTag(null);
        // Tags the root with this binding so the binding can be found from the view; invalidateAll
        // then schedules the first full pass.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing any pending bits with the full-refresh bit,
            // which executeBindings treats the same as a state change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    public void setState(@Nullable ActionsState State) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new state.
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
        // Only the state variable is accepted; any other id returns false and changes nothing, and
        // a value that is not an ActionsState throws ClassCastException at the cast.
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
            // Snapshot and clear under the lock, so bits set by a concurrent setState after this
            // point survive for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass is fed from the same state object.
        ActionsState state = mState;
        boolean downloadEnabled = false;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableWatchLaterChecked = null;
        boolean isDownloadInformerVisible = false;
        java.lang.String mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify = null;
        int downloadExtraDownloadsStyle = 0;
        int state100 = 0;
        java.lang.String downloadDownloadInformer = null;
        boolean notificationSeriesChecked = false;
        boolean downloadVisible = false;
        int mboundView6Upcoming8 = 0;
        int upcomingVisible8 = 0;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin = null;
        java.lang.String downloadDownloadCaption = null;
        boolean watchLaterChecked = false;
        boolean downloadEnabled1 = false;
        boolean visible = false;
        boolean upcomingVisible = false;
        int downloadVisible8 = 0;
        int mboundView7DownloadVisible8 = 0;
        int pillarButtonTextModeDownloadInformerVisible = 0;

        // With a null state every local keeps its default of false, null or 0: the row and
        // upcoming are GONE, the two spacer views are VISIBLE, download is disabled and GONE, and
        // the unchecked icons and notify_about_series text are chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.watchLaterChecked
                    watchLaterChecked = state.watchLaterChecked;
                    // read state.upcomingVisible
                    upcomingVisible = state.isUpcomingVisible;
                    // read state.downloadEnabled
                    downloadEnabled1 = state.isDownloadEnabled;
                    // read state.downloadInformerVisible
                    isDownloadInformerVisible = state.isDownloadInformerVisible;
                    // read state.visible
                    visible = state.isVisible;
                    // read state.extraDownloadsStyle
                    downloadExtraDownloadsStyle = state.extraDownloadsStyle;
                    // read state.downloadInformer
                    downloadDownloadInformer = state.downloadInformer;
                    // read state.notificationSeriesChecked
                    notificationSeriesChecked = state.notificationSeriesChecked;
                    // read state.downloadCaption
                    downloadDownloadCaption = state.downloadCaption;
                    // read state.downloadVisible
                    downloadVisible = state.isDownloadVisible;
                }
            // Each boolean records which branch it took as a bit in the local mask only; for
            // example watchLaterChecked false adds 0x40.
            if((dirtyFlags & 0x3L) != 0) {
                if(watchLaterChecked) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // upcomingVisible true shows upcoming and hides mboundView6; false does the
                // reverse.
                if(upcomingVisible) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Exactly one of 0x8000 or 0x4000 is added here whenever 0x3 was set, and that
                // pair is what the text-mode check below tests.
                if(isDownloadInformerVisible) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // state.visible drives the root container's visibility, so it hides every child at
                // once.
                if(visible) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // notificationSeriesChecked true picks the solid icon and not_notify text; false
                // picks the outline icon and notify_about_series.
                if(notificationSeriesChecked) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // downloadVisible true gives download VISIBLE and mboundView7 GONE; false gives
                // the reverse.
                if(downloadVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read state.watchLaterChecked ? @drawable/ui_kit_favoriteremove_20_white : @drawable/ui_kit_favoriteadd_20_dublin
                mboundView1AndroidDrawableWatchLaterChecked = watchLaterChecked ? AppCompatResources.getDrawable(mboundView1.getContext(), ru.valvonex.uikit.R.drawable.ui_kit_favoriteremove_20_white) : AppCompatResources.getDrawable(mboundView1.getContext(), ru.valvonex.uikit.R.drawable.ui_kit_favoriteadd_20_dublin);
            // read state.upcomingVisible ? View.VISIBLE : View.GONE
            upcomingVisible8 = upcomingVisible ? View.VISIBLE : View.GONE;
            // read state.downloadEnabled
            downloadEnabled = downloadEnabled1;
            // read state.upcomingVisible ? View.GONE : View.VISIBLE
            mboundView6Upcoming8 = upcomingVisible ? View.GONE : View.VISIBLE;
            // read state.visible ? View.VISIBLE : View.GONE
            state100 = visible ? View.VISIBLE : View.GONE;
            // read state.notificationSeriesChecked ? @drawable/ui_kit_pullsolid_20_white : @drawable/ui_kit_pull_20_dublin
            mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin = notificationSeriesChecked ? AppCompatResources.getDrawable(mboundView4.getContext(), ru.valvonex.uikit.R.drawable.ui_kit_pullsolid_20_white) : AppCompatResources.getDrawable(mboundView4.getContext(), ru.valvonex.uikit.R.drawable.ui_kit_pull_20_dublin);
            // read state.notificationSeriesChecked ? @string/not_notify : @string/notify_about_series
            mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify = notificationSeriesChecked ? mboundView5.getResources().getString(R.string.not_notify) : mboundView5.getResources().getString(R.string.notify_about_series);
            // read state.downloadVisible ? View.VISIBLE : View.GONE
            downloadVisible8 = downloadVisible ? View.VISIBLE : View.GONE;
            // read state.downloadVisible ? View.GONE : View.VISIBLE
            mboundView7DownloadVisible8 = downloadVisible ? View.GONE : View.VISIBLE;
        }

        // either downloadInformerVisible branch selects the same text mode
        if ((dirtyFlags & 0xc000L) != 0) {
            // An informer branch bit is set on every full pass, so the mode applied below is
            // always pillarButtonTextModeAll; on a pass without those bits it stays 0 but is not
            // applied, since the setters share the 0x3 condition.
            pillarButtonTextModeDownloadInformerVisible = ru.valvonex.uikit.R.style.pillarButtonTextModeAll;
        }
        // All setters run together on any state change or refresh; there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Enabled and visibility come from separate flags, so a hidden button can still be
            // enabled and a visible one disabled.
            this.download.setEnabled(downloadEnabled);
            this.download.setVisibility(downloadVisible8);
            this.download.setCaption(downloadDownloadCaption);
            // The informer text goes to the button's extra slot; it is null when the state is
            // null.
            this.download.setExtra(downloadDownloadInformer);
            this.download.setPillarButtonTextMode(pillarButtonTextModeDownloadInformerVisible);
            // extraDownloadsStyle is passed through unchanged and is 0 when the state is null.
            this.download.setPillarButtonStyle(downloadExtraDownloadsStyle);
            this.mboundView0.setVisibility(state100);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableWatchLaterChecked);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4AndroidDrawableNotificationSeriesCheckedUiKitPullsolid20WhiteUiKitPull20Dublin);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5NotificationSeriesCheckedNotNotifyAndroidStringNotify);
            // mboundView6 and upcoming get opposite values from the same flag in the same pass, so
            // exactly one of them is GONE.
            this.mboundView6.setVisibility(mboundView6Upcoming8);
            this.mboundView7.setVisibility(mboundView7DownloadVisible8);
            this.upcoming.setVisibility(upcomingVisible8);
        }
    }
}
