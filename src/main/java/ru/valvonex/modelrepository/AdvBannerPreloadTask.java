/*
 * Runs AdvBannerProvider.loadBanner on a background thread without any listener. The banner bitmap
 * is decoded from disk or downloaded, and a downloaded one is written to the disk cache, before it
 * is needed. The returned AdvBanner is the provider's own object, which already holds the bitmap.
 */
package ru.valvonex.modelrepository;

import android.content.Context;
import android.os.AsyncTask;

import ru.valvonex.models.adv.AdvBanner;

class AdvBannerPreloadTask extends AsyncTask<Void, Void, AdvBanner> {
    public final AdvBannerProvider mProvider;
    public final Context mContext;
    public final String mUrl;

    public AdvBannerPreloadTask(AdvBannerProvider provider, Context context, String url) {
        AdvBannerProvider advBannerProvider = provider;
        this.mProvider = advBannerProvider;
        this.mContext = context;
        this.mUrl = url;
    }

    @Override
    public final AdvBanner doInBackground(Void... voids) {
        this.mProvider.loadBanner(this.mContext, this.mUrl);
        return this.mProvider.mAdvBanner;
    }
}
