/*
 * Serializable factory that builds a creators presenter for one content item and its
 * GrootContentContext.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import java.io.Serializable;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public interface CreatorsPresenterFactory extends Serializable {
    CreatorsPresenter getCreatorsPresenter(IContent iContent, GrootContentContext grootContentContext);
}
