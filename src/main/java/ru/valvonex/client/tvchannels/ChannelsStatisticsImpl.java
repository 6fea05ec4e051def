/*
 * Reports live TV channel playback statistics. The setters store the watch id, source url, content
 * format, channel id and EPG id in fields, and each reporting call reads them at call time, so
 * they must be set before time, buffering or problem events fire if those events are to carry the
 * right values. Time and problem events assemble their own parameters from the LiveWatchStatistics
 * params provider and enqueue them through its stat sender. Buffering events delegate to
 * LiveWatchStatistics.bufferingTv.
 */
package ru.valvonex.client.tvchannels;

import android.os.Build;

import androidx.media3.exoplayer.ExoPlaybackException;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.statistics.StatSendAction;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.BrandModelProvider;

public class ChannelsStatisticsImpl implements ChannelsStatistics {

    public final LiveWatchStatistics mWatchStatistics;

    public String mWatchId;
    public String mUrl;
    public String mContentFormat;

    /**
     * Channel id from setSource; it stays 0 until a source is set and is sent as the object id in
     * every event.
     */
    public int mContentId;
    /**
     * Remains -1 until setEpgChanged is called, and that value is sent as the EPG id in every
     * event.
     */
    public int mEpgId = -1;

    @Inject
    public ChannelsStatisticsImpl(VersionInfoProvider.Runner versionInfoProvider,
                                  UserController userController,
                                  PersistTasksManager persistTasksManager,
                                  DeviceIdProvider deviceIdProvider) {

        // Requests built by LiveWatchStatistics are queued on persistTasksManager as stat send tasks.
        mWatchStatistics = new LiveWatchStatistics(new LiveStatParamsProvider(versionInfoProvider, userController, deviceIdProvider),
                (url, data, method, isJson) -> persistTasksManager.enqueue(new StatSendAction(url, data, method, isJson)));
    }


    @Override
    public void setWatchId(String watchId) {
        mWatchId = watchId;
    }

    @Override
    public void setSource(int objectId, String url, String contentFormat) {
        mUrl = url;
        mContentFormat = contentFormat;
        mContentId = objectId;
    }

    @Override
    public void setEpgChanged(int epgId) {
        mEpgId = epgId;
    }

    @Override
    public void time(int devilance, int bitrate) {
        // Provider values are read on each call rather than cached, so every event reflects the
        // provider's current values.
        LiveWatchStatistics.ParamsProvider paramsProvider = mWatchStatistics.mParamsProvider;
        String site = paramsProvider.getSite();
        String uid = paramsProvider.getUid();
        String iviUid = paramsProvider.getIviUid();
        int appVersion = paramsProvider.getAppVersion();
        String device = paramsProvider.getDevice();
        StringBuilder params = ExtStatisticMethods.getContentTimeParams(-1, mWatchId, devilance, bitrate, site, uid,
                iviUid, appVersion);
        // Content format and device are appended after the base time params as further &key=value
        // pairs, each value passed through ExtStatisticMethods.encode.
        params.append("&");
        params.append("content_format");
        params.append("=");
        params.append(ExtStatisticMethods.encode(mContentFormat));
        params.append("&");
        params.append("device");
        params.append("=");
        params.append(ExtStatisticMethods.encode(device));
        // Adds the channel id, the "tv_channel" type and the current EPG id to the same builder
        // before it becomes the request body.
        ExtStatisticMethods.putLiveParams(mContentId, "tv_channel", params, mEpgId, true);
        ExtStatisticMethods.enqueRequest(mWatchStatistics.mStatSender, "https://logs.example/logger/content/time/",
                params.toString());
    }

    @Override
    public void bufFromStart(int period, int bitrate, int quality) {
        // event type 1: buffering right after playback start
        mWatchStatistics.bufferingTv(
                1, mWatchId, period, bitrate, quality, mContentFormat, mContentId, mEpgId);
    }

    @Override
    public void buffering(int period, int bitrate, int quality) {
        // event type 2: buffering during playback
        mWatchStatistics.bufferingTv(
                2, mWatchId, period, bitrate, quality, mContentFormat, mContentId, mEpgId);
    }

    @Override
    public void problems(ExoPlaybackException error, String errorCode, int sessionTime, String message) {
        LiveWatchStatistics.ParamsProvider paramsProvider = mWatchStatistics.mParamsProvider;
        int appVersion = paramsProvider.getAppVersion();
        String iviUid = paramsProvider.getIviUid();
        String site = paramsProvider.getSite();
        String uid = paramsProvider.getUid();
        String session = paramsProvider.getSession();
        String device = paramsProvider.getDevice();
        // The error's type field is forwarded along with the url and the error code; the puts
        // below add channel, watch, device and platform fields to the same builder before
        // buildPost produces the request body.
        RequestBuilder requestBuilder = ExtStatisticMethods.getRequestBuilderForProblemPlay(mContentId, mUrl,
                errorCode, appVersion, iviUid, error.type, site);
        requestBuilder.putParam("tv_channel", "object_type");
        requestBuilder.putParam(mContentId, "object_id");
        requestBuilder.putParam(mEpgId, "epg_id");
        requestBuilder.putParam(Boolean.TRUE, "is_tv");
        requestBuilder.putParam(device, "device");
        requestBuilder.putParam(uid, "uid");
        requestBuilder.putParam(mContentFormat, "content_format");
        requestBuilder.putParam(sessionTime, "error_time_sec");
        requestBuilder.putParam(message, "error_message");
        requestBuilder.putParam(BrandModelProvider.getManufacturer(), "platform_manufacturer");
        // os_version is the integer SDK level from Build.VERSION.SDK_INT, not a release name.
        requestBuilder.putParam(Build.VERSION.SDK_INT, "os_version");
        requestBuilder.putParam(mWatchId, "watchid");
        requestBuilder.putParam("AndroidXMedia3/1.4.1", "version");
        requestBuilder.putParam(session, "sessionid");
        ExtStatisticMethods.enqueRequest(mWatchStatistics.mStatSender, "https://events.example/logger/servers/problems/",
                requestBuilder.buildPost());
    }
}
