/*
 * Builds a skeleton placeholder for a filter tile: a FrameLayout with a minimum height that holds
 * two ConstraintLayout blocks. The top block holds a category stub, and the center block holds
 * extra, caption and footer stubs stacked in that order. Sizes, percents, margins and block
 * gravities all come from resources; the only styled attribute is stubHasBlink. The four stubs
 * share one ValueAnimator so they blink in step, and stubHasBlinkAnimation switches all of them at
 * once.
 */
package ru.valvonex.uikit.poster

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitStub

/**
 * Расположение и размеры плейсхолдеров элементов задаются ресурсами:
 * - категория - верхний блок,
 * - дополнительный текст, заголовок и футер - центральный блок.
 *
 * Через styleable задаётся:
 *     - "stubHasBlink" - наличие анимации мигания.
 */
class UiKitBlankFilterTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mCategoryStubView: UiKitStub
    private val mExtraStubView: UiKitStub
    private val mCaptionStubView: UiKitStub
    /**
     * All four stubs are created once in init and never replaced.
     */
    private val mFooterStubView: UiKitStub

    private val mStubAnimator: ValueAnimator

    /**
     * Set from stubHasBlink before the stubs are built, because createStub reads it.
     */
    private var mStubHasBlinkAnimation = false

    init {
        isFocusable = false
        isFocusableInTouchMode = false

        val arr = context.obtainStyledAttributes(
            attrs, R.styleable.UiKitBlankFilterTile,
            defStyleAttr, defStyleRes
        )

        mStubHasBlinkAnimation =
            arr.getBoolean(R.styleable.UiKitBlankFilterTile_stubHasBlink, false)

        // Recycled early because stubHasBlink is the only attribute read; everything below comes
        // from resources.
        arr.recycle()

        // Синхронизация анимации
        mStubAnimator = UiKitStub.createAnimator(resources)

        // Отступы
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_padding)
        val verticalPadding =
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_padding_vertical)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Минимальная высота
        minimumHeight = resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_height)

        // Верхний блок
        val topParent = ConstraintLayout(context).apply {
            id = R.id.uikit_filter_tile_top
        }
        val topLayoutConstraint = ConstraintSet()
        val topOffset = resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_offset)
        // Both blocks span the full width and wrap their height, with equal top and bottom
        // margins. Each block's gravity in the frame comes from a string resource passed to
        // DsGravity.parseGravityY.
        val topLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, topOffset, 0, topOffset)
            gravity = DsGravity.parseGravityY(resources.getString(R.string.uikit_filter_tile_top_gravity))
        }
        addView(topParent, topLayoutParams)

        // Категория
        mCategoryStubView =
            createStub(R.style.Uikit_Stub_FilterTileCategory).apply {
                // Each stub gets an id so that the ConstraintSet can address it.
                id = R.id.uikit_filter_tile_category
            }
        topParent.addView(mCategoryStubView)
        // The category width is a percent of the top block; for example, a resource value of 40
        // gives 0.4.
        topLayoutConstraint.constrainPercentWidth(
            mCategoryStubView.id,
            resources.getInteger(R.integer.filter_tile_category_width_percent).toFloat() / 100f
        )
        topLayoutConstraint.constrainHeight(
            mCategoryStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_text_height)
        )
        // The category is pinned only at the top edge of its block, and the block wraps to the
        // stub's height.
        topLayoutConstraint.connect(
            mCategoryStubView.id, ConstraintSet.TOP,
            topParent.id, ConstraintSet.TOP
        )
        // Runs after the stub is added, because the set finds views among topParent's children by
        // id.
        topLayoutConstraint.applyTo(topParent)

        // Центральный блок
        val centerParent = ConstraintLayout(context).apply {
            id = R.id.uikit_filter_tile_center
        }
        val centerLayoutConstraint = ConstraintSet()
        // The center block uses its own margin dimension, separate from the top block's offset.
        val centerOffset = resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_offset_middle)
        val centerLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, centerOffset, 0, centerOffset)
            gravity = DsGravity.parseGravityY(resources.getString(R.string.uikit_filter_tile_center_gravity))
        }
        addView(centerParent, centerLayoutParams)

        // Дополнительный текст
        mExtraStubView = createStub(R.style.Uikit_Stub_FilterTileExtra).apply {
            id = R.id.uikit_filter_tile_extra
        }
        centerParent.addView(mExtraStubView)

        // Заголовок
        mCaptionStubView = createStub(R.style.Uikit_Stub_FilterTileCaption).apply {
            id = R.id.uikit_filter_tile_caption
        }
        centerParent.addView(mCaptionStubView)

        // Футер
        mFooterStubView = createStub(R.style.Uikit_Stub_FilterTileFooter).apply {
            id = R.id.uikit_filter_tile_footer
        }
        centerParent.addView(mFooterStubView)

        // Ограничения плейсхолдеров
        centerLayoutConstraint.constrainPercentWidth(
            mExtraStubView.id,
            resources.getInteger(R.integer.filter_tile_extra_width_percent).toFloat() / 100f
        )
        centerLayoutConstraint.constrainHeight(
            mExtraStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_extra_height)
        )
        // Center stack: extra sits at the block top, caption below extra with caption_margin, and
        // footer below caption with footer_top. The block's wrapped height follows this chain.
        centerLayoutConstraint.connect(
            mExtraStubView.id, ConstraintSet.TOP,
            centerParent.id, ConstraintSet.TOP
        )
        centerLayoutConstraint.constrainPercentWidth(
            mCaptionStubView.id,
            resources.getInteger(R.integer.filter_tile_caption_width_percent).toFloat() / 100f
        )
        // The caption shares its height dimension with the category stub.
        centerLayoutConstraint.constrainHeight(
            mCaptionStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_text_height)
        )
        centerLayoutConstraint.connect(
            mCaptionStubView.id, ConstraintSet.TOP,
            mExtraStubView.id, ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_caption_margin)
        )
        centerLayoutConstraint.constrainPercentWidth(
            mFooterStubView.id,
            resources.getInteger(R.integer.filter_tile_footer_width_percent).toFloat() / 100f
        )
        centerLayoutConstraint.constrainHeight(
            mFooterStubView.id,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_footer_height)
        )
        centerLayoutConstraint.connect(
            mFooterStubView.id, ConstraintSet.TOP,
            mCaptionStubView.id, ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.uikit_filter_tile_footer_top)
        )
        centerLayoutConstraint.applyTo(centerParent)
    }

    /**
     * Returns a new stub with the current blink flag and the shared animator, not attached to any
     * parent; every stub the constructor builds is made through here.
     */
    fun createStub(@StyleRes styleRes: Int): UiKitStub {
        return UiKitStub(context, styleRes, mStubHasBlinkAnimation, mStubAnimator)
    }

    /**
     * Stores the flag for later createStub calls and applies it to all four existing stubs.
     */
    var stubHasBlinkAnimation: Boolean
        get() = mStubHasBlinkAnimation
        set(hasBlinkAnimation) {
            mStubHasBlinkAnimation = hasBlinkAnimation
            mCategoryStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mCaptionStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mFooterStubView.setHasBlinkAnimation(hasBlinkAnimation)
            mExtraStubView.setHasBlinkAnimation(hasBlinkAnimation)
        }
}
