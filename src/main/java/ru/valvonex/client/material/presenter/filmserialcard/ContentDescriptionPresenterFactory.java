/*
 * Serializable factory that builds the description presenter for one content item from its
 * GrootContentContext and ActionParams. Flags say whether a paywall is shown and whether
 * recommendations are included.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import java.io.Serializable;

import ru.valvonex.models.ActionParams;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;

public interface ContentDescriptionPresenterFactory extends Serializable {
    ContentDescriptionPresenter getContentDescriptionPresenter(IContent iContent, GrootContentContext grootContentContext,
            ActionParams actionParams, boolean hasPaywall, boolean withRecommendations);
}
