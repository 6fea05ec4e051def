/*
 * Keeps typed references to three views of a playback problem screen: a rounded QR code image, a
 * right-side background view and a user id hint text.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlayerProblemsQrCodeBinding extends ViewDataBinding {
    public final ru.valvonex.tools.view.RoundedImageView qrCodeImage;
    public final View rightBackground;
    public final ru.valvonex.uikit.UiKitTextView userIdHint;

    public FragmentPlayerProblemsQrCodeBinding(Object bindingComponent, View root, int localFieldCount
        , ru.valvonex.uikit.UiKitTextView titleText
        , android.widget.ImageView logoImage
        , androidx.constraintlayout.widget.Guideline guideline
        , ru.valvonex.uikit.UiKitTextView problemTitle
        , ru.valvonex.uikit.UiKitTextView problemSubtitle
        , ru.valvonex.tools.view.RoundedImageView qrCodeImage
        , android.view.View rightBackground
        , ru.valvonex.uikit.UiKitTextView userIdTitle
        , ru.valvonex.uikit.UiKitTextView userIdHint
    ) {
        // Views arrive positionally, in the order the Impl casts them. The assignments below
        // choose the three that are kept as fields, so the Impl's order must match this parameter
        // list.
        super(bindingComponent, root, localFieldCount);
        this.qrCodeImage = qrCodeImage;
        this.rightBackground = rightBackground;
        this.userIdHint = userIdHint;
    }
}
