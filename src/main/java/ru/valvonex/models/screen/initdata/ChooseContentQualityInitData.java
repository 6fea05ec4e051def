package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.billing.ObjectType;

/**
 * ChooseContentQualityInitData as its object map (ru.valvonex.processor.ChooseContentQualityInitDataObjectMap) reads and writes it.
 */
public class ChooseContentQualityInitData extends ScreenInitData {
    public int contentId;
    public ChooseContentQualityInitData.ContentType contentType;
    public boolean downloadableOnly;
    public NavigationContext navigationContext;

    /** What the quality is chosen for. */
    /** What the qualities are chosen for, with the product type its purchase options are asked under. */
    public enum ContentType {
        FILM(ObjectType.CONTENT), CARTOON(ObjectType.CONTENT), SEASON(ObjectType.SEASON);

        public final ObjectType objectType;

        ContentType(ObjectType objectType) {
            this.objectType = objectType;
        }
    }

    public ChooseContentQualityInitData() {
    }

    public ChooseContentQualityInitData(int contentId, ContentType contentType) {
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public ChooseContentQualityInitData(int contentId, ContentType contentType, boolean downloadableOnly,
            NavigationContext navigationContext) {
        this(contentId, contentType);
        this.downloadableOnly = downloadableOnly;
        this.navigationContext = navigationContext;
    }
}
