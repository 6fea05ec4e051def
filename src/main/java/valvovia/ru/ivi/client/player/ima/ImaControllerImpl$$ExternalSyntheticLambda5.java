package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import ru.valvonex.client.player.ima.ImaControllerImpl;

/**
 * Stores the loaded manager, attaches the error and event listeners, then calls init with the
 * rendering settings captured when the request was built.
 */
public final class ImaControllerImpl$$ExternalSyntheticLambda5 implements AdsLoader.AdsLoadedListener {
    public final ImaControllerImpl f$0;
    public final AdsRenderingSettings f$1;

    public ImaControllerImpl$$ExternalSyntheticLambda5(ImaControllerImpl imaControllerImpl, AdsRenderingSettings adsRenderingSettings) {
        this.f$0 = imaControllerImpl;
        this.f$1 = adsRenderingSettings;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
        ImaControllerImpl imaControllerImpl = this.f$0;
        imaControllerImpl.mAdsManager = adsManager;
        // Every step re-reads mAdsManager and is skipped when the event carried no manager.
        // Listeners are attached before init is called.
        if (adsManager != null) {
            adsManager.addAdErrorListener(new ImaControllerImpl$$ExternalSyntheticLambda4(imaControllerImpl));
        }
        BaseManager adsManager2 = imaControllerImpl.mAdsManager;
        if (adsManager2 != null) {
            adsManager2.addAdEventListener(new ImaControllerImpl$$ExternalSyntheticLambda8(imaControllerImpl));
        }
        BaseManager adsManager3 = imaControllerImpl.mAdsManager;
        if (adsManager3 != null) {
            adsManager3.init(this.f$1);
        }
    }
}
