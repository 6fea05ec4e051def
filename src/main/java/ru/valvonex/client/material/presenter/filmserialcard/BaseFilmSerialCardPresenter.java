/*
 * Exposes the GrootContentContext of a card presenter.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import ru.valvonex.models.content.GrootContentContext;

public interface BaseFilmSerialCardPresenter {
    GrootContentContext getGrootContentContext();
}
