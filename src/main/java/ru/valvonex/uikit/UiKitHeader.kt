package ru.valvonex.uikit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import ru.valvonex.utils.ViewUtils

/**
 * Компонент для отображения заголовка с опциональным подзаголовком.
 *
 * Компонент имеет три свойства: [style], [size] и [truncateMode] которые принимают значения типа
 * [Int] (ресурс-идентификатор), и типов [Size] и [TruncateMode] соответственно.
 *
 * @constructor
 * @param context - контекст определяющий настоящий [UiKitType]
 * @param attrs - аттрибуты полученные из разметки
 * @param defStyleAttr - аттрибуты полученные из темы приложения
 * @param defStyleRes - стиль полученный из темы приложения
 */
class UiKitHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /** Текущий стиль */
    var style: Int = DEFAULT_STYLE
        /**
         * Устанавливает [style], который ссылается на зарезервированный
         * ресурс.
         *
         * @param newStyle - ресурс-стиль
         */
        set(newStyle) {
            field = newStyle
            setStyleInner(newStyle)
        }

    /** - Размер текущего стиля. */
    var size: Size = DEFAULT_SIZE
        /**
         * Устанавливает [size] для текущего стиля, строки будут отражены на подготовку
         * элементов внутри самого компонента.
         */
        set(newSize) {
            field = newSize
            setSizeInner(newSize)
        }

    /** Имеет группу значений [TruncateMode] и является текущим. */
    var truncateMode: TruncateMode = DEFAULT_TRUNCATE_MODE
        /**
         * Устанавливает новый [truncateMode]. Немедленно отражается на компоненте.
         */
        set(newTruncateMode) {
            field = newTruncateMode
            setTruncateModeInner(newTruncateMode)
        }

    private val mTitleTxt: UiKitTextView = UiKitTextView(context).apply { ellipsize = TextUtils.TruncateAt.END }
    private val mSubtitleTxt: UiKitTextView = UiKitTextView(context).apply { ellipsize = TextUtils.TruncateAt.END }

    /**
     * Field initializers for style, size and truncateMode set only the backing fields, so their
     * setters first run in this block.
     */

    private fun setStyleInner(@StyleRes commonStyleRes: Int) {
        context.obtainStyledAttributes(commonStyleRes, R.styleable.UiKitHeaderStyle).apply {
            // A missing color falls back to 0, which is fully transparent text.
            val titleTxtColor = getColor(R.styleable.UiKitHeaderStyle_uhsTitleTxtColor, 0)
            val subtitleTxtColor = getColor(R.styleable.UiKitHeaderStyle_uhsSubtitleTxtColor, 0)
            mTitleTxt.setTextColor(titleTxtColor)
            mSubtitleTxt.setTextColor(subtitleTxtColor)
            recycle()
        }
    }

    private fun setSizeInner(size: Size) {
        context.obtainStyledAttributes(size.styleRes, R.styleable.UiKitHeaderSize).apply {
            val titleTxtAppearance = getResourceId(R.styleable.UiKitHeaderSize_uhsTitleTxtAppearance, 0)
            val subtitleTxtAppearance =
                getResourceId(R.styleable.UiKitHeaderSize_uhsSubtitleTxtAppearance, 0)
            // A missing margin gives 0, which places the subtitle directly under the title.
            val innerMargin = getDimensionPixelSize(R.styleable.UiKitHeaderSize_uhsInnerMargin, 0)
            mTitleTxt.setStyle(titleTxtAppearance)
            mSubtitleTxt.setStyle(subtitleTxtAppearance)

            val subtitleLP = mSubtitleTxt.layoutParams as MarginLayoutParams
            subtitleLP.topMargin = innerMargin
            recycle()
        }
    }

    private fun setTruncateModeInner(truncateMode: TruncateMode) {
        context.obtainStyledAttributes(truncateMode.styleRes, R.styleable.UiKitHeaderTruncateMode).apply {
            // A missing max-lines attribute gives Int.MAX_VALUE, so the text is effectively
            // unlimited.
            UiKitUtils.setTextMaxLines(
                mTitleTxt,
                getInteger(R.styleable.UiKitHeaderTruncateMode_uhtmTitleMaxLines, Int.MAX_VALUE),
            )
            UiKitUtils.setTextMaxLines(
                mSubtitleTxt,
                getInteger(R.styleable.UiKitHeaderTruncateMode_uhtmSubtitleMaxLines, Int.MAX_VALUE),
            )
            recycle()
        }
    }

    /**
     * - Заголовок. Поддерживает данные с типом [String], [CharSequence], [Spannable],
     * [StringBuilder].
     */
    var title: CharSequence?
        get() = mTitleTxt.text
        set(sequence) {
            mTitleTxt.text = sequence
        }

    /**
     * - Подзаголовок. Поддерживает данные с типом [String], [CharSequence], [Spannable],
     * [StringBuilder].
     *
     * Если подзаголовок пустой или `null`, он скрывается.
     */
    var subtitle: CharSequence?
        get() = mSubtitleTxt.text
        set(sequence) {
            mSubtitleTxt.text = sequence
            ViewUtils.setViewVisible(mSubtitleTxt, !TextUtils.isEmpty(sequence))
        }

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitHeader, defStyleAttr, defStyleRes)
        // Both text views must be added before size is assigned, because setSizeInner casts
        // mSubtitleTxt.layoutParams, which is null until the view has a parent.
        addView(mTitleTxt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(mSubtitleTxt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Even without the attribute the setter runs with the current value, so the default style
        // is always applied.
        style = a.getResourceId(R.styleable.UiKitHeader_uhStyle, style)
        // The XML integer is an enum ordinal. A value out of range throws, and reordering Size or
        // TruncateMode changes what existing layouts select.
        size = Size.entries[a.getInteger(R.styleable.UiKitHeader_uhSize, size.ordinal)]
        truncateMode = TruncateMode.entries[a.getInteger(R.styleable.UiKitHeader_uhTruncateMode, truncateMode.ordinal)]
        title = a.getString(R.styleable.UiKitHeader_uhTitle)
        subtitle = a.getString(R.styleable.UiKitHeader_uhSubtitle)
        // The typed array must be recycled after reading and must not be used afterwards.
        a.recycle()
    }

    /**
     * Необходимо для растягивания области нажатий до минимально допустимого размера.
     */
    override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)
        // The touch area is recalculated only when the size actually changes, not on every layout
        // pass.
        if (width != oldW || height != oldH) {
            ViewUtils.extendMinTouchArea(this, width, height)
        }
    }

    /**
     * Описание параметров [UiKitHeader] в зависимости от размеров экрана.
     *
     * @param styleRes - ресурс стиля
     */
    enum class Size(@StyleRes public val styleRes: Int) {
        /**
         * Declaration order matters: uhSize in XML selects an entry by its ordinal.
         */
        OGOL(R.style.UiKitHeaderSize_Ogol),
        HAGUK(R.style.UiKitHeaderSize_Haguk),
        GNURL(R.style.UiKitHeaderSize_Gnurl),
        OGOL_NARROW(R.style.UiKitHeaderSize_OgolNarrow),
        HAGUK_NARROW(R.style.UiKitHeaderSize_HagukNarrow),
        GNURL_NARROW(R.style.UiKitHeaderSize_GnurlNarrow),
    }

    /**
     * Максимальное количество строк для текстовых полей компонента.
     *
     * @param styleRes - ресурс стиля
     */
    enum class TruncateMode(@StyleRes public val styleRes: Int) {
        /** Количество строк не ограничено */
        UNLIMITED(R.style.UiKitHeaderTruncateMode_Unlimited),

        /** Один на один. Одна строка заголовка и одна строка подзаголовка */
        T1S1(R.style.UiKitHeaderTruncateMode_T1S1),

        /** Количество строк не ограничено, для использования в узких местах */
        UNLIMITED_NARROW(R.style.UiKitHeaderTruncateMode_Unlimited_Narrow),

        /** Один на один, для использования в узких местах */
        T1S1_NARROW(R.style.UiKitHeaderTruncateMode_T1S1_Narrow)
    }

    companion object {
        /** Дефолтный [size] равный для `Ogol` */
        @JvmField
        public val DEFAULT_SIZE: Size = Size.OGOL

        /** Дефолтный [truncateMode], `UNLIMITED` */
        @JvmField
        public val DEFAULT_TRUNCATE_MODE: TruncateMode = TruncateMode.UNLIMITED

        /** Дефолтный [style], `UiKit.ToneHigh.Header` */
        @JvmField
        public val DEFAULT_STYLE: Int = R.style.UiKit_ToneHigh_Header
    }
}
