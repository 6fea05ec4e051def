/*
 * Exposes eight views of a profile screen layout as final fields, each typed to its widget class:
 * two grid frames, the support contact texts and icons, and a uid text.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentCartinaProfileBinding extends ViewDataBinding {
    public final FrameLayout menuGrid;
    public final UiKitTextView supportEmail;
    public final UiKitTextView supportPhone;
    public final ImageView supportPhoneIcon;
    public final UiKitTextView supportSite;
    public final ImageView supportSiteIcon;
    public final FrameLayout tilesGrid;
    public final UiKitTextView uid;

    public FragmentCartinaProfileBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout menuGrid
        , UiKitTextView supportEmail
        , ImageView supportEmailIcon
        , UiKitTextView supportPhone
        , ImageView supportPhoneIcon
        , UiKitTextView supportSite
        , ImageView supportSiteIcon
        , UiKitTextView supportTitle
        , FrameLayout tilesGrid
        , UiKitTextView uid
    ) {
        // Each field is assigned from the parameter of the same name. The Impl passes views in
        // parameter order, so any change to this parameter list needs the same change to its
        // casts.
        super(bindingComponent, root, localFieldCount);
        this.menuGrid = menuGrid;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
        this.supportPhoneIcon = supportPhoneIcon;
        this.supportSite = supportSite;
        this.supportSiteIcon = supportSiteIcon;
        this.tilesGrid = tilesGrid;
        this.uid = uid;
    }
}
