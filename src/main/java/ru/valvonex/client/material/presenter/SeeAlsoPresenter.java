package ru.valvonex.client.material.presenter;

/**
 * Subtype of CollectionPresenter that declares no methods of its own.
 */
public interface SeeAlsoPresenter extends CollectionPresenter {
}
