/*
 * Submits one or more rating values for content. For each version from the version provider, it
 * calls Requester.setRating once per Parameters entry, in array order, and then emits a
 * SuccessResult holding true.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class SetRateContentRepository {

    private final VersionInfoProvider.Runner mVersionProvider;

    public SetRateContentRepository(VersionInfoProvider.Runner versionProvider) {
        mVersionProvider = versionProvider;
    }

    public final Observable<RequestResult<Boolean>> request(Parameters[] parameters) {
        return mVersionProvider.fromVersion()
                .flatMap(pair -> {
                    // An empty array makes no calls but still emits true; a null array throws
                    // inside flatMap, which RxJava delivers as onError.
                    for (Parameters parameter : parameters) {
                        Requester.setRating(pair.first, parameter.contentId, parameter.criterionId, parameter.value, parameter.isVideo);
                    }
                    // The type witness makes just() produce an Observable of
                    // RequestResult<Boolean> instead of SuccessResult<Boolean>, which the declared
                    // generic return type would not accept.
                    return Observable.<RequestResult<Boolean>>just(new SuccessResult<>(true));
                });
    }

    public static final class Parameters {
        public int contentId;
        public int criterionId;
        public int value;
        public boolean isVideo;

        public Parameters(final int contentId, final int criterionId, final int value, final boolean isVideo) {
            this.contentId = contentId;
            this.criterionId = criterionId;
            this.value = value;
            this.isVideo = isVideo;
        }
    }

}
