/*
 * Builds a tile view: the constructor inflates a fixed layout into this FrameLayout, looks up its
 * children and feeds the XML attributes through the public properties, whose setters push each
 * value straight into a child view. A type resource sets sizes, margins and the corner rounding
 * kept in mRounding. A style resource, applied by updateUiKitStyle, sets the container background,
 * caption colours, bulb style and icon, so it must come after the type. The checked state joins
 * the drawable state for the state lists, and icons load asynchronously, kept only if they match
 * the last requested value.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.annotation.DrawableRes
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ViewUtils

/**
 * Плитка с большим изображением и контентом.
 *
 * **Доступные типы:**
 *
 * [UiKitTileStyle] - обеспечивает общий цветовой набор для других параметров
 *
 * [UiKitTileType] - позволяет задать размеры элементов плитки
 *
 * [icon] - иконка плитки
 *
 * [avatarDrawable], [avatarText] - аватар плитки, может отображаться картинка или текст
 *
 * [caption] - описание плитки
 *
 * [isEnabled] - состояние доступности
 *
 * [isSelected] - состояние выбранности, отображаемое лампочкой
 *
 * [isChecked] - состояние отмеченности
 *
 * Основной способ использования - через xml разметку, но возможно задать значения и непосредственно через свойства вью.
 */
class UiKitTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Alpha of the container while disabled, read as a float from an integer resource.
     */
    private val mDisabledGlobalOpacity: Float = ResourceUtils.readFloatFromResource(resources, R.integer.ui_kit_tile_disabled_global_opacity)
    /**
     * Fade-in and fade-out times handed to the container's state-list background.
     */
    private val mTransitionDurationIn : Int = resources.getInteger(R.integer.ui_kit_tile_transition_duration_in)
    private val mTransitionDurationOut : Int = resources.getInteger(R.integer.ui_kit_tile_transition_duration_out)
    @Volatile private var mIsChecked: Boolean = false
    /**
     * The value last passed to updateIcon; the asynchronous load callback compares against it.
     */
    @Volatile private var mIconValue : Any? = null
    /**
     * Corner rounding taken from the type and used for the background drawable; zero until a type
     * is set.
     */
    private var mRounding : Int = 0
    /**
     * Стиль плитки: состоящий из целевого цвета плитки в разных состояниях.
     * Значение по умолчанию: [DEFAULT_STYLE]
     */
    var uiKitStyle : Int? = null
    set(value) {
        field = value
        // A null style is stored but changes nothing on screen.
        updateUiKitStyle(value)
    }
    /**
     * Тип плитки: размеры элементов.
     * Значение по умолчанию: [DEFAULT_TYPE]
     */
    var uiKitType : Int? = null
        set(value) {
            field = value
            // A null type keeps the current sizes. The indices below are positions in the
            // UiKitTileType styleable, and each missing dimension reads as 0.
            if(value != null) {
                val typeArray: TypedArray = context.obtainStyledAttributes(value, R.styleable.UiKitTileType)
                mRounding = typeArray.getDimensionPixelSize(12, 0)
                (mContainerView.layoutParams as FrameLayout.LayoutParams).height = typeArray.getDimensionPixelSize(6, 0)
                (mTopSpace.layoutParams as RelativeLayout.LayoutParams).height = typeArray.getDimensionPixelSize(10, 0)
                (mImageContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = typeArray.getDimensionPixelSize(11, 0)
                    marginEnd = typeArray.getDimensionPixelSize(11, 0)
                }
                (mIconView.layoutParams as FrameLayout.LayoutParams).apply {
                    width = typeArray.getDimensionPixelSize(8, 0)
                    height = typeArray.getDimensionPixelSize(8, 0)
                    bottomMargin = typeArray.getDimensionPixelSize(7, 0)
                }
                val avatarSizeStyle = typeArray.getResourceId(2, 0)
                // The avatar takes its own size style from the type.
                mAvatarView.size = avatarSizeStyle
                (mAvatarView.layoutParams as FrameLayout.LayoutParams).apply {
                    width = typeArray.getDimensionPixelSize(3, 0)
                    height = typeArray.getDimensionPixelSize(0, 0)
                    bottomMargin = typeArray.getDimensionPixelSize(1, 0)
                }
                val avatarStyle = typeArray.getResourceId(5, 0)
                mCaptionView.setStyle(avatarStyle)
                (mCaptionView.layoutParams as RelativeLayout.LayoutParams).apply {
                    marginStart = typeArray.getDimensionPixelSize(11, 0)
                    marginEnd = typeArray.getDimensionPixelSize(11, 0)
                }
                // A count of 1 makes the caption single-line; any other count only caps the lines.
                UiKitUtils.setTextMaxLines(mCaptionView, typeArray.getInteger(4, 0))
                (mBottomSpace.layoutParams as RelativeLayout.LayoutParams).height = typeArray.getDimensionPixelSize(9, 0)
                // The style is reapplied so the background picks up the new mRounding; during
                // construction the style is still null here, so this returns at once.
                updateUiKitStyle(uiKitStyle)
            }
        }
    private val mTopSpace : Space
    private val mContainerView : RelativeLayout
    private val mBulbView : UiKitBulb
    private val mImageContainer : FrameLayout
    private val mIconView : ImageView
    private val mAvatarView : UiKitAvatar
    private val mCaptionView : UiKitTextView
    private val mBottomSpace : Space

    /**
     * Картинка аватара плитки
     */
    var avatarDrawable : Drawable? = null
    set(value) {
        field = value
        mAvatarView.getProfileImageView().setImageDrawable(value)
        // Avatar visibility follows whichever of this and avatarText was set last.
        ViewUtils.setViewVisible(mAvatarView, value != null)
    }
    /**
     * Текстовый аватар плитки
     */
    var avatarText : String? = null
    set(value) {
        field = value
        mAvatarView.setText(value)
        // A blank or null text hides the avatar, even if an image was set before.
        ViewUtils.setViewVisible(mAvatarView, !value.isNullOrBlank())
    }
    /**
     * Текст описания или наименования плитки
     */
    var caption : String? = null
    set(value) {
        field = value
        mCaptionView.text = value
    }
    /**
     * Отображение лампочки
     */
    var hasBulb : Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mBulbView, value)
        }
    /**
     * Значок плитки.
     * Чтобы задать значок по названию, смотрите [iconNameText]
     */
    @DrawableRes
    var icon : Int = 0
        set(value) {
            field = value
            // The icon is rebuilt only once a style is set; with no style it is hidden.
            updateIcon(uiKitStyle, value)
        }
    /**
     * Значок плитки, задаваемый по названию.
     *
     * Приоритет над значением [icon]
     */
    var iconNameText : String? = null
        set(value) {
            field = value
            // Setting null hides the icon even when icon holds a resource, until the style is
            // reapplied.
            updateIcon(uiKitStyle, value)
        }

    override fun isChecked(): Boolean = mIsChecked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Room is reserved for the checked state so mergeDrawableStates has a free slot;
        // refreshDrawableState in setChecked leads here.
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Skips refreshing the drawable state when nothing changes. The bulb is restyled to match
        // the new checked state.
        if(mIsChecked != checked) {
            mIsChecked = checked
            refreshDrawableState()
            updateBulb()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the inner container is dimmed; the tile's own alpha is untouched.
        mContainerView.alpha = if(enabled) 1f else mDisabledGlobalOpacity
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The bulb style depends on both selected and checked, so it is redone on each change.
        updateBulb()
    }

    override fun toggle() {
        // Goes through setChecked, so the drawable state and bulb refresh together.
        setChecked(!mIsChecked)
    }

    @Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST")
    fun updateBulb() {
        // Picks one of four bulb styles, by checked first and then by selected.
        mBulbView.uiKitStyle = when(mIsChecked) {
            true -> if(isSelected) 2132020435 else 2132020434
            false -> if(isSelected) 2132020447 else 2132020446
        }
    }

    /**
     * _styleResId is the tile style whose colour names tint the icon; value is a drawable resource
     * id or an icon name.
     */
    fun updateIcon(_styleResId: Int?, value: Any?) {
        mIconValue = value
        // Zero covers an unset resource id, so an empty icon hides the view.
        if(_styleResId == null || value == null || value == 0) {
            ViewUtils.setViewVisible(mIconView, false)
            return
        }
        // Eight colour names from the style, passed alongside the eight-entry DEFAULT_STATES
        // below; slots 0 and 1, and 4 and 5, share a name.
        val ids = arrayOfNulls<String>(8)
        val a = context.obtainStyledAttributes(_styleResId, R.styleable.UiKitTileStyle)
        ids[0] = a.getString(7)
        ids[1] = a.getString(7)
        ids[2] = a.getString(8)
        ids[3] = a.getString(6)
        ids[4] = a.getString(10)
        ids[5] = a.getString(10)
        ids[6] = a.getString(11)
        ids[7] = a.getString(9)
        val idsList = ids.toList()
        // A missing attribute becomes SoleaColors.bypass.
        val colors = idsList.map { id -> id?.let { soleaColorOf(it) } ?: SoleaColors.bypass }
        val drawable = when (value) {
            is String -> SoleaItem.iconsOf(value, colors)
            is Int -> SoleaItem.iconsOf(value, colors)
            else -> null
        }
        if (drawable != null) {
            // The load is asynchronous; its result is applied only if value is still the last one
            // passed to updateIcon, so a slow load cannot replace a newer icon.
            loadStateListDrawable(context, 0, DEFAULT_STATES, drawable) { resultDrawable ->
                if (value === mIconValue) {
                    mIconView.setImageDrawable(resultDrawable)
                    ViewUtils.setViewVisible(mIconView, true)
                }
            }
        }
        // The attributes are recycled once read; the callback uses only the built drawable.
        a.recycle()
    }

    fun updateUiKitStyle(_styleResId: Int?) {
        // With a null style nothing changes, not even the icon.
        if(_styleResId == null) return
        // Eight background colours, passed with DEFAULT_STATES; slots 0 and 1, and 4 and 5, repeat
        // a colour. Every slot is filled, so requireNoNulls cannot throw.
        val ids = arrayOfNulls<Int>(8)
        val a = context.obtainStyledAttributes(_styleResId, R.styleable.UiKitTileStyle)
        ids[0] = a.resources.getColor(2131107768)
        ids[1] = a.resources.getColor(2131107768)
        ids[2] = a.resources.getColor(2131107766)
        ids[3] = a.resources.getColor(2131107764)
        ids[4] = a.resources.getColor(2131107772)
        ids[5] = a.resources.getColor(2131107772)
        ids[6] = a.resources.getColor(2131107774)
        ids[7] = a.resources.getColor(2131107770)
        val idsList = ids.requireNoNulls().toList()
        // The background animates between states with the stored durations and has corners rounded
        // by mRounding, so it goes stale if the type changes without this rerun.
        val drawable = ViewStateHelper.generateStateList(mTransitionDurationIn, mTransitionDurationOut, DEFAULT_STATES, idsList,
                mRounding, null, 0)
        mContainerView.background = drawable

        // Caption colours for the same eight states, built into a ColorStateList over
        // DEFAULT_STATES_ARRAY.
        val text = IntArray(8)
        text[0] = a.resources.getColor(2131107765)
        text[1] = a.resources.getColor(2131107765)
        text[2] = a.resources.getColor(2131107767)
        text[3] = a.resources.getColor(2131107763)
        text[4] = a.resources.getColor(2131107771)
        text[5] = a.resources.getColor(2131107771)
        text[6] = a.resources.getColor(2131107773)
        text[7] = a.resources.getColor(2131107769)
        val textColorStateList = ColorStateList(DEFAULT_STATES_ARRAY, text)
        mCaptionView.setTextColor(textColorStateList)
        a.recycle()
        updateBulb()
        // A non-blank icon name wins over the icon resource; with neither, updateIcon gets 0 and
        // hides the icon.
        updateIcon(_styleResId, if(!iconNameText.isNullOrBlank()) iconNameText else icon)
    }

    companion object {
        /**
         * The same states as a list for the drawables and as an array for the caption's
         * ColorStateList.
         */
        private val DEFAULT_STATES = ViewStateHelper.DEFAULT_CHECKED_STATES_LIST
        private val DEFAULT_STATES_ARRAY = ViewStateHelper.DEFAULT_CHECKED_STATES
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
        /**
         * Тип плитки по умолчанию.
         */
        const val DEFAULT_TYPE = R.style.ui_kit_tile_default_type
        /**
         * Стиль плитки по умолчанию.
         */
        const val DEFAULT_STYLE = R.style.ui_kit_tile_default_style
    }

    /**
     * Children are looked up before any property is set, as every setter writes to them. icon and
     * iconNameText are set while the style is still null, so they only hide the icon; uiKitType
     * then sets sizes, and uiKitStyle, set last, draws the background and loads the icon with the
     * final mRounding.
     */
    init {
        View.inflate(context, R.layout.ui_kit_tile, this)
        mTopSpace = findViewById(R.id.topSpace)
        mContainerView = findViewById(R.id.uiKitTile)
        mBulbView = findViewById(R.id.uiKitTileBulb)
        mImageContainer = findViewById(R.id.imageContainer)
        mIconView = findViewById(R.id.iconImageView)
        mAvatarView = findViewById(R.id.avatar)
        mCaptionView = findViewById(R.id.captionTextView)
        mBottomSpace = findViewById(R.id.bottomSpace)

        // Indices are positions in the UiKitTile styleable; a missing type or style falls back to
        // DEFAULT_TYPE or DEFAULT_STYLE.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitTile)
        hasBulb = attributesArray.getBoolean(3, false)
        icon = attributesArray.getResourceId(4, 0)
        iconNameText = attributesArray.getString(5)
        avatarText = attributesArray.getString(0)
        caption = attributesArray.getString(1)
        setChecked(attributesArray.getBoolean(2, false))
        uiKitType = attributesArray.getResourceId(7, DEFAULT_TYPE)
        uiKitStyle = attributesArray.getResourceId(6, DEFAULT_STYLE)
        attributesArray.recycle()
    }
}
