/*
 * Displays one saved bank card as a selectable row: a header strip with a bank-specific gradient
 * and logo, a masked card number, a caption, an expiry date and a payment-system logo. The
 * constructor inflates the layout and sets text colors, gravities and a state-dependent background
 * from resources. Bank styling comes from a style chosen through UiKitPaymentCardOptionBank.ITEMS
 * by the name in mBank. setBank reads the logo from that style at once, while onLayout redraws the
 * header gradient from it on every layout pass. mCardDrawable is only created in
 * onAttachedToWindow, so layout has to follow attachment.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.uikit.generated.UiKitPaymentCardOptionBank;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UiKitPaymentCardOption extends FrameLayout {

    // Bank name set by setBank; it is the key for the style lookup in getTypedStyleArray.
    public String mBank;

    public FrameLayout mHeaderView;
    public ImageView mBankLogoView;
    public UiKitTextView mCaptionView;
    public UiKitTextView mCardNumberView;
    public UiKitTextView mExpiryDateView;
    public ImageView mCardSystemLogo;

    // Header gradient, created on attach and sized again in each onLayout.
    public UiKitGradientDrawable mCardDrawable;

    // Default-state text colors read by the create...ColorStateList methods, so the setters update
    // these fields and then rebuild the lists.
    public int mCaptionColor;
    public int mExpireDateColor;

    // Color suffix used to build the name of the logo drawable for the normal (unpressed,
    // unfocused) state; read from resources in the constructor.
    public String mCardSystemColorKey;

    public UiKitPaymentCardOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.uikit_payment_card_option, this);

        Resources res;

        mHeaderView = findViewById(R.id.paymentCardOptionHeader);

        mBankLogoView = findViewById(R.id.paymentCardOptionBankLogo);

        res = context.getResources();

        mCardNumberView = findViewById(R.id.paymentCardOptionCardNumber);

        // Colors pair by position with the state sets in ViewStateHelper.DEFAULT_STATES: two
        // focused overrides, one pressed override and, last, the normal card number color.
        final ColorStateList cardNumberTextColor = new ColorStateList(ViewStateHelper.DEFAULT_STATES, new int[]{
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionPressedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionCardNumberColor),
        });
        mCardNumberView.setTextColor(cardNumberTextColor);

        res = context.getResources();
        mCaptionView = findViewById(R.id.paymentCardOptionCaption);
        mCaptionColor = res.getColor(R.color.madrid);
        mCaptionView.setTextColor(createCaptionColorStateList());
        // These casts assume each view sits directly in a FrameLayout, whose LayoutParams carry
        // gravity; the X and Y gravity strings come from resources.
        LayoutParams cardOptionParams = (LayoutParams) mCaptionView.getLayoutParams();
        cardOptionParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentCardOptionCaptionGravityX),
                res.getString(R.string.paymentCardOptionCaptionGravityY));

        res = context.getResources();
        mExpireDateColor = res.getColor(R.color.sofia);
        mExpiryDateView = findViewById(R.id.paymentCardOptionCardExpiryDate);
        mExpiryDateView.setTextColor(createExpireDateColorStateList());
        LayoutParams expiryViewParams = (LayoutParams) mExpiryDateView.getLayoutParams();
        expiryViewParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentCardOptionExpiryDateGravityX),
                res.getString(R.string.paymentCardOptionExpiryDateGravityY));

        res = context.getResources();
        mCardSystemLogo = findViewById(R.id.paymentCardOptionCardSystemLogo);
        mCardSystemColorKey = context.getString(R.string.paymentCardOptionDefaultCardSystemLogoColorKey);

        LayoutParams cardSystemLogoParams = (LayoutParams) mCardSystemLogo.getLayoutParams();
        cardSystemLogoParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentCardOptionCardSystemLogoGravityX),
                res.getString(R.string.paymentCardOptionCardSystemLogoGravityY));

        setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.paymentCardOptionHeight));

        Resources paymentCardOptionResources = context.getResources();
        final int paymentCardOptionFocusedFillColor = paymentCardOptionResources.getColor(R.color.paymentCardOptionFocusedFillColor);
        final int paymentCardOptionPressedFillColor = paymentCardOptionResources.getColor(R.color.paymentCardOptionPressedFillColor);
        final int paymentCardOptionDefaultFillColor = paymentCardOptionResources.getColor(R.color.paymentCardOptionDefaultFillColor);
        // The fill colors use the same positional state order as the text colors, so fill and text
        // switch on the same focus and press states.
        setBackground(ViewStateHelper.generateStateList(0, 0, ViewStateHelper.DEFAULT_STATES,
                                new int[]{paymentCardOptionFocusedFillColor, paymentCardOptionFocusedFillColor, paymentCardOptionPressedFillColor, paymentCardOptionDefaultFillColor}, 0));
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new drawable is created on each attach, and onLayout dereferences it, so a layout pass
        // before attachment would fail.
        mCardDrawable = new UiKitGradientDrawable();
    }

    // Only the last, default-state entry depends on mCaptionColor; the focused and pressed entries
    // stay fixed, so a custom caption color shows only in the normal state.
    public final ColorStateList createCaptionColorStateList() {
        Resources res = getContext().getResources();
        return new ColorStateList(ViewStateHelper.DEFAULT_STATES, new int[]{
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionPressedTextOverrideColor),
                mCaptionColor,
        });
    }

    // Same shape as the caption list, with mExpireDateColor as the default-state color.
    public final ColorStateList createExpireDateColorStateList() {
        Resources res = getContext().getResources();
        return new ColorStateList(ViewStateHelper.DEFAULT_STATES, new int[]{
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionPressedTextOverrideColor),
                mExpireDateColor,
        });
    }

    // Returns the styled attributes of the bank's style, falling back to the "other" entry when
    // mBank is not a key in ITEMS; the caller must recycle the returned array.
    private TypedArray getTypedStyleArray() {
        Map items = UiKitPaymentCardOptionBank.ITEMS;
        final boolean hasBankDrawable = items.containsKey(mBank);
        int startBankStyle = (Integer) items.get(
                hasBankDrawable ? mBank : "other");
        return getContext().obtainStyledAttributes(startBankStyle, ru.valvonex.uikit.R.styleable.UiKitPaymentCardOption);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The style is read again on every pass, so the next layout uses whatever mBank holds at
        // that time.
        TypedArray typedArray = getTypedStyleArray();

        // styleable indices of the bank header angle and gradient colors
        float bankHeaderAngle = typedArray.getFloat(4, 36.25f);
        // A missing color attribute defaults to 0, which is fully transparent; a missing angle
        // defaults to 36.25.
        int startColor = typedArray.getColor(6, 0);
        int endColor = typedArray.getColor(5, 0);

        // The gradient is sized to the width read after super.onLayout and to the fixed header
        // height from resources.
        mCardDrawable.setPreciseAngleGradientDrawable(
                getWidth(),
                getResources().getDimensionPixelSize(R.dimen.paymentCardOptionBankHeaderHeight),
                bankHeaderAngle,
                startColor,
                endColor);
        mHeaderView.setBackground(mCardDrawable);

        // Recycled after the last read; the array must not be touched afterwards.
        typedArray.recycle();
    }


    /**
     * Set custom color to payment caption
     *
     * @param captionColor custom color
     */
    public void setCaptionColor(int captionColor) {
        mCaptionColor = captionColor;
        // The whole list is rebuilt because a ColorStateList cannot be edited in place.
        mCaptionView.setTextColor(createCaptionColorStateList());
    }


    /**
     * Set custom color to payment date expiry
     *
     * @param expiryDateColor custom color
     */
    public void setExpiryDateColor(int expiryDateColor) {
        mExpireDateColor = expiryDateColor;
        mExpiryDateView.setTextColor(createExpireDateColorStateList());
    }

    /**
     * Установить тип банка
     *
     * @param bank название банка
     */
    public void setBank(String bank) {
        mBank = bank;
        // A null bank is stored, but the logo currently shown stays as it is.
        if (bank != null) {
            TypedArray typedArray = getTypedStyleArray();

            final int bankIcon;
            try {
                // styleable index of the bank logo
                bankIcon = typedArray.getResourceId(2, 0);
                mBankLogoView.setImageResource(bankIcon);
            } finally {
                // The finally block recycles the array even if setting the image throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Установить номер карты (маска подставляется автоматически)
     *
     * @param cardNumber номер карты
     */
    public void setCardNumber(CharSequence cardNumber) {
        // Null or empty input returns early and keeps the previous text.
        if (TextUtils.isEmpty(cardNumber)) return;

        // At most the last four characters are kept. For example, "1234567812345678" becomes "●●●●
        // 5678", and a short "12" becomes "●●●● 12" behind the same four dots.
        final CharSequence lastDigits = cardNumber.length() > 4
                ? cardNumber.subSequence(cardNumber.length() - 4, cardNumber.length())
                : cardNumber;
        CharSequence maskedCardNumber = "\u25cf\u25cf\u25cf\u25cf " + lastDigits;
        mCardNumberView.setText(maskedCardNumber);
    }

    public void setExpiryDate(CharSequence expiryDate) {
        mExpiryDateView.setText(expiryDate);
    }

    /**
     * Установить текст карты
     *
     * @param caption текст
     */
    public void setCaption(CharSequence caption) {
        mCaptionView.setText(caption);
    }


    /**
     * Установить тип платежной системы
     *
     * @param cardSystem тип из {@link UiKitBankCardSystem}
     */
    public void setCardSystem(UiKitBankCardSystem cardSystem) {
        // The logo is hidden when there is no system, when the system is NONE or when no color key
        // is set.
        boolean showCardSystemIcon = (cardSystem != null && cardSystem != UiKitBankCardSystem.NONE && mCardSystemColorKey != null);

        if (showCardSystemIcon) {
            Context context = getContext();
            StateListDrawable logoStateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first entry that matches, so the empty state set, which
            // matches anything, must come last. Both the pressed-and-selected entry and the
            // focused entry use the focused color key.
            logoStateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected}, ResourceUtils.getDrawableByName(getContext(),
                    getCardSystemIconName(getContext(), cardSystem, context.getString(R.string.paymentCardOptionFocusedCardSystemLogoColorKey))));
            logoStateListDrawable.addState(new int[]{android.R.attr.state_focused}, ResourceUtils.getDrawableByName(getContext(),
                    getCardSystemIconName(getContext(), cardSystem, context.getString(R.string.paymentCardOptionFocusedCardSystemLogoColorKey))));
            logoStateListDrawable.addState(new int[]{}, ResourceUtils.getDrawableByName(getContext(),
                    getCardSystemIconName(getContext(), cardSystem, mCardSystemColorKey)));
            mCardSystemLogo.setImageDrawable(logoStateListDrawable);
            ViewUtils.setViewVisible(mCardSystemLogo, true);
        } else {
            ViewUtils.setViewVisible(mCardSystemLogo, false);
        }
    }

    /**
     * Парсим тип платежной системы в нужный тип из {@link UiKitBankCardSystem}
     *
     * @param paymentCardType тип платежной системы
     */
    public void setCardSystem(String paymentCardType) {
        // Converts the type string with UiKitBankCardSystem.fromPsType and passes the result to
        // the other overload, which hides the logo for null or NONE.
        setCardSystem(UiKitBankCardSystem.fromPsType(paymentCardType));
    }

    /**
     * Получить название иконки платежной системы из enum'а {@link UiKitBankCardSystem}
     *
     * @param context    контекст
     * @param cardSystem тип платежной системы
     * @param color      цвет иконки
     * @return название иконки или null для {@link UiKitBankCardSystem#NONE}
     */
    public static String getCardSystemIconName(Context context, UiKitBankCardSystem cardSystem, String color) {
        // Builds the drawable name from the system's icon string, an underscore and the color key,
        // and returns null for NONE.
        return (cardSystem != UiKitBankCardSystem.NONE) ? context.getResources().getString(cardSystem.mIconRes) + "_" + color : null;
    }
}
