/*
 * Abstract presenter contract for the My ivi page: tile clicks arrive by tile id, logout is
 * requested explicitly, and initialization takes no parameters.
 */
package ru.valvonex.client.tv.presentation.presenter.page.myivi;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

/**
 * Presenter страницы MyIvi
 */
public abstract class MyIviPresenter extends BasePresenter<MyIviView, Void> {

    public abstract void onItemClick(int id);

    public abstract void logout();
}
