/*
 * Declares the operations of a person screen's presenter: loading a person by id, switching tabs,
 * opening a clicked item and reporting view events, on top of a base presenter bound to
 * PersonView.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.person;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.PersonView;

public abstract class PersonPresenter extends BasePresenter<PersonView, Integer> {

    public abstract void loadData(int personId);

    public abstract void onTabClick(int position);

    public abstract void onItemClick(Object item);

    public abstract void rocketAction(RocketViewEvent event);
}
