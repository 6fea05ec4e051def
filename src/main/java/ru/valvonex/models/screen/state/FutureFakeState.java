/*
 * Pairs a future-fake flag with a release date string; this class, unlike the others here, does
 * not extend ScreenState.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class FutureFakeState {

    @Value
    public boolean isFutureFake;
    @Value
    public String futureReleaseDate;
}
