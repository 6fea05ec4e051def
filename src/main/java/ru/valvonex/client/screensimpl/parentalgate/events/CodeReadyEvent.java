/*
 * Screen event that carries a code string, set once by the constructor and kept in a public field.
 */
package ru.valvonex.client.screensimpl.parentalgate.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class CodeReadyEvent extends ScreenEvent {
    public CodeReadyEvent(String code) {
        this.code = code;
    }

    @Value public String code;
}
