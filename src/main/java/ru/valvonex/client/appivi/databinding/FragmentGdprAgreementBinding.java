/*
 * Abstract holder for an agree button and two UiKitPlank views, assigned once by a subclass and
 * never changed. ViewDataBinding receives 0 observable fields, so the binding never updates these
 * views itself; callers act on them through the final fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentGdprAgreementBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton agreeBtn;
    @NonNull
    public final ru.valvonex.uikit.UiKitPlank privacyPolicy;
    @NonNull
    public final ru.valvonex.uikit.UiKitPlank userAgreement;

    public FragmentGdprAgreementBinding(Object _bindingComponent, View _root
        , ru.valvonex.uikit.UiKitButton agreeBtn
        , ru.valvonex.uikit.UiKitPlank privacyPolicy
        , ru.valvonex.uikit.UiKitPlank userAgreement
    ) {
        super(_bindingComponent, _root, 0);
        this.agreeBtn = agreeBtn;
        this.privacyPolicy = privacyPolicy;
        this.userAgreement = userAgreement;
    }
}
