/*
 * Gathers many small RxJava side-effect callbacks behind one Consumer, with the case fixed when
 * the object is built. Most cases only log, assert or trigger an app-level action. A few change
 * the received item in place: case 7 sets a season's download flag, cases 13 and 14 filter payment
 * options, and case 16 sorts a country array. Case 5 sorts an uncaught throwable into ignore,
 * non-fatal report or hard failure, and ids above 17 fall to the default, which logs server
 * errors.
 */
package ru.valvonex.appcore;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;
import java.util.Arrays;

import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

/**
 * A Consumer whose behaviour is chosen by classId. Cases 8–12, 15 and 17 ignore the value.
 */
public final /* synthetic */ class StreamSideEffects implements Consumer {
    /**
     * Set once by a constructor and final, so one instance always runs the same case.
     */
    public final /* synthetic */ int classId;

    public /* synthetic */ StreamSideEffects(int classId) {
        this.classId = classId;
    }

    /**
     * The listener argument is not stored; this constructor only selects case 15. (Its type, a
     * merged tab-layout lambda, stands nowhere in the tree, so it is taken as any object.)
     */
    public StreamSideEffects(Object listener) {
        this.classId = 15;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Serves as the found flag in case 7 and as the loop index in case 14; it starts at 0 on
        // every call.
        int i = 0;
        switch (this.classId) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                Tracer.logCallStack(new Object[]{"im alive again!"});
                return;
            case 2:
                Tracer.logCallStack(new Object[]{"session refreshed:", (Boolean) obj});
                return;
            case 3:
                IviApplication.restartApplication();
                return;
            case 4:
                Assert.fail("incorrect notification json: " + ((Throwable) obj).getMessage());
                return;
            case 5:
                Throwable th = (Throwable) obj;
                // An out-of-memory error, direct or as the immediate cause, frees memory and stops
                // there; deeper causes are not checked.
                if ((th instanceof OutOfMemoryError) || (th.getCause() instanceof OutOfMemoryError)) {
                    IviApplication.freeMemory();
                    return;
                }
                // An error that could not be delivered is judged by its cause instead of by the
                // wrapper.
                if (th instanceof UndeliverableException) {
                    th = th.getCause();
                }
                // I/O, interruption and API errors are treated as expected and dropped silently.
                if ((th instanceof IOException) || (th instanceof SocketException) || (th instanceof InterruptedException) || (th instanceof ApiException)) {
                    return;
                } else if ((th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
                    Assert.nonFatal(th);
                    return;
                } else if (th instanceof IllegalStateException) {
                    Assert.nonFatal(th);
                    return;
                } else {
                    Assert.fail("Not handled RxJava exception! \nPlease, use method 'subscribe' signature with 'onError' callback.", th);
                    return;
                }
            case 6:
                L.e(((Throwable) obj).getMessage());
                return;
            case 7:
                Season season = ((GetSerialEpisodesRepository.Result) obj).season;
                // A result without a season is left as it is.
                if (season != null) {
                    Video[] videoArr = season.episodes;
                    // Download is enabled if at least one episode allows it; flags false, true,
                    // false stop the loop at index 1 and set the flag true. A null or empty
                    // episode array leaves it false.
                    if (videoArr != null && videoArr.length != 0) {
                        for (int index = 0; index < videoArr.length; index++) {
                            if (videoArr[index].allow_download) {
                                i = 1;
                                break;
                            }
                        }
                    }
                    season.isEnableDownload = i != 0;
                    return;
                }
                return;
            case 8:
                // result is ignored
                return;
            case 9:
                // result is ignored
                return;
            case 10:
                return;
            case 11:
                // result is ignored
                return;
            case 12:
                // result is ignored
                return;
            case 13:
                RequestResult optionsResult = (RequestResult) obj;
                // Filtering runs only when the develop option is set and the result is a success;
                // any other result passes through unchanged.
                if (GeneralConstants.DevelopOptions.sDisableGooglePlayBilling && optionsResult instanceof SuccessResult) {
                    ProductOptions productOptions = (ProductOptions) ((SuccessResult) optionsResult).mT;
                    if (productOptions != null) {
                        BillingRequester.filterPaymentOptions(productOptions);
                    }
                }
                return;
            case 14:
                RequestResult optionsListResult = (RequestResult) obj;
                // Same filter as case 13, applied to each options entry of a list result.
                if (GeneralConstants.DevelopOptions.sDisableGooglePlayBilling && optionsListResult instanceof SuccessResult) {
                    ProductOptions[] productOptionsArr = (ProductOptions[]) ((SuccessResult) optionsListResult).mT;
                    int length = productOptionsArr.length;
                    for (; i < length; i++) {
                        BillingRequester.filterPaymentOptions(productOptionsArr[i]);
                    }
                }
                return;
            case 15:
                return;
            case 16:
                // Sorts the array the stream passes on in place, so later stages see it reordered
                // by the priority comparator.
                Arrays.sort((Country[]) obj, Country.PRIORITY_DESK_COMPARATOR);
                return;
            case 17:
                return;
            default:
                // Only a server error is logged; any other result is ignored.
                if (((RequestResult) obj).hasServerError()) {
                    L.l5("Error getting tv channels with Extend Params");
                    return;
                }
                return;
        }
    }
}
