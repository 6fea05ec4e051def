/*
 * Marker type for the completion page that adds nothing to the base contract.
 */
package ru.valvonex.client.material.presenter.enterpage;

public interface CompleteEnterPagePresenter extends BaseEnterPagePresenter {
}
