/*
 * Declares the typed binding for the settings screen. It holds references to the toolbar, app bar,
 * text views and plank rows, plus three state objects: settings, downloads and pincode. A concrete
 * subclass passes the views in through the constructor by position and implements the three
 * setters. Each setter stores its state and triggers a rebind that pushes the state's values into
 * these views.
 */
package ru.valvonex.screensettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.DownloadsState;
import ru.valvonex.models.screen.state.PincodeState;
import ru.valvonex.models.screen.state.SettingsState;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class SettingsScreenLayoutBinding extends ViewDataBinding {

    /**
     * Last value given to setDownloadsState; the subclass reads it during a rebind to fill the
     * storage block and the remove-all-downloads row.
     */
    public DownloadsState mDownloadsState;

    /**
     * Last value given to setPincodeState; it drives the visibility of the pincode rows and the
     * extra text on setPincode.
     */
    public PincodeState mPincodeState;

    /**
     * Last value given to setState; it controls whether the notifications and profile-selection
     * rows are shown.
     */
    public SettingsState mState;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final UiKitTextView appVersion;

    @NonNull
    public final UiKitPlank downloadLocation;

    @NonNull
    public final UiKitPlank downloadViaWiFiOnly;

    @NonNull
    public final UiKitPlank enablePincode;

    @NonNull
    public final UiKitPlank forceHorizontalOrientation;

    @NonNull
    public final UiKitPlank notifications;

    @NonNull
    public final UiKitPlank onlyStereoSound;

    @NonNull
    public final UiKitPlank playerNoCache;

    @NonNull
    public final UiKitPlank profileSelection;

    @NonNull
    public final UiKitPlank removeAllDownloads;

    @NonNull
    public final UiKitPlank setPincode;

    @NonNull
    public final UiKitToolbar toolbar;

    public final UiKitGridLayout contentScroll;

    public final UiKitTextView systemTitle;

    /**
     * Arguments are matched by position, and their order differs from the field order:
     * contentScroll comes third and systemTitle eleventh. A subclass must therefore pass views in
     * exactly this parameter order. _localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    public SettingsScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, UiKitTextView appVersion, UiKitGridLayout contentScroll, UiKitPlank downloadLocation, UiKitPlank downloadViaWiFiOnly, UiKitPlank enablePincode, UiKitPlank forceHorizontalOrientation, UiKitPlank notifications, UiKitPlank onlyStereoSound, UiKitPlank playerNoCache, UiKitTextView systemTitle, UiKitPlank profileSelection, UiKitPlank removeAllDownloads, UiKitPlank setPincode, UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentScroll = contentScroll;
        this.systemTitle = systemTitle;
        this.appBar = appBar;
        this.appVersion = appVersion;
        this.downloadLocation = downloadLocation;
        this.downloadViaWiFiOnly = downloadViaWiFiOnly;
        this.enablePincode = enablePincode;
        this.forceHorizontalOrientation = forceHorizontalOrientation;
        this.notifications = notifications;
        this.onlyStereoSound = onlyStereoSound;
        this.playerNoCache = playerNoCache;
        this.profileSelection = profileSelection;
        this.removeAllDownloads = removeAllDownloads;
        this.setPincode = setPincode;
        this.toolbar = toolbar;
    }

    /**
     * Implementations accept null; the views then get default values, such as hidden rows or empty
     * text.
     */
    public abstract void setDownloadsState(@Nullable DownloadsState downloadsState);

    public abstract void setPincodeState(@Nullable PincodeState pincodeState);

    public abstract void setState(@Nullable SettingsState state);

}
