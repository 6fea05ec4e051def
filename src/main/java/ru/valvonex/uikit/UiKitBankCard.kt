/*
 * A RelativeLayout that draws a bank card: a background, a row with the bank logo and name, a
 * masked card number, and a footer holding the expiry date and the card system logo. The child
 * views are built once in init, but their sizes, margins, typography, colours and opacity are only
 * filled in by updateViews. That method runs whenever a bank, variant or state setter sees a
 * changed value, and it returns early until both the bank and the variant are set. The card system
 * logo is refreshed by updateCardSystemLogo, which also runs at the end of updateViews. onMeasure
 * derives the card height from its width.
 */
package ru.valvonex.uikit

import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.content.Context

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

import ru.valvonex.constants.bankcard.CardState
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.bankcard.CardSystem
import ru.valvonex.dskt.generated.organism.DsBankCard.Bank.BaseBank
import ru.valvonex.dskt.generated.organism.DsBankCard.Variant
import ru.valvonex.dskt.generated.organism.DsBankCard.Variant.Attis
import ru.valvonex.dskt.generated.organism.DsBankCard.Variant.BaseVariant
import ru.valvonex.dskt.px
import ru.valvonex.uikit.utils.SoleaItem

/** Банковская карта */
class UiKitBankCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Фон
    @JvmField val mBackgroundView : View

    // Банк
    @JvmField val mBankRowView : LinearLayout
    @JvmField val mBankLogoView : ImageView
    @JvmField val mBankNameView : UiKitTextView

    // Информация
    @JvmField val mCardNumberView : UiKitTextView

    // Подвал
    @JvmField val mFooterView : FrameLayout
    @JvmField val mExpiryDateView : UiKitTextView
    @JvmField val mCardSystemLogoView : ImageView

    /**
     * Stays null until a bank is set, and while it is null neither updateViews nor
     * updateCardSystemLogo does anything.
     */
    @JvmField @Volatile var mBankCriterion: BaseBank? = null
    /**
     * Holds the variant that byWidth returned for the screen width, not the value the caller
     * passed in.
     */
    @JvmField @Volatile var mVariantCriterion: BaseVariant? = null
    /**
     * Defaults to AVAILABLE, so a card with no state set is drawn at full opacity once the other
     * criteria arrive.
     */
    @JvmField @Volatile var mCardState: CardState = CardState.AVAILABLE
    /**
     * Stays null until a non-blank name is given; until then no system logo image is applied.
     */
    @JvmField @Volatile var mCardSystem: CardSystem? = null

    init {
        // Children are not clipped to their own bounds by this layout.
        clipChildren = false

        // Фон
        mBackgroundView = View(context)
        // The background is added first, so it draws beneath the other children, with a width and
        // height of 0. Its real size comes only from the four ALIGN_PARENT rules that updateViews
        // adds.
        addView(mBackgroundView, 0, 0)

        // Банк
        mBankRowView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        addView(mBankRowView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mBankLogoView = ImageView(context)
        mBankRowView.addView(mBankLogoView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        mBankNameView = UiKitTextView(context)
        mBankRowView.addView(mBankNameView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Информация
        mCardNumberView = UiKitTextView(context)
        addView(mCardNumberView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Подвал
        mFooterView = FrameLayout(context).apply {
            // updateViews places the card number ABOVE the view with this id, so the id must be
            // set before that runs.
            id = R.id.uikit_banking_card_footer_id
        }
        addView(mFooterView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mExpiryDateView = UiKitTextView(context)
        mFooterView.addView(mExpiryDateView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mCardSystemLogoView = ImageView(context)
        mFooterView.addView(mCardSystemLogoView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /* PUBLIC */

    /** @see BaseBank */
    fun setBankCriterion(bankCriterion: BaseBank) {
        // The equality check skips a full relayout when the same bank is set again.
        if (mBankCriterion != bankCriterion) {
            mBankCriterion = bankCriterion
            updateViews()
        }
    }

    /** @see BaseBank */
    fun setBankCriterion(bankKey: String?) {
        // Resolves the key through DsUtils.getBank and passes the result to the overload above, so
        // the same change check applies.
        setBankCriterion(DsUtils.getBank(bankKey))
    }

    /** @see BaseVariant */
    fun setVariantCriterion(variantCriterion: BaseVariant) {
        // The value stored and compared is what byWidth returns for the current screen width, so
        // setting a variant whose width-resolved result is already stored causes no refresh.
        val variant = variantCriterion.byWidth(getScreenWidth(resources))
        if (mVariantCriterion != variant) {
            mVariantCriterion = variant
            updateViews()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = mVariantCriterion?.aspectRatio ?: 1F
        // Height is width divided by the variant ratio: a 320 px width with a ratio of 1.6 gives
        // an exact height of 200 px. Before a variant is set the ratio is 1, giving a square, and
        // a ratio of 0 or less gives a height of 0.
        val height = if (aspectRatio > 0) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt() else 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /** @see BaseVariant */
    fun setVariantCriterion(variantName: String?) {
        // Matching ignores case, so "Dione" and "DIONE" both choose Dione.Narrow. Null or any
        // other name falls back to Attis.Narrow, and in every case the choice is then resolved by
        // width.
        val criterion = when (variantName?.lowercase()) {
            "dione" -> Variant.Dione.Narrow
            else -> Attis.Narrow
        }
        setVariantCriterion(criterion)
    }

    /** Номер карты, пример "●●●● 2894". Показываются только последние 4 символа */
    fun setCardNumber(cardNumber: String?) {
        // Null clears the text. Otherwise four bullet characters and a non-breaking space come
        // before the last four characters, so "1234567812342894" shows 2894. A value of four
        // characters or fewer, such as "12", is shown whole after the bullets.
        mCardNumberView.text = if (cardNumber == null) { "" } else {
            "\u25cf\u25cf\u25cf\u25cf\u00a0" + if (cardNumber.length > 4) cardNumber.subSequence(cardNumber.length - 4, cardNumber.length) else cardNumber
        }
    }

    /** @see CardState */
    fun setCardState(cardState: CardState) {
        // A change of state redraws the whole card, because opacity and expiry colour both depend
        // on it.
        if (mCardState != cardState) {
            mCardState = cardState
            updateViews()
        }
    }

    /** A card about to expire is drawn as an expired one; otherwise it is available. */
    fun setExpiring(isExpiring: Boolean) {
        setCardState(if (isExpiring) CardState.EXPIRED else CardState.AVAILABLE)
    }

    /** @see CardSystem */
    fun setCardSystem(cardSystemName: String?) {
        // Null or blank names are ignored and leave the previous system in place. Otherwise the
        // name is upper-cased and looked up, so "visa" becomes VISA; a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        if (!cardSystemName.isNullOrBlank())
            CardSystem.valueOf(cardSystemName.uppercase()).let { cardSystem ->
                if (mCardSystem != cardSystem) {
                    mCardSystem = cardSystem
                    // Only the logo is refreshed here, not the rest of the card.
                    updateCardSystemLogo()
                }
            }
    }

    /** Дата окончания, пример "08/24". Допускается любая строка */
    fun setExpiryDate(expiryDate: String?) {
        // Null becomes an empty text, and the text is shown as given with no parsing.
        mExpiryDateView.text = expiryDate ?: ""
    }

    fun updateCardSystemLogo() {
        // All three of bank, variant and system must be set, otherwise the method returns
        // silently. A system set early is applied later, when updateViews calls this method.
        val bankCriterion = mBankCriterion ?: return
        val variantCriterion = mVariantCriterion ?: return
        val cardSystem = mCardSystem ?: return

        // The logo width is this ratio times the height that updateViews already set on the logo
        // view: a height of 24 px with a ratio of 1.5 gives 36 px. The when must cover every
        // CardSystem constant, so adding one breaks compilation here.
        val cardSystemLogoAspectRatio = when (cardSystem) {
            CardSystem.VISA -> variantCriterion.cardSystemLogoVisaAspectRatio
            CardSystem.MASTERCARD -> variantCriterion.cardSystemLogoMastercardAspectRatio
            CardSystem.MIR -> variantCriterion.cardSystemLogoMirAspectRatio
            CardSystem.JCB -> variantCriterion.cardSystemLogoJcbAspectRatio
        }

        (mCardSystemLogoView.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            layoutParams.width = (layoutParams.height * cardSystemLogoAspectRatio).toInt()
        }

        // The logo image comes from the card system, while its colour key comes from the bank.
        mCardSystemLogoView.applySoleaItem(
            SoleaItem(cardSystem.logoImage, bankCriterion.cardSystemLogoColorKey),
            true
        )
    }

    fun updateViews() {
        // Nothing is laid out until both the bank and the variant exist.
        val bankCriterion = mBankCriterion ?: return
        val variantCriterion = mVariantCriterion ?: return
        // The volatile state is read once, so every view in this pass uses the same value.
        val cardState = mCardState

        // Фон
        with(mBackgroundView) {
            with(layoutParams as RelativeLayout.LayoutParams) {
                // With -1 as the value, these rules stretch the zero-sized background over the
                // whole card.
                addRule(ALIGN_PARENT_LEFT, -1)
                addRule(ALIGN_PARENT_TOP, -1)
                addRule(ALIGN_PARENT_RIGHT, -1)
                addRule(ALIGN_PARENT_BOTTOM, -1)
            }

            val cornerRadius: Dp = variantCriterion.rounding

            // The variant's rounding and shadow shape the background, while the bank's gradient
            // fills it.
            background = createGradient(bankCriterion.bgFillGradient, cornerRadius)
                .addShadow(variantCriterion.shadow)

            // The expired and unavailable states both dim the background to 0.32.
            alpha = when (cardState) {
                CardState.AVAILABLE -> 1.0f
                CardState.EXPIRED -> 0.32f
                CardState.UNAVAILABLE -> 0.32f
            }
        }

        // Банк
        with(mBankRowView) {
            with(layoutParams as RelativeLayout.LayoutParams) {
                height = variantCriterion.bankRowHeight.px
                // The bottom margin is 0 because the row is placed only from the top and sides.
                setMargins(
                    variantCriterion.bankRowOffsetLeft.px,
                    variantCriterion.bankRowOffsetTop.px,
                    variantCriterion.bankRowOffsetRight.px,
                    0
                )
            }
        }
        with(mBankLogoView) {
            with(layoutParams as LinearLayout.LayoutParams) {
                height = variantCriterion.bankLogoHeight.px
                // The width follows the bank's logo ratio: a height of 32 px with a ratio of 2.5
                // gives 80 px.
                width = (height * bankCriterion.bankLogoAspectRatio).toInt()
                setMargins(0, variantCriterion.bankLogoOffsetTop.px, variantCriterion.bankLogoOffsetRight.px, 0)
            }

            alpha = when (cardState) {
                CardState.AVAILABLE -> 1.0f
                CardState.EXPIRED -> 0.32f
                CardState.UNAVAILABLE -> 0.32f
            }

            applySoleaItem(SoleaItem(bankCriterion.bankLogo, bankCriterion.bankLogoColorKey), true)
        }
        with(mBankNameView) {
            setTextColor(bankCriterion.bankNameColor.toArgb())

            with(layoutParams as LinearLayout.LayoutParams) {
                height = variantCriterion.bankNameHeight.px
                setMargins(0, variantCriterion.bankNameOffsetTop.px, 0, 0)
            }
            setTypo(variantCriterion.bankNameTypo)

            alpha = when (cardState) {
                CardState.AVAILABLE -> 1.0f
                CardState.EXPIRED -> 0.32f
                CardState.UNAVAILABLE -> 0.32f
            }

            // GONE takes the bank name out of the row's layout for variants that have no bank
            // name.
            visibility = if (variantCriterion.hasBankName) View.VISIBLE else View.GONE
            setTextMaxLines(this, variantCriterion.bankNameLineCount)
        }


        // Информация
        with(mCardNumberView) {
            setTextColor(bankCriterion.cardNumberColor.toArgb())

            with(layoutParams as RelativeLayout.LayoutParams) {
                height = variantCriterion.cardNumberHeight.px
                // This rule depends on the footer id assigned in init.
                addRule(ABOVE, R.id.uikit_banking_card_footer_id)
                addRule(ALIGN_PARENT_BOTTOM, -1)
                setMargins(
                    variantCriterion.cardNumberOffsetLeft.px,
                    0,
                    variantCriterion.cardNumberOffsetRight.px,
                    variantCriterion.cardNumberOffsetBottom.px
                )
            }
            setTypo(variantCriterion.cardNumberTypo)

            alpha = when (cardState) {
                CardState.AVAILABLE -> 1.0f
                CardState.EXPIRED -> 0.32f
                CardState.UNAVAILABLE -> 0.32f
            }

            setTextMaxLines(this, 1)
        }

        // Подвал
        with(mFooterView) {
            with(layoutParams as RelativeLayout.LayoutParams) {
                height = variantCriterion.footerHeight.px
                // The footer is pinned to the bottom of the card, and its bottom offset lifts it
                // from the edge.
                addRule(ALIGN_PARENT_BOTTOM, -1)
                setMargins(
                    variantCriterion.footerOffsetLeft.px,
                    0,
                    variantCriterion.footerOffsetRight.px,
                    variantCriterion.footerOffsetBottom.px
                )
            }
        }
        with(mExpiryDateView) {
            with(layoutParams as FrameLayout.LayoutParams) {
                height = variantCriterion.expiryDateHeight.px
                setMargins(
                    variantCriterion.expiryDateOffsetLeft.px,
                    variantCriterion.expiryDateOffsetTop.px,
                    0,
                    0
                )
            }
            setTypo(variantCriterion.expiryDateTypo)
            // Each state has its own expiry date colour taken from the bank.
            setTextColor(when (cardState) {
                CardState.AVAILABLE -> bankCriterion.availableExpiryDateColor.toArgb()
                CardState.EXPIRED -> bankCriterion.expiredExpiryDateColor.toArgb()
                CardState.UNAVAILABLE -> bankCriterion.unavailableExpiryDateColor.toArgb()
            })

            // Unlike every other part, the expiry date stays fully opaque when the card is
            // EXPIRED, so the expired colour shows at full strength. Only UNAVAILABLE dims it.
            alpha = when (cardState) {
                CardState.AVAILABLE -> 1.0f
                CardState.EXPIRED -> 1.0f
                CardState.UNAVAILABLE -> 0.32f
            }

            setTextMaxLines(this, 1)
        }
        with(mCardSystemLogoView) {
            with(layoutParams as FrameLayout.LayoutParams) {
                height = variantCriterion.cardSystemLogoHeight.px
                // END gravity puts the logo at the far end of the footer, while the expiry date
                // stays at the start.
                gravity = Gravity.END
                setMargins(
                    0,
                    variantCriterion.cardSystemLogoOffsetTop.px,
                    variantCriterion.cardSystemLogoOffsetRight.px,
                    0
                )
            }

            alpha = when (cardState) {
                // In the available state the opacity comes from the variant instead of a fixed
                // 1.0.
                CardState.AVAILABLE -> variantCriterion.availableCardSystemLogoOpacity
                CardState.EXPIRED -> 0.32f
                CardState.UNAVAILABLE -> 0.32f
            }

            // Runs after the height is set above, so the logo width is computed from the current
            // variant's height.
            updateCardSystemLogo()
        }
    }
}
