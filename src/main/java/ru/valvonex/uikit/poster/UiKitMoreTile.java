/*
 * Shows a tile with one caption over a rounded fill whose colour follows the view's state, sized
 * by a fixed aspect ratio. Each constructor first builds mAttrs from the XML attributes, a default
 * style or a style id, then calls init, which creates the caption, background and padding from
 * those values. Only constructors given attributes or a non-zero style id go on to read the
 * caption string and set the height ratio.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitAspectRatioLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.uikit.ViewStateHelper;
import ru.valvonex.uikit.generated.stylereaders.UiKitMoreTileStyleReader;

public final class UiKitMoreTile extends UiKitAspectRatioLayout {

    /**
     * Each colour array below has four entries, matched by index to the rows of STATES: focused
     * twice, then pressed or touched, then idle.
     */
    public static final int[][] STATES = ViewStateHelper.DEFAULT_STATES;

    public UiKitTextView mCaption;

    /**
     * Must be initialized before init runs, since init reads every colour, size and typography
     * value from it.
     */
    public final UiKitMoreTileStyleReader mAttrs;

    public UiKitMoreTile(Context context) {
        super(context);
        mAttrs = new UiKitMoreTileStyleReader(context);
        // With no attributes and no style, nothing further is applied: the caption stays empty and
        // the height ratio is left to the superclass.
        mAttrs.initialize(null, 0, 0);
        init(context);
    }

    public UiKitMoreTile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAttrs = new UiKitMoreTileStyleReader(context);
        mAttrs.initialize(attrs, 0, 0);
        init(context);
        if (attrs != null) {
            // The caption is read at fixed index 1 of the styleable, and the array is recycled in
            // finally so it is released even if reading fails.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitMoreTile);
            String captionStr = null;
            try {
                captionStr = a.getString(1);
            } finally {
                a.recycle();
            }
            // The reader's ratio is inverted before being passed on, so an aspectRatio of 2.0
            // gives a height ratio of 0.5.
            setAspectHeightRatio(1.0F / mAttrs.aspectRatio);
            setCaption(captionStr);
        }
    }

    public UiKitMoreTile(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAttrs = new UiKitMoreTileStyleReader(context);
        mAttrs.initialize(attrs, defStyle, 0);
        init(context);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitMoreTile);
            String captionStr = null;
            try {
                captionStr = a.getString(1);
            } finally {
                a.recycle();
            }
            setAspectHeightRatio(1.0F / mAttrs.aspectRatio);
            setCaption(captionStr);
        }
    }

    /**
     * Only the style resource supplies values here; the superclass receives no attributes.
     */
    public UiKitMoreTile(Context context, @StyleRes int styleId) {
        super(context);
        mAttrs = new UiKitMoreTileStyleReader(context);
        mAttrs.initialize(null, 0, styleId);
        init(context);
        if (styleId != 0) {
            TypedArray a = context.obtainStyledAttributes(styleId, R.styleable.UiKitMoreTile);
            String captionStr = null;
            try {
                captionStr = a.getString(1);
            } finally {
                a.recycle();
            }
            setAspectHeightRatio(1.0F / mAttrs.aspectRatio);
            setCaption(captionStr);
        }
    }

    public void setCaption(@StringRes int captionId) {
        // An unknown id makes getString throw Resources.NotFoundException before the caption
        // changes.
        setCaption(getResources().getString(captionId));
    }

    public void setCaption(CharSequence caption) {
        mCaption.setText(caption);
    }

    @SuppressWarnings("InlinedApi")
    public final void init(Context context) {

        mCaption = new UiKitTextView(context, mAttrs.captionTypo);
        // Lets the caption take the tile's pressed and focused states, so its colour list tracks
        // the tile rather than the text view.
        mCaption.setDuplicateParentStateEnabled(true);
        // The pressed slot uses the touched colour when UiKitUtils.isTouchUi reports a touch UI,
        // otherwise the pressed colour.
        mCaption.setTextColor(new ColorStateList(STATES, new int[]{mAttrs.focusedCaptionTextColor, mAttrs.focusedCaptionTextColor,
                UiKitUtils.isTouchUi(context) ? mAttrs.touchedCaptionTextColor : mAttrs.pressedCaptionTextColor, mAttrs.idleCaptionTextColor}));
        mCaption.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout gravity combines the horizontal and vertical parts read from the style.
        lp.gravity = mAttrs.captionGravityX | mAttrs.captionGravityY;
        addView(mCaption, lp);

        // Here the touch-or-pressed choice comes from the ui_kit_is_touch_ui boolean resource, not
        // from UiKitUtils, and the corners use mAttrs.rounding.
        setBackground(ViewStateHelper.generateStateList(0, 0, STATES, new int[]{mAttrs.focusedFillColor, mAttrs.focusedFillColor,
                        context.getResources().getBoolean(R.bool.ui_kit_is_touch_ui) ? mAttrs.touchedFillColor : mAttrs.pressedFillColor, mAttrs.idleFillColor},
                mAttrs.rounding));

        setPadding(mAttrs.padX, mAttrs.padY, mAttrs.padX, mAttrs.padY);
    }
}
