package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.rpc.RpcContext;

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
    /** The light API context the download's files are asked with; not part of the object map. */
    public RpcContext rpcContext;

    public DownloadInputData() {
    }

    /** A new download of the video. */
    public DownloadInputData(Video video, RpcContext rpcContext) {
        this.video = video;
        this.rpcContext = rpcContext;
    }

    /**
     * A reload of a stored download: its video is rebuilt from the catalogue entry, so the
     * content's info is asked again (needUpdateContent). The marker only tells the forms apart.
     */
    public DownloadInputData(Video video, RpcContext rpcContext, byte reloadMarker) {
        this(video, rpcContext);
        needUpdateContent = true;
    }
}
