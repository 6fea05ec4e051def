/*
 * Turns each version data item into a request that adds or deletes the given collection ids in the
 * user's "onboarding" collection preference, sent with the app version from VersionData.first;
 * classId 0 picks "add" and any other value picks "delete".
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.models.version.VersionData;

public final class OnboardingPreferenceRequests implements Function {
    /**
     * Chooses the action in apply: 0 adds and anything else deletes; UserRepositoryImpl passes 0
     * when adding and 1 when deleting.
     */
    public final int classId;
    public final int[] ids;

    public OnboardingPreferenceRequests(int[] ids, int classId) {
        this.classId = classId;
        this.ids = ids;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        switch (this.classId) {
            case 0:
                int appVersion = ((VersionData) value).first;
                boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
                // The observable that postForSuccess returns is merged by the caller's flatMap,
                // one for each version data item.
                return MapiRequestShapes.postForSuccess(Requester.GENERAL_API.modifyCollectionUserPreference("add", "onboarding", this.ids, new DefaultParams(appVersion)), true);
            default:
                int appVersion2 = ((VersionData) value).first;
                boolean sessionProviderInitialized2 = Requester.sWasSessionProviderInitialized;
                return MapiRequestShapes.postForSuccess(Requester.GENERAL_API.modifyCollectionUserPreference("delete", "onboarding", this.ids, new DefaultParams(appVersion2)), true);
        }
    }
}
