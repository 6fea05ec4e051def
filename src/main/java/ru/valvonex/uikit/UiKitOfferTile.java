/*
 * A checkable offer tile that shows a term title and subtitle, a discount label and a price block
 * in which a note line and a struck-out price line share one slot, only one of them visible at a
 * time. The constructor inflates the layout and binds the child views. It gives each text view and
 * the background colors keyed by the shared STATES order, then feeds the XML attributes through
 * the public setters and calls setChecked last. The checked flag drives both the drawable state
 * and which price line is shown, so setPriceNote and setPriceStrikeout read mIsChecked to stay in
 * line with setChecked. setDiscount picks a background image style from the discount value's range
 * and adds a rounding overlay the first time it is called.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.utils.Assert;

public class UiKitOfferTile extends FrameLayout implements Checkable {

    /**
     * State lists match the first entry whose states are all present, so checked wins over
     * pressed, then selected, then focused, and the empty array last is the default. Every color
     * or drawable array paired with STATES must have five entries in this same order; the callers
     * here repeat the focused value for the selected slot.
     */
    public static final int[][] STATES = new int[][]{
            new int[]{android.R.attr.state_checked},
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_focused},
            new int[]{}
    };

    /**
     * Merged into the drawable state by onCreateDrawableState while the tile is checked.
     */
    public static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};

    /**
     * Bound by initPrice; the note and strikeout views below sit in the same slot and take turns
     * being visible.
     */
    public UiKitTextView mPriceValueView;
    public UiKitTextView mPriceNoteView;
    public UiKitTextView mPriceStrikeoutView;

    public UiKitTextView mTermTitleView;
    public UiKitTextView mTermSubtitleView;

    public UiKitTextView mDiscountView;
    public ImageView mBgImageView;
    private RoundedInsideImageView mRoundingOverlay;

    /**
     * Going through setChecked also swaps the price lines and refreshes the drawable state; the
     * field alone does neither.
     */
    public boolean mIsChecked = false;
    /**
     * Read only by setDiscount, which then uses the ephemera style whatever the value; setting it
     * has no effect on the background until the next setDiscount call.
     */
    public boolean mIsForcedEmptyDiscount = false;

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        if (mIsChecked) {
            // One extra slot is reserved so mergeDrawableStates has room to append state_checked
            // to the base states.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            FrameLayout.mergeDrawableStates(drawableState, STATE_CHECKED);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    @Override
    public void setChecked(boolean checked) {

        // Calls with the current value do nothing; on a fresh tile the constructor's
        // setChecked(false) therefore leaves the visibility chosen by setPriceNote and
        // setPriceStrikeout.
        if (mIsChecked != checked) {
            mIsChecked = checked;
            if (checked) {
                // A checked tile always shows the fixed "current" note, replacing any note text
                // set earlier. Unchecking hides the note and makes the strikeout view visible
                // without touching its text.
                mPriceNoteView.setText(R.string.ui_kit_offer_tile_note_current);
                mPriceStrikeoutView.setVisibility(View.INVISIBLE);
                mPriceNoteView.setVisibility(View.VISIBLE);
            } else {
                mPriceNoteView.setVisibility(View.INVISIBLE);
                mPriceStrikeoutView.setVisibility(View.VISIBLE);
            }
            // Rebuilds the drawable state through onCreateDrawableState, so the background and
            // every text color switch to or from their checked entries.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mIsChecked);
    }

    public UiKitOfferTile(final Context context) {
        this(context, null);
    }

    public UiKitOfferTile(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitOfferTile(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * defStyleRes is used only when reading the styled attributes; it is not passed to the
     * superclass. The layout must be inflated first so findViewById finds the children, and
     * initPrice must run before any setter that touches the price views.
     */
    public UiKitOfferTile(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.uikit_offer_tile, this);

        Resources r = context.getResources();
        final TypedArray a;

        final View term = this.findViewById(R.id.term);
        // The cast needs the term view to have FrameLayout layout params, i.e. to sit directly in
        // this FrameLayout.
        LayoutParams layoutParams = (LayoutParams) term.getLayoutParams();
        mTermTitleView = (UiKitTextView) this.findViewById(R.id.termTitle);
        mTermSubtitleView = (UiKitTextView) this.findViewById(R.id.termSubtitle);

        // Despite its name, gravX holds the combined X and Y gravity parsed from the two string
        // resources.
        int gravX = UiKitUtils.parseGravity(r.getString(R.string.offerTileTermGravityX),
                r.getString(R.string.offerTileTermGravityY));
        layoutParams.gravity = gravX;

        UiKitUtils.setTextMaxLines(mTermTitleView, r.getInteger(R.integer.offerTileTermTitleLineCount));
        // The text alignment inside the title uses only the X gravity string, not the Y one.
        UiKitOfferTileGravityHelper.setGravityFromResource(r, R.string.offerTileTermGravityX, mTermTitleView);
        // Five colors in STATES order: checked override, pressed, focused reused for selected,
        // focused, default.
        mTermTitleView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentTermTitleOverrideColor),
                        r.getColor(R.color.offerTilePressedTermTitleColor),
                        r.getColor(R.color.offerTileFocusedTermTitleColor),
                        r.getColor(R.color.offerTileFocusedTermTitleColor),
                        r.getColor(R.color.offerTileDefaultTermTitleColor)
                }
        ));

        UiKitUtils.setTextMaxLines(mTermSubtitleView, r.getInteger(R.integer.offerTileTermSubtitleLineCount));
        UiKitOfferTileGravityHelper.setGravityFromResource(r, R.string.offerTileTermSubtitleGravityX, mTermSubtitleView);
        mTermSubtitleView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentTermSubtitleOverrideColor),
                        r.getColor(R.color.offerTilePressedTermSubtitleColor),
                        r.getColor(R.color.offerTileFocusedTermSubtitleColor),
                        r.getColor(R.color.offerTileFocusedTermSubtitleColor),
                        r.getColor(R.color.offerTileDefaultTermSubtitleColor)
                }
        ));

        mDiscountView = (UiKitTextView) this.findViewById(R.id.discount);
        UiKitUtils.setTextMaxLines(mDiscountView, r.getInteger(R.integer.offerTileDiscountLineCount));
        LayoutParams discountLayoutParams = (LayoutParams) mDiscountView.getLayoutParams();
        gravX = UiKitUtils.parseGravity(r.getString(R.string.offerTileDiscountGravityX),
                r.getString(R.string.offerTileDiscountGravityY));
        discountLayoutParams.gravity = gravX;
        mDiscountView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentDiscountOverrideColor),
                        r.getColor(R.color.offerTilePressedDiscountColor),
                        r.getColor(R.color.offerTileFocusedDiscountColor),
                        r.getColor(R.color.offerTileFocusedDiscountColor),
                        r.getColor(R.color.offerTileDefaultDiscountColor)
                }
        ));

        int fadeIn = r.getInteger(R.integer.offerTileTransitionDurationIn);
        int fadeOut = r.getInteger(R.integer.offerTileTransitionDurationOut);

        // Background fill colors in STATES order, with the corner radius from offerTileRounding
        // and the transition durations read just above.
        StateListDrawable bg = ViewStateHelper.generateStateList(0, fadeIn, fadeOut, STATES,
                new int[]{
                        r.getColor(R.color.varna_opacity_40),
                        r.getColor(R.color.offerTilePressedFillColor),
                        r.getColor(R.color.offerTileFocusedFillColor),
                        r.getColor(R.color.offerTileFocusedFillColor),
                        r.getColor(R.color.offerTileDefaultFillColor)
                }, r.getDimensionPixelSize(R.dimen.offerTileRounding), null, 0, 0, -1);

        // Snaps to the drawable for the current state so the first frame is not drawn through a
        // fade transition.
        bg.jumpToCurrentState();
        setBackground(bg);

        // Read after the fixed visuals because initPrice and the setters below take their values
        // from this array.
        a = context.obtainStyledAttributes(attrs, R.styleable.UiKitOfferTile, defStyleAttr, defStyleRes);
        initPrice(r, a);

        // A missing attribute gives 0, which setDiscount maps to the ephemera style.
        setDiscount(a.getInt(R.styleable.UiKitOfferTile_discount, 0));

        setTermTitle(a.getString(R.styleable.UiKitOfferTile_termTitle));
        setTermSubtitle(a.getString(R.styleable.UiKitOfferTile_termSubtitle));
        setDiscountStr(a.getString(R.styleable.UiKitOfferTile_discountStr));
        // If both a note and a strikeout text are given, the strikeout setter runs later and
        // leaves the strikeout line visible.
        setPrice(a.getString(R.styleable.UiKitOfferTile_price));
        setPriceNote(a.getString(R.styleable.UiKitOfferTile_priceNote));
        setPriceStrikeout(a.getString(R.styleable.UiKitOfferTile_priceStrikeout));
        // Runs last so that a checked tile overrides whatever note and strikeout visibility the
        // setters above chose.
        setChecked(a.getBoolean(R.styleable.UiKitOfferTile_checked, false));

        a.recycle();
    }

    /**
     * Final because the constructor calls it; setPriceStyle calls it again, and each call
     * recomputes the price layout params, colors and typography. The price height is stored before
     * the check, so a zero height reaches Assert.fail with the block already at height 0.
     */
    public final void initPrice(Resources r, TypedArray a) {
        final View price = this.findViewById(R.id.price);
        mPriceValueView = (UiKitTextView) this.findViewById(R.id.price_value);
        mPriceNoteView = (UiKitTextView) this.findViewById(R.id.price_note);
        mPriceStrikeoutView = (UiKitTextView) this.findViewById(R.id.price_strikeout);

        LayoutParams layoutParams = (LayoutParams) price.getLayoutParams();
        int gravX = UiKitUtils.parseGravity(r.getString(R.string.offerTilePriceGravityX),
                r.getString(R.string.offerTilePriceGravityY));
        layoutParams.gravity = gravX;

        final int priceHeight = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceHeight, 0);
        layoutParams.height = priceHeight;
        if (priceHeight == 0) Assert.fail("You must specify style for price block");
        // One vertical offset fills both top and bottom margins and one horizontal offset fills
        // both left and right; for example a priceOffsetY of 8px gives 8px above and 8px below.
        layoutParams.bottomMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceOffsetY, 0);
        layoutParams.leftMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceOffsetX, 0);
        layoutParams.topMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceOffsetY, 0);
        layoutParams.rightMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceOffsetX, 0);

        // Each price line defaults to one line when the attribute is absent.
        UiKitUtils.setTextMaxLines(mPriceValueView, a.getInteger(R.styleable.UiKitOfferTile_priceValueLineCount, 1));
        UiKitOfferTileGravityHelper.setGravityFromResource(r, R.string.offerTilePriceValueGravityX, mPriceValueView);
        mPriceValueView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentPriceValueOverrideColor),
                        r.getColor(R.color.offerTilePressedPriceValueColor),
                        r.getColor(R.color.offerTileFocusedPriceValueColor),
                        r.getColor(R.color.offerTileFocusedPriceValueColor),
                        r.getColor(R.color.offerTileDefaultPriceValueColor)
                }
        ));
        mPriceValueView.setStyle(a.getResourceId(R.styleable.UiKitOfferTile_priceValueTypo, 0));
        // A missing height attribute sets the view's layout height to 0.
        mPriceValueView.getLayoutParams().height = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceValueHeight, 0);

        UiKitUtils.setTextMaxLines(mPriceNoteView, a.getInteger(R.styleable.UiKitOfferTile_priceNoteLineCount, 1));
        UiKitOfferTileGravityHelper.setGravityFromResource(r, R.string.offerTilePriceNoteGravityX, mPriceNoteView);
        mPriceNoteView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentPriceNoteOverrideColor),
                        r.getColor(R.color.offerTilePressedPriceNoteColor),
                        r.getColor(R.color.offerTileFocusedPriceNoteColor),
                        r.getColor(R.color.offerTileFocusedPriceNoteColor),
                        r.getColor(R.color.offerTileDefaultPriceNoteColor)
                }
        ));
        mPriceNoteView.setStyle(a.getResourceId(R.styleable.UiKitOfferTile_priceNoteTypo, 0));
        mPriceNoteView.getLayoutParams().height = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceNoteHeight, 0);
        ((LayoutParams) mPriceNoteView.getLayoutParams()).topMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceNoteOffsetTop, 0);

        UiKitUtils.setTextMaxLines(mPriceStrikeoutView, a.getInteger(R.styleable.UiKitOfferTile_priceStrikeoutLineCount, 1));
        // OR-ing keeps the paint flags already set, and repeated initPrice calls leave the flag
        // unchanged.
        mPriceStrikeoutView.setPaintFlags(mPriceStrikeoutView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        UiKitOfferTileGravityHelper.setGravityFromResource(r, R.string.offerTilePriceStrikeoutGravityX, mPriceStrikeoutView);
        mPriceStrikeoutView.setTextColor(new ColorStateList(
                STATES,
                new int[]{
                        r.getColor(R.color.offerTileCurrentPriceStrikeoutOverrideColor),
                        r.getColor(R.color.offerTilePressedPriceStrikeoutColor),
                        r.getColor(R.color.offerTileFocusedPriceStrikeoutColor),
                        r.getColor(R.color.offerTileFocusedPriceStrikeoutColor),
                        r.getColor(R.color.offerTileDefaultPriceStrikeoutColor)
                }
        ));
        mPriceStrikeoutView.setStyle(a.getResourceId(R.styleable.UiKitOfferTile_priceStrikeoutTypo, 0));
        mPriceStrikeoutView.getLayoutParams().height = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceStrikeoutHeight, 0);
        ((LayoutParams) mPriceStrikeoutView.getLayoutParams()).topMargin = a.getDimensionPixelSize(R.styleable.UiKitOfferTile_priceStrikeoutOffsetTop, 0);
    }

    public void setIsForcedEmptyDiscount(boolean forcedEmptyDiscount) {
        mIsForcedEmptyDiscount = forcedEmptyDiscount;
    }

    /**
     * Reads the attributes from a style resource rather than an AttributeSet, so anything the
     * style omits falls back to the defaults, including a priceHeight of 0.
     */
    public void setPriceStyle(@StyleRes int id) {
        final TypedArray a = getContext().obtainStyledAttributes(id, R.styleable.UiKitOfferTile);
        initPrice(getContext().getResources(), a);
        a.recycle();
    }

    public void setDiscount(final int discount) {
        @StyleRes int style;

        // Maps ranges to styles: 0 or less gives ephemera, 1 to 10 kakabel, 11 to 16 mihael, 17 to
        // 25 eremiel, 26 to 40 samuel, 41 and up raziel; for example 15 fails the check against
        // 11, passes the one against 17 and gets mihael.
        if (discount <= 0) style = R.style.ephemera;
        else if (discount < 11) style = R.style.kakabel;
        else if (discount < 17) style = R.style.mihael;
        else if (discount < 26) style = R.style.eremiel;
        else if (discount < 41) style = R.style.samuel;
        else style = R.style.raziel;

        if (mIsForcedEmptyDiscount) style = R.style.ephemera;
        final Resources r = getResources();
        final TypedArray a = getContext().obtainStyledAttributes(style, R.styleable.UiKitOfferTileBg);

        // Looked up again on every call, so the field is only set once setDiscount has run, which
        // the constructor does.
        mBgImageView = (ImageView) this.findViewById(R.id.bgImage);
        final int rounding = r.getDimensionPixelSize(R.dimen.offerTileRounding);
        int fadeIn = r.getInteger(R.integer.offerTileTransitionDurationIn);
        int fadeOut = r.getInteger(R.integer.offerTileTransitionDurationOut);

        // Background images in STATES order, with the focused image reused for the selected slot.
        final StateListDrawable bg = ViewStateHelper.generateStateList(fadeIn, fadeOut, STATES,
                new Drawable[]{
                        a.getDrawable(R.styleable.UiKitOfferTileBg_currentBgImage),
                        a.getDrawable(R.styleable.UiKitOfferTileBg_pressedBgImage),
                        a.getDrawable(R.styleable.UiKitOfferTileBg_focusedBgImage),
                        a.getDrawable(R.styleable.UiKitOfferTileBg_focusedBgImage),
                        a.getDrawable(R.styleable.UiKitOfferTileBg_defaultBgImage)
                });

        bg.jumpToCurrentState();
        mBgImageView.setImageDrawable(bg);

        // The first call with positive rounding adds one RoundedInsideImageView as the topmost
        // child.
        if (rounding > 0 && mRoundingOverlay == null) {
            mRoundingOverlay = new RoundedInsideImageView(getContext(), null, 0, rounding, R.color.metz);
            addView(mRoundingOverlay);
        }
        a.recycle();
    }

    /**
     * Each resource-id overload resolves the string and delegates to its CharSequence counterpart,
     * so both paths share the visibility rules.
     */
    public void setTermTitle(@StringRes int id) {
        setTermTitle(getResources().getString(id));
    }

    public void setTermTitle(CharSequence title) {
        mTermTitleView.setText(title);
    }

    public void setTermSubtitle(@StringRes int id) {
        setTermSubtitle(getResources().getString(id));
    }

    public void setTermSubtitle(CharSequence subtitle) {
        mTermSubtitleView.setText(subtitle);
    }

    public void setDiscountStr(@StringRes int id) {
        setDiscountStr(getResources().getString(id));
    }

    public void setDiscountStr(CharSequence discountStr) {
        mDiscountView.setText(discountStr);
    }

    public void setPrice(@StringRes int id) {
        setPrice(getResources().getString(id));
    }

    public void setPrice(CharSequence price) {
        mPriceValueView.setText(price);
    }

    public void setPriceNote(@StringRes int id) {
        setPriceNote(getResources().getString(id));
    }

    public void setPriceNote(CharSequence priceNote) {
        // A checked tile keeps the fixed "current" note, so note text passed while checked is
        // dropped rather than stored.
        if (mIsChecked) return;
        if (!TextUtils.isEmpty(priceNote)) {
            mPriceNoteView.setText(priceNote);
            mPriceStrikeoutView.setVisibility(View.INVISIBLE);
            mPriceNoteView.setVisibility(View.VISIBLE);
        } else {
            // Null or empty text hides the note but does not bring the strikeout line back.
            mPriceNoteView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPriceStrikeout(@StringRes int id) {
        setPriceStrikeout(getResources().getString(id));
    }

    /**
     * The text is stored even while checked, so unchecking later reveals it; empty or null text
     * hides the strikeout line whether or not the tile is checked.
     */
    public void setPriceStrikeout(CharSequence priceStrikeout) {
        if (!TextUtils.isEmpty(priceStrikeout)) {
            mPriceStrikeoutView.setText(priceStrikeout);
            if (!mIsChecked) {
                mPriceNoteView.setVisibility(View.INVISIBLE);
                mPriceStrikeoutView.setVisibility(View.VISIBLE);
            }
        } else {
            mPriceStrikeoutView.setVisibility(View.INVISIBLE);
        }
    }
}
