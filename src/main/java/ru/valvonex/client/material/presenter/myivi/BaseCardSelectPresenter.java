/*
 * Card-list contract shared by the managing-subscription and my-cards presenters: count, card per
 * position, add, delete and click.
 */
package ru.valvonex.client.material.presenter.myivi;

import ru.valvonex.client.material.presenterimpl.myivi.BaseCardSelectPresenterImpl;
import ru.valvonex.models.user.CreditCard;

public interface BaseCardSelectPresenter {
    public int getCardCount();

    public CreditCard getCardInfo(int position);

    /**
     * Deletion takes a long position while the click handler takes int.
     */
    public void onDeleteCardClick(final long position);

    public void onAddCardClick();

    public void onCardClick(int position);

    public void setOnCardActionListener(BaseCardSelectPresenterImpl.OnCardActionListener onCardActionListener);
}
