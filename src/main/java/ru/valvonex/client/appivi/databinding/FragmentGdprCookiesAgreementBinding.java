/*
 * Abstract holder for an agree button and one UiKitPlank, set once by a subclass. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentGdprCookiesAgreementBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton agreeBtn;
    @NonNull
    public final ru.valvonex.uikit.UiKitPlank privacyPolicy;

    public FragmentGdprCookiesAgreementBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitButton agreeBtn
        , ru.valvonex.uikit.UiKitPlank privacyPolicy
    ) {
        super(_bindingComponent, _root, 0);
        this.agreeBtn = agreeBtn;
        this.privacyPolicy = privacyPolicy;
    }
}
