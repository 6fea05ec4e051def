/*
 * Runnable that records a live-watch statistic for a LiveStatisticsImpl, with classId choosing the
 * kind. Mode 1 builds a content-time query string and enqueues it on the watch statistics' sender.
 * Mode 0 and every other value report buffering through bufferingLive, passing 1 as the first
 * argument for mode 0 and 2 for the rest. Every branch reads the impl's state when it runs and
 * passes the position and duration captured at construction.
 */
package valvovia.ru.ivi.client.live;

import android.text.TextUtils;

import androidx.compose.runtime.OpaqueKey$$ExternalSyntheticOutline0;

import com.google.android.gms.cast.internal.zzd$$ExternalSyntheticOutline0;

import ru.valvonex.client.live.LiveStatisticsImpl;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public final class LiveStatisticsImplTaskRunnable implements Runnable {
    public final int classId;
    public final LiveStatisticsImpl impl;
    public final int position;
    public final int duration;

    /**
     * The constructor takes position, duration, then classId, which differs from the order in
     * which the fields are declared.
     */
    public LiveStatisticsImplTaskRunnable(LiveStatisticsImpl liveStatisticsImpl, int i, int i2, int i3) {
        this.classId = i3;
        this.impl = liveStatisticsImpl;
        this.position = i;
        this.duration = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveStatisticsImpl liveStatisticsImpl = this.impl;
        switch (this.classId) {
            case 0:
                Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(liveStatisticsImpl.mWatchId));
                liveStatisticsImpl.mWatchStatistics.bufferingLive(1, this.position, this.duration, liveStatisticsImpl.mBroadcastId, liveStatisticsImpl.mWatchId, liveStatisticsImpl.mContentFormat, liveStatisticsImpl.mCurrentObjectType, liveStatisticsImpl.mIsTv);
                return;
            case 1:
                Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(liveStatisticsImpl.mWatchId));
                LiveWatchStatistics liveWatchStatistics = liveStatisticsImpl.mWatchStatistics;
                String currentObjectType = liveStatisticsImpl.mCurrentObjectType;
                int currentObjectId = liveStatisticsImpl.mCurrentObjectId;
                LiveWatchStatistics.ParamsProvider paramsProvider = liveWatchStatistics.mParamsProvider;
                // The query starts from the content id, watch id, position, duration, and the
                // site, uid, ivi uid and app version taken from the params provider.
                StringBuilder contentTimeParams = ExtStatisticMethods.getContentTimeParams(liveStatisticsImpl.mCurrentContentId, liveStatisticsImpl.mWatchId, this.position, this.duration, paramsProvider.getSite(), paramsProvider.getUid(), paramsProvider.getIviUid(), paramsProvider.getAppVersion());
                if (!TextUtils.isEmpty(null)) {
                    OpaqueKey$$ExternalSyntheticOutline0.m(contentTimeParams, "&", "history_type", "=", null);
                }
                // object_type is appended only for a non-blank type. For example, type T adds the
                // pieces &, object_type, = and T.
                if (StringUtils.nonBlank(currentObjectType)) {
                    OpaqueKey$$ExternalSyntheticOutline0.m(contentTimeParams, "&", "object_type", "=", currentObjectType);
                }
                // object_id is appended only when positive, so an id of 0 or below is left out.
                // For example, id 42 adds &, object_id, = and 42.
                if (currentObjectId > 0) {
                    zzd$$ExternalSyntheticOutline0.m(contentTimeParams, "&", "object_id", "=", currentObjectId);
                }
                // The finished query is enqueued to the fixed content-time logger address through
                // the watch statistics' stat sender.
                ExtStatisticMethods.enqueRequest(liveWatchStatistics.mStatSender, "https://l1.statistics.example/logger/content/time/", contentTimeParams.toString());
                return;
            default:
                Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(liveStatisticsImpl.mWatchId));
                liveStatisticsImpl.mWatchStatistics.bufferingLive(2, this.position, this.duration, liveStatisticsImpl.mBroadcastId, liveStatisticsImpl.mWatchId, liveStatisticsImpl.mContentFormat, liveStatisticsImpl.mCurrentObjectType, liveStatisticsImpl.mIsTv);
                return;
        }
    }
}
