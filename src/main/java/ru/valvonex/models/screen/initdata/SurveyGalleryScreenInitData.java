/*
 * Wraps an existing PollScreenInitData with a gallery type so both reach a popup screen as one
 * object. The factory stores the poll data by reference and checks neither argument.
 */
package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.SurveyGalleryTypes;
import ru.valvonex.processor.Value;

public class SurveyGalleryScreenInitData extends PopupScreenInitData {
    @Value
    public PollScreenInitData data;
    @Value
    public SurveyGalleryTypes galleryType;

    public static  SurveyGalleryScreenInitData create(PollScreenInitData data , SurveyGalleryTypes galleryType) {
        SurveyGalleryScreenInitData screenInitData = new SurveyGalleryScreenInitData();
        screenInitData.data = data;
        screenInitData.galleryType = galleryType;
        return screenInitData;
    }
}
