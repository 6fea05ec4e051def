package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.NavigationContext;

/**
 * ChooseContentQualityInitData as its object map (ru.valvonex.processor.ChooseContentQualityInitDataObjectMap) reads and writes it.
 */
public class ChooseContentQualityInitData extends ScreenInitData {
    public int contentId;
    public ChooseContentQualityInitData.ContentType contentType;
    public boolean downloadableOnly;
    public NavigationContext navigationContext;

    /** What the quality is chosen for. */
    public enum ContentType {
        FILM, CARTOON, SEASON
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
