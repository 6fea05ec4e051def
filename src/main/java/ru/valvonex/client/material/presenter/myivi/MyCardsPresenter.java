/*
 * My-cards screen: the shared card-selection calls plus getData, which returns the whole list as
 * adapter items.
 */
package ru.valvonex.client.material.presenter.myivi;

import java.util.List;

import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.viewmodel.myivi.adapters.MyCardsAdapterItem;

public interface MyCardsPresenter extends FragmentWithActionBarPresenter, BaseCardSelectPresenter {
    public List<MyCardsAdapterItem> getData();
}
