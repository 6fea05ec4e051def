/*
 * Extends the recommendations presenter with loading of a compilation's seasons for the detail
 * screen. initialize runs the inherited recommendations logic first, then, inside the version
 * callback, stores the paywall flag from the version info and starts the seasons use case with the
 * content and version. Each emitted season is stamped with the user's current subscription state
 * and, when it carries a video, gets secondary actions built for that video, then is added to the
 * view. dispose releases the inherited use case and then the seasons use case.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import android.content.Context;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action.SecondaryActionsCreator;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public final class SeasonsAdditionalContentPresenter extends BaseAdditionalContentPresenter {
    final GetCompilationSeasonContentUseCase mGetCompilationSeasonContentUseCase;
    final UserController mUserController;
    final PaymentAwaiter mPaymentAwaiter;
    final Context mContext;
    /**
     * Copied from the version info before each seasons request and read by the observer when
     * building actions; false until the callback has run.
     */
    boolean mIsPaywall = false;

    public SeasonsAdditionalContentPresenter(CompilationsRepository compositeCompilationRepository,
                                             MovieDetailsRepository movieDetailsRepository,
                                             VersionInfoProvider.Runner versionProvider,
                                             UserController userController,
                                             PaymentAwaiter paymentAwaiter,
                                             Context context) {
        super(movieDetailsRepository, versionProvider);

        mGetCompilationSeasonContentUseCase = new GetCompilationSeasonContentUseCase(compositeCompilationRepository, new UIThread());
        mPaymentAwaiter = paymentAwaiter;
        mUserController = userController;
        mContext = context;
    }

    @Override
    public final void initialize(IContent content) {
        // Runs the inherited recommendations load, or its preorder error, before seasons are
        // requested.
        super.initialize(content);

        mVersionProvider.withVersion((version, versionInfo) -> {
            // Set before execute so seasons emitted by this request are built with the paywall
            // flag of the same version info.
            mIsPaywall = versionInfo.paywall;
            mGetCompilationSeasonContentUseCase.execute(new SeasonObserver(), new GetCompilationSeasonContentUseCase.Params(mIContent, version));
        });
    }

    @Override
    public final void dispose() {
        super.dispose();
        mGetCompilationSeasonContentUseCase.dispose();
    }

    /**
     * Only onNext is overridden; seasons are pushed to the view one at a time as they arrive.
     */
    final class SeasonObserver extends DefaultObserver {

        @Override
        public final void onNext(Object value) {
            LocalSeason season = (LocalSeason) value;

            // Subscription state is read fresh for every season rather than once per request.
            season.mHasSubscription = mUserController.hasActiveSubscription();

            final Video episode = season.mVideoWithProductOptions;
            // Seasons without a video get no new actions; only the subscription flag is set on
            // them.
            if (episode != null) {
                LocalVideoForPlay videoForPlay = new LocalVideoForPlay(episode, episode.getWatchTime());
                season.mActions = new SecondaryActionsCreator(mUserController, mPaymentAwaiter, mIsPaywall, mContext, videoForPlay).createVideoActions();
            }

            // Every emitted season reaches the view, whether or not actions were built for it.
            mView.addSeason(season);
        }
    }

}
