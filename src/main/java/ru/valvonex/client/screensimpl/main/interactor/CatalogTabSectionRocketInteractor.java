/*
 * Holds a Rocket instance together with a page parent element that callers set and read directly;
 * it has no behaviour of its own.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;

public final class CatalogTabSectionRocketInteractor {

    public final Rocket mRocket;
    /**
     * Nothing here assigns it; it stays null until a caller does.
     */
    public RocketUIElement mPageParent;

    public CatalogTabSectionRocketInteractor(Rocket mRocket) {
        this.mRocket = mRocket;
    }
}
