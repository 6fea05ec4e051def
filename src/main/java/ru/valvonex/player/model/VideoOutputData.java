/*
 * Video data that extends BaseVideoData with version info, a video descriptor and a repeat flag.
 * Those three are kept in public final fields, so they can't change once the object is built.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;

public class VideoOutputData extends BaseVideoData {
    public final VersionInfo VersionInfo;
    public final VideoDescriptor VideoDescriptor;
    public final boolean IsRepeat;


    /**
     * Passes rpcContext, video, offlineFile, trailerId and excludedMediaTypes to BaseVideoData,
     * then stores the other three arguments as given.
     */
    public VideoOutputData(final RpcContext rpcContext, final VersionInfo versionInfo, final Video video, final OfflineFile offlineFile,
                           final int trailerId, final Class<? extends MediaFormat>[] excludedMediaTypes,
                           final VideoDescriptor videoDescriptor, final boolean isRepeat) {
        super(rpcContext, video, offlineFile, trailerId, excludedMediaTypes);
        VersionInfo = versionInfo;
        VideoDescriptor = videoDescriptor;
        IsRepeat = isRepeat;
    }
}
