/*
 * Drives the movie or serial detail screen by showing any content it already has, then fetching
 * the full card and filling in the view and its sub-presenters. Callers pass either a known
 * content object or an id and kind, and that call must come before loadContent(). loadContent()
 * waits for version info and then runs the content use case. FilmSerialObserver takes each result,
 * replaces the shared mIContent, loads the cover and avatar images, and creates the action and
 * additional-content sub-presenters. Those sub-presenters are built once and then re-bound on
 * every later load. dispose() and unbind() pass on to the sub-presenters only if they have been
 * created.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.GetFilmSerialContentUseCase;
import ru.valvonex.client.tv.domain.utils.NavigationUtils;
import ru.valvonex.client.tv.presentation.navigation.moviedetail.MovieDetailNavigator;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.action.ActionFreeContentPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.action.ActionsChargeableContentPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.action.ActionsMovieDetailPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.groot.MovieDetailGroot;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment.BaseAdditionalContentPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment.EpisodesAdditionalContentPresenter;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.replenishment.SeasonsAdditionalContentPresenter;
import ru.valvonex.client.tv.presentation.ui.view.moviedetail.MovieDetailView;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Background;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.ThreadUtils;

public final class MovieDetailPresenterImp extends MovieDetailPresenter {
    private final UserController                  mUserController;
    final         MovieDetailGroot                mMovieDetailGroot;
    private final MovieDetailNavigator            mMovieDetailNavigator;
    private final MovieDetailsRepository          mDetailsRepository;
    final         GetFilmSerialContentUseCase     mGetFilmSerialContentUseCase;
    private final Purchaser                       mPurchaser;
    private final VersionInfoProvider.Runner      mRunner;
    private final NavigationUtils                 mNavigationUtils;
    final         Context                         mContext;

    /**
     * Id and kind from initialize(int, int); they are read only when loadContent() runs with no
     * content object yet.
     */
    private int mContentID;
    private int mKind;

    /**
     * Created lazily in loadActions() and then kept, so its free or chargeable type is fixed by
     * the billing state seen on the first load.
     */
    private ActionsMovieDetailPresenter    mActionsMovieDetailPresenter;
    /**
     * Created on the first successful load; its seasons, episodes or base type follows the content
     * as loaded then.
     */
    private BaseAdditionalContentPresenter mBaseAdditionalContentPresenter;

    /**
     * The content now on screen. It is null until initialize(IContent) or the first onNext() sets
     * it, and each onNext() replaces it.
     */
    IContent mIContent;

    public MovieDetailPresenterImp(final VersionInfoProvider.Runner runner, final UserController userController,
                                   final MovieDetailGroot movieDetailGroot,
                                   final MovieDetailNavigator movieDetailNavigator,
                                   final MovieDetailsRepository movieDetailsRepository,
                                   final GetFilmSerialContentUseCase getFilmSerialContentUseCase,
                                   final Purchaser purchaser, final NavigationUtils navigationUtils,
                                   final Context context) {
        mRunner = runner;
        mUserController = userController;
        mMovieDetailGroot = movieDetailGroot;
        mMovieDetailNavigator = movieDetailNavigator;
        mDetailsRepository = movieDetailsRepository;
        mGetFilmSerialContentUseCase = getFilmSerialContentUseCase;
        mPurchaser = purchaser;
        mNavigationUtils = navigationUtils;
        mContext = context;
    }

    @Override
    public void initialize(Void o) {
    }

    /**
     * Сразу отображаем уже известные данные контента.
     */
    @Override
    public void initialize(IContent iContent) {
        this.mIContent = iContent;

        // Because mMovieDetailGroot is initialized here, onNext() skips its own init when content
        // was passed in this way.
        mMovieDetailGroot.init(mIContent);

        mView.setDetailData(mIContent);

        // Needs mIContent to be non-null, since the avatar URL is read from it.
        setContentAvatar();
    }

    /**
     * Запоминаем идентификатор и тип контента, сам контент загружается в loadContent().
     */
    @Override
    public void initialize(final int contentID, final int kind) {
        this.mContentID = contentID;
        this.mKind = kind;
    }

    @Override
    public void loadContent() {
        // Clears old action buttons before the reload, because loadActions() adds them again only
        // after a result arrives.
        mView.clearActions();
        mView.showLoading();

        final VersionInfoProvider.SuccessVersionInfoListener innerListener = new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // With no content object, a stub card carrying only the stored id and kind is
                // sent. For example, initialize(42, kind) followed by loadContent() asks for card
                // 42.
                if (mIContent == null) {
                    final FilmSerialCardContent source = new FilmSerialCardContent();
                    source.id = mContentID;
                    source.kind = mKind;
                    mGetFilmSerialContentUseCase.execute(new FilmSerialObserver(), GetFilmSerialContentUseCase.Params.forContent(source, appVersion));
                } else {
                    mGetFilmSerialContentUseCase.execute(new FilmSerialObserver(), GetFilmSerialContentUseCase.Params.forContent(mIContent, appVersion));
                }
            }
        };
        // The fetch starts only once version info is available, because appVersion goes into the
        // use-case params.
        mRunner.withVersion(innerListener);
    }

    @Override
    public void dispose() {
        // The sub-presenters exist only after a successful load, hence the null checks.
        mGetFilmSerialContentUseCase.dispose();
        if (mBaseAdditionalContentPresenter != null) {
            mBaseAdditionalContentPresenter.dispose();
        }
        if (mActionsMovieDetailPresenter != null) {
            mActionsMovieDetailPresenter.dispose();
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        if (mBaseAdditionalContentPresenter != null) {
            mBaseAdditionalContentPresenter.unbind();
        }
        if (mActionsMovieDetailPresenter != null) {
            mActionsMovieDetailPresenter.unbind();
        }
    }

    /**
     * Fetches the TV-sized poster and shows it as the avatar. The result is posted to the UI
     * thread and dropped if the view was unbound meanwhile; a failed load leaves the avatar
     * unchanged.
     */
    final void setContentAvatar() {
        final ImageFetcher imageFetcher = ImageFetcher.getInstance();
        imageFetcher.loadImage(mIContent.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV), new BaseCallback() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onImageLoadingEnded(final Bitmap bitmap, String uri, boolean fromMemCache) {
                if (bitmap != null) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getMIsBinded()) {
                                ((MovieDetailView) mView).setContentAvatar(bitmap);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onVideoClicked(final Video video) {
        // SVOD videos go to the player only for users with an active subscription; anyone else is
        // sent through navigateToByIviPlus with the current content.
        if (video.hasSvod() && !mUserController.hasActiveSubscription()) {
            mMovieDetailNavigator.navigateToByIviPlus(mIContent);
        } else {
            mMovieDetailNavigator.navigateToPlayer(mIContent, video);
        }
    }

    @Override
    public void onWatchMoreClick(final IContent iContent, final View sharedElement, final int pos) {
        mMovieDetailNavigator.navigateToDetails(iContent, sharedElement);
        // Reports the current content, the clicked one and its position after navigation has
        // started.
        mMovieDetailGroot.notifyWatchMoreClick(mIContent, iContent, pos);
    }

    @Override
    public void onRecommendationsView() {
        mMovieDetailGroot.notifyRecommendationsView();
    }

    @Override
    public void onActionClicked(final int actionId) {
        // Needs loadActions() to have run, which first happens after a successful load and a
        // version-info callback.
        mActionsMovieDetailPresenter.onActionClicked(actionId);
    }

    final void loadActions(VersionInfo versionInfo) {
        if (mActionsMovieDetailPresenter == null) {
            // The paywall flag from version info tells the billing check whether a purchase option
            // exists.
            final boolean hasPurchaseOption = versionInfo.paywall;
            final int billingState = BillingUtils.getContentBillingState(mIContent, mUserController.getSubscriptionProvider(), PaymentAwaiter.getInstance(), hasPurchaseOption);

            // PURCHASED or FREE content gets the free-action presenter; any other billing state
            // gets the chargeable one, which also receives mPurchaser.
            mActionsMovieDetailPresenter = (billingState == BillingUtils.ContentBillingState.PURCHASED || billingState == BillingUtils.ContentBillingState.FREE)
                    ? new ActionFreeContentPresenter(mDetailsRepository, mRunner, mIContent, mMovieDetailNavigator, mMovieDetailGroot, mContext)
                    : new ActionsChargeableContentPresenter(mDetailsRepository, mRunner, mIContent, mMovieDetailNavigator, mMovieDetailGroot, mPurchaser, mContext);
        }
        // Runs on every call, so a reload re-binds the existing action presenter and gives it the
        // new content.
        mActionsMovieDetailPresenter.bind(mView);
        mActionsMovieDetailPresenter.initialize(mIContent);
    }

    final class FilmSerialObserver extends DefaultObserver<FilmSerialCardContent> {
        @Override
        public void onError(Throwable e) {
            mView.hideLoading();
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
        }

        @Override
        public void onNext(final FilmSerialCardContent content) {
            // Init only happens when no content was passed earlier; loadActionsOptions() is called
            // on every result.
            if (mIContent == null) {
                mMovieDetailGroot.init(content);
            }
            mMovieDetailGroot.loadActionsOptions();
            // Must be set before the image, action and sub-presenter steps below, because they all
            // read mIContent.
            mIContent = content;

            mView.setDetailData(content);

            final Background background = mIContent.getBackground();
            // The background image is used only when it exists and has a non-empty path; otherwise
            // the cover becomes the blurred poster.
            if (background != null && !TextUtils.isEmpty(background.path)) {
                final ImageFetcher imageFetcher = ImageFetcher.getInstance();
                imageFetcher.loadImage(background.path, new BaseCallback() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onImageLoadingEnded(final Bitmap bitmap, String uri, boolean fromMemCache) {
                        if (bitmap != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getMIsBinded()) {
                                        ((MovieDetailView) mView).setCoverBitmap(bitmap);
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Без фона используем размытый постер
                final ImageFetcher imageFetcher = ImageFetcher.getInstance();
                // The blur runs inside the UI-thread runnable, after the bind check.
                imageFetcher.loadImage(mIContent.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV), new BaseCallback() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onImageLoadingEnded(final Bitmap bitmap, String uri, boolean fromMemCache) {
                        if (bitmap != null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (getMIsBinded()) {
                                        ((MovieDetailView) mView).setCoverBitmap(BitmapUtils.blurBitmap(mContext, bitmap));
                                    }
                                }
                            });
                        }
                    }
                });
            }

            // Refreshes the avatar from the fetched content's poster.
            setContentAvatar();

            // Actions wait for version info again, because loadActions() needs its paywall flag.
            mRunner.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    loadActions(versionInfo);
                }
            });

            if (mBaseAdditionalContentPresenter == null) {
                // Content with seasons gets the seasons presenter; content that is not a video and
                // not fake gets the episodes presenter; anything else, such as a plain video, gets
                // the base presenter.
                mBaseAdditionalContentPresenter = mIContent.hasSeasons()
                        ? new SeasonsAdditionalContentPresenter(mDetailsRepository, mRunner, mNavigationUtils)
                        : !mIContent.isVideo() && !mIContent.hasSeasons() && !mIContent.isFake()
                        ? new EpisodesAdditionalContentPresenter(mDetailsRepository, mRunner, mNavigationUtils)
                        : new BaseAdditionalContentPresenter(mDetailsRepository, mRunner);
            }
            // Bind and initialize run on every result, even when the presenter already exists.
            mBaseAdditionalContentPresenter.bind((MovieDetailView) mView);
            mBaseAdditionalContentPresenter.initialize(mIContent);
        }
    }
}
