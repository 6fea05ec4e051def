/*
 * Fetches the user's segment as an Observable. Each emission from the version provider becomes a
 * segment request whose first argument is the first element of the version pair. Params chooses
 * between the profile-session request and the plain one, and carries the segment string through
 * unchanged.
 */
package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.Segment;
import ru.valvonex.tools.PreferencesManager;

/**
 * Класс для работы с сегментом пользователя
 */
public class CheckSegmentInteractor implements Interactor<Segment, CheckSegmentInteractor.Params> {

    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final UserRepository mUserRepository;
    public final PreferencesManager mPreferencesManager;
    public final TimeProvider mServerTimeProvider;

    @Inject
    public CheckSegmentInteractor(VersionInfoProvider.Runner versionInfoProvider,
                                  UserRepository userRepository,
                                  PreferencesManager preferencesManager, TimeProvider serverTimeProvider) {
        mVersionInfoProvider = versionInfoProvider;
        mUserRepository = userRepository;
        mPreferencesManager = preferencesManager;
        mServerTimeProvider = serverTimeProvider;
    }

    @Override
    public final Observable<Segment> doBusinessLogic(Params params) {
        // flatMap merges the inner requests, so if fromVersion emits more than once, results of
        // separate requests may interleave in the output.
        return mVersionInfoProvider.fromVersion()
                .flatMap(data -> {
                    // The branch is chosen on each emission from immutable Params, so one
                    // subscription always uses the same repository method.
                    if (params.mUseProfileSession) {
                        return mUserRepository.getSegmentRxWithProfileSession(data.first, params.mSegment);
                    } else {
                        return mUserRepository.getSegmentRx(data.first, params.mSegment);
                    }
                });
    }


    public static class Params {
        public final boolean mUseProfileSession;
        public final String mSegment;

        /**
         * The single-argument form defaults to the plain request, never the profile-session one.
         */
        public Params(String segment) {
            mSegment = segment;
            mUseProfileSession = false;
        }

        public Params(boolean useProfileSession, String segment) {
            mUseProfileSession = useProfileSession;
            mSegment = segment;
        }
    }
}
