/*
 * Builds the IMA ads request and rendering settings on the controller from the values captured at
 * construction. It then starts ad loading if the player view already exists, and otherwise only
 * raises a flag. The request and settings are stored on the controller rather than returned.
 */
package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import ru.valvonex.client.player.ima.ImaControllerImpl;

public final class ImaControllerAdsRequestSetup implements Runnable {
    public final ImaControllerImpl controller;
    /**
     * Passed to setVastLoadTimeout on the request, while videoLoadTimeout goes to
     * setLoadVideoTimeout on the rendering settings.
     */
    public final float vastLoadTimeout;
    public final boolean isAdsResponse;
    public final String adsResponseOrTagUrl;
    public final int videoLoadTimeout;

    public ImaControllerAdsRequestSetup(ImaControllerImpl controller, float vastLoadTimeout, boolean isAdsResponse, String adsResponseOrTagUrl, int videoLoadTimeout) {
        this.controller = controller;
        this.vastLoadTimeout = vastLoadTimeout;
        this.isAdsResponse = isAdsResponse;
        this.adsResponseOrTagUrl = adsResponseOrTagUrl;
        this.videoLoadTimeout = videoLoadTimeout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImaControllerImpl imaControllerImpl = this.controller;
        // Each run creates a fresh request and settings object, replacing any from an earlier run.
        imaControllerImpl.mAdsRequest = imaControllerImpl.mImaSdkFactory.createAdsRequest();
        AdsRequest adsRequest = imaControllerImpl.mAdsRequest;
        if (adsRequest != null) {
            adsRequest.setVastLoadTimeout(this.vastLoadTimeout);
        }
        // When isAdsResponse is true, adsResponseOrTagUrl is treated as an inline ads response;
        // otherwise it is an ad tag URL. Only one of the two is set.
        if (this.isAdsResponse) {
            AdsRequest adsRequest2 = imaControllerImpl.mAdsRequest;
            if (adsRequest2 != null) {
                adsRequest2.setAdsResponse(this.adsResponseOrTagUrl);
            }
        } else {
            AdsRequest adsRequest3 = imaControllerImpl.mAdsRequest;
            if (adsRequest3 != null) {
                adsRequest3.setAdTagUrl(this.adsResponseOrTagUrl);
            }
        }
        imaControllerImpl.mAdsRenderingSettings = imaControllerImpl.mImaSdkFactory.createAdsRenderingSettings();
        AdsRenderingSettings adsRenderingSettings = imaControllerImpl.mAdsRenderingSettings;
        if (adsRenderingSettings != null) {
            adsRenderingSettings.setLoadVideoTimeout(this.videoLoadTimeout);
        }
        // Without a player view, only mIsAwaitingPlayerView is set to true and nothing else
        // happens here.
        if (imaControllerImpl.mImaSdkPlayerView != null) {
            imaControllerImpl.startAwaitingSurfaceAd();
        } else {
            imaControllerImpl.mIsAwaitingPlayerView.set(true);
        }
    }
}
