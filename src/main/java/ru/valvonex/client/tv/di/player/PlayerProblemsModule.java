/*
 * Carries the inputs for one player-problems flow, the report data and an error flag, into the
 * injector, and binds each presenter interface to its implementation. The values are fixed at
 * construction and exposed through provider methods. Each of the four presenter methods returns
 * the implementation it receives unchanged, so the injector decides how that implementation is
 * built.
 */
package ru.valvonex.client.tv.di.player;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenterImpl;
import ru.valvonex.player.model.ReportProblemData;

@Module
public class PlayerProblemsModule {

    private final boolean mHasError;
    private final ReportProblemData mReportProblemData;

    /**
     * Shortcut for the no-error case, equivalent to passing false to the two-argument constructor.
     */
    public PlayerProblemsModule(ReportProblemData reportProblemData) {
        // Null is accepted here; it only fails when the injector first requests the report data.
        mReportProblemData = reportProblemData;
        mHasError = false;
    }

    public PlayerProblemsModule(ReportProblemData reportProblemData, boolean hasError) {
        mReportProblemData = reportProblemData;
        mHasError = hasError;
    }

    @PresenterScope
    @Provides
    public ReportProblemData getReportProblemData() {
        return mReportProblemData;
    }

    @PresenterScope
    @Provides
    public boolean isHasError() {
        return mHasError;
    }

    /**
     * Marked as presenter-scoped, so one injector hands out a single QR-code presenter to every
     * fragment it fills.
     */
    @PresenterScope
    @Provides
    public PlayerProblemsQrCodePresenter providePlayerProblemsQrCodePresenter(PlayerProblemsQrCodePresenterImpl presenter) {
        return presenter;
    }

    @PresenterScope
    @Provides
    public PlayerProblemsPresenter providePlayerProblemsPresenter(PlayerProblemsPresenterImpl presenter) {
        return presenter;
    }

    @PresenterScope
    @Provides
    public PlayerProblemsPollPresenter providePlayerProblemsPollPresenter(PlayerProblemsPollPresenterImpl presenter) {
        return presenter;
    }

    @PresenterScope
    @Provides
    public PlayerProblemsResultPresenter providePlayerProblemsResultPresenter(PlayerProblemsResultPresenterImpl presenter) {
        return presenter;
    }
}
