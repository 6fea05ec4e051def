/*
 * Describes the tab bar entries. Fixed tabs are singleton objects, and tabs whose icon, animation,
 * title or badge vary are classes built with those values. Each item's stack index is the ordinal
 * of its Type entry, so reordering Type changes every index. Equality and hashing are final, so
 * every subclass compares the same way.
 */
package ru.valvonex.client.model

import ru.valvonex.client.R
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import kotlin.jvm.JvmStatic

/**
 * An item has either a string resource title or a plain title: Profile is the only subclass that
 * sets title, and all the others set titleRes.
 */
sealed class TabBarItem(

    val uiId: String,

    val fragmentStackIndex: Int,

    @StringRes
    val titleRes: Int? = null,

    val title: String? = null,

    @DrawableRes
    val icon: Int? = null,

    @RawRes
    val lottie: Int? = null,

    val withBulb: Boolean = false,

    val badgeText: String? = null,
) {
    object MyIvi : TabBarItem(
        uiId = "my_ivi",
        fragmentStackIndex = Type.MY_IVI.ordinal,
        titleRes = R.string.bottom_bar_ivi,
        icon = R.drawable.ic_my_ivi,
    )

    object Flow : TabBarItem(
        uiId = "flow",
        fragmentStackIndex = Type.FLOW.ordinal,
        titleRes = R.string.main_flow,
        icon = R.drawable.ic_flows,
    )

    object Search : TabBarItem(
        uiId = "search",
        fragmentStackIndex = Type.SEARCH.ordinal,
        titleRes = R.string.button_search,
        icon = R.drawable.ic_search,
    )

    class VerticalSeries(
        @RawRes lottie: Int? = null,
        @DrawableRes icon: Int? = null
    ) : TabBarItem(
        uiId = "short_shows",
        fragmentStackIndex = Type.VERTICAL_SERIES.ordinal,
        titleRes = R.string.button_short_shows,
        icon = icon,
        lottie = lottie
    )

    object Favourites : TabBarItem(
        uiId = "favourites",
        fragmentStackIndex = Type.FAVOURITES.ordinal,
        titleRes = R.string.bottom_bar_favourites,
        icon = R.drawable.ic_favourites,
    )

    class Profile(
        title: String,
        @DrawableRes icon: Int? = null,
        withBulb: Boolean,
        badgeText: String?,
    ) : TabBarItem(
        uiId = "profile",
        fragmentStackIndex = Type.PROFILE.ordinal,
        title = title,
        icon = icon,
        withBulb = withBulb,
        badgeText = badgeText,
    )

    class Audio(
        @RawRes lottie: Int? = null,
        @DrawableRes icon: Int? = null,
    ) : TabBarItem(
        uiId = "audio",
        fragmentStackIndex = Type.AUDIO.ordinal,
        titleRes = R.string.kids_sidemenu_audio,
        lottie = lottie,
        icon = icon,
    )

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabBarItem) return false
        // Two singleton items are equal only when they are the same kind of item
        if (this::class.objectInstance != null && other::class.objectInstance != null) {
            // Reached only with two distinct singletons, so Flow compared with Search gives false
            // whatever their fields hold.
            return javaClass == other.javaClass
        }
        // Otherwise all eight properties must match, so two VerticalSeries built with the same
        // lottie and icon are equal.
        return uiId == other.uiId &&
            fragmentStackIndex == other.fragmentStackIndex &&
            titleRes == other.titleRes &&
            title == other.title &&
            icon == other.icon &&
            lottie == other.lottie &&
            withBulb == other.withBulb &&
            badgeText == other.badgeText
    }

    final override fun hashCode(): Int {
        // Singletons hash by their class, which agrees with the class-based equality above.
        if (this::class.objectInstance != null) {
            return this::class.hashCode()
        }
        var result = uiId.hashCode()
        // A null resource id counts as 0 here, so a null icon and an icon id of 0 hash alike but
        // still differ in equals.
        result = 31 * result + fragmentStackIndex
        result = 31 * result + (titleRes ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (lottie ?: 0)
        result = 31 * result + withBulb.hashCode()
        result = 31 * result + (badgeText?.hashCode() ?: 0)
        return result
    }

    /**
     * Declaration order fixes each tab's stack index: MY_IVI is 0, SEARCH 1, FLOW 2, and so on up
     * to AUDIO at 6.
     */
    enum class Type {
        MY_IVI,
        SEARCH,
        FLOW,
        VERTICAL_SERIES,
        FAVOURITES,
        PROFILE,
        AUDIO;

        companion object {
            /**
             * Maps a stack index back to its Type; an index outside 0 to 6 throws from the list
             * lookup.
             */
            @JvmStatic
            fun getByOrdinal(ordinal: Int): Type = entries[ordinal]
        }
    }
}
