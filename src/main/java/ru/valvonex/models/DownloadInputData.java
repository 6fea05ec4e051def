package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;

/**
 * DownloadInputData as its object map (ru.valvonex.processor.DownloadInputDataObjectMap) reads and writes it.
 */
public class DownloadInputData extends BaseValue {
    public boolean isReverseSortOrder;
    public DescriptorLocalization localization;
    public boolean needUpdateContent;
    public Quality quality;
    public SeasonExtraInfo seasonExtraInfo;
    public int selectedLang;
    public int selectedQuality;
    public Video video;
    public VideoDescriptor videoDescriptor;
}
