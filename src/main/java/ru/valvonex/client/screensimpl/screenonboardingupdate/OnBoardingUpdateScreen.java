/*
 * An onboarding screen with a video, a speedometer number, two titles and a button, driven by a
 * speed state of 0, 1 or 2. The button asks the presenter to continue while the state is 0 or 1
 * and closes at 2. Each new SpeedState from the presenter seeks the video, swaps the titles and
 * ramps the number up by 2 every 35 ms to a target. It then restarts a "stable" loop that jitters
 * the number by ±1 at random and keeps the video inside its state's time segment. mSpeedState,
 * mSpeed, mDisposable and the bound layout are shared by these paths. Delayed callbacks compare
 * the binding they captured with the current one and do nothing once the view has been rebound.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.view.ViewCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screenonboardingupdate.events.CloseEvent;
import ru.valvonex.client.screensimpl.screenonboardingupdate.events.ContinueClickEvent;
import ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedState;
import ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedValueState;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.screenonboardingupdate.R;
import ru.valvonex.screenonboardingupdate.databinding.OnBoardingUpdateScreenLayoutBinding;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class OnBoardingUpdateScreen extends BaseScreen<OnBoardingUpdateScreenLayoutBinding> {

    private final Random mRandom = new Random();

    private final PlayerWithPosterController mPlayerController = new PlayerWithPosterController();

    /**
     * Holds 0..2, matching the PLAY_ constants. It is changed only by the SpeedState stream.
     */
    private int mSpeedState = 0;

    /**
     * The number shown on the speedometer. It keeps its value across re-inflation and starts at
     * 24.
     */
    private int mSpeed = 24;

    /**
     * The stable jitter subscription, or null when it is not running. startStableAnimation refuses
     * to start a second one while this is set.
     */
    private Disposable mDisposable;

    @SuppressLint("CheckResult")
    @Override
    public final void onViewInflated(final OnBoardingUpdateScreenLayoutBinding viewDataBinding, final OnBoardingUpdateScreenLayoutBinding prevBinding) {
        final OnBoardingUpdateScreenLayoutBinding binding = (OnBoardingUpdateScreenLayoutBinding) viewDataBinding;
        final OnBoardingUpdateScreenLayoutBinding prevViewsBinding = (OnBoardingUpdateScreenLayoutBinding) prevBinding;

        // A previous binding means the layout was re-inflated. Its titles are copied over, and the
        // logo is shown fully opened instead of replaying its sweep.
        if (prevViewsBinding != null) {
            ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).title.setText(prevViewsBinding.title.getText());
            ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).title2.setText(prevViewsBinding.title2.getText());
            ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).logoImage.setPlayAnim(false);
        }

        // On first inflation on API 23 and up, five views are hidden and then faded in over 666 ms
        // after a 333 ms delay. Older versions fade the whole root over 1000 ms.
        if ((prevViewsBinding == null)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).videoViewContainer.setAlpha(0);
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).speedometerContainer.setAlpha(0);
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).textContainer.setAlpha(0);
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).speedUpButton.setAlpha(0);
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).subtitle.setAlpha(0);
                final OnBoardingUpdateScreenLayoutBinding mLayoutBinding = (OnBoardingUpdateScreenLayoutBinding) this.mLayoutBinding;
                ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(() -> {
                    // This skips the fade if the view was rebound or destroyed during the delay.
                    if (OnBoardingUpdateScreen.this.mLayoutBinding == mLayoutBinding) {
                        ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) OnBoardingUpdateScreen.this.mLayoutBinding).videoViewContainer, 666);
                        ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) OnBoardingUpdateScreen.this.mLayoutBinding).speedometerContainer, 666);
                        ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) OnBoardingUpdateScreen.this.mLayoutBinding).textContainer, 666);
                        ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) OnBoardingUpdateScreen.this.mLayoutBinding).speedUpButton, 666);
                        ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) OnBoardingUpdateScreen.this.mLayoutBinding).subtitle, 666);
                    }
                }, 333);
            } else {
                ViewUtils.fadeIn(((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).getRoot(), 1000);
            }

        }

        binding.speedUpButton.setClickable(true);
        binding.speedUpButton.setOnClickListener(v -> {
            // States 0 and 1 send a continue request carrying the current state; state 2 sends a
            // close request.
            if (mSpeedState <= 1) {
                fireEvent(new ContinueClickEvent(mSpeedState));
            } else {
                fireEvent(new CloseEvent());
            }
        });
        setSpeedUpButtonTitle();

        // Z ordering puts the logo one step above the video container and the text container two
        // steps above it.
        final float rootEl = ViewCompat.getZ(binding.videoViewContainer);
        ViewCompat.setZ(binding.logoImage, rootEl + 1);
        ViewCompat.setZ(binding.textContainer, rootEl + 2);

        // This shows the stored value on the new binding, so re-inflation keeps the current
        // number.
        setSpeed(mSpeed);

        mPlayerController.applyViews(((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).videoView,
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).videoViewContainer,
                ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).poster);

        // Stopping first clears mDisposable, so the restart builds a new loop whose filter is tied
        // to this binding.
        stopStableAnimation();
        startStableAnimation();
    }

    private static final int PLAY_FULL_VIDEO = 0;
    private static final int PLAY_FROM_MIDDLE = 1;
    private static final int PLAY_FROM_END = 2;

    private void setSpeedUpButtonTitle() {
        final int titleId;
        if (mSpeedState == 0) {
            titleId = R.string.on_boarding_update_speedometer_button1;
        } else if (mSpeedState == 1) {
            titleId = R.string.on_boarding_update_speedometer_button2;
        } else {
            titleId = R.string.on_boarding_update_speedometer_button3;
        }
        final Resources resources = ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).getRoot().getResources();
        ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).speedUpButton.setTitle(resources.getString(titleId));
    }

    private void setSpeed(final int speed) {
        // This is skipped when no layout is bound.
        if (mLayoutBinding == null) return;
        ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).speedometer.setText(String.valueOf(speed));
        ((OnBoardingUpdateScreenLayoutBinding) mLayoutBinding).setState(new SpeedValueState(speed));
    }

    private void stopStableAnimation() {
        RxUtils.disposeSubscription(mDisposable);
        mDisposable = null;
    }

    private void startStableAnimation() {
        final OnBoardingUpdateScreenLayoutBinding mLayoutBinding = (OnBoardingUpdateScreenLayoutBinding) this.mLayoutBinding;
        if ((mDisposable != null) || (mLayoutBinding == null)) return;

        final OnBoardingUpdateScreen screen = this;
        // Every 500 ms, a random 0 or 1 is emitted after a further 100–499 ms delay. The unbounded
        // flatMap lets these delays overlap. The filter drops values once the binding captured at
        // start is replaced.
        mDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> Observable.just(mRandom.nextInt(2)).delay(mRandom.nextInt(400) + 100, TimeUnit.MILLISECONDS), Integer.MAX_VALUE)
                .subscribeOn(RxUtils.IO_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(integer -> this.mLayoutBinding == mLayoutBinding)
                .subscribe(screen::treatSpeedometer, RxUtils.assertOnError());
    }

    /**
     * Action 2 comes only from the ramp in subscribeToScreenStates; actions 0 and 1 come from the
     * stable loop. Example of the jitter: at 56, action 0 gives 57 and action 1 gives 55. At 59,
     * action 0 fails the first test and falls through to a decrement. So in states 0 and 1 the
     * value wanders between x4 and x9 of its decade.
     */
    private void treatSpeedometer(final int action) {
        if (action == 2) {
            // производим увеличение
            final int targetSpeed = (mSpeedState <= PLAY_FROM_MIDDLE) ? 53 : 83;
            if (mSpeed <= targetSpeed) {
                // In state 0, a ramp from 24 goes 26, 28 … 52, 54. The next emission fails the
                // ramp's takeWhile (54 > 53), so the ramp ends at 54.
                mSpeed += 2;
            } else {
                mSpeed = targetSpeed;
            }
        } else {
            final int speedState = mSpeedState;
            ThreadUtils.assertMainThread();
            mPlayerController.mLastSpeedState = speedState;
            // удерживаем воспроизведение в пределах фрагмента текущего состояния
            final MediaPlayer mediaPlayer = mPlayerController.mMediaPlayer;
            // State 0 loops the first 17 s. State 1 jumps to 17 s if playback is before 13.5 s or
            // past 30 s. State 2 jumps to 30 s if playback is before 26.5 s or within the last
            // second. Nothing is done while the poster is shown or playback is stopped.
            if ((mediaPlayer != null) && mediaPlayer.isPlaying() && !mPlayerController.mIsPosterShowing) {
                final int position = mediaPlayer.getCurrentPosition();
                if (speedState == PLAY_FULL_VIDEO) {
                    if (position >= 17000) {
                        mediaPlayer.seekTo(0);
                    }
                } else if (speedState == PLAY_FROM_MIDDLE) {
                    if ((position >= 30000) || (position < 13500)) {
                        mediaPlayer.seekTo(17000);
                    }
                } else if (speedState == PLAY_FROM_END) {
                    if ((position >= mediaPlayer.getDuration() - 1000) || (position < 26500)) {
                        mediaPlayer.seekTo(30000);
                    }
                }
            }

            // In state 2, the jitter's upward step stops at x7 instead of x9.
            final int maxDelta = (mSpeedState == PLAY_FROM_END) ? 7 : 9;
            if ((action == 0) && (mSpeed % 10 < maxDelta)) {
                mSpeed += 1;
            } else if (mSpeed % 10 > 4) {
                mSpeed -= 1;
            }
        }
        setSpeed(mSpeed);
    }

    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> states) {
        final OnBoardingUpdateScreen screen = this;
        // Equal consecutive states are ignored, and mSpeedState is stored before the flatMap body
        // reads it. The body disables the button, stops the jitter and updates the button title.
        // It zooms whichever of poster or video is visible, then seeks the player to the new state
        // if still bound, and swaps the titles for that state. It returns a ramp whose values
        // reach treatSpeedometer through the final doOnNext.
        return new Observable[]{
                states
                        .ofType(SpeedState.class)
                        .filter(state -> mSpeedState != state.state)
                        .doOnNext(state -> mSpeedState = state.state)
                        .flatMap(state -> {
                            final OnBoardingUpdateScreenLayoutBinding mLayoutBinding = (OnBoardingUpdateScreenLayoutBinding) this.mLayoutBinding;
                            mLayoutBinding.speedUpButton.setClickable(false);
                            stopStableAnimation();
                            setSpeedUpButtonTitle();

                            final int speed = mSpeedState;
                            final OnBoardingUpdateScreenLayoutBinding boundBinding = (OnBoardingUpdateScreenLayoutBinding) this.mLayoutBinding;
                            final Resources resources = boundBinding.getRoot().getResources();
                            // переключаем видео
                            if (mPlayerController.mIsPosterShowing) {
                                ViewUtils.zoomInOutWithFadeAndAction(boundBinding.poster, () -> {
                                    if (OnBoardingUpdateScreen.this.mLayoutBinding == boundBinding) {
                                        mPlayerController.seekVideo(mSpeedState);
                                    }
                                });
                            } else {
                                ViewUtils.zoomInOutWithFadeAndAction(boundBinding.videoView, () -> {
                                    if (OnBoardingUpdateScreen.this.mLayoutBinding == boundBinding) {
                                        mPlayerController.seekVideo(mSpeedState);
                                    }
                                });
                            }

                            if (speed == PLAY_FULL_VIDEO) {
                                // анимируем текст
                                ViewUtils.textViewContainerFadeOutInChange(boundBinding.textContainer, boundBinding.title, boundBinding.title2,
                                        resources.getString(R.string.on_boarding_update_screen_description_1_title),
                                        resources.getString(R.string.on_boarding_update_screen_description_1_title2));
                            } else if (speed == PLAY_FROM_MIDDLE) {
                                // анимируем текст
                                ViewUtils.textViewContainerFadeOutInChange(boundBinding.textContainer, boundBinding.title, boundBinding.title2,
                                        resources.getString(R.string.on_boarding_update_screen_description_2_title),
                                        resources.getString(R.string.on_boarding_update_screen_description_2_title2));
                            } else {
                                // анимируем текст
                                ViewUtils.textViewContainerFadeOutInChange(boundBinding.textContainer, boundBinding.title, boundBinding.title2,
                                        resources.getString(R.string.on_boarding_update_screen_description_3_title),
                                        resources.getString(R.string.on_boarding_update_screen_description_3_title2));
                            }

                            // The target is 53 for states 0 and 1 and 83 for state 2. Because the
                            // ramp steps by 2 and stops only once the value passes the target, it
                            // ends one or two above it, for example 85 from an odd start.
                            final int targetSpeed = (mSpeedState <= PLAY_FROM_MIDDLE) ? 53 : 83;

                            return Observable.interval(35, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(aLong -> 2)
                                    .takeWhile(integer -> (mSpeed <= targetSpeed) && (mSpeedState <= PLAY_FROM_END))
                                    .doOnTerminate(() -> {
                                        // Re-enabling is posted to the UI thread and only applies
                                        // if the same binding is still shown.
                                        ThreadUtils.postOnUiThread(() -> {
                                            if (mLayoutBinding == OnBoardingUpdateScreen.this.mLayoutBinding) {
                                                mLayoutBinding.speedUpButton.setClickable(true);
                                            }
                                        });
                                        // mDisposable was cleared when this state change began, so
                                        // the jitter loop can start again here.
                                        startStableAnimation();
                                    })
                                    .subscribeOn(RxUtils.IO_SCHEDULER);
                        }, Integer.MAX_VALUE)
                        .doOnNext(screen::treatSpeedometer)
        };
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.on_boarding_update_screen_layout;
    }

    @Override
    public void onStart() {
        // This records the current state on the player controller before possibly restarting
        // playback.
        final int speedState = mSpeedState;
        ThreadUtils.assertMainThread();
        mPlayerController.mLastSpeedState = speedState;

        // Playback resumes only if a video URI has been set and a player still exists but is not
        // playing.
        if ((mPlayerController.mVideoUri != null) && (mPlayerController.mMediaPlayer != null) && !mPlayerController.mMediaPlayer.isPlaying()) {
            mPlayerController.playOrShowPoster(speedState);
        }

        startStableAnimation();
    }

    @Override
    public void onStop(final boolean isFinishing) {
        // Playback and the jitter loop are stopped together; onStart restarts both.
        mPlayerController.stopVideo();
        stopStableAnimation();
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return OnBoardingUpdateScreenPresenter.class;
    }

    @Override
    public final void onViewDestroy(final OnBoardingUpdateScreenLayoutBinding viewDataBinding) {
        ThreadUtils.assertMainThread();
        final MediaPlayer mediaPlayer = mPlayerController.mMediaPlayer;
        if (mediaPlayer != null) {
            // After release the field is nulled, so onStart and treatSpeedometer skip the player
            // until a new one is assigned.
            mediaPlayer.release();
        }
        mPlayerController.mMediaPlayer = null;
    }

}
