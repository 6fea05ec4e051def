/*
 * A FrameLayout row that inflates uikit_account_plank_widget_layout with an avatar, a badge, a
 * title, a subtitle and a switcher. Each property setter stores its value and pushes it to the
 * child view that init found by id.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.valvonex.uikit.avatar.UiKitAvatar
import ru.valvonex.uikit.poster.UiKitTextBadge

class UiKitAccountPlankPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var mAvatarView: UiKitAvatar
    private val mBadge: UiKitTextBadge
    private val mTitle: UiKitTextView
    private val mSubTitle: UiKitTextView
    private val mSwitcher: UiKitSwitcher
    private var mSwitcherClickListener: ((View) -> Unit)? = null

    var avatar: Drawable? = null
        set(avatar) {
            field = avatar
            mAvatarView.getProfileImageView().setImageDrawable(avatar)
            mAvatarView.requestLayout()
        }

    fun setChildBadge(value: CharSequence?) {
        mBadge.text = value
        // INVISIBLE, not GONE, so an empty badge still keeps its space in the layout.
        mBadge.visibility = if (value.isNullOrEmpty()) INVISIBLE else VISIBLE
        mBadge.requestLayout()
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            mTitle.text = value
            mTitle.requestLayout()
            // The avatar gets the same text as the title.
            mAvatarView.setText(value)
        }

    var extra: CharSequence? = null
        set(value) {
            field = value
            mSubTitle.text = value
            mSubTitle.requestLayout()
        }

    /**
     * The initial values of this property and isSwitcherChecked aren't written to mSwitcher,
     * because Kotlin runs no setter for an initializer. The switcher keeps its layout state until
     * each property is set.
     */
    var isSwitcherEnabled: Boolean = true
        set(value) {
            field = value
            mSwitcher.isEnabled = value
        }

    /**
     * One callback serves clicks on the whole row and on the switcher, receiving whichever view
     * was clicked.
     */
    fun setPlankOnClickListener(switcherClickListener: (View) -> Unit) {
        mSwitcherClickListener = switcherClickListener
        setOnClickListener { view: View ->
            switcherClickListener(view)
        }
        mSwitcher.setOnClickListener { view: View ->
            switcherClickListener(view)
        }
    }

    var isSwitcherChecked: Boolean = false
        set(value) {
            field = value
            mSwitcher.isChecked = value
        }

    init {
        // Inflation must come before the lookups, and every setter relies on these children being
        // found.
        inflate(context, R.layout.uikit_account_plank_widget_layout, this)
        mAvatarView = findViewById(R.id.avatar)
        mBadge = findViewById(R.id.tv_badge)
        mTitle = findViewById(R.id.tv_title)
        mSubTitle = findViewById(R.id.tv_sub_title)
        mSwitcher = findViewById(R.id.sw_child_settings)

    }
}
