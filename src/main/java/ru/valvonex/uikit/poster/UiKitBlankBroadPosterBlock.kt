/*
 * Builds a skeleton placeholder for a wide poster card. It is a horizontal row with a fixed-size
 * poster stub on the left and a ConstraintLayout beside it holding title, meta, optional details
 * and footer stubs. Everything is created once in init from styled attributes, and the content
 * stubs are positioned by one ConstraintSet applied at the end. All stubs share a single
 * ValueAnimator, so their blinking runs in step, and stubHasBlinkAnimation switches blinking for
 * every stub at once.
 */
package ru.valvonex.uikit.poster

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitStub

/**
 * Расположение и размеры плейсхолдеров элементов управляются через styleable:
 * - Для постера - блок "poster":
 *     - "poster_width" - ширина контейнера постера,
 *     - "poster_height" - высота контейнера постера,
 *     - "poster_resId" - внешний вид плейсхолдера.
 * - Для заголовка - блок "title":
 *     - "title_widthPercent" - ширина контейнера заголовка в процентах отн-но внутреннего контейнера,
 *     - "title_resId" - внешний вид плейсхолдера.
 * - Для метаданных - блок "meta":
 *     - "meta_widthPercent" - ширина контейнера описания в процентах отн-но внутреннего контейнера,
 *     - "meta_resId" - внешний вид плейсхолдера.
 * - Для деталей метаданных - блок "meta_details":
 *     - "meta_details" - наличие плейсхолдера деталей,
 *     - "meta_details_widthPercent" - ширина плейсхолдера в процентах отн-но внутреннего контейнера,
 *     - "meta_details_height" - размер по высоте плейсхолдера,
 *     - "meta_details_margin" - смещение по оси Y от основного блока метаданных,
 *     - "meta_details_resId" - внешний вид плейсхолдера.
 * - Для футера - блок "footer":
 *     - "footer_widthPercent" - ширина контейнера описания в процентах отн-но внутреннего контейнера,
 *     - "footer_resId" - внешний вид плейсхолдера.
 *
 * Общие(!) параметры:
 *     - "stubHasBlink" - наличие анимации мигания.
 */
class UiKitBlankBroadPosterBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mPosterStubView: UiKitStub
    private val mExtraStubView: UiKitStub

    private val mTitleStubView: UiKitStub
    /**
     * Null unless the meta_details attribute is true; every use of it goes through a safe call.
     */
    private val mDetailsStubView: UiKitStub?
    private val mFooterStubView: UiKitStub

    /**
     * One animator is handed to every stub so that their blink phases match.
     */
    private val mStubAnimator: ValueAnimator

    private var mStubHasBlinkAnimation = false

    init {
        orientation = HORIZONTAL
        isFocusable = false
        isFocusableInTouchMode = false

        val arr = context.obtainStyledAttributes(
            attrs, R.styleable.UiKitBlankBroadPosterBlock,
            defStyleAttr, defStyleRes
        )

        // The blink flag must be read, and the animator created, before the first createStub call,
        // because createStub passes both to each new stub and the animator is unset until its line
        // runs.
        mStubHasBlinkAnimation =
            arr.getBoolean(R.styleable.UiKitBlankBroadPosterBlock_stubHasBlink, false)

        // The attribute block pads the left and right sides, and padding pads the top and bottom;
        // both default to 0.
        val block = arr.getDimensionPixelSize(R.styleable.UiKitBlankBroadPosterBlock_block, 0)
        val padding = arr.getDimensionPixelSize(R.styleable.UiKitBlankBroadPosterBlock_padding, 0)
        setPadding(block, padding, block, padding)

        // Синхронизация анимации
        mStubAnimator = UiKitStub.createAnimator(resources)

        // Постер
        mPosterStubView = createStub(
            arr.getResourceId(
                R.styleable.UiKitBlankBroadPosterBlock_poster_resId,
                0
            )
        )
        // The poster stub's size comes from poster_width and poster_height; if neither attribute
        // is set, it is 0 by 0.
        addView(
            mPosterStubView,
            arr.getDimensionPixelSize(R.styleable.UiKitBlankBroadPosterBlock_poster_width, 0),
            arr.getDimensionPixelSize(R.styleable.UiKitBlankBroadPosterBlock_poster_height, 0)
        )

        // Контент
        val contentParent = ConstraintLayout(context).apply {
            // Ids are needed because the ConstraintSet below addresses each view by id; the footer
            // is also pinned to this parent's bottom through this id.
            id = R.id.uikit_broad_poster_card_content
        }

        val contentLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // With weight 1, the content container shares the row with the fixed-size poster, and
            // the left margin keeps a gap between them.
            weight = 1f
            leftMargin = arr.getDimensionPixelSize(
                R.styleable.UiKitBlankBroadPosterBlock_broad_poster_margin_offset, 0
            )
        }
        addView(contentParent, contentLayoutParams)

        // Заголовок
        mTitleStubView = createStub(
            arr.getResourceId(R.styleable.UiKitBlankBroadPosterBlock_title_resId, 0)
        ).apply {
            id = R.id.uikit_broad_poster_card_title
        }
        contentParent.addView(mTitleStubView)
        // Метаданные
        mExtraStubView = createStub(
            arr.getResourceId(R.styleable.UiKitBlankBroadPosterBlock_meta_resId, 0)
        ).apply {
            id = R.id.uikit_broad_poster_card_extra
        }
        contentParent.addView(mExtraStubView)
        // Детали
        mDetailsStubView =
            if (arr.getBoolean(R.styleable.UiKitBlankBroadPosterBlock_meta_details, false))
                createStub(
                    arr.getResourceId(
                        R.styleable.UiKitBlankBroadPosterBlock_meta_details_resId,
                        0
                    )
                ).apply {
                    id = R.id.uikit_broad_poster_card_details
                }.also {
                    // Added before the footer, so the children of contentParent are ordered title,
                    // meta, details, footer.
                    contentParent.addView(it)
                }
            else {
                null
            }

        // Футер
        mFooterStubView = createStub(
            arr.getResourceId(R.styleable.UiKitBlankBroadPosterBlock_footer_resId, 0)
        ).apply {
            id = R.id.uikit_broad_poster_card_footer
        }
        contentParent.addView(mFooterStubView)


        // Ограничения плейсхолдеров
        val layoutConstraint = ConstraintSet()

        // Percent attributes are whole numbers turned into a fraction of the parent width. For
        // example, 60 becomes 0.6, and the default of 100 gives full width.
        layoutConstraint.constrainPercentWidth(
            mTitleStubView.id,
            arr.getInteger(R.styleable.UiKitBlankBroadPosterBlock_title_widthPercent, 100)
                .toFloat() / 100f
        )
        // The title gets a width and height but no vertical connection. Meta and details are
        // chained below it, while the footer is placed separately at the bottom.
        layoutConstraint.constrainHeight(
            mTitleStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_broad_poster_block_title_height)
        )
        layoutConstraint.constrainPercentWidth(
            mExtraStubView.id,
            arr.getInteger(R.styleable.UiKitBlankBroadPosterBlock_meta_widthPercent, 100)
                .toFloat() / 100f
        )
        layoutConstraint.constrainHeight(
            mExtraStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_broad_poster_block_meta_height)
        )
        layoutConstraint.connect(
            mExtraStubView.id, ConstraintSet.TOP, mTitleStubView.id, ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.uikit_broad_poster_block_meta_margin)
        )
        mDetailsStubView?.let {
            layoutConstraint.constrainPercentWidth(
                it.id,
                arr.getInteger(R.styleable.UiKitBlankBroadPosterBlock_meta_details_widthPercent, 100)
                    .toFloat() / 100f
            )
            // The details height and its gap below meta come only from attributes, and both
            // default to 0.
            layoutConstraint.constrainHeight(
                it.id,
                arr.getDimensionPixelSize(
                    R.styleable.UiKitBlankBroadPosterBlock_meta_details_height, 0
                )
            )
            layoutConstraint.connect(
                it.id, ConstraintSet.TOP, mExtraStubView.id, ConstraintSet.BOTTOM,
                arr.getDimensionPixelSize(R.styleable.UiKitBlankBroadPosterBlock_meta_details_margin, 0)
            )
        }
        layoutConstraint.constrainPercentWidth(
            mFooterStubView.id,
            arr.getInteger(R.styleable.UiKitBlankBroadPosterBlock_footer_widthPercent, 100)
                .toFloat() / 100f
        )
        layoutConstraint.constrainHeight(
            mFooterStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_broad_poster_block_footer_height)
        )
        // The footer's bottom is tied to the content parent's bottom with a margin, so it stays at
        // the bottom of the row independently of the stubs above it.
        layoutConstraint.connect(
            mFooterStubView.id, ConstraintSet.BOTTOM, contentParent.id, ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.uikit_broad_poster_block_footer_margin)
        )
        // Applied only after every stub has been added, since the set is matched to the children
        // of contentParent by id.
        layoutConstraint.applyTo(contentParent)

        // Recycled last because the constraint section above still reads attributes from arr.
        arr.recycle()
    }

    /**
     * Returns a new stub that uses the current blink flag and the shared animator; the stub is not
     * added to any parent.
     */
    fun createStub(@StyleRes styleRes: Int): UiKitStub {
        return UiKitStub(context, styleRes, mStubHasBlinkAnimation, mStubAnimator)
    }

    /**
     * Setting stores the flag for later createStub calls and pushes it to each existing stub,
     * skipping details when that stub is absent.
     */
    var stubHasBlinkAnimation: Boolean
        get() = mStubHasBlinkAnimation
        set(hasBlinkAnimation) {
            mStubHasBlinkAnimation = hasBlinkAnimation
            mPosterStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mTitleStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mExtraStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mDetailsStubView?.setHasBlinkAnimation(hasBlinkAnimation)
            mFooterStubView.setHasBlinkAnimation(hasBlinkAnimation)
        }
}
