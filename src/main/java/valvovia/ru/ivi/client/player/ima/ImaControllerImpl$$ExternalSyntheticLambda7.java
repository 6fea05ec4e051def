package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;

import ru.valvonex.client.player.ima.ImaControllerImpl;

/**
 * Replaces the controller's ads request and rendering settings with fresh ones built from the
 * captured values.
 */
public final class ImaControllerImpl$$ExternalSyntheticLambda7 implements Runnable {
    public final ImaControllerImpl f$0;
    public final float f$1;
    public final boolean f$2;
    public final String f$3;
    public final int f$4;

    public ImaControllerImpl$$ExternalSyntheticLambda7(ImaControllerImpl imaControllerImpl, float f, boolean z, String str, int i) {
        this.f$0 = imaControllerImpl;
        this.f$1 = f;
        this.f$2 = z;
        this.f$3 = str;
        this.f$4 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImaControllerImpl imaControllerImpl = this.f$0;
        imaControllerImpl.mAdsRequest = imaControllerImpl.mImaSdkFactory.createAdsRequest();
        AdsRequest adsRequest = imaControllerImpl.mAdsRequest;
        if (adsRequest != null) {
            // f$1 is the VAST load timeout, and f$4 further down is the video load timeout.
            adsRequest.setVastLoadTimeout(this.f$1);
        }
        // When f$2 is true, f$3 is treated as an inline ads response; otherwise it is an ad tag
        // URL. Only one of the two is set.
        if (this.f$2) {
            AdsRequest adsRequest2 = imaControllerImpl.mAdsRequest;
            if (adsRequest2 != null) {
                adsRequest2.setAdsResponse(this.f$3);
            }
        } else {
            AdsRequest adsRequest3 = imaControllerImpl.mAdsRequest;
            if (adsRequest3 != null) {
                adsRequest3.setAdTagUrl(this.f$3);
            }
        }
        imaControllerImpl.mAdsRenderingSettings = imaControllerImpl.mImaSdkFactory.createAdsRenderingSettings();
        AdsRenderingSettings adsRenderingSettings = imaControllerImpl.mAdsRenderingSettings;
        if (adsRenderingSettings != null) {
            adsRenderingSettings.setLoadVideoTimeout(this.f$4);
        }
        // Without a player view, only mIsAwaitingPlayerView is raised and no ad is started here.
        if (imaControllerImpl.mImaSdkPlayerView != null) {
            imaControllerImpl.startAwaitingSurfaceAd();
        } else {
            imaControllerImpl.mIsAwaitingPlayerView.set(true);
        }
    }
}
