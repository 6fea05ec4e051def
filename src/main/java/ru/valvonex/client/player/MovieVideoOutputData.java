/*
 * Movie-specific output data that passes every constructor argument straight to VideoOutputData
 * and adds nothing of its own.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.model.VideoOutputData;

/**
 * Данные, связанные с конкретно выбранным видео, необходимые для воспроизведения.
 */

public class MovieVideoOutputData extends VideoOutputData {
    public MovieVideoOutputData(RpcContext rpcContext, VersionInfo versionInfo, Video video, OfflineFile offlineFile, int hardDecode, VideoDescriptor videoDescriptor, Class<? extends MediaFormat>[] preferredFormats, boolean keyHttp) {
        // The parent takes preferredFormats before videoDescriptor, the reverse of this
        // constructor's order, so the swap here is intentional.
        super(rpcContext, versionInfo, video, offlineFile, hardDecode, preferredFormats, videoDescriptor, keyHttp);
    }
}
