/*
 * Holds one flag for whether background trailer expansion is enabled, false unless set.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class BackgroundExpandTrailerEnabledState extends ScreenState {

    @Value public boolean isEnabled;
}
