/*
 * Reports the outcome of a version info request made for a particular WhoAmI. On error with the
 * network up, it shows an error screen; with the network down, it publishes a
 * VersionInfoCheckResult carrying only the error container. On success, it augments and stores the
 * version info, records its subsite as the global actual subsite, and publishes a result pairing
 * the WhoAmI with the VersionInfo.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import ru.valvonex.appcore.events.version.VersionInfoCheckResult;
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.utils.Assert;

class WhoAmIVersionInfoListener extends SimpleVersionInfoListener{
    private final WhoAmI startedWhoAmI;
    final private UseCaseAppCheckVersionInfoAfterWhoAmI useCase;
    public WhoAmIVersionInfoListener(UseCaseAppCheckVersionInfoAfterWhoAmI outer, final WhoAmI startedWhoAmI){
        this.useCase = outer;
        this.startedWhoAmI = startedWhoAmI;
    }
    @Override
    public final void onError(final RequestRetrier.MapiErrorContainer errorContainer) {
        // Offline failures are not shown to the user as errors; they are passed on as an event so
        // app state can react to them.
        if (useCase.mConnectionController.checkIsNetworkConnected()) {
            final Navigator navigator = useCase.mNavigator;
            if (errorContainer != null && errorContainer.hasError()) {
                // Only the code and message are copied into a new ErrorObject for the screen.
                final ErrorObject errorObject = new ErrorObject();
                errorObject.code = errorContainer.mErrorObject.code;
                errorObject.message = errorContainer.mErrorObject.message;
                navigator.showSomethingWentWrong(errorObject);
            } else {
                navigator.showSomethingWentWrong();
            }
        } else {
            final VersionInfoCheckResult info = new VersionInfoCheckResult(new VersionInfoCheckResultData(null, errorContainer));
            useCase.mAppStatesGraph.notifyEvent(info);
        }
    }

    @Override
    public final void onVersionInfo(final int versionInfoHashCode, final VersionInfo versionInfo) {
        Assert.assertNotNull(versionInfo);
        useCase.augmentVersionInfo(versionInfo);
        useCase.mAppStarter.storeVersionInfo(versionInfoHashCode, versionInfo, useCase.mCache);
        // Updates the shared static subsite after the info has been stored and before the result
        // event is sent, so the result event's subscribers already see the new value.
        AppConfiguration.sActualSubsite = versionInfo.subsite_id;
        useCase.mAppStatesGraph.notifyEvent(new VersionInfoCheckResult(new VersionInfoCheckResultData(new Pair<>(startedWhoAmI, versionInfo), null)));
    }
}
