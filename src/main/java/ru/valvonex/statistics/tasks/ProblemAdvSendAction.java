/*
 * Reports an advertising problem: send reads the stored AdvProblemContext plus device, platform
 * and user state, puts them into a RequestBuilder created with Requester.PARTNER_ID_SETTER, and
 * posts the buildPost result to the same URL the builder was created with. Only link, creative_id,
 * uid, iviuid and sessionid are optional.
 */
package ru.valvonex.statistics.tasks;

import android.os.Build;
import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.statistics.StatisticsLayer;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.DeviceUtils;

public class ProblemAdvSendAction extends BaseStatSendAction {
    @Value
    public AdvProblemContext mProblemContext;

    public ProblemAdvSendAction() {}

    public ProblemAdvSendAction(AdvProblemContext problemContext) {
        mProblemContext = problemContext;
    }

    @Override
    public void send() throws Exception {
        // mProblemContext must be set before send runs, because its fields are read directly with
        // no null check on the context itself.
        final AdvProblemContext problemContext = mProblemContext;
        final String url = "https://logger.example/logger/adv/problems/";
        final RequestBuilder requestBuilder = new RequestBuilder(url, Requester.PARTNER_ID_SETTER);

        requestBuilder.putParam(problemContext.advVideoId, "adv_video_id");
        requestBuilder.putParam(problemContext.orderId, "order_id");
        final String advUrl = problemContext.AdvUrl;
        if (!TextUtils.isEmpty(advUrl)) {
            requestBuilder.putParam(advUrl, "link");
        }
        requestBuilder.putParam(problemContext.ErrorType, "adv_error_type");
        requestBuilder.putParam(problemContext.AdvErrorId, "adv_error_id");
        final String creativeId = problemContext.creativeId;
        if (!TextUtils.isEmpty(creativeId)) {
            requestBuilder.putParam(creativeId, "creative_id");
        }
        requestBuilder.putParam(problemContext.watchId, "watchid");
        requestBuilder.putParam(problemContext.contentId, "contentid");
        // Device, platform, OS and CPU values are read when send runs, not when the action is
        // created, so they describe the device doing the sending.
        final String deviceModel = DeviceUtils.getDeviceModel();
        requestBuilder.putParam(deviceModel, "device");
        requestBuilder.putParam(problemContext.AppVersion, "app_version");
        requestBuilder.putParam(problemContext.subsiteId, "subsite");
        requestBuilder.putParam("Android", "platform");
        requestBuilder.putParam(Build.VERSION.RELEASE, "platform_version");
        requestBuilder.putParam(BrandModelProvider.getManufacturer(), "manufacturer");
        requestBuilder.putParam(Build.VERSION.SDK_INT, "os_version");
        requestBuilder.putParam(Build.CPU_ABI, "cpu_arc");
        // uid, iviuid and session come from shared state at send time rather than from the
        // context, so they reflect the user current at sending, not at the failure.
        String uid = PreferencesManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            requestBuilder.putParam(uid, "uid");
        }
        String iviUid = String.valueOf(StatisticsLayer.sCurrentUserId);
        if (!TextUtils.isEmpty(iviUid)) {
            requestBuilder.putParam(iviUid, "iviuid");
        }
        String currentUserSession = StatisticsLayer.sCurrentUserSession;
        // Session is only checked for null, so an empty string is still sent as sessionid.
        if (currentUserSession != null) {
            requestBuilder.putParam(currentUserSession, "sessionid");
        }

        // Every parameter must be put before buildPost, since the returned string is what gets
        // sent.
        String params = requestBuilder.buildPost();
        L.d("parameters: " + params);
        ExtStatisticMethods.requestServers(url, params);
        L.dTag("<statistics>", "sending problem adv");
    }
}
