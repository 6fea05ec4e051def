/*
 * Screen state made only of visibility flags, all false unless set: one for the whole qualities
 * item and one per quality (3D, FullHD, HD, DV, 4K, HDR, HDR10Plus, 51).
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class QualitiesItemState extends ScreenState {

    @Value public boolean isVisible;
    @Value public boolean is3DVisible;
    @Value public boolean isFullHDVisible;
    @Value public boolean isHDVisible;
    @Value public boolean isDVVisible;
    @Value public boolean is4KVisible;
    @Value public boolean isHDRVisible;
    @Value public boolean isHDR10PlusVisible;
    @Value public boolean is51Visible;
}
