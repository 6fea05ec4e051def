/*
 * Decides, for each version data item, whether the sessions of a user and of the user's profiles
 * must be fetched again from the server, and builds the observable that does it.
 * needUpdateSessionInner in UserRepositoryImpl makes the decision against a time window: classId 0
 * takes the window from the server parameter session_refresh_debounce, and any other classId uses
 * one day. When a refresh is due, one session request for the user and one for each profile run in
 * sequence, and SessionUpdateRecorder stores the time and version as results come in. Otherwise
 * the sessions are restored from preferences and a single success result is emitted.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import ru.valvonex.client.screens.PresenterConsumer;
import ru.valvonex.mapi.requester.RequesterUser;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.user.User;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.cache.ICacheManager;

public final class SessionRefreshRequests implements Function {
    /**
     * refreshSession passes 0 and refreshSessionForChannelRow passes 1; the two branches of apply
     * differ only in the window and in the id given to SessionUpdateRecorder.
     */
    public final int classId;
    public final UserRepositoryImpl repository;
    public final User user;

    public SessionRefreshRequests(UserRepositoryImpl userRepositoryImpl, User user, int classId) {
        this.classId = classId;
        this.repository = userRepositoryImpl;
        this.user = user;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        switch (this.classId) {
            case 0: {
                UserRepositoryImpl userRepositoryImpl = this.repository;
                User user = this.user;
                VersionData versionData = (VersionData) value;
                // The window passed below is session_refresh_debounce minutes converted to
                // milliseconds: a value of 15 gives 15 × 60000 = 900,000 ms.
                Observable observable;
                // debounce is configured in minutes
                if (userRepositoryImpl.needUpdateSessionInner(versionData.first,
                        versionData.second.parameters.session_refresh_debounce * 60000L, user)) {
                    // The list puts the user's request first and each profile's request after it
                    // in array order; concat below keeps that order.
                    ArrayList requests = new ArrayList<>();
                    Observable userSession = RequesterUser.getUserSession(versionData.first, user.session);
                    ICacheManager cacheManager = userRepositoryImpl.mCacheManager;
                    requests.add(userSession.doOnNext(new PresenterConsumer(2,
                            userRepositoryImpl, cacheManager, user)));
                    Profile[] profiles = user.mProfiles;
                    // With a null profile array, only the user's own session is requested.
                    if (profiles != null) {
                        for (User profileUser : profiles) {
                            Observable profileSession = RequesterUser.getUserSession(versionData.first, profileUser.session);
                            ICacheManager profileCacheManager = userRepositoryImpl.mCacheManager;
                            requests.add(profileSession.doOnNext(new PresenterConsumer(2,
                                    userRepositoryImpl, profileCacheManager, profileUser)));
                        }
                    }
                    // concat subscribes to each request only after the previous one completes, so
                    // sessions are fetched one at a time; the recorder runs for every emitted
                    // item, not once at the end, so the last write wins.
                    observable = Observable.concat(requests)
                            .doOnNext(new SessionUpdateRecorder(userRepositoryImpl, versionData, 0));
                } else {
                    // No refresh is due, so the sessions kept in preferences are put back on the
                    // user and profiles, and a single success item is emitted so that the caller's
                    // map and reduce still receive an item.
                    userRepositoryImpl.updateSessionsFromPrefs(user);
                    observable = Observable.just(new SuccessResult<>("success"));
                }
                return observable;
            }
            default: {
                UserRepositoryImpl userRepositoryImpl2 = this.repository;
                User user2 = this.user;
                VersionData versionData2 = (VersionData) value;
                Observable observable;
                // one day
                if (userRepositoryImpl2.needUpdateSessionInner(versionData2.first, 86400000L, user2)) {
                    ArrayList requests = new ArrayList<>();
                    Observable userSession = RequesterUser.getUserSession(versionData2.first, user2.session);
                    ICacheManager cacheManager = userRepositoryImpl2.mCacheManager;
                    requests.add(userSession.doOnNext(new PresenterConsumer(2,
                            userRepositoryImpl2, cacheManager, user2)));
                    Profile[] profiles = user2.mProfiles;
                    if (profiles != null) {
                        for (User profileUser : profiles) {
                            Observable profileSession = RequesterUser.getUserSession(versionData2.first, profileUser.session);
                            ICacheManager profileCacheManager = userRepositoryImpl2.mCacheManager;
                            requests.add(profileSession.doOnNext(new PresenterConsumer(2,
                                    userRepositoryImpl2, profileCacheManager, profileUser)));
                        }
                    }
                    // Recorder id 1 here; SessionUpdateRecorder does the same writes for either
                    // id.
                    observable = Observable.concat(requests)
                            .doOnNext(new SessionUpdateRecorder(userRepositoryImpl2, versionData2, 1));
                } else {
                    userRepositoryImpl2.updateSessionsFromPrefs(user2);
                    observable = Observable.just(new SuccessResult<>("success"));
                }
                return observable;
            }
        }
    }
}
