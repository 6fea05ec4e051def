/*
 * Resolves three player gesture layouts, a horizontal one, a vertical one and the popup screen, to
 * their generated binding classes. A tag string from InnerLayoutIdLookup gives the R.layout id,
 * and INTERNAL_LAYOUT_ID_LOOKUP turns that id into local index 1, 2 or 3. getDataBinder picks the
 * binding by that index after it checks that the view's tag is the expected one. Both tables must
 * be kept in step. A layout added to only one of them gets 0 from getLayoutId or null from
 * getDataBinder.
 */
package ru.valvonex.screenplayergesturespopup

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ru.valvonex.pages.addDependencies
import ru.valvonex.screenplayergesturespopup.databinding.PlayerGesturesLayoutHorizontalBindingImpl
import ru.valvonex.screenplayergesturespopup.databinding.PlayerGesturesLayoutVerticalBindingImpl
import ru.valvonex.screenplayergesturespopup.databinding.PlayerGesturesPopupScreenLayoutBindingImpl

open class DataBinderMapperImpl : DataBinderMapper() {
    final override fun getDataBinder(
        component: DataBindingComponent?,
        view: View,
        layoutId: Int,
    ): ViewDataBinding? {
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        // A layout id that is not in the table reads as 0, so only these three layouts go further.
        // A view with no tag whose layout is unknown returns null instead of throwing.
        if (localizedLayoutId > 0) {
            val tag = view.tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            // Each branch number is the value stored for its ru.valvonex.screenplayergesturespopup.R.layout id below. For example,
            // player_gestures_layout_vertical maps to 2, so case 2 builds
            // PlayerGesturesLayoutVerticalBindingImpl.
            when (localizedLayoutId) {
              1 -> {
                // Each case accepts only its own tag. For instance, the horizontal layout id with
                // the vertical tag throws here rather than building the vertical binding.
                if ("layout/player_gestures_layout_horizontal_0".equals(tag)) {
                    return PlayerGesturesLayoutHorizontalBindingImpl(component, view)
                }
                throw IllegalArgumentException("The tag for player_gestures_layout_horizontal is invalid. Received: " + tag)
              }
              2 -> {
                if ("layout/player_gestures_layout_vertical_0".equals(tag)) {
                    return PlayerGesturesLayoutVerticalBindingImpl(component, view)
                }
                throw IllegalArgumentException("The tag for player_gestures_layout_vertical is invalid. Received: " + tag)
              }
              3 -> {
                if ("layout/player_gestures_popup_screen_layout_0".equals(tag)) {
                    return PlayerGesturesPopupScreenLayoutBindingImpl(component, view)
                }
                throw IllegalArgumentException("The tag for player_gestures_popup_screen_layout is invalid. Received: " + tag)
              }
            }
        }
        return null
    }

    final override fun getDataBinder(
        component: DataBindingComponent?,
        views: Array<View>,
        layoutId: Int,
    ): ViewDataBinding? {
        // An empty views array returns null before the lookup, so views[0] below always has an
        // element.
        if (views.size == 0) {
            return null
        }
        val localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
        if (localizedLayoutId > 0) {
            val tag = views[0].tag
            if (tag == null) {
                throw RuntimeException("view must have a tag")
            }
            // None of the three layouts has a multi-root case, so once the tag check passes, this
            // overload returns null.
            when (localizedLayoutId) {
            }
        }
        return null
    }

    final override fun collectDependencies(): List<DataBinderMapper> {
        // The list starts empty with room for four. Its contents come only from addDependencies,
        // and each call builds a new list.
        val list = ArrayList<DataBinderMapper>(4)
        addDependencies(list)
        return list
    }

    final override fun getLayoutId(tag: String?): Int {
        if (tag == null) {
            return 0
        }
        val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
        // HashMap.get returns null for an unknown tag, and that null becomes 0, the same value the
        // index lookup uses for absent layouts.
        return if (tmpVal == null) 0 else tmpVal
    }

    object InnerLayoutIdLookup {
        @JvmField
        val sKeys = HashMap<String, Int>(3).apply {
            put("layout/player_gestures_layout_horizontal_0", ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_layout_horizontal)
            put("layout/player_gestures_layout_vertical_0", ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_layout_vertical)
            put("layout/player_gestures_popup_screen_layout_0", ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_popup_screen_layout)
        }
    }

    override fun convertBrIdToString(localId: Int): String? = InnerBrLookup.sKeys.get(localId)

    object InnerBrLookup {
        @JvmField
        val sKeys = SparseArray<String>(11)

        init {
            sKeys.put(0, "_all")
            sKeys.put(1, "contentInfoState")
            sKeys.put(2, "episode")
            sKeys.put(3, "item")
            sKeys.put(4, "itemState")
            sKeys.put(5, "progressState")
            sKeys.put(6, "showAgeRating")
            sKeys.put(7, "state")
            sKeys.put(8, "tileState")
            sKeys.put(9, "tvChannelItemState")
            sKeys.put(10, "tvChannelProgramItemState")
        }
    }

    companion object {
        @JvmField
        val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(3).apply {
            put(ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_layout_horizontal, 1)
            put(ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_layout_vertical, 2)
            put(ru.valvonex.screenplayergesturespopup.R.layout.player_gestures_popup_screen_layout, 3)
        }
    }
}
