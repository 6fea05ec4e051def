/*
 * Holds the UiKitTextView named linkBankCardAgreements for a layout with no variables. The view is
 * fixed at construction and the arguments go straight to ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatLinkBankCardAgreementsLayoutBinding extends ViewDataBinding {
    public final UiKitTextView linkBankCardAgreements;

    public ChatLinkBankCardAgreementsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView linkBankCardAgreements
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linkBankCardAgreements = linkBankCardAgreements;
    }
}
