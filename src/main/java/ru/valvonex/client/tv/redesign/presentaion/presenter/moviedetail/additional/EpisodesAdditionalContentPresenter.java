/*
 * Extends the recommendations presenter with loading of a compilation's episodes for the detail
 * screen. initialize first runs the inherited recommendations logic, then, inside the version
 * callback, records the paywall flag from the version info and starts the episodes use case with
 * the content and version. Each emitted episode row gets the user's subscription state and, if it
 * carries a video, a set of secondary actions built from that video, before being added to the
 * view. dispose releases the inherited use case and then the episodes use case.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.additional;

import android.content.Context;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationEpisodesContentUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.LocalEpisodeRow;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action.SecondaryActionsCreator;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public final class EpisodesAdditionalContentPresenter extends BaseAdditionalContentPresenter {
    final GetCompilationEpisodesContentUseCase mGetCompilationEpisodesContentUseCase;
    final UserController mUserController;
    final PaymentAwaiter mPaymentAwaiter;
    final Context mContext;
    /**
     * Copied from the version info before each episodes request and read by the observer when
     * building actions; false until the callback has run.
     */
    boolean mIsPaywall = false;

    public EpisodesAdditionalContentPresenter(CompilationsRepository compositeCompilationRepository,
                                              MovieDetailsRepository movieDetailsRepository,
                                              VersionInfoProvider.Runner versionProvider,
                                              UserController userController,
                                              PaymentAwaiter paymentAwaiter,
                                              Context context) {
        super(movieDetailsRepository, versionProvider);

        mGetCompilationEpisodesContentUseCase = new GetCompilationEpisodesContentUseCase(compositeCompilationRepository, new UIThread());
        mPaymentAwaiter = paymentAwaiter;
        mUserController = userController;
        mContext = context;
    }

    @Override
    public final void initialize(IContent content) {
        // Runs the inherited recommendations load, or its preorder error, before episodes are
        // requested.
        super.initialize(content);

        mVersionProvider.withVersion((version, versionInfo) -> {
            // Set before execute so rows emitted by this request are built with the paywall flag
            // of the same version info.
            mIsPaywall = versionInfo.paywall;
            mGetCompilationEpisodesContentUseCase.execute(new EpisodesObserver(), new GetCompilationEpisodesContentUseCase.Params(mIContent, version));
        });
    }

    @Override
    public final void dispose() {
        super.dispose();
        mGetCompilationEpisodesContentUseCase.dispose();
    }

    /**
     * Only onNext is overridden; each emitted row is added to the view as it arrives.
     */
    final class EpisodesObserver extends DefaultObserver {

        @Override
        public final void onNext(Object value) {
            LocalEpisodeRow episodeRow = (LocalEpisodeRow) value;

            // Subscription state is read fresh for every row rather than once per request.
            episodeRow.mHasSubscription = mUserController.hasActiveSubscription();
            final Video episode = episodeRow.mVideoWithProductOptions;
            // Rows without a video get no new actions; only the subscription flag is set on them.
            if (episode != null) {
                // The play model pairs the episode with its own watch time before it is handed to
                // the action builder.
                LocalVideoForPlay videoForPlay = new LocalVideoForPlay(episode, episode.getWatchTime());
                episodeRow.mActions = new SecondaryActionsCreator(mUserController, mPaymentAwaiter, mIsPaywall, mContext, videoForPlay)
                        .createVideoActions();
            }

            mView.addEpisode(episodeRow);
        }
    }

}
