/*
 * Drives the player's loading indicator and the advertising controller from a periodic ticker.
 * Each tick samples the player's real position into a three-slot history and decides whether
 * playback has stalled. It then starts or ends buffering on the controller and the loader once per
 * change of state. After that it notifies every registered tick listener and forwards the tick,
 * with the current content info, to the controller. Until a controller is set, ticks only show the
 * loader, and onSeek and reset rewrite the shared state between ticks.
 */
package ru.valvonex.client.media.base;

import java.util.ArrayList;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.utils.L;

public class BaseVideoHandler implements Ticker.OnTick {
    public final static String TAG = BaseVideoHandler.class.getSimpleName();
    //Утилиты
    private Ticker ticker = null;
    //Данные
    private int currentPosition = 0;
    /**
     * Together with currentPosition, these form a sliding window of the last three sampled
     * positions; the stall check requires all three to be equal.
     */
    private int previousPosition = 0;
    private int positionBeforePrevious = 0;
    /**
     * True while a buffering start has been reported and not yet ended, so startBuffering and
     * endBuffering are not repeated on every tick of the same phase.
     */
    private boolean mLoading = false;
    /**
     * Null until setAvdController is called; while null, tick shows the loader and skips the stall
     * check, the listeners and the controller tick.
     */
    private AvdController avdController = null;
    private BaseContentInfo shortContentInfoVideo = null;

    private IviMediaPleer mediaPlayer;
    private LoaderViewHandler mLoaderHandler;

    /**
     * The first listener is optional; a null one is simply not added.
     */
    public BaseVideoHandler(IviMediaPleer mediaPlayer, LoaderViewHandler loaderHandler, OnTickListener tickListener){
        this.mediaPlayer = mediaPlayer;
        mLoaderHandler = loaderHandler;
        mTickListeners = new ArrayList<OnTickListener>();
        if (tickListener != null){
            mTickListeners.add(tickListener);
        }
    }

    private ArrayList<OnTickListener> mTickListeners;

    /**
     * Null listeners are ignored here, so the list receives only non-null entries.
     */
    public void addTickListener(OnTickListener tickListener){
        if (mTickListeners == null){
            mTickListeners = new ArrayList<OnTickListener>();
        }
        if (tickListener != null){
            mTickListeners.add(tickListener);
        }
    }

    public void removeTickListener(OnTickListener tickListener){
        mTickListeners.remove(tickListener);
    }

    public interface LoaderViewHandler{
        void showLoader();
        void hideLoader();
    }

    public void setShortContentInfo(BaseContentInfo shortContentInfo){
        this.shortContentInfoVideo = shortContentInfo;
    }

    public void setAvdController(AvdController avdController){
        this.avdController = avdController;
    }

    @Override
    public void tick() {
        // Shift the window before sampling so that each slot moves back exactly one tick and the
        // oldest value is dropped.
        positionBeforePrevious = previousPosition;
        previousPosition = currentPosition;
        currentPosition = mediaPlayer.getRealCurrentPosition();

        if (avdController == null){
            mLoaderHandler.showLoader();
        } else {
            final int mpState = mediaPlayer.getState();
            // position has not moved over the last ticks while the player is active
            final boolean videoLoading = ((mpState == 2)
                    || (mpState == 3) || (mpState == 4))
                    && (currentPosition == previousPosition)
                    && (previousPosition == positionBeforePrevious);

            final boolean isMraid = avdController.isMraid();
            final boolean isInitState = avdController.isInitState();

            if (BaseBuildConfiguration.logTicks){
                L.i("Value1: ", +currentPosition,
                        " Value2: ",  + previousPosition,
                        " Value3: ",  + positionBeforePrevious);
                L.i("isInitState: " + isInitState + " videoLoading: " + videoLoading);
            }

            // && binds tighter than ||, so the init state always counts as loading, while a stall
            // counts only outside MRAID ads. Example: positions 1200, 1200, 1200 in state 3 with a
            // non-MRAID ad start buffering once, and the next tick whose position has moved ends
            // it.
            if (isInitState || videoLoading && !isMraid){
                if (!mLoading){
                    avdController.startBuffering(isInitState);
                    mLoading = true;
                    mLoaderHandler.showLoader();
                }
            }else{
                if (mLoading){
                    avdController.endBuffering();
                    mLoading = false;
                    mLoaderHandler.hideLoader();
                }
            }

            // Listeners and the controller are ticked only in this branch, and only after the
            // loader state has been updated.
            makeTicks();
            avdController.tick(shortContentInfoVideo);
        }
    }

    /**
     * Filling the whole window with the target means that, if the player still reports that
     * position on the next tick, it counts as a stall at once. Clearing mLoading makes that tick
     * call startBuffering and show the loader again, even if buffering was already reported.
     */
    public void onSeek(long seekStart, int to){
        mLoading = false;
        currentPosition = to;
        previousPosition = to;
        positionBeforePrevious = to;
    }

    public void stopTicker(){
        if(ticker != null){
            ticker.stop();
        }
    }

    /**
     * Stops any running ticker and starts a fresh one bound to this handler. A failed start is
     * retried once with a new ticker, and a second failure is rethrown unchecked.
     */
    public void restartTicker(){
        if(ticker != null){
            ticker.stop();
        }
        ticker = new Ticker(this);
        try {
            ticker.start();
        } catch (Exception e) {
            ticker = new Ticker(this);
            try {
                ticker.start();
            } catch (Exception e1) {
                throw new RuntimeException(e1);
            }
        }
    }

    public interface OnTickListener{
        void onVideoTick();
    }

    private void makeTicks(){
        if (mTickListeners != null){
            for (OnTickListener tick : mTickListeners){
                if (tick != null){
                    tick.onVideoTick();
                }
            }
        }
    }

    /**
     * Drops the controller and the content info, so later ticks fall back to only showing the
     * loader; the player, the loader and the listeners are kept.
     */
    public void reset(){
        avdController = null;
        shortContentInfoVideo = null;
    }
}
