/*
 * Shows an icon inside a circle within a larger container, with sizes and colours taken from
 * DsIconContainer. Init builds three nested views: the outer container, an inner circle centred in
 * it, and the icon centred in the circle. Both setters return early when the value has not
 * changed, and both end by reapplying the icon. No icon is applied until a style criterion has
 * been set, so setting the name before the style is safe: the name is stored and used once the
 * style arrives.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.px
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Компонент иконки в круглом контейнере, стиль которого задаётся через [DsIconContainer].
 */
class UiKitIconContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mContainerView: FrameLayout
    private val mInnerCircleView: FrameLayout
    private val mIconView: ImageView
    @Volatile
    private var mIconName: String? = null
    @Volatile
    private var mStyleCriterion: DsIconContainer.Style.BaseStyle? = null

    init {
        // Children may draw outside their own bounds and the padding area.
        clipChildren = false
        clipToPadding = false

        mContainerView = FrameLayout(context)
        addView(mContainerView)

        (mContainerView.layoutParams as LayoutParams).apply {
            width = DsIconContainer.width.px
            height = DsIconContainer.height.px
        }

        mInnerCircleView = FrameLayout(context)
        mContainerView.addView(mInnerCircleView)

        (mInnerCircleView.layoutParams as LayoutParams).apply {
            width = DsIconContainer.innerCircleWidth.px
            height = DsIconContainer.innerCircleHeight.px
            gravity = DsGravity.parseGravity("center", "center")
        }

        mIconView = ImageView(context)
        mInnerCircleView.addView(mIconView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        (mIconView.layoutParams as LayoutParams).apply {
            gravity = DsGravity.parseGravity("center", "center")
        }
    }

    /**
     * Обновить имя иконки для отображения.
     * Параметр style определяет, какой тип иконки соответствует заданному имени.
     *
     * @param iconName наименование иконки
     */
    fun setIconName(iconName: String?) {
        // Kotlin's String?.equals treats two nulls as equal, so repeated null names also return
        // early.
        if (mIconName.equals(iconName, ignoreCase = false)) return

        mIconName = iconName

        // Does nothing while no style criterion is set; setStyleCriterion applies the stored name
        // later.
        mIconName.updateIcon(this)
    }

    /**
     * Обновить критерий типа, определяющий стиль компонента.
     *
     * @param styleCriterion критерий стиля
     */
    fun setStyleCriterion(styleCriterion: DsIconContainer.Style.BaseStyle) {
        if (mStyleCriterion == styleCriterion) return

        mStyleCriterion = styleCriterion

        mStyleCriterion?.also {
            // The outer container gets the style's round gradient, and the inner circle gets a
            // plain oval in the style's fill colour.
            mContainerView.background = createRoundGradient(it.fillGradient).addShadow(it.shadow)

            mInnerCircleView.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(it.innerCircleFillColor.toArgb())
            }
        }

        // Reapplies the icon, since the style decides both its colour key and whether the name is
        // used at all.
        mIconName.updateIcon(this)
    }

    /** Метод-расширение для обновления отображаемой иконки */
    private fun String?.updateIcon(container: UiKitIconContainer) {
        container.mStyleCriterion?.also {
            when {
                // The name is used only when the style carries no icon of its own (iconData is
                // NOTHING); otherwise the style's iconData wins and the name is ignored. A null
                // name always falls through to the style's data.
                it.iconData == SoleaTypedItem.NOTHING && this != null -> {
                    container.mIconView.applySoleaItem(
                        SoleaItem.iconOf(this, it.iconColorKey),
                        true,
                    )
                }
                else -> {
                    container.mIconView.applySoleaItem(
                        SoleaItem(it.iconData, it.iconColorKey),
                        true,
                    )
                }
            }
        }
    }
}
