/*
 * Popup input pairing a survey gallery type with the poll input it carries as data.
 */
package ru.valvonex.models.screen;

import ru.valvonex.constants.SurveyGalleryTypes;
import ru.valvonex.processor.Value;

public class SurveyGalleryScreenInitData extends PopupScreenInitData {
    @Value
    public SurveyGalleryTypes galleryType;

    @Value
    public PollScreenInitData data;
}
