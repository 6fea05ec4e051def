/*
 * Screen input listing the video qualities available to the player and the one currently selected.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.processor.Value;

public class PlayerVideoQualitySelectionScreenInitData extends ScreenInitData {
    @Value
    public ContentQuality[] availableQualities;
    @Value
    public ContentQuality selectedQuality;
}
