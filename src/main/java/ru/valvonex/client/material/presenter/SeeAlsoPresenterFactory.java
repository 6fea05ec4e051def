package ru.valvonex.client.material.presenter;

import java.io.Serializable;

import ru.valvonex.models.content.CardlistContent;

/**
 * Serializable factory contract building a collection presenter from a title and an array of card
 * contents, typed as CollectionPresenter.
 */
public interface SeeAlsoPresenterFactory extends Serializable {

    CollectionPresenter getSeeAlsoPresenter(String title, CardlistContent[] seeAlso);
}
