/*
 * Wraps one FAQ detail for the screen, with an id hashed from its header, so details with equal
 * headers get equal ids.
 */
package ru.valvonex.client.screensimpl.faq.state;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.models.faq.FaqInfoDetail;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public final class FaqDetailState extends ScreenState {
    public FaqDetailState(FaqInfoDetail detail) {
        super();
        uniqueId = ObjectUtils.hashCode(detail.header);
        this.detail = detail;
    }

    @Value public int uniqueId;
    @Value public FaqInfoDetail detail;
}
