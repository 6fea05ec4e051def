/*
 * Runnable that performs one operation on the controller's IMA objects, chosen by the integer
 * given at construction. The event listener posts it to the UI thread. Each branch skips any
 * object that is null rather than failing.
 */
package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseDisplayContainer;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import ru.valvonex.client.player.ima.ImaControllerImpl;
import ru.valvonex.client.utils.ImaSdkUtils;

public final class ImaControllerAdsManagerActions implements Runnable {
    /**
     * Selects the operation. 0 resumes, 1 destroys the manager, 2 pauses, 3 tears everything down,
     * 4 discards the break and releases the loader, and any other value starts the manager.
     */
    public final int classId;
    public final ImaControllerImpl controller;

    public ImaControllerAdsManagerActions(ImaControllerImpl controller, int classId) {
        this.classId = classId;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                AdsManager adsManager = this.controller.mAdsManager;
                if (adsManager != null) {
                    adsManager.resume();
                    return;
                }
                return;
            case 1:
                BaseManager baseManager = this.controller.mAdsManager;
                if (baseManager != null) {
                    baseManager.destroy();
                    return;
                }
                return;
            case 2:
                AdsManager adsManager2 = this.controller.mAdsManager;
                if (adsManager2 != null) {
                    adsManager2.pause();
                    return;
                }
                return;
            case 3:
                ImaControllerImpl imaControllerImpl = this.controller;
                BaseManager baseManager2 = imaControllerImpl.mAdsManager;
                if (baseManager2 != null) {
                    baseManager2.destroy();
                }
                // sFriendlyObstructions is a static list on ImaSdkUtils, so clearing it affects
                // every user of that list, not only this controller.
                ImaSdkUtils.sFriendlyObstructions.clear();
                BaseDisplayContainer adDisplayContainer = imaControllerImpl.mAdDisplayContainer;
                if (adDisplayContainer != null) {
                    // Obstructions are unregistered before the container is destroyed.
                    adDisplayContainer.unregisterAllFriendlyObstructions();
                }
                BaseDisplayContainer adDisplayContainer2 = imaControllerImpl.mAdDisplayContainer;
                if (adDisplayContainer2 != null) {
                    adDisplayContainer2.destroy();
                }
                VideoAdPlayer videoAdPlayer = imaControllerImpl.mVideoAdPlayer;
                if (videoAdPlayer != null) {
                    videoAdPlayer.release();
                }
                // Nulling the references after release means later actions on this controller find
                // no manager and do nothing.
                imaControllerImpl.mVideoAdPlayer = null;
                imaControllerImpl.mAdsManager = null;
                imaControllerImpl.mAdDisplayContainer = null;
                return;
            case 4:
                ImaControllerImpl imaControllerImpl2 = this.controller;
                AdsManager adsManager3 = imaControllerImpl2.mAdsManager;
                if (adsManager3 != null) {
                    // The pending break is discarded before the manager is destroyed. Unlike case
                    // 3, mAdsManager stays set, and the display container and video player are
                    // left untouched.
                    adsManager3.discardAdBreak();
                    adsManager3.destroy();
                }
                AdsLoader adsLoader = imaControllerImpl2.mAdsLoader;
                if (adsLoader != null) {
                    adsLoader.release();
                    return;
                }
                return;
            default:
                AdsManager adsManager4 = this.controller.mAdsManager;
                if (adsManager4 != null) {
                    adsManager4.start();
                    return;
                }
                return;
        }
    }
}
