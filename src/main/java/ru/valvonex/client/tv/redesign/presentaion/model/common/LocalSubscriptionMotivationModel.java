package ru.valvonex.client.tv.redesign.presentaion.model.common;

/**
 * The subscription motivation card of the catalogue and "my" pages: its title and the text of its
 * button, bound by SubscriptionMotivationViewPresenter.
 */
public final class LocalSubscriptionMotivationModel extends LocalActionModel {

    public LocalSubscriptionMotivationModel(String title, String buttonText) {
        super(title, buttonText);
    }
}
