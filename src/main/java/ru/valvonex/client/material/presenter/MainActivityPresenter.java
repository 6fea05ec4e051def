package ru.valvonex.client.material.presenter;

import ru.valvonex.client.material.viewmodel.MainActivityViewModel;

/**
 * Интерфейс презентера для Activity
 */
public interface MainActivityPresenter extends ActivityPresenter<MainActivityViewModel> {

}
