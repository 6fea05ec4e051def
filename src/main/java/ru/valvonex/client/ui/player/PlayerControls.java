/*
 * Overlay of player controls that inflates its layout and forwards button clicks and seek bar
 * drags to the player returned by getPlayer(). While the panel is visible, updateProgressAction
 * reposts itself on the handler every 500 ms to redraw the progress bar and time labels.
 * progressLocked stops those redraws from moving the thumb during a drag. On release the dragged
 * position goes to seekTo, between startSeek and stopSeek. Showing and hiding also refresh the
 * quality label and low-speed panel and switch the system UI flags of the view given to
 * setRootView.
 */
package ru.valvonex.client.ui.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Video;

public class PlayerControls extends PlayerAutoHidePanel implements View.OnClickListener {

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * view; it is used only for updateProgressAction.
     */
    private Handler handler = new Handler();

    private TextView textVideoTitle;
    private ImageButton buttonPlayPause;
    private ImageButton buttonFroward;
    private ImageButton buttonBackward;
    private ImageButton buttonBack;
    private ImageButton buttonNext;
    private SeekBar seekBarProgress;
    private SeekBar seekBarVolume;
    private TextView textElapsed;
    private TextView textTotal;
    private Button buttonQualuty;

    private LowSpeedPanel lowSpeedPanel;

    /**
     * While true, updateProgress leaves the bar and labels alone; set during a drag and by
     * lockProgress, cleared on drag release and by unlockProgress.
     */
    private boolean progressLocked = false;

    /**
     * Remembered so the low-speed panel can be shown when the controls next appear;
     * onVisibleChanged clears it on hide.
     */
    private boolean isLowSpeed;

    /**
     * Must be set through setRootView before show or hide run on API 11 or later, since both call
     * it without a null check.
     */
    private View mMainView;

    public PlayerControls(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.player_controls, this);

        // In the layout editor no views are looked up, so every view field here stays null and no
        // listeners are attached.
        if (!isInEditMode()) {

            // ---------- Инициализируем представления

            textVideoTitle = (TextView) findViewById(R.id.player_controls_video_title);

            buttonPlayPause = (ImageButton) findViewById(R.id.player_controls_button_play_pause);
            buttonPlayPause.setOnClickListener(this);

            buttonFroward = (ImageButton) findViewById(R.id.player_controls_button_forward);
            buttonFroward.setOnClickListener(this);

            buttonBackward = (ImageButton) findViewById(R.id.player_controls_button_backward);
            buttonBackward.setOnClickListener(this);

            buttonBack = (ImageButton) findViewById(R.id.player_controls_button_back);
            buttonBack.setOnClickListener(this);

            buttonNext = (ImageButton) findViewById(R.id.player_controls_button_next);
            buttonNext.setOnClickListener(this);

            seekBarProgress = (SeekBar) findViewById(R.id.player_controls_seek_bar_progress);
            seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Holds -1 from touch start until the user moves the thumb, so a touch without
                // movement causes no seek.
                private int lastPosition;

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                    startHideCallback();
                    progressLocked = false;

                    final PlayerController player = getPlayer();
                    // Seeks only when the thumb was moved; a release at the exact current
                    // position, or in a direction the player cannot seek, leaves playback where it
                    // is. Example: position 30000, thumb released at 90000, the seek happens only
                    // if canSeekForward is true.
                    if (player != null && lastPosition != -1) {
                        final int position = player.getCurrentPosition();
                        seekBar.setProgress(lastPosition);
                        if ((lastPosition > position && player.canSeekForward())
                                || (lastPosition < position && player.canSeekBackward()))
                            player.seekTo(lastPosition);
                        // stopSeek runs on every release with a player attached, matching the
                        // startSeek call made when the touch began.
                        player.stopSeek();
                    } else if (player != null) player.stopSeek();
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                    lastPosition = -1;
                    progressLocked = true;
                    // Stops the auto-hide timer so the controls stay up during the drag;
                    // onStopTrackingTouch restarts it.
                    stopHideCallback();
                    if (getPlayer() != null) getPlayer().startSeek();
                }

                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress,
                        final boolean fromUser) {
                    // Если пользователь, перемещает ползунок
                    if (fromUser) {
                        lastPosition = progress;
                    }
                }
            });

            seekBarVolume = (SeekBar) findViewById(R.id.player_controls_seek_bar_volume);
            seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                    startHideCallback();
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                    stopHideCallback();
                }

                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress,
                        final boolean fromUser) {

                    if (fromUser) {

                        // The progress value is passed straight through as the volume, so the
                        // bar's range must match the player's; initPlayer sets its max from
                        // getMaxVolume.
                        if (getPlayer() != null) getPlayer().setVolume(progress);
                    }
                }
            });

            textElapsed = (TextView) findViewById(R.id.player_controls_label_time_elapsed);
            textTotal = (TextView) findViewById(R.id.player_controls_label_time_total);

            buttonQualuty = (Button) findViewById(R.id.player_controls_button_quality);
            buttonQualuty.setOnClickListener(this);

            lowSpeedPanel = (LowSpeedPanel) findViewById(R.id.player_controls_low_speed);

        }
    }

    @Override
    public void initPlayer(final Player value) {
        super.initPlayer(value);
        // value is dereferenced here, so unlike the base initPlayer this override needs a non-null
        // player.
        seekBarVolume.setMax(value.getMaxVolume());
        seekBarVolume.setProgress(value.getCurrentVolume());
    }

    public void setNaviBtnVisible(final boolean isBackVisible, final boolean isNextVisible) {
        // INVISIBLE rather than GONE keeps the buttons' space in the layout, so neighbouring views
        // do not shift.
        buttonBack.setVisibility(isBackVisible ? PlayerControls.VISIBLE : PlayerControls.INVISIBLE);
        buttonNext.setVisibility(isNextVisible ? PlayerControls.VISIBLE : PlayerControls.INVISIBLE);
    }

    @Override
    public void updateUi() {
        // Получаем плеер
        final PlayerController player = getPlayer();
        if (player != null) {
            // Текущего видео
            final Video video = player.getVideo();

            // ---------- Обновляем состояние узлов управления

            // Уровень громкости (в том числе этот индикатор меняется под действием внешнего плеера)
            updateVolumeSeekBar();
            // Заголовок видео
            setTitle(video);
            // Узел управления перемоткой
            seekBarProgress.setClickable(player.canSeekBackward() || player.canSeekForward());
            // Видео в данный момент проигрывается?
            final boolean isPlaying = player.isPlaying();
            // Изображение кнопок паузы и воспроизведения
            buttonPlayPause.setImageResource(isPlaying ? R.drawable.btn_pause : R.drawable.btn_play);

            updateProgress();
        }

        requestLayout();
    }

    public void updateVolumeSeekBar() {
        // Получаем плеер
        final PlayerController player = getPlayer();
        if (player != null) {
            // Текущий уровень громкости для узла громкости
            final int current = player.getCurrentVolume();
            seekBarVolume.setProgress(current);
        }
    }

    protected void setTitle(final Video video) {
        if (video == null)
            textVideoTitle.setText("");
        else {
            // Example: compilationName "Show", season 0 and Title "Pilot" give "Show - Сезон 1,
            // Pilot", since the stored season is shown plus one; season Integer.MIN_VALUE marks no
            // season and gives "Show - Pilot". Without a compilation name only Title is shown.
            final boolean inCompliation = !TextUtils.isEmpty(video.compilationName);
            textVideoTitle.setText(inCompliation ? String.format("%s - %s%s", video.compilationName,
                    video.season > Integer.MIN_VALUE ? String.format("Сезон %d, ", video.season + 1) : "", video.Title)
                    : video.Title);
        }
    }

    protected void updateProgress() {
        if (getPlayer() != null)
        {
            // Skipped while locked so a periodic refresh does not snap the thumb back under the
            // user's finger.
            if (!progressLocked)
                setProgress(getPlayer().getDuration(), getPlayer().getCurrentPosition(), getPlayer()
                        .getCurrentBuffer());
        }
    }

    public void lockProgress() {
        progressLocked = true;
    }

    public void unlockProgress() {
        progressLocked = false;
    }

    public void lockQualityBtn(final boolean isLock) {
        buttonQualuty.setVisibility(isLock ? PlayerControls.INVISIBLE : PlayerControls.VISIBLE);
    }

    /**
     * All three values share one scale, read as milliseconds for the labels. Example: duration
     * 3725000 shows "1:02:05" and position 65000 shows "01:05", after integer division to whole
     * seconds.
     */
    public void setProgress(final int duration, final int position, final int buffer) {
        // Max is set first so the new position is not clamped against the previous video's length.
        seekBarProgress.setMax(duration);
        seekBarProgress.setProgress(position);
        seekBarProgress.setSecondaryProgress(buffer);
        textTotal.setText(DateUtils.formatElapsedTime(duration / 1000));
        textElapsed.setText(DateUtils.formatElapsedTime(position / 1000));
    }

    @Override
    protected void onVisibleChanged(final boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // Starts the refresh loop at once; the else branch removes it so it does not run while
            // the controls are hidden.
            handler.post(updateProgressAction);
            // Заполняем текст с текущим качеством видео
            String quality = "Низкое качество";
            // getPlayer() is dereferenced without a check, so a player must be attached before the
            // controls become visible. Any value other than high or medium is labelled as low
            // quality.
            final Quality current = getPlayer().getQuality();
            if(current == Quality.high)
                quality = "Высокое качество";
            else if(current == Quality.medium)
                quality = "Среднее качество";
            buttonQualuty.setText(quality);
            // Applies a low-speed state that was set while the controls were hidden.
            lowSpeedPanel.setVisible(isLowSpeed);
        } else {
            handler.removeCallbacks(updateProgressAction);
            // Clearing on hide means the low-speed panel appears again only if setLowSpeed(true)
            // is called anew.
            if(isLowSpeed)
                isLowSpeed = false;
        }
    }

    /**
     * Назначает периодическое обновление экрана управления, при его отображении
     */
    private Runnable updateProgressAction = new Runnable() {

        @Override
        public void run() {

            updateProgress();
            // Reschedules itself, so the chain runs until removeCallbacks in onVisibleChanged
            // stops it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onClick(final View v) {

        // Получаем плеер
        final PlayerController player = getPlayer();

        // Если плеер есть
        if (player != null) {

            switch (v.getId()) {
                // Программируем необходимое действие
                case R.id.player_controls_button_quality: {
                    player.quality();
                    break;
                }
                case R.id.player_controls_button_back: {
                    player.playBack();
                    break;
                }
                case R.id.player_controls_button_backward: {
                    // Jumps back 60 s, clamping to 0. Example: duration 50000 gives 0; position
                    // 45000 gives 0; position 150000 in a long video gives 90000.
                    final int pos = player.getDuration() <= 60000 ? 0 : player.getCurrentPosition() <= 60000 ? 0 : player.getCurrentPosition() - 60000;
                    getPlayer().seekTo(pos);
                    break;
                }
                case R.id.player_controls_button_play_pause: {
                    if (player.isPlaying()) {
                        // If the player reports it cannot pause or play, the click does nothing.
                        if (player.canPause()) player.pause();
                    } else {
                        if (player.canPlay()) player.play();
                    }
                    break;
                }
                case R.id.player_controls_button_forward: {
                    int pos = player.getCurrentPosition() + 60000;
                    // Jumps ahead 60 s, but past the end, or in any video shorter than 60 s, it
                    // lands 5 s before the end. Example: position 100000 in a 120000 video gives
                    // 160000, past the end, so 115000.
                    if (player.getDuration() < 60000 || pos > player.getDuration()) pos = player.getDuration() - 5000;
                    getPlayer().seekTo(pos);
                    break;
                }
                case R.id.player_controls_button_next: {
                    player.playNext();
                    break;
                }
            }
        }
    }

    public void setLowSpeed(final boolean b) {
        isLowSpeed = b;
        // While hidden only the flag is stored; onVisibleChanged applies it at the next show.
        if(isVisible())
        lowSpeedPanel.setVisible(isLowSpeed);
    }

    public void setRootView(View view) {
        mMainView = view;
    }

    @SuppressLint("NewApi")
    @Override
    public void show() {
        super.show();
        // setSystemUiVisibility exists from API 11, which the runtime check ensures, hence the
        // lint suppression; showing the controls restores the normal system bars.
        if (Build.VERSION.SDK_INT >= 11) mMainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @SuppressLint("NewApi")
    @Override
    public void hide() {
        super.hide();
        // Hiding the controls dims the system bars with low profile mode.
        if (Build.VERSION.SDK_INT >= 11) mMainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
