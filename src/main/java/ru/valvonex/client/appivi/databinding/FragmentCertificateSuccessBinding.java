/*
 * Abstract holder for eight views of an inflated layout, assigned once in the constructor and
 * never reassigned because every field is final. No binding variables exist, so callers reach the
 * views only through these fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentCertificateSuccessBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton cancelButton;
    @NonNull
    public final android.widget.ListView comments;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final ru.valvonex.uikit.UiKitButton mainButton;
    @NonNull
    public final android.widget.ImageView subscriptionBg;
    @NonNull
    public final android.widget.LinearLayout subscriptionFeatures;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView subtitle;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    public FragmentCertificateSuccessBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitButton cancelButton
        , android.widget.ListView comments
        , android.widget.FrameLayout content
        , ru.valvonex.uikit.UiKitButton mainButton
        , android.widget.ImageView subscriptionBg
        , android.widget.LinearLayout subscriptionFeatures
        , ru.valvonex.uikit.UiKitTextView subtitle
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches the
        // subclass whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        // A ListView shows nothing until an adapter is set, and this binding sets none.
        this.comments = comments;
        this.content = content;
        this.mainButton = mainButton;
        this.subscriptionBg = subscriptionBg;
        this.subscriptionFeatures = subscriptionFeatures;
        this.subtitle = subtitle;
        this.title = title;
    }
}
