/*
 * Holds guide screen init data in a public field, which stays null until something assigns it.
 */
package ru.valvonex.client.screensimpl.guide.interactor;

import ru.valvonex.models.screen.initdata.GuideScreenInitData;

public final class GuideRocketInteractor {
    public GuideScreenInitData mInitData;

    public GuideRocketInteractor() {
    }
}
