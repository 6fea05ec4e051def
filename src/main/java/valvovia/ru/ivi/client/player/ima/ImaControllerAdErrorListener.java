/*
 * Receives ad errors from the IMA SDK for one controller and marks that controller as failed. When
 * an ad block listener is set, it also reports the error to that listener as a VAST error code,
 * together with whether ad playback had already started. The mHasError flag set here is read by
 * the completion branch of the event listener.
 */
package valvovia.ru.ivi.client.player.ima;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import ru.valvonex.adv.VastError;
import ru.valvonex.client.player.ima.ImaControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.player.adv.AdvBlock;

public final class ImaControllerAdErrorListener implements AdErrorEvent.AdErrorListener {
    public final ImaControllerImpl controller;

    public ImaControllerAdErrorListener(ImaControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        L.l5("IMA ERROR", "IMA ERROR " + adErrorEvent.getError().getErrorCode());
        ImaControllerImpl imaControllerImpl = this.controller;
        // Set even when no listener exists, so a later completion event still treats this ad as
        // failed.
        imaControllerImpl.mHasError = true;
        AdvBlock imaListener = imaControllerImpl.mImaListener;
        if (imaListener != null) {
            VastError vastError;
            AdError.AdErrorCode errorCode = adErrorEvent.getError().getErrorCode();
            // A null error code maps to -1 and falls to E_900. Otherwise the code's ordinal is
            // looked up in the controller's shared switch table, and any table value outside 1 to
            // 10 also ends in E_900.
            switch (errorCode == null ? -1 : ImaControllerImpl.WhenMappings.$EnumSwitchMapping$1[errorCode.ordinal()]) {
                case 1:
                case 2:
                    vastError = VastError.E_100;
                    break;
                case 3:
                    vastError = VastError.E_200;
                    break;
                case 4:
                    vastError = VastError.E_301;
                    break;
                case 5:
                    vastError = VastError.E_302;
                    break;
                case 6:
                    vastError = VastError.E_400;
                    break;
                case 7:
                case 8:
                    vastError = VastError.E_402;
                    break;
                case 9:
                    vastError = VastError.E_403;
                    break;
                case 10:
                    vastError = VastError.E_303_EMPTY_VAST;
                    break;
                default:
                    vastError = VastError.E_900;
                    break;
            }
            // mIsStarted, set by the event listener when an ad starts, tells the listener whether
            // the failure came before or after playback began.
            imaListener.onImaError(vastError, imaControllerImpl.mIsStarted);
        }
    }
}
