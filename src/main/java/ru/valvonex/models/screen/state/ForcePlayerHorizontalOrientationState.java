/*
 * Screen state with one flag telling whether the player is forced horizontal. The flag is false
 * after the empty constructor. The class is marked @Immutable for Compose.
 */
package ru.valvonex.models.screen.state;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public class ForcePlayerHorizontalOrientationState extends ScreenState {

    @Value
    public boolean forceHorizontalOrientation;

    public ForcePlayerHorizontalOrientationState() {
    }

    public ForcePlayerHorizontalOrientationState(boolean forceHorizontalOrientation) {
        this.forceHorizontalOrientation = forceHorizontalOrientation;
    }
}
