/*
 * Draws a clickable, focusable avatar: a frame with a centred text label whose size and colours
 * come from style resources. A Size picks the dimensions, aspect ratio and text typography. A
 * Style picks the fill and text colours for the focused, selected, pressed and default states.
 * Each setter re-reads its resources and rebuilds what it affects. The alternative state swaps
 * only the focused and pressed colours, so the default fill and text colours are the same in both
 * modes.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Locale;

import ru.valvonex.dskt.DsGravity;
import ru.valvonex.uikit.generated.UiKitAvatarSize;
import ru.valvonex.uikit.generated.UiKitAvatarStyle;
import ru.valvonex.utils.Assert;

public final class UiKitAvatar extends FrameLayout {

    /**
     * Each constant carries the lower-case key used to find its size resource; SMOWEY's key is
     * snowey, so text matches that spelling rather than the constant's name.
     */
    public enum Size {SHEZA("sheza"), RONA("rona"), RAFFLE("raffle"), TORIC("toric"), SMOWEY("snowey"), LUGANO("lugano"), ATHENA("athena"), CLOVEN("cloven"), EROS("eros"), KIRA("kira");

        private final String name;

        Size(String name) {
            this.name = name;
        }

        /**
         * Matches the key ignoring case and returns null for null or unknown text rather than
         * throwing.
         */
        public static Size fromString(String text) {
            if (text != null) {
                for (final Size size : Size.values()) {
                    if (size.name.equalsIgnoreCase(text)) {
                        return size;
                    }
                }
            }
            return null;
        }
    }

    public enum Style {ROYS("roys"), DESMON("desmon"), ASHIR("ashir"), HERLEE("herlee"), ELYOT("elyot"), KOLT("kolt");

        private final String name;

        Style(String name) {
            this.name = name;
        }

        public static Style fromString(String text) {
            if (text != null) {
                for (final Style style : Style.values()) {
                    if (style.name.equalsIgnoreCase(text)) {
                        return style;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Paired by position with the colour arrays below; a state list uses the first entry that
     * matches, so the empty default entry must stay last.
     */
    private static final int[][] STATES = new int[][]
            {
                    new int[]{android.R.attr.state_focused},
                    new int[]{android.R.attr.state_selected},
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };

    // viewSizeAttrs
    private int mWidth = 0;
    /**
     * A zero width or height means no fixed size, and onMeasure then derives one side from
     * mAspectRatio.
     */
    private int mHeight = 0;
    private Size mSize = Size.SHEZA;
    // viewStyleAttrs
    private Style mStyle = Style.ROYS;
    private boolean mIsRounded = false;

    private float mAspectRatio = 1.0f;

    /**
     * When true, the alt focused and pressed colours are used in place of the normal ones.
     */
    private boolean mIsAlternativeState = false;

    /**
     * Colours stay 0 until initViewStyle reads them, and an attribute the style leaves unset also
     * reads as 0.
     */
    private int mFocusedFillColor = 0;
    private int mPressedFillColor = 0;
    private int mDefaultFillColor = 0;
    private int mAltFocusedFillColor = 0;
    private int mAltPressedFillColor = 0;

    private int mFocusedTextColor = 0;
    private int mPressedTextColor = 0;
    private int mDefaultTextColor = 0;
    private int mAltFocusedTextColor = 0;


    private int mAltPressedTextColor = 0;

    private UiKitTextView mTextView = null;
    private CharSequence mText;

    public UiKitAvatar(Context context) {
        super(context);
        this.setClickable(true);
        this.setFocusable(true);

        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mTextView = new UiKitTextView(context);
        // The label copies the frame's pressed and focused state, so its colour state list follows
        // the avatar.
        mTextView.setDuplicateParentStateEnabled(true);
        addView(mTextView, lp);

        // Both run after the label is added, since each configures mTextView.
        initViewSize(context);
        initViewStyle();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With both sizes set, the avatar ignores the parent's constraints and takes exactly that
        // size.
        if (mWidth != 0 && mHeight != 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Otherwise the longer side stays and the other follows the aspect ratio. Example:
            // measured 100 x 40 at ratio 1.0 becomes 100 x 100, and 40 x 100 at ratio 2.0 becomes
            // 200 x 100.
            if (width > height) {
                height = (int) (width / mAspectRatio);
            } else {
                width = (int) (height * mAspectRatio);
            }
            setMeasuredDimension(width, height);
        }
    }

    /**
     * A null size makes initViewSize skip, leaving the previous dimensions in place.
     */
    public final void setSize(Size size) {
        mSize = size;
        initViewSize(getContext());
    }

    public final void setStyle(Style style) {
        mStyle = style;
        initViewStyle();
    }

    public final void setText(CharSequence text) {
        // Kept so that initViewSize can put the text back after restyling the label.
        mText = text;
        mTextView.setText(mText);
    }

    public final void setIsRounded(boolean isRounded) {
        mIsRounded = isRounded;
        initViewStyle();
    }

    /**
     * Only colours change here, so no resources are re-read.
     */
    public final void setAlternativeState(boolean alternativeState) {
        mIsAlternativeState = alternativeState;
        updateBackground();
        updateTextColor();
    }

    public final void setStyle(String s) {
        try {
            // A null string throws inside toUpperCase and falls back to ROYS; an unknown string
            // yields null without an exception, so initViewStyle skips and the old colours remain.
            mStyle = Style.fromString(s.toUpperCase(Locale.ENGLISH));
        } catch (Throwable t) {
            mStyle = Style.ROYS;
            Assert.nonFatal(t);
        }
        initViewStyle();
    }

    public final void setSize(String s) {
        try {
            // Follows the same fallback rules as setStyle(String), with SHEZA as the default.
            mSize = Size.fromString(s.toUpperCase(Locale.ENGLISH));
        } catch (Throwable t) {
            mSize = Size.SHEZA;
            Assert.nonFatal(t);
        }

        initViewSize(getContext());
    }

    private void initViewSize(Context context) {
        if (mSize != null) {
            final TypedArray a = getTypedSizeArray();
            try {
                // Attributes the size resource does not set read as 1.0 for the ratio and 0 for
                // the sizes, so a missing width or height lets the view measure itself.
                mAspectRatio = a.getFloat(R.styleable.UiKitAvatar_aspectRatio, 1.0f);
                mWidth = a.getDimensionPixelSize(R.styleable.UiKitAvatar_width, 0);
                mHeight = a.getDimensionPixelSize(R.styleable.UiKitAvatar_height, 0);
                int textHeight = a.getDimensionPixelSize(R.styleable.UiKitAvatar_textHeight, 0);
                int textTypo = a.getResourceId(R.styleable.UiKitAvatar_textTypo, 0);

                final Resources res = context.getResources();
                mTextView.setStyle(textTypo);

                mTextView.setGravity(DsGravity.parseGravityX(res.getString(R.string.avatarTextGravityX)) | DsGravity.parseGravityY(res.getString(R.string.avatarTextGravityY)));

                // A line count of 1 also switches the label to single-line mode.
                final int lineCount = res.getInteger(R.integer.avatarTextLineCount);
                mTextView.setMaxLines(lineCount);
                mTextView.setSingleLine(1 == lineCount);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textHeight);

                mTextView.setText(mText);
            } finally {
                // Recycled in finally, so the TypedArray is returned even if applying a value
                // throws.
                a.recycle();
            }
        }
    }

    private void initViewStyle() {
        if (mStyle != null) {
            final TypedArray a = getTypedStyleArray();
            try {
                mFocusedFillColor = a.getColor(R.styleable.UiKitAvatar_focusedFillColor, 0);
                mPressedFillColor = a.getColor(R.styleable.UiKitAvatar_pressedFillColor, 0);
                mDefaultFillColor = a.getColor(R.styleable.UiKitAvatar_defaultFillColor, 0);
                mAltFocusedFillColor = a.getColor(R.styleable.UiKitAvatar_altFocusedFillColor, 0);
                mAltPressedFillColor = a.getColor(R.styleable.UiKitAvatar_altPressedFillColor, 0);
                // The background is rebuilt as soon as the fill colours are read, before the text
                // colours.
                updateBackground();

                mFocusedTextColor = a.getColor(R.styleable.UiKitAvatar_focusedTextColor, 0);
                mPressedTextColor = a.getColor(R.styleable.UiKitAvatar_pressedTextColor, 0);
                mDefaultTextColor = a.getColor(R.styleable.UiKitAvatar_defaultTextColor, 0);
                mAltFocusedTextColor = a.getColor(R.styleable.UiKitAvatar_altFocusedTextColor, 0);
                mAltPressedTextColor = a.getColor(R.styleable.UiKitAvatar_altPressedTextColor, 0);
                updateTextColor();

            } finally {
                a.recycle();
            }
        }
    }

    private void updateBackground() {
        // The focused colour also serves the selected state, matching the STATES order;
        // Integer.MAX_VALUE is passed as the last argument when rounded and 0 otherwise.
        StateListDrawable background = ViewStateHelper.generateStateList(
                getContext().getResources().getInteger(R.integer.avatarTransitionDurationIn),
                getContext().getResources().getInteger(R.integer.avatarTransitionDurationOut),
                STATES,
                new int[]{mIsAlternativeState ? mAltFocusedFillColor : mFocusedFillColor,
                        mIsAlternativeState ? mAltFocusedFillColor : mFocusedFillColor,
                        mIsAlternativeState ? mAltPressedFillColor : mPressedFillColor,
                        mDefaultFillColor},
                mIsRounded ? Integer.MAX_VALUE : 0);

        setBackground(background);
    }

    private void updateTextColor() {
        // Built in the same order as the background: focused, selected using the focused colour,
        // pressed, then default.
        ColorStateList titleColorStateList = new ColorStateList(STATES,
                new int[]{mIsAlternativeState ? mAltFocusedTextColor : mFocusedTextColor,
                        mIsAlternativeState ? mAltFocusedTextColor : mFocusedTextColor,
                        mIsAlternativeState ? mAltPressedTextColor : mPressedTextColor,
                        mDefaultTextColor});

        mTextView.setTextColor(titleColorStateList);
    }

    private TypedArray getTypedStyleArray() {
        final String styleName = mStyle.name;
        // A style key missing from the generated map falls back to ROYS's key instead of failing.
        final int styleId = UiKitAvatarStyle.getRes(UiKitAvatarStyle.ITEMS.containsKey(styleName) ? styleName : Style.ROYS.name);
        return getContext().obtainStyledAttributes(styleId, R.styleable.UiKitAvatar);
    }

    private TypedArray getTypedSizeArray() {
        final String styleName = mSize.name;
        // Sizes use the same lookup, falling back to SHEZA's key.
        final int styleId = UiKitAvatarSize.getRes(UiKitAvatarSize.ITEMS.containsKey(styleName) ? styleName : Size.SHEZA.name);
        return getContext().obtainStyledAttributes(styleId, R.styleable.UiKitAvatar);
    }
}
