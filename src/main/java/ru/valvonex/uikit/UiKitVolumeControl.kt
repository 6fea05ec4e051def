/*
 * A volume icon of fixed size whose look comes from style resources: the level style supplies the
 * icon background, the mode style supplies the view width, and a dimen supplies the height. Both
 * styles are read as XML attributes in init and can be changed later through their setters.
 * onMeasure then forces that width and height, whatever the parent offers.
 */
package ru.valvonex.uikit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes

import ru.valvonex.dskt.DsGravity

class UiKitVolumeControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val mIcon: View = View(context)
    private val mHeight = resources.getDimension(R.dimen.player_appearance_button_size)
    /**
     * Stays 0 until a mode is applied, which init does before any measure.
     */
    private var mWidth = 0f

    var level: Level = Level.OFF
        set(value) {
            field = value
            setLevelInner(value)
        }

    var mode: Mode = Mode.WITHOUT_VALUE_BLOCK
        set(value) {
            field = value
            setModeInner(value)
        }

    enum class Level(@StyleRes val styleRes: Int) {
        OFF(R.style.PlayerVolumeControlLevelOff),
        MIN(R.style.PlayerVolumeControlLevelMin),
        MID(R.style.PlayerVolumeControlLevelMid),
        MAX(R.style.PlayerVolumeControlLevelMax)
    }

    enum class Mode(@StyleRes val styleRes: Int) {
        WITHOUT_VALUE_BLOCK(R.style.PlayerVolumeControlModeWithoutValueBlock),
        WITH_VALUE_BLOCK(R.style.PlayerVolumeControlModeWithValueBlock)
    }

    init {
        val iconSize = resources.getDimensionPixelSize(R.dimen.player_appearance_icon_size)
        val iconGravity = DsGravity.parseGravityY(resources.getString(R.string.player_volume_control_gravity))
        addView(mIcon, LayoutParams(iconSize, iconSize, iconGravity))

        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitVolumeControl, defStyleAttr, defStyleRes)

        val levelIndex = ta.getInt(R.styleable.UiKitVolumeControl_level, 0)
        val modeIndex = ta.getInt(R.styleable.UiKitVolumeControl_mode, 0)

        // Attribute values are enum ordinals, with 0 as WITHOUT_VALUE_BLOCK and OFF, and a value
        // outside the enum throws; assigning through the setters applies the styles, which the
        // property defaults alone never do.
        mode = Mode.values()[modeIndex]
        level = Level.values()[levelIndex]

        ta.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setLevelInner(level: Level) {
        val ta = context.obtainStyledAttributes(level.styleRes, R.styleable.UiKitVolumeControlLevel)
        mIcon.background = ta.getDrawable(R.styleable.UiKitVolumeControlLevel_drawable)
        ta.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setModeInner(mode: Mode) {
        val ta = context.obtainStyledAttributes(mode.styleRes, R.styleable.UiKitVolumeControlMode)
        // A mode style without a width gives 0 and so a zero-wide view; requestLayout makes a new
        // width take effect.
        mWidth = ta.getDimension(R.styleable.UiKitVolumeControlMode_width, 0f)
        requestLayout()
        ta.recycle()
    }

    /**
     * A 48 px mode width and a 40 px height give an exact 48x40 measure, whatever the parent's
     * specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight.toInt(), MeasureSpec.EXACTLY)
            )
    }
}
