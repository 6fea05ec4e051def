/*
 * Checks on a background thread whether a video is paid for, then tells a listener whether
 * preparation succeeded. doInBackground gets a session from the device id and runs the paid check.
 * onPostExecute calls onPrepared with the video when a session was obtained, and onPreparedError
 * otherwise. The listener must be set before the task finishes, because no callback is made when
 * it is null.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.app.Activity;
import android.os.AsyncTask;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.framework.model.BaseUserUtils;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;

public class PrepareSeries extends AsyncTask<Void, Void, String> {

    private final Activity activity;
    private final ShortContentInfo shortContentInfo;
    private final Video video;
    private OnPrepareSeriesListener listener;

    public PrepareSeries(Activity activity, ShortContentInfo shortContentInfo, Video video) {
        this.activity = activity;
        this.shortContentInfo = shortContentInfo;
        this.video = video;
    }

    @Override
    protected String doInBackground(Void... params) {
        String session = null;
        try {
            session = BaseUserUtils.getSession(PaidUtils.getDeviceId(activity));

            final ShortContentInfo videoInfo = new ShortContentInfo(video);

            FullContentInfo fContentInfo = new FullContentInfo(shortContentInfo);
            fContentInfo.isPurchased = Requester.checkIsPaid(videoInfo, BaseUtils.getDeviceModel(), BaseUtils.getUid(), session);
            L.billing("isPaid: " + fContentInfo.isPurchased);
        } catch (Exception e) {
            L.e(e);
        }
        // Success depends only on the session: if getSession returned a value and the paid check
        // then threw, the session is still returned and onPrepared is called.
        return session;
    }


    @Override
    protected void onPostExecute(String session) {
        if (session == null) {
            if (listener != null) listener.onPreparedError();
        } else {
            if (listener != null) listener.onPrepared(video);
        }
    }

    public void setOnPrepareSeriesListener(OnPrepareSeriesListener listener) {
        this.listener = listener;
    }


    public interface OnPrepareSeriesListener {
        void onPrepared(Video video);

        void onPreparedError();
    }

}
