/*
 * Drives the main page: it receives queue, related-queue and history data, passes each update to
 * the superclass first and then forwards it to the matching child presenter. It also turns handler
 * messages into listener callbacks and decides when to offer the block asking the user to enable
 * push notifications. Each show, accept and skip of that block is recorded as an analytics event.
 * The three child presenters must be set through setQueueListener, setContinuePlayListener and
 * setQueueRelatedListener before any put call, because the put methods call them without a null
 * check.
 */
package ru.valvonex.client.material.presenterimpl.mainpage;

import android.content.Context;
import android.os.Message;
import android.view.View;

import ru.valvonex.client.material.listeners.FirstScreenClosedListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.presenter.mainpage.ContinuePlayPresenter;
import ru.valvonex.client.material.presenter.mainpage.MainPagePresenter;
import ru.valvonex.client.material.presenter.mainpage.QueueAndContinuePlayRepository;
import ru.valvonex.client.material.presenter.mainpage.QueuePresenter;
import ru.valvonex.client.material.presenter.mainpage.QueueRelatedPresenter;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.PreferencesManager;

public final class MainPagePresenterImpl extends QueueAndContinuePlayUpdaterImpl implements MainPagePresenter {

    /**
     * Both listeners are optional; handleMessage skips whichever one is still null.
     */
    private ReadyToUpdateDataListener mReadyToUpdateDataListener;
    private FirstScreenClosedListener mFirstScreenClosedListener;
    private QueuePresenter mQueuePresenter;
    private ContinuePlayPresenter mContinuePlayPresenter;
    private QueueRelatedPresenter mQueueRelatedPresenter;

    public MainPagePresenterImpl(final QueueAndContinuePlayRepository queueAndContinuePlayRepository) {
        super(queueAndContinuePlayRepository);
    }

    @Override
    public void putQueueRelated(CardlistContent[] input, boolean immediate) {
        // The superclass runs first, then the child presenter, so the page's own state is updated
        // before the child's.
        super.putQueueRelated(input, immediate);
        mQueueRelatedPresenter.putQueueRelated(input, immediate);
    }

    @Override
    public void putLastWatched(IContent[] input, boolean immediate) {
        super.putLastWatched(input, immediate);
        mContinuePlayPresenter.putLastWatched(input, immediate);
    }

    @Override
    public void putQueue(CardlistContent[] input, boolean immediate) {
        super.putQueue(input, immediate);
        mQueuePresenter.putQueue(input, immediate);
    }

    @Override
    public String getCurrentPageGrootName() {
        return "main";
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The superclass sees every message first; the switch only adds listener calls, and false
        // is returned for every code.
        super.handleMessage(msg);
        switch (msg.what) {
            // Any of these four codes asks the page to request fresh data.
            case 1010:
            case 1099:
            case 6206:
            case 6210:
                if (mReadyToUpdateDataListener != null) {
                    mReadyToUpdateDataListener.onReadyToRequestData();
                }
                break;
            case 1129:
                if (mFirstScreenClosedListener != null) {
                    mFirstScreenClosedListener.onFirstScreenClosed();
                }
                break;
        }
        return false;
    }

    @Override
    public void setReadyToUpdateDataListener(ReadyToUpdateDataListener listener) {
        mReadyToUpdateDataListener = listener;
    }

    @Override
    public void setFirstScreenClosedListener(FirstScreenClosedListener firstScreenClosedListener) {
        mFirstScreenClosedListener = firstScreenClosedListener;
    }

    @Override
    public void setQueueListener(final QueuePresenter queueListener) {
        mQueuePresenter = queueListener;
    }

    @Override
    public void setContinuePlayListener(ContinuePlayPresenter continuePlayListener) {
        mContinuePlayPresenter = continuePlayListener;
    }

    @Override
    public void setQueueRelatedListener(QueueRelatedPresenter queueRelatedListener) {
        mQueueRelatedPresenter = queueRelatedListener;
    }

    @Override
    public boolean isNeedShowEvoPushBlock(Context context) {
        // The block is never offered while notifications are already allowed.
        if (!NotificationUtils.isPushAllowed(context)) {
            // A missing key reads as 0, so a user who has never accepted or skipped the block gets
            // true as soon as notifications are off. A negative stored value keeps the block
            // hidden.
            final long lastShowTime = PreferencesManager.getInst().get("evo_push_block_last_show_time", 0L);
            // shown again once a week has passed since the last show
            return lastShowTime >= 0 && lastShowTime + 604800000L < System.currentTimeMillis();
        }

        return false;
    }

    @Override
    public void onShowHistoryClick(View view) {
        mViewModel.showHistory(view);
    }

    @Override
    public void onShowQueueClick(View view) {
        mViewModel.showQueue(view);
    }

    @Override
    public void onShowEvoPushBlock() {
        // Only records analytics; the show time is stored on accept or skip, not here.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper.trackSimpleGrootEvent("push_block_show", appVersion, versionInfo.subsite_id);
            }
        });
    }

    @Override
    public void onEnableNotificationsClick(Context context) {
        NotificationUtils.openNotificationsSettings(context);
        // Storing the current time after opening settings keeps the block hidden for the next
        // interval even if the user leaves notifications off.
        PreferencesManager.getInst().put("evo_push_block_last_show_time", System.currentTimeMillis());
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper.trackSimpleGrootEvent("push_yes_click", appVersion, versionInfo.subsite_id);
            }
        });
    }

    @Override
    public void onSkipEvoPushBlockClick() {
        // Skipping stores the same timestamp as accepting, so both postpone the block by the same
        // interval.
        PreferencesManager.getInst().put("evo_push_block_last_show_time", System.currentTimeMillis());
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper.trackSimpleGrootEvent("push_no_click", appVersion, versionInfo.subsite_id);
            }
        });
    }
}
