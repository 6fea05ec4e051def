/*
 * Screen event that may carry a guide case; the no-argument constructor leaves guideCase null, and
 * the other constructor sets it.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.appcore.entity.UiKitGuideController;
import ru.valvonex.client.arch.event.ScreenEvent;

public class CanShowGuideEvent extends ScreenEvent {
    public UiKitGuideController.Case guideCase;

    public CanShowGuideEvent() {
    }

    public CanShowGuideEvent(final UiKitGuideController.Case guideCase) {
        this.guideCase = guideCase;
    }
}
