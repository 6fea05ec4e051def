/*
 * Records, each time a refreshed session result passes through, the moment of the refresh and the
 * app version it was made for, in the preferences that UserRepositoryImpl.needUpdateSessionInner
 * reads to decide on the next refresh. Both classId values perform the same two writes.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.models.version.VersionData;

public final class SessionUpdateRecorder implements Consumer {
    public final int classId;
    public final UserRepositoryImpl repository;
    public final VersionData versionData;

    public SessionUpdateRecorder(UserRepositoryImpl userRepositoryImpl, VersionData versionData, int classId) {
        this.classId = classId;
        this.repository = userRepositoryImpl;
        this.versionData = versionData;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        switch (this.classId) {
            case 0:
                UserRepositoryImpl userRepositoryImpl = this.repository;
                // Current time in ms; the next time-based refresh is due only once this value plus
                // the window is below the clock.
                userRepositoryImpl.mPrefs.put(System.currentTimeMillis(), "last_session_update_time_key");
                userRepositoryImpl.mPrefs.put(this.versionData.first, "last_app_version_key");
                return;
            default:
                UserRepositoryImpl userRepositoryImpl2 = this.repository;
                userRepositoryImpl2.mPrefs.put(System.currentTimeMillis(), "last_session_update_time_key");
                userRepositoryImpl2.mPrefs.put(this.versionData.first, "last_app_version_key");
                return;
        }
    }
}
