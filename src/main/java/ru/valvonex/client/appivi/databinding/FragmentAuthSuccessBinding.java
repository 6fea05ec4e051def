/*
 * Abstract holder for eight views of a layout: title, subtitle and login texts, an avatar, an
 * action button, a send-link LinearLayout, a link and a link subtitle. Each field is final and is
 * set once from the constructor, in the parameter order a subclass must follow. _localFieldCount
 * goes to the base class unchanged.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuthSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton actionButton;
    @NonNull
    public final ru.valvonex.uikit.avatar.UiKitAvatar avatar;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView login;
    @NonNull
    public final ru.valvonex.uikit.UiKitLink sendLink;
    @NonNull
    public final android.widget.LinearLayout sendLinkBlock;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView sendLinkSubtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    /**
     * Parameters run alphabetically by field name rather than by position in the layout, so
     * subclasses match slots to parameters by name, not by index.
     */
    public FragmentAuthSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitButton actionButton
        , ru.valvonex.uikit.avatar.UiKitAvatar avatar
        , ru.valvonex.uikit.UiKitTextView login
        , ru.valvonex.uikit.UiKitLink sendLink
        , android.widget.LinearLayout sendLinkBlock
        , ru.valvonex.uikit.UiKitTextView sendLinkSubtitle
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.login = login;
        this.sendLink = sendLink;
        this.sendLinkBlock = sendLinkBlock;
        this.sendLinkSubtitle = sendLinkSubtitle;
        this.subtitle = subtitle;
        this.title = title;
    }
}
