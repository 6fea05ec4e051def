/*
 * Handles the loader's result by storing the new ads manager on the controller. It then attaches
 * this package's error and event listeners to the manager and initialises it with the rendering
 * settings captured when this listener was created. The listeners are added before init. Each step
 * re-reads mAdsManager, so a null manager skips all three steps.
 */
package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.BaseManager;

import ru.valvonex.client.player.ima.ImaControllerImpl;

public final class ImaControllerAdsLoadedListener implements AdsLoader.AdsLoadedListener {
    public final ImaControllerImpl controller;
    public final AdsRenderingSettings renderingSettings;

    public ImaControllerAdsLoadedListener(ImaControllerImpl controller, AdsRenderingSettings renderingSettings) {
        this.controller = controller;
        this.renderingSettings = renderingSettings;
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
        ImaControllerImpl imaControllerImpl = this.controller;
        // Stored even when null, which replaces any earlier manager reference.
        imaControllerImpl.mAdsManager = adsManager;
        if (adsManager != null) {
            adsManager.addAdErrorListener(new ImaControllerAdErrorListener(imaControllerImpl));
        }
        BaseManager adsManager2 = imaControllerImpl.mAdsManager;
        if (adsManager2 != null) {
            adsManager2.addAdEventListener(new ImaControllerAdEventListener(imaControllerImpl));
        }
        BaseManager adsManager3 = imaControllerImpl.mAdsManager;
        if (adsManager3 != null) {
            adsManager3.init(this.renderingSettings);
        }
    }
}
