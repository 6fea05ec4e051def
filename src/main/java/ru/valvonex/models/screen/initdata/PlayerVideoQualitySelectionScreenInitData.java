/*
 * Passes the available content qualities and the currently selected one to a quality selection
 * screen.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.processor.Value;

public class PlayerVideoQualitySelectionScreenInitData extends ScreenInitData {

    @Value
    public ContentQuality[] availableQualities;
    @Value
    public ContentQuality selectedQuality;

}
