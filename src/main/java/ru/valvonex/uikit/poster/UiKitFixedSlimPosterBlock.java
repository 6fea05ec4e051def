/*
 * A fixed-width poster tile. It is a vertical LinearLayout that holds a poster (or a no-photo
 * person placeholder in the same slot), an optional title, an optional second title and a status
 * line, over a text-section background that is tinted per state. Each constructor first builds the
 * three style readers. It then either calls init with the field defaults or goes through
 * initWithAttributes, which reads the styleable array and the size reader into fields before init
 * builds the children. Colors live in three-row tables: available, locked and upcoming, by the
 * getters that fill them. Their four columns follow the same focused, focused, pressed, idle
 * layout as mAnimationDurations, and drawableStateChanged, setLocked and setSubtitleStyle reapply
 * them.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitClickTransformer;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.uikit.ViewStateHelper;
import ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock.UiKitFixedSlimPosterBlockCommonFieldsStyleReader;
import ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock.UiKitFixedSlimPosterBlockSizeStyleReader;
import ru.valvonex.uikit.generated.stylereaders.fixedSlimPosterBlock.UiKitFixedSlimPosterBlockStatusStyleReader;

/**
 * Poster item with a region for title/subtitle. The item has a fixed width.
 */
public final class UiKitFixedSlimPosterBlock extends UiKitBasePosterBlock {

    /**
     * Reader for the shared colors, opacities and transition durations. init pulls all of them, so
     * every constructor initializes it before init can run.
     */
    @NonNull
    public final UiKitFixedSlimPosterBlockCommonFieldsStyleReader mCommonAttrs;
    /**
     * Reader for sizes, typography, line counts and the has-title flags. Only initWithAttributes
     * consults it, so the context-only constructor builds without its values.
     */
    @NonNull
    public final UiKitFixedSlimPosterBlockSizeStyleReader mSizeAttrs;
    /**
     * The constructors initialize this status color reader, but init re-initializes it from
     * mStatusType through setSubtitleStyle, so the status colors in effect come from that style.
     */
    @NonNull
    public final UiKitFixedSlimPosterBlockStatusStyleReader mStatusAttrs;

    /**
     * Read by init to decide whether the title row exists. After that it guards setTitle and the
     * title branches of setLocked and initWithAttributes, because mTitleView is only created when
     * it is true.
     */
    public boolean mHasTitle = true;
    public boolean mHasSecondTitle = false;
    /**
     * Poster style id passed to the UiKitPoster in init. initWithAttributes replaces it with the
     * size reader's poster type whenever that is not 0.
     */
    public int mPosterType = 2132019875;
    /**
     * Status style applied by init through setSubtitleStyle. It can be overridden from the
     * styleable array before init runs.
     */
    public int mStatusType = R.style.ui_kit_fixed_slim_poster_block_status_type;
    /**
     * Top margin of the first text row: the title, or the status line when there is no title.
     */
    public int mTextMarginTop = 0;
    public int mTextPaddingX = 0;
    public int mTextPaddingTop = 0;
    public int mTextPaddingBottom = 0;
    /**
     * The locked opacities are applied only in setLocked, and only while mHasLockedOverlay is
     * true.
     */
    public float mLockedTitleOpacity = 1.0f;
    public float mLockedSecondTitleOpacity = 1.0f;
    public float mLockedExtraOpacity = 1.0f;
    /**
     * The upcoming opacities are applied once, by init, when mHasUpcomingOverlay is already true.
     */
    public float mUpcomingTitleOpacity = 1.0f;
    public float mUpcomingSecondTitleOpacity = 1.0f;
    public float mUpcomingExtraOpacity = 1.0f;
    public boolean mHasLockedOverlay = false;
    public boolean mHasTextBadge = false;
    public boolean mHasAuxTextBadge = false;
    /**
     * Poster slot size in pixels, used for the UiKitPoster layout params. Both sizes stay 0 unless
     * initWithAttributes copies them from the size reader.
     */
    public int mPosterWidth = 0;
    public int mPosterHeight = 0;

    /**
     * Fixed outer width. onMeasure forces it as an exact measure, and the title row uses it as its
     * layout width.
     */
    public int mWidth = 0;

    /**
     * Null unless mHasSecondTitle was true when init ran.
     */
    public UiKitTextView mSecondTitleView = null;

    /**
     * Placeholder that takes the poster's place. init creates it as GONE, and
     * setUseNoPhotoPersonPoster swaps it with mPosterView.
     */
    public UiKitNoPhotoPersonPoster mNoPhotoPersonPoster = null;
    public boolean mUseNoPhotoPersonPoster = false;

    /**
     * Style for the placeholder. It is read from the styleable array before init creates the
     * placeholder.
     */
    public int mNoPhotoPersonPosterStyleId = 2132019325;

    /**
     * Current colors for item title text.
     */
    public int[][] mTitleTextColorsForState = null;
    /**
     * Current colors for secondary item title text.
     */
    public int[][] mSecondTitleTextColorsForState = null;
    /**
     * Current colors for status text.
     */
    public int[][] mStatusTextColorsForState = null;
    /**
     * Current colors for text section background.
     */
    public int[][] mTextSectionFillColorsForState = null;


    /**
     * Constructs an UI Kit poster view.
     *
     * @param context context to create the view in.
     */
    public UiKitFixedSlimPosterBlock(@NonNull final Context context) {
        // Context-only path: the readers load their defaults, and init builds the children from
        // the field initial values. No size reader values are copied, so widths and poster sizes
        // stay 0.
        super(context);
        mCommonAttrs = new UiKitFixedSlimPosterBlockCommonFieldsStyleReader(context);
        mCommonAttrs.initialize(null, 0, 0);
        mSizeAttrs = new UiKitFixedSlimPosterBlockSizeStyleReader(context);
        mSizeAttrs.initialize(null, 0, 0);
        mStatusAttrs = new UiKitFixedSlimPosterBlockStatusStyleReader(context);
        mStatusAttrs.initialize(null, 0, 0);
        init(context);
    }

    /**
     * Constructs an UI Kit poster view from style.
     *
     * @param context context to create the view in.
     * @param styleId style to take attributes.
     */
    public UiKitFixedSlimPosterBlock(@NonNull final Context context, @StyleRes final int styleId) {
        super(context);
        mCommonAttrs = new UiKitFixedSlimPosterBlockCommonFieldsStyleReader(context);
        mCommonAttrs.initialize(null, 0, styleId);
        mSizeAttrs = new UiKitFixedSlimPosterBlockSizeStyleReader(context);
        mSizeAttrs.initialize(null, 0, styleId);
        mStatusAttrs = new UiKitFixedSlimPosterBlockStatusStyleReader(context);
        mStatusAttrs.initialize(null, 0, styleId);
        // With a non-zero style, the same style feeds the readers and the styleable array.
        // initWithAttributes then reads that array and calls init.
        if (styleId != 0) {
            initWithAttributes(context, context.obtainStyledAttributes(styleId, R.styleable.UiKitFixedSlimPosterBlock));
        }
    }

    /**
     * Constructs an UI Kit poster view from XML.
     *
     * @param context      context to create the view in.
     * @param attributeSet XML attributes.
     */
    public UiKitFixedSlimPosterBlock(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        // XML path: the readers and the styleable array both take their values from attributeSet.
        // Without one, init builds the children from the field defaults.
        super(context, attributeSet);
        mCommonAttrs = new UiKitFixedSlimPosterBlockCommonFieldsStyleReader(context);
        mCommonAttrs.initialize(attributeSet, 0, 0);
        mSizeAttrs = new UiKitFixedSlimPosterBlockSizeStyleReader(context);
        mSizeAttrs.initialize(attributeSet, 0, 0);
        mStatusAttrs = new UiKitFixedSlimPosterBlockStatusStyleReader(context);
        mStatusAttrs.initialize(attributeSet, 0, 0);
        if (attributeSet != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attributeSet, R.styleable.UiKitFixedSlimPosterBlock));
        } else {
            init(context);
        }
    }

    /**
     * Constructs an UI Kit poster view.
     *
     * @param context      context to create the view in.
     * @param attributeSet XML attributes.
     * @param defStyleAttr style to apply to attributes.
     */
    public UiKitFixedSlimPosterBlock(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        // Same as the XML path, except that defStyleAttr also supplies defaults to the readers and
        // to the styleable array.
        super(context, attributeSet, defStyleAttr);
        mCommonAttrs = new UiKitFixedSlimPosterBlockCommonFieldsStyleReader(context);
        mCommonAttrs.initialize(attributeSet, defStyleAttr, 0);
        mSizeAttrs = new UiKitFixedSlimPosterBlockSizeStyleReader(context);
        mSizeAttrs.initialize(attributeSet, defStyleAttr, 0);
        mStatusAttrs = new UiKitFixedSlimPosterBlockStatusStyleReader(context);
        mStatusAttrs.initialize(attributeSet, defStyleAttr, 0);
        if (attributeSet != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attributeSet, R.styleable.UiKitFixedSlimPosterBlock, defStyleAttr, 0));
        } else {
            init(context);
        }
    }


    /**
     * @see UiKitFixedSlimPosterBlock#setSecondTitle(CharSequence)
     */
    public void setSecondTitle(@StringRes final int titleResId) {
        // Resolves the resource to text first. The text is still dropped when the second title row
        // was not created.
        setSecondTitle(getResources().getString(titleResId));
    }

    /**
     * Set second title - title's additional description.
     *
     * @param title second title.
     */
    public void setSecondTitle(@Nullable final CharSequence title) {
        // mSecondTitleView exists only when this flag was true in init, so the check keeps the
        // call off a null view.
        if (mHasSecondTitle) {
            mSecondTitleView.setText(title);
        }
    }

    /**
     * Make proper drawable state of internal view elements properly register if one or many touch events are currently going on.
     */
    @Override
    public final void drawableStateChanged() {
        // The text views duplicate the parent's state, so each focus or press change of the block
        // arrives here. After super, all three text colors are re-applied from their tables.
        super.drawableStateChanged();
        // update text color
        setTextColor(mTitleTextColorsForState, mTitleView, "title", true);
        setTextColor(mSecondTitleTextColorsForState, mSecondTitleView, "secondTitle", true);
        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false);
    }

    /**
     * Builds the child views from the current fields, so all flags, sizes and style ids must be
     * set before it runs. Each call adds a new set of children.
     */
    public final void init(@NonNull final Context context) {
        setOrientation(VERTICAL);
        // Column layout shared with the color tables: focused twice, then pressed, then idle.
        mAnimationDurations = new int[]{
                mCommonAttrs.getFocusedTransitionDuration(),
                mCommonAttrs.getFocusedTransitionDuration(),
                mCommonAttrs.getPressedTransitionDuration(),
                mCommonAttrs.getIdleTransitionDuration()
        };
        mLockedTitleOpacity = mCommonAttrs.getLockedTitleOpacity();
        mLockedSecondTitleOpacity = mCommonAttrs.getLockedSecondTitleOpacity();
        mLockedExtraOpacity = mCommonAttrs.getLockedExtraOpacity();
        mUpcomingTitleOpacity = mCommonAttrs.getUpcomingTitleOpacity();
        mUpcomingSecondTitleOpacity = mCommonAttrs.getUpcomingSecondTitleOpacity();
        mUpcomingExtraOpacity = mCommonAttrs.getUpcomingExtraOpacity();
        {
            // Poster and placeholder are both added to the same vertical stack, and only one is
            // visible at a time. The placeholder starts GONE.
            mPosterView = new UiKitPoster(getContext(), mPosterType);
            addView(mPosterView, new LinearLayout.LayoutParams(mPosterWidth, mPosterHeight));
            mNoPhotoPersonPoster = new UiKitNoPhotoPersonPoster(getContext(), mNoPhotoPersonPosterStyleId);
            addView(mNoPhotoPersonPoster, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mNoPhotoPersonPoster.setVisibility(GONE);
        }
        if (mHasTitle) {
            // The title takes mWidth instead of MATCH_PARENT; onMeasure gives the block that same
            // width.
            final LayoutParams titleLP = new LayoutParams(mWidth, LayoutParams.WRAP_CONTENT);
            titleLP.topMargin = mTextMarginTop;
            mTitleView = new UiKitTextView(getContext());
            // Duplicating parent state lets the title follow the block's focus and press states,
            // and drawableStateChanged recolors it on each change.
            mTitleView.setDuplicateParentStateEnabled(true);
            // Upcoming dimming is set once here. setLocked later changes alpha only when
            // mHasLockedOverlay is true.
            mTitleView.setAlpha(mHasUpcomingOverlay ? mUpcomingTitleOpacity : 1.0f);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            // Only the title gets the top text padding. The status line carries the bottom
            // padding, so the section is padded at its ends.
            mTitleView.setPadding(mTextPaddingX, mTextPaddingTop, mTextPaddingX, 0);
            mTitleTextColorsForState = new int[][]{
                    {
                            mCommonAttrs.getAvailableFocusedTitleTextColor(),
                            mCommonAttrs.getAvailableFocusedTitleTextColor(),
                            mCommonAttrs.getAvailablePressedTitleTextColor(),
                            mCommonAttrs.getAvailableIdleTitleTextColor()
                    },
                    {
                            mCommonAttrs.getLockedFocusedTitleTextColor(),
                            mCommonAttrs.getLockedFocusedTitleTextColor(),
                            mCommonAttrs.getLockedPressedTitleTextColor(),
                            mCommonAttrs.getLockedIdleTitleTextColor()
                    },
                    {
                            mCommonAttrs.getUpcomingFocusedTitleTextColor(),
                            mCommonAttrs.getUpcomingFocusedTitleTextColor(),
                            mCommonAttrs.getUpcomingPressedTitleTextColor(),
                            mCommonAttrs.getUpcomingIdleTitleTextColor()
                    },
            };
            addView(mTitleView, titleLP);
        }
        if (mHasSecondTitle) {
            // The second title spans the block's width and has no top margin or vertical padding,
            // so it sits directly under the title.
            final LayoutParams secondTitleLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mSecondTitleView = new UiKitTextView(getContext());
            mSecondTitleView.setDuplicateParentStateEnabled(true);
            mSecondTitleView.setAlpha(mHasUpcomingOverlay ? mUpcomingSecondTitleOpacity : 1.0f);
            mSecondTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mSecondTitleView.setPadding(mTextPaddingX, 0, mTextPaddingX, 0);
            mSecondTitleTextColorsForState = new int[][]{
                    {
                            mCommonAttrs.getAvailableFocusedSecondTitleTextColor(),
                            mCommonAttrs.getAvailableFocusedSecondTitleTextColor(),
                            mCommonAttrs.getAvailablePressedSecondTitleTextColor(),
                            mCommonAttrs.getAvailableIdleSecondTitleTextColor()
                    },
                    {
                            mCommonAttrs.getLockedFocusedSecondTitleTextColor(),
                            mCommonAttrs.getLockedFocusedSecondTitleTextColor(),
                            mCommonAttrs.getLockedPressedSecondTitleTextColor(),
                            mCommonAttrs.getLockedIdleSecondTitleTextColor()
                    },
                    {
                            mCommonAttrs.getUpcomingFocusedSecondTitleTextColor(),
                            mCommonAttrs.getUpcomingFocusedSecondTitleTextColor(),
                            mCommonAttrs.getUpcomingPressedSecondTitleTextColor(),
                            mCommonAttrs.getUpcomingIdleSecondTitleTextColor()
                    },
            };
            addView(mSecondTitleView, secondTitleLP);
        }
        {
            // The status line is created on every init, so mSubtitleView is set whichever title
            // flags are chosen.
            final LayoutParams subtitleLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Without a title, the section's top margin moves to the status line. For example,
            // mTextMarginTop 8 with mHasTitle false gives the status line a topMargin of 8.
            if (!mHasTitle) {
                subtitleLP.topMargin = mTextMarginTop;
            }
            mSubtitleView = new UiKitStatus(getContext());
            mSubtitleView.setDuplicateParentStateEnabled(true);
            mSubtitleView.setAlpha(mHasUpcomingOverlay ? mUpcomingExtraOpacity : 1.0f);
            mSubtitleView.setEllipsize(TextUtils.TruncateAt.END);
            mSubtitleView.setPadding(mTextPaddingX, 0, mTextPaddingX, mTextPaddingBottom);
            // This also builds mStatusTextColorsForState, which drawableStateChanged and setLocked
            // reapply.
            setSubtitleStyle(mStatusType);
            addView(mSubtitleView, subtitleLP);
        }
        // Fill table that setLocked and initWithAttributes index by content state to build the
        // block background.
        mTextSectionFillColorsForState = new int[][]{
                {
                        mCommonAttrs.getAvailableFocusedTextSectionFillColor(),
                        mCommonAttrs.getAvailableFocusedTextSectionFillColor(),
                        mCommonAttrs.getAvailablePressedTextSectionFillColor(),
                        mCommonAttrs.getAvailableIdleTextSectionFillColor()
                },
                {
                        mCommonAttrs.getLockedFocusedTextSectionFillColor(),
                        mCommonAttrs.getLockedFocusedTextSectionFillColor(),
                        mCommonAttrs.getLockedPressedTextSectionFillColor(),
                        mCommonAttrs.getLockedIdleTextSectionFillColor()
                },
                {
                        mCommonAttrs.getUpcomingFocusedTextSectionFillColor(),
                        mCommonAttrs.getUpcomingFocusedTextSectionFillColor(),
                        mCommonAttrs.getUpcomingPressedTextSectionFillColor(),
                        mCommonAttrs.getUpcomingIdleTextSectionFillColor()
                },
        };
    }

    @Override
    public final boolean isHasTextBadges() {
        // True when either the main or the auxiliary text badge flag was read as true.
        return mHasTextBadge || mHasAuxTextBadge;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent's width constraint is replaced: the width is exactly mWidth, for example 0
        // under the context-only constructor. The height spec passes through unchanged.
        final int spec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        super.onMeasure(spec, heightMeasureSpec);
    }

    /**
     * @see UiKitBasePosterBlock#setLocked
     */
    @Override
    public void setLocked(final boolean locked) {
        // super runs first. Alpha, text colors and background are then derived again, with the
        // background taken from getCurrentContentState().
        super.setLocked(locked);

        // Without a locked overlay, alpha is left as it was and only colors and background are
        // refreshed.
        if (mHasLockedOverlay) {
            if (mHasTitle) {
                mTitleView.setAlpha(locked ? mLockedTitleOpacity : 1.0f);
            }
            if (mHasSecondTitle) {
                mSecondTitleView.setAlpha(locked ? mLockedSecondTitleOpacity : 1.0f);
            }
            mSubtitleView.setAlpha(locked ? mLockedExtraOpacity : 1.0f);
        }
        setTextColor(mTitleTextColorsForState, mTitleView, "title", true);
        setTextColor(mSecondTitleTextColorsForState, mSecondTitleView, "secondTitle", true);
        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false);
        // The state's ordinal indexes the fill table rows, so the enum order must match the
        // available, locked, upcoming row order built in init.
        final int[] fillColors = mTextSectionFillColorsForState[getCurrentContentState().ordinal()];
        // Only the chosen row of fill colors varies here; every other color argument is
        // transparent.
        setBackground(ViewStateHelper.generateStateList(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                UiKitBasePosterBlock.STATES,
                fillColors,
                Color.TRANSPARENT
        ));
    }

    /**
     * Re-initializes the status reader from the style alone, without XML attributes, then rebuilds
     * the status color table and applies it at once. It can also be called after init to restyle
     * the status line.
     */
    public void setSubtitleStyle(@StyleRes int style) {
        mStatusAttrs.initialize(null, 0, style);
        mStatusTextColorsForState = new int[][]{
                {
                        mStatusAttrs.getAvailableFocusedExtraTextColor(),
                        mStatusAttrs.getAvailableFocusedExtraTextColor(),
                        mStatusAttrs.getAvailablePressedExtraTextColor(),
                        mStatusAttrs.getAvailableIdleExtraTextColor()
                },
                {
                        mStatusAttrs.getLockedFocusedExtraTextColor(),
                        mStatusAttrs.getLockedFocusedExtraTextColor(),
                        mStatusAttrs.getLockedPressedExtraTextColor(),
                        mStatusAttrs.getLockedIdleExtraTextColor()
                },
                {
                        mStatusAttrs.getUpcomingFocusedExtraTextColor(),
                        mStatusAttrs.getUpcomingFocusedExtraTextColor(),
                        mStatusAttrs.getUpcomingPressedExtraTextColor(),
                        mStatusAttrs.getUpcomingIdleExtraTextColor()
                },
        };
        setTextColor(mStatusTextColorsForState, mSubtitleView, "statusText", false);
    }

    /**
     * @see UiKitBasePosterBlock#setTitle
     */
    @Override
    public void setTitle(@Nullable final CharSequence title) {
        // With mHasTitle false, init creates no title view, so the text is dropped instead of
        // reaching the base setter.
        if (mHasTitle) {
            super.setTitle(title);
        }
    }

    /**
     * Needs init to have run, since both views are created there. Afterwards exactly one of the
     * two is visible.
     */
    public void setUseNoPhotoPersonPoster(final boolean isUse) {
        mUseNoPhotoPersonPoster = isUse;
        if (isUse) {
            mPosterView.setVisibility(GONE);
            mNoPhotoPersonPoster.setVisibility(VISIBLE);
        } else {
            mNoPhotoPersonPoster.setVisibility(GONE);
            mPosterView.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads every attribute into fields or locals and recycles the array. It then builds the
     * children through init and applies styles, poster flags and content through the normal
     * setters.
     */
    private void initWithAttributes(@NonNull final Context context, @NonNull final TypedArray attributes) {
        final String title;
        final String secondTitle;
        final String subtitle;
        final int amountBadge;
        final String badgeText;
        int progress;
        final int ageRating;
        final Drawable src;
        final boolean locked;
        final int titleStyle;
        final int titleMaxLine;
        final int secondTitleStyle;
        final int secondTitleMaxLine;
        final int statusStyle;
        final int statusMaxLine;
        final boolean hasAgeBadge;
        final boolean hasAmountBadge;
        final boolean hasProgressOverlay;
        final boolean hasFloodProgressOverlay;
        final boolean hasBackPosters;
        final boolean isTouchMode;
        try {
            // The numbers are positions in the UiKitFixedSlimPosterBlock styleable array. Content
            // values stay local and are applied after init, while layout values go into fields
            // that init reads.
            title = attributes.getString(47);
            secondTitle = attributes.getString(36);
            subtitle = attributes.getString(41);
            src = attributes.getDrawable(21);
            // When absent, the age rating and amount badge default to -1 and are passed as is to
            // their setters.
            ageRating = attributes.getInteger(0, -1);
            amountBadge = attributes.getInteger(1, -1);
            badgeText = attributes.getString(42);
            locked = attributes.getBoolean(22, false);
            progress = attributes.getInteger(35, 0);
            // A poster type of 0 from the size reader falls back to the default poster style id.
            mPosterType = mSizeAttrs.getPosterType() != 0 ? mSizeAttrs.getPosterType() : 2132019875;
            mStatusType = attributes.getResourceId(40, R.style.ui_kit_fixed_slim_poster_block_status_type);
            mHasTitle = mSizeAttrs.getHasTitle();
            mHasSecondTitle = mSizeAttrs.getHasSecondTitle();
            mUseNoPhotoPersonPoster = attributes.getBoolean(56, false);
            mNoPhotoPersonPosterStyleId = attributes.getResourceId(28, 2132019325);
            hasAgeBadge = attributes.getBoolean(10, false);
            hasAmountBadge = attributes.getBoolean(11, false);
            mHasTextBadge = attributes.getBoolean(18, false);
            mHasAuxTextBadge = attributes.getBoolean(12, false);
            mHasLockedOverlay = attributes.getBoolean(15, false);
            hasBackPosters = attributes.getBoolean(13, false);
            hasProgressOverlay = attributes.getBoolean(16, false);
            hasFloodProgressOverlay = attributes.getBoolean(14, false);
            // Read before init, so the upcoming opacities are applied as the text views are built.
            mHasUpcomingOverlay = attributes.getBoolean(20, false);
            titleStyle = mSizeAttrs.getTitleTypo();
            titleMaxLine = mSizeAttrs.getTitleLineCountMax();
            secondTitleStyle = mSizeAttrs.getSecondTitleTypo();
            secondTitleMaxLine = mSizeAttrs.getSecondTitleLineCountMax();
            statusStyle = mSizeAttrs.getExtraTypo();
            statusMaxLine = mSizeAttrs.getExtraLineCountMax();
            mTextMarginTop = mSizeAttrs.getTextSectionOffsetTop();
            mTextPaddingX = mSizeAttrs.getTextSectionPadX();
            mTextPaddingTop = mSizeAttrs.getTextSectionPadTop();
            mTextPaddingBottom = mSizeAttrs.getTextSectionPadBottom();
            mPosterWidth = mSizeAttrs.getPosterWidth();
            mPosterHeight = mSizeAttrs.getPosterHeight();
            mWidth = mSizeAttrs.getWidth();
            // Touch mode is checked here and used at the end to choose the touch listener.
            isTouchMode = UiKitUtils.isTouchUi(context);
        } finally {
            // ensure that styleable array is recycled even if something goes wrong
            attributes.recycle();
        }
        // the view structure depends on the attributes above, so it is built only after reading them
        init(context);

        if (mHasTitle) {
            mTitleView.setStyle(titleStyle);
            // A maximum of 1 turns on single-line mode. The count is set afterwards so it is the
            // last line limit applied; for example, 2 gives multi-line text capped at two lines.
            mTitleView.setSingleLine(titleMaxLine == 1);
            mTitleView.setMaxLines(titleMaxLine);
        }

        if (mHasSecondTitle) {
            mSecondTitleView.setStyle(secondTitleStyle);
            mSecondTitleView.setSingleLine(secondTitleMaxLine == 1);
            mSecondTitleView.setMaxLines(secondTitleMaxLine);
        }
        mSubtitleView.setStyle(statusStyle);
        mSubtitleView.setSingleLine(statusMaxLine == 1);
        mSubtitleView.setMaxLines(statusMaxLine);
        // init built the fill table; setLocked below relies on it to choose the background.
        setBackground(ViewStateHelper.generateStateList(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                UiKitBasePosterBlock.STATES, mTextSectionFillColorsForState[getCurrentContentState().ordinal()],
                Color.TRANSPARENT
        ));
        // Poster overlay flags are forwarded after init, because mPosterView is created there.
        mPosterView.setHasAgeBadge(hasAgeBadge);
        mPosterView.setHasAmountBadge(hasAmountBadge);
        mPosterView.setHasLockedOverlay(mHasLockedOverlay);
        mPosterView.setHasBackPosters(hasBackPosters);
        mPosterView.setHasProgressOverlay(hasProgressOverlay);
        mPosterView.setHasFloodProgressOverlay(hasFloodProgressOverlay);
        mPosterView.setHasUpcomingOverlay(mHasUpcomingOverlay);
        mPosterView.setHasTextBadge(mHasTextBadge);
        mPosterView.setHasAuxTextBadge(mHasAuxTextBadge);
        // Without src, no drawable is set on the poster image.
        if (src != null) {
            mPosterView.getImageView().setImageDrawable(src);
        }
        // These setters keep their own guards, so text for rows that were not created is dropped.
        setTitle(title);
        setSecondTitle(secondTitle);
        setSubtitle(subtitle);
        setProgress(progress);
        setAgeRating(ageRating);
        setAmountBadge(amountBadge);
        setTextBadge(badgeText);
        // Runs after the content setters and recomputes alpha, text colors and background for the
        // lock state read from attributes.
        setLocked(locked);
        // Reapplies the stored flag so that the matching poster slot is the visible one.
        setUseNoPhotoPersonPoster(mUseNoPhotoPersonPoster);
        // Touch UIs get a UiKitClickTransformer; otherwise the touch listener is set to null.
        setOnTouchListener(isTouchMode ? new UiKitClickTransformer() : null);
    }
}
