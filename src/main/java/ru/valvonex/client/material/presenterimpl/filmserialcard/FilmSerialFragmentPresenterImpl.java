/*
 * Drives a film or serial card screen. start asks the repository whether the shown content is in
 * the user's queue, and the answer reaches the InQueueListener on the UI thread. Queue toggles go
 * out on the EventBus as model message 1175. The reply comes back through handleMessage, which
 * updates the queue flag. handleMessage also swaps in a fuller content object when a matching 1040
 * message arrives. The queue flag and the full-info flag together decide the menu icon, the queue
 * click and the download icon. stop disposes the pending queue check.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.InQueueListener;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialCardRepository;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialFragmentPresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.client.view.landing.EvoPushLanding;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.groot.cardcontent.GrootShareMethodClick;
import ru.valvonex.tools.EventBus;

final class FilmSerialFragmentPresenterImpl extends BaseFilmSerialCardContentPresenter implements Handler.Callback,
        FilmSerialFragmentPresenter {
    /**
     * Package-visible and null until setInQueueListener is called; both places that notify it
     * check for null first.
     */
    InQueueListener mInQueueListener;

    private final FilmSerialCardRepository mRepository;
    /**
     * Holds at most one live queue check; start and stop both dispose it.
     */
    private Disposable mQueueStatusSubscription;

    /**
     * Stays false until the first repository answer or 1175 reply; it is written from the
     * repository callback and from handleMessage.
     */
    boolean mIsInQueue;
    private FullContentInfoListener mFullContentInfoListener;
    /**
     * Becomes true only when a 1040 message for this content id arrives; isDownloadIconVisible
     * needs it.
     */
    private boolean mIsFullContentInfoLoaded = false;

    FilmSerialFragmentPresenterImpl(IContent content, GrootContentContext grootContentContext,
                                    FilmSerialCardRepository repository) {
        super(content, grootContentContext);
        mRepository = repository;
    }

    @Override
    public void start(final MainActivityViewModel viewModel, boolean isSubscribingForPaymentSucceed) {
        super.start(viewModel, isSubscribingForPaymentSucceed);

        // Dropping the previous check first means repeated start calls cannot leave two
        // subscriptions both writing mIsInQueue.
        RxUtils.disposeSubscription(mQueueStatusSubscription);

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, VersionInfo versionInfo) {
                // The query needs the app version, so it can only be issued from inside the
                // version callback; it uses the id and video flag of mContent at that moment.
                mQueueStatusSubscription = mRepository.checkIsInQueue(appVersion, mContent.getId(), mContent.isVideo())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isInQueue) {
                                // The flag is stored before posting, so the listener sees the new
                                // value. The listener is read inside the posted Runnable, so one
                                // set in the meantime still gets the call.
                                mIsInQueue = isInQueue;
                                BaseUtils.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (mInQueueListener != null) {
                                            mInQueueListener.onQueueStatusLoaded();
                                        }
                                    }
                                });
                            }
                        });
            }
        });
    }

    @Override
    public void stop() {
        // Only the subscription is released; listeners and flags stay, so a later start simply
        // reruns the check.
        RxUtils.disposeSubscription(mQueueStatusSubscription);
    }

    @Override
    public String getTitle() {
        return mContent.getTitle();
    }

    @Override
    public int getContentId() {
        return mContent.getId();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onSearchClick() {
        showSearchPage();
    }

    @Override
    public void onShareClick() {
        // Tracking waits for version info, but shareContent is called right away, so sharing never
        // waits for the tracking event.
        if (mViewModel != null && checkConnection()) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new GrootShareMethodClick(appVersion, versionInfo.subsite_id, getGrootContentContext(),
                            mContent.hasReviews(), mContent.hasTrailer()));
                }
            });
            mViewModel.shareContent(mContent);
        }
    }

    @Override
    public void setInQueueListener(InQueueListener inQueueListener) {
        mInQueueListener = inQueueListener;
    }

    @Override
    public void setFullContentInfoListener(FullContentInfoListener listener) {
        mFullContentInfoListener = listener;
    }

    @Override
    public void onAddToRemoveFromQueueClick(Context context, int appVersion, VersionInfo versionInfo) {
        if (checkConnection()) {
            // The payload carries the negation of the current flag: when mIsInQueue is true it
            // asks for false, that is removal. mIsInQueue itself changes only when the 1175 reply
            // is handled.
            EventBus.getInst().sendModelMessage(1175,
                    new IviContext(context, appVersion, versionInfo,
                            new Trinity<>(!mIsInQueue, mContent, getGrootContentContext())));
        }
    }

    @Override
    public int getInQueueMenuIcon() {
        // Picks the first resource id when the content is queued and the second otherwise, so the
        // icon follows mIsInQueue after each reply.
        return mIsInQueue ? 2131231404 : 2131231403;
    }

    @Override
    public boolean handleMessage(final Message message) {
        // The base handler sees every message first; returning false leaves the message unconsumed
        // for other callbacks.
        super.handleMessage(message);

        switch (message.what) {
            case 1175:
                // arg2 > 0 marks a successful queue change, arg1 > 0 means the content is now in the queue
                IContent content = (IContent) message.obj;
                // The id check ignores replies for other content; a reply with arg2 of 0 or less
                // leaves the flag unchanged.
                if (mContent.getId() == content.getId() && message.arg2 > 0) {
                    mIsInQueue = message.arg1 > 0;
                    if (mInQueueListener != null) {
                        mInQueueListener.onAddRemoveQueue();
                    }
                }

                break;
            case 1040:
                IContent deepContent = (IContent) message.obj;
                if (mContent.getId() == deepContent.getId()) {
                    mIsFullContentInfoLoaded = true;
                    // From here on every getter (title, trailer, reviews, download flags) reads
                    // the fuller object delivered in the message.
                    mContent = deepContent;
                    if (mFullContentInfoListener != null) {
                        mFullContentInfoListener.onFullContentInfo();
                    }
                }

                break;
        }

        return false;
    }

    @Override
    public boolean hasTrailer() {
        return mContent.getTrailer() != null;
    }

    @Override
    public boolean hasCreators() {
        return mContent.hasCreators();
    }

    @Override
    public boolean hasAwards() {
        return mContent.hasAwards();
    }

    @Override
    public boolean hasReviews() {
        return mContent.hasReviews();
    }

    @Override
    public boolean isInQueue() {
        return mIsInQueue;
    }

    @Override
    public int getFeatureDeliveryDesc(boolean extraCompact) {
        int text;
        // Serial is tested before cartoon, so content that reports both gets the serial pair;
        // extraCompact then picks the first id of each pair.
        if (mContent.isSerial()) {
            text = extraCompact ? 2131821256 : 2131821253;
        } else if (mContent.isCartoon()) {
            text = extraCompact ? 2131821254 : 2131821251;
        } else {
            text = extraCompact ? 2131821255 : 2131821252;

        }
        return text;
    }

    @Override
    public void onQueueClick() {
        // Does nothing unless the content is a compilation that is already queued.
        if (isCompilation() && mIsInQueue) {
            mViewModel.showEvoPushLanding(EvoPushLanding.Type.FAVORITE);
        }
    }

    @Override
    public void onDownloadClick() {
        mViewModel.showEvoPushLanding(EvoPushLanding.Type.DOWNLOAD);
    }

    @Override
    public boolean isDownloadIconVisible() {
        // With the develop option on, the icon always shows and no content checks run.
        if (!GeneralConstants.DevelopOptions.sEnableDownloadAll) {
            if (mContent == null || !mContent.isEnableDownload()) {
                return false;
            }
            // without season info a non-video content is not restricted by seasons
            boolean canDownload = mContent.isVideo() || mContent.getSeasonsExtraInfoMap() == null;
            if (!canDownload) {
                if (mContent.getSeasonsExtraInfoMap() != null) {
                    for (SeasonExtraInfo info : mContent.getSeasonsExtraInfoMap().mSeasonExtraInfoMap.values()) {
                        if (info.isEnableDownload()) {
                            canDownload = true;
                            break;
                        }
                    }
                }
            }
            if (!canDownload) {
                return false;
            }
            // Even downloadable content stays hidden until full content info has arrived and
            // offline support is reported.
            return mIsFullContentInfoLoaded && OfflineUtils.isFeatureSupported();
        } else {
            return true;
        }
    }

    @Override
    public boolean isCompilation() {
        return mContent.isCompilation();
    }
}
