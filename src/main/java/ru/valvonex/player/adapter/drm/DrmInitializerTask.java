/*
 * Runs a DrmInitializer on an AsyncTask worker thread and reports only success or failure to an
 * optional DrmListener on the main thread. The static initDrm can also be called directly. It
 * asserts a non-empty URL and a non-null initializer, then logs the outcome. Any exception thrown
 * by the initializer becomes a CommonDrmError of TYPE_EXCEPTION, so the caller gets either null
 * for success or an error.
 */
package ru.valvonex.player.adapter.drm;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import ru.valvonex.player.error.CommonDrmError;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.utils.Assert;

public class DrmInitializerTask extends AsyncTask<Void, Void, PlayerError> {
    public final String mUrl;
    public final DrmInitializer mInitializer;

    public final DrmInitializer.DrmListener mListener;

    public DrmInitializerTask(String url, DrmInitializer initializer, DrmInitializer.DrmListener listener) {
        mUrl = url;
        mInitializer = initializer;
        mListener = listener;
    }

    public static PlayerError initDrm(String url, DrmInitializer initer) {
        Assert.assertFalse(TextUtils.isEmpty(url));
        Assert.assertNotNull(initer);

        try {
            final PlayerError error = initer.initDrm(url);

            Log.d("DRM",
                    "DRM init for url \""
                            + url + "\" "
                            + (error == null ? "was successfull" : ("failed with error \"" + error
                            + "\"")));
            return error;
        } catch (Exception e) {
            Log.e("DRM", "" + e.getMessage());
            e.printStackTrace();
            return new CommonDrmError(CommonDrmError.TYPE_EXCEPTION, e.getMessage());
        }
    }

    @Override
    public PlayerError doInBackground(Void... params) {
        return initDrm(mUrl, mInitializer);
    }

    @Override
    public void onPostExecute(PlayerError error) {
        if (mListener != null) {
            // A null result is the success signal, matching
            // DrmInitializerFactory.SUCCESS_INITIALIZER.
            if (error == null) {
                mListener.onDrmInited();
            } else {
                mListener.onDrmInitFailed();
            }
        }
    }
}
