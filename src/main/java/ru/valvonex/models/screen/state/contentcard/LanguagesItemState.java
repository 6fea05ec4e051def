/*
 * Holds the languages as one string together with a visibility flag that starts false.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class LanguagesItemState extends ScreenState {

    @Value public String languages;
    @Value public boolean isVisible;

}
