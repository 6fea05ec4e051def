/*
 * Plain holder of a title, a subtitle and a billing flag, with no logic.
 */
package ru.valvonex.client.tv.presentation.viewmodel;

@Deprecated
public final class CardBillingViewModel {
    public String mSubtitle;
    public String mTitle;
    public boolean mIsIviPlusBilling;
}
