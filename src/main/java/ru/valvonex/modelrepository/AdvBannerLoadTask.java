/*
 * Loads a banner bitmap off the main thread through AdvBannerProvider.loadBanner and notifies a
 * listener once it is available. doInBackground fills the provider's banner and returns its
 * bitmap. onPostExecute runs on the main thread and calls onLoad only when both the listener and
 * the bitmap are non-null, so a failed load stays silent.
 */
package ru.valvonex.modelrepository;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

class AdvBannerLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final AdvBannerProvider mProvider;
    public final Context mContext;
    public final String mUrl;
    public final AdvBannerProvider.OnLoadListener mListener;

    public AdvBannerLoadTask(AdvBannerProvider provider, Context context, String url, AdvBannerProvider.OnLoadListener listener) {
        AdvBannerProvider advBannerProvider = provider;
        this.mProvider = advBannerProvider;
        this.mContext = context;
        this.mUrl = url;
        this.mListener = listener;
    }

    @Override
    public final Bitmap doInBackground(Void... voids) {
        this.mProvider.loadBanner(this.mContext, this.mUrl);
        return this.mProvider.mAdvBanner.mBanner;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        if (this.mListener != null && result != null) {
            this.mListener.onLoad();
        }
    }
}
