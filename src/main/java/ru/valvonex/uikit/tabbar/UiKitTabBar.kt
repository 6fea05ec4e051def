package ru.valvonex.uikit.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import java.util.concurrent.CopyOnWriteArrayList
import ru.valvonex.models.user.User
import ru.valvonex.uikit.R
import ru.valvonex.utils.ViewUtils

/**
 * The app's bottom tab bar: one [UiKitTabBarItem] per [Item], in the order of the entries (an
 * item's ordinal is its child index and the index of its fragment stack). A click selects the
 * item and tells every registered listener; the flow item plays its click animation.
 */
class UiKitTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The tabs: the id UI tests find the caption by, the icon, the default title and, for the flow tab, its animation. */
    enum class Item(
        val uiId: String,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @RawRes val lottieRes: Int? = null,
    ) {
        MY_IVI("tabBarMyIvi", R.drawable.home_20, R.string.profile),
        SEARCH("tabBarSearch", R.drawable.search_20, R.string.search),
        FLOW("tabBarFlow", R.drawable.home_20, R.string.main_flow, R.raw.ui_kit_tabbar_play_flow_button_idle),
        FAVOURITES("tabBarFavourites", R.drawable.favorite_20, R.string.favorites),
        PROFILE("tabBarProfile", R.drawable.avatar_20, R.string.tab_bar_profile),
    }

    fun interface OnNavigationItemClickListener {
        fun onNavigationItemClick(item: Item)
    }

    val mOnNavigationItemClickListeners: MutableCollection<OnNavigationItemClickListener?> = CopyOnWriteArrayList()

    /** The flow tab's item, whose animation plays on clicks and idles otherwise. */
    var mFlowTabBarItem: UiKitTabBarItem? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        for (item in Item.values()) {
            val view = UiKitTabBarItem(context, data = item)
            view.setOnClickListener {
                setSelected(item)
                for (listener in mOnNavigationItemClickListeners) listener?.onNavigationItemClick(item)
                if (item == Item.FLOW) view.animateFlowClick()
            }
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            if (item == Item.FLOW) mFlowTabBarItem = view
        }
        setSelected(Item.MY_IVI)
    }

    private fun itemView(item: Item): UiKitTabBarItem = getChildAt(item.ordinal) as UiKitTabBarItem

    fun setSelected(item: Item) = setSelected(item.ordinal)

    /** Selects the child at [index] and clears the others. */
    fun setSelected(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    fun setTitle(item: Item, title: String?) {
        itemView(item).setTitle(title)
    }

    /** The profile tab shows the signed-in user's avatar (with the user's name on it) instead of its icon. */
    fun render(user: User?) {
        val profile = itemView(Item.PROFILE)
        profile.setIsHasAvatar(user != null)
        if (user != null) profile.getAvatar().setText(user.userName)
    }

    /** Hides the bulb badge of every tab. */
    fun hideBadges() {
        for (item in Item.values()) itemView(item).setIsBulbVisible(false)
    }

    fun hideProfileTab() {
        ViewUtils.setViewVisible(itemView(Item.PROFILE), false)
    }

    fun showProfileTab() {
        ViewUtils.setViewVisible(itemView(Item.PROFILE), true)
    }
}
