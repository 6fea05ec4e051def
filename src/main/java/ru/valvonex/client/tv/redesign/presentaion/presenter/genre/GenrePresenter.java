/*
 * Declares what a catalogue screen's view can ask of its presenter: first and further page loads,
 * sort and filter button handlers, item clicks, a start hook and an analytics callback, with no
 * initialization data (Void).
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.genre;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.GenreView;

public abstract class GenrePresenter extends BasePresenter<GenreView, Void> {

    public abstract void loadFirst();
    public abstract void loadMore();

    public abstract void sortButtonClicked();
    public abstract void filterButtonClicked();

    public abstract void onItemClick(Object modelObject);
    public abstract void onStart();
    public abstract void rocketAction$65f05ae5(int adapterSize, List<Object> data, int position, Object modelObject, boolean isClick);
}
