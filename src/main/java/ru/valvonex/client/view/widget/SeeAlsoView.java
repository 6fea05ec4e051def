/*
 * An end-screen panel that shows a video's thumbnail over a scaled background frame, a title line
 * and a circular progress bar, with close and play buttons. init inflates the layout and decodes
 * the background once. setContent stores the video, sizes the thumbnail and its frame to the
 * screen, builds the title text for the given EndScreenType and starts the progress bar. A
 * configuration change redoes the sizing for the stored video, and clear stops the progress bar.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;

public class SeeAlsoView extends RelativeLayout {

    private AsyncImageView image;
    private CustomFontTextView title;
    private CustomFontTextView text;
    private View close;
    private View play;
    private View content;

    private CircularProgressBar mCircularProgressBar;

    /**
     * Last video passed to setContent, kept so onConfigurationChanged can redo the sizing; null
     * until setContent is first called.
     */
    private Video mVideo;

    /**
     * Decoded once in init; its width-to-height ratio fixes the thumbnail's height in setImage.
     */
    private Bitmap mEndScreenBg;

    /**
     * Time in milliseconds for one turn of the progress bar (15 000); setProgressBarTurnoverTime
     * can change it.
     */
    public static final int DEFAULT_TURNOVER_TIME = 15 * 1000;

    public enum EndScreenType {
        FILM, SERIAL, COLLECTION
    }

    public SeeAlsoView(Context context) {
        super(context);
        init(context);
    }

    public SeeAlsoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeeAlsoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideo != null) {
            setImage(mVideo);
        }
    }

    public void setOnProgressListener(final CircularProgressBar.OnProgressListener onProgressListener) {
        mCircularProgressBar.setOnProgressListener(onProgressListener);
    }

    /**
     * The layout itself gets no listener. The same listener goes to close and play, so it has to
     * tell them apart by the view it receives. In edit mode init skips inflation, so close and
     * play are null there.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        close.setOnClickListener(l);
        play.setOnClickListener(l);
    }

    /**
     * Does nothing in the layout editor, which leaves every view field and the background bitmap
     * null, so the other methods cannot be used there.
     */
    private void init(final Context context) {
        if (!isInEditMode()) {
            final View layout = inflate(context, R.layout.endscreen_view, this);

            content = layout.findViewById(R.id.content);
            image = (AsyncImageView) layout.findViewById(R.id.player_next_video_image);
            title = (CustomFontTextView) layout.findViewById(R.id.title);
            CustomFont fontRoboto = CustomFont.ROBOTO;
            title.setTextStyle(fontRoboto.getRegular());
            text = (CustomFontTextView) layout.findViewById(R.id.text);
            text.setTextStyle(fontRoboto.getBold());
            close = layout.findViewById(R.id.close);
            play = layout.findViewById(R.id.play);

            mCircularProgressBar = (CircularProgressBar) layout.findViewById(R.id.circular_progress_bar);
            mCircularProgressBar.setTurnoverTime(DEFAULT_TURNOVER_TIME);

            mEndScreenBg = BitmapFactory.decodeResource(getResources(), R.drawable.endscreen_background);
        }
    }

    /**
     * Устанавливает информацию о конетенте, который будет показан
     *
     * @param video Объект нового контента
     */
    public void setContent(final Video video, final EndScreenType type) {
        mVideo = video;
        setImage(video);
        setTitles(video, type);
        mCircularProgressBar.startProgress();
    }

    public void setProgressBarTurnoverTime(int turnoverTimeMillis) {
        mCircularProgressBar.setTurnoverTime(turnoverTimeMillis);
    }

    /**
     * The width is half the screen in landscape and three quarters in portrait, and the height
     * follows the background's aspect ratio. Example: a 1080-pixel-wide portrait screen gives 1080
     * - 270 = 810, and a 16:9 background gives 810 / 1.777 = 455. The content frame is then the
     * image size plus the margin dimension on each side.
     */
    private void setImage(final Video video) {
        final Point point = BaseUtils.getDisplaySize();

        final float percent = (float) mEndScreenBg.getWidth() / (float) mEndScreenBg.getHeight();

        int imageWidth;

        if (BaseUtils.isLand(getContext())) {
            imageWidth = (int) (point.x / 2);
        } else {
            imageWidth = point.x - point.x / 4;
        }
        int dstHeight = (int) (imageWidth / percent);

        // A new scaled bitmap is created on every call, including each configuration change.
        Bitmap bitmap = Bitmap.createScaledBitmap(mEndScreenBg, imageWidth, dstHeight, false);
        final BitmapDrawable bmDrawable = new BitmapDrawable(getResources(), bitmap);

        BaseUtils.setBackground(image, bmDrawable);

        image.getLayoutParams().width = imageWidth;
        image.getLayoutParams().height = dstHeight;
        image.requestLayout();

        final String imageUrl = video.getThumbPath();
        image.setUrl(imageUrl, R.drawable.endscreen_background);

        final int margin = getResources().getDimensionPixelSize(R.dimen.endscreen_image_bg_margin);

        final int bgWidth = imageWidth + margin * 2;
        final int bgHeight = dstHeight + margin * 2;

        content.getLayoutParams().width = bgWidth;
        content.getLayoutParams().height = bgHeight;
        content.requestLayout();
    }

    /**
     * FILM and COLLECTION show the title unchanged. SERIAL joins the season and episode strings,
     * each skipped when its value is -1, followed by the title in parentheses when the title is
     * not empty. Example: season 2, episode 5 and title X give the season string, ", ", the
     * episode string, " " and "(X)". A null type makes the switch throw NullPointerException.
     */
    private void setTitles(final Video video, final EndScreenType type) {
        // Установка названия фильма/сериала и т.п.
        String title = "";

        switch (type) {
            case FILM:
                title = video.title;
                break;
            case COLLECTION:
                title = video.title;
                break;
            case SERIAL:
                StringBuilder sb = new StringBuilder();
                if (video.season != -1) {
                    sb.append(getResources().getString(R.string.season_number, video.season));
                    sb.append(", ");
                }
                if (video.episode != -1) {
                    sb.append(getResources().getString(R.string.seria_number, video.episode));
                    sb.append(" ");
                }
                if (!TextUtils.isEmpty(video.title)) {
                    sb.append("(").append(video.title).append(")");
                }
                title = sb.toString();
                break;
        }

        text.setText(title);
    }

    /**
     * Stops only the progress bar; the stored video and the images stay as they are.
     */
    public void clear() {
        mCircularProgressBar.stopProgress();
    }
}
