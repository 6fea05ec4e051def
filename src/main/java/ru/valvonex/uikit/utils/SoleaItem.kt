/*
 * Pairs a typed graphic with a colour set and gives the pair a resource path, a lowercased unique
 * key, and equality based on the graphic's nameAndSize plus the colours. The companion builds
 * items from raw names, from resource ids through UiKitLocalIcons.RES_TO_ICON, or as one item per
 * colour in a list, and turns an empty name into NOTHING. appendSizeIfNeeded swaps a bare graphic
 * name for its sized variant through graphicNameToItem and keeps the colours.
 */
package ru.valvonex.uikit.utils

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.dskt.generated.solea.soleaColorOf
import ru.valvonex.uikit.generated.UiKitLocalIcons
import ru.valvonex.utils.Assert

/**
 * Графический элемент Solea вместе с его цветами
 */
@Immutable
class SoleaItem(
    val item: SoleaTypedItem,
    val soleaColors: SoleaColors = SoleaColors.bypass
) {
    /**
     * The graphic and its colours under the names callers give them; each, when given, stands for
     * its group (the first given wins). No graphic gives NOTHING's, no colours bypass.
     */
    constructor(
        item: SoleaTypedItem? = null,
        soleaColors: SoleaColors? = null,
        typedItem: SoleaTypedItem? = null,
        id: SoleaTypedItem? = null,
        icon: SoleaTypedItem? = null,
        resource: SoleaTypedItem? = null,
        state: SoleaTypedItem? = null,
        data: SoleaTypedItem? = null,
        typedSolea: SoleaTypedItem? = null,
        key: SoleaTypedItem? = null,
        typedIconItem: SoleaTypedItem? = null,
        solea: SoleaTypedItem? = null,
        soleaId: SoleaTypedItem? = null,
        value: SoleaTypedItem? = null,
        main: SoleaTypedItem? = null,
        atomItem: SoleaTypedItem? = null,
        dsTypedItem: SoleaTypedItem? = null,
        type: SoleaTypedItem? = null,
        soleaType: SoleaTypedItem? = null,
        geneticCode: SoleaTypedItem? = null,
        shape: SoleaTypedItem? = null,
        resId: SoleaTypedItem? = null,
        color: SoleaColors? = null,
        colors: SoleaColors? = null,
        tint: SoleaColors? = null,
        tintColor: SoleaColors? = null,
        tintId: SoleaColors? = null,
        tintKey: SoleaColors? = null,
        colorKey: SoleaColors? = null,
        colorset: SoleaColors? = null,
        mainColor: SoleaColors? = null,
        typedColor: SoleaColors? = null,
        tonalColor: SoleaColors? = null,
        soleaColor: SoleaColors? = null,
        modificator: SoleaColors? = null,
        dsColor: SoleaColors? = null,
        defaultColor: SoleaColors? = null,
        tokenColor: SoleaColors? = null,
    ) : this(
        item ?: typedItem ?: id ?: icon ?: resource ?: state ?: data ?: typedSolea ?: key ?: typedIconItem
            ?: solea ?: soleaId ?: value ?: main ?: atomItem ?: dsTypedItem ?: type ?: soleaType ?: geneticCode
            ?: shape ?: resId ?: SoleaTypedItem.NOTHING,
        soleaColors ?: color ?: colors ?: tint ?: tintColor ?: tintId ?: tintKey ?: colorKey ?: colorset
            ?: mainColor ?: typedColor ?: tonalColor ?: soleaColor ?: modificator ?: dsColor ?: defaultColor
            ?: tokenColor ?: SoleaColors.bypass,
    )

    /**
     * Путь к графике: graphic/<цвета>/<имя и размер>
     */
    val soleaPath: String by lazy {
        "graphic/${soleaColors.colors}/${item.nameAndSize}"
    }

    /**
     * Уникальный ключ
     */
    val uniqueKey: String by lazy {
        // Bypass colours leave the key as the bare name; other colours add "_" and their key, so
        // name "play_24" with colour key "red" becomes "play_24_red".
        val key = if (soleaColors == SoleaColors.bypass)
            item.nameAndSize
        else
            item.nameAndSize + '_' + soleaColors.key
        // Lowercasing makes keys that differ only in case the same.
        key.lowercase()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check means an instance of any subclass never equals a SoleaItem.
        if (other?.javaClass != SoleaItem::class.java) return false
        other as SoleaItem

        // The graphics are compared by nameAndSize, not by identity, so two typed items with the
        // same nameAndSize count as the same graphic.
        if (this.item.nameAndSize != other.item.nameAndSize) return false
        if (this.soleaColors != other.soleaColors) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = item.nameAndSize.hashCode()
        result = 31 * result + soleaColors.hashCode()
        return result
    }

    override fun toString(): String {
        return "Graphic(${item.nameAndSize}, $soleaColors)"
    }

    /**
     * Returns a new item with the same graphic, and the receiver keeps its colours.
     */
    fun withColor(colors: SoleaColors): SoleaItem =
        SoleaItem(item, colors)

    companion object {
        val NOTHING = SoleaItem(SoleaTypedItem.NOTHING, SoleaColors.bypass)

        // Names are stored lowercased, the same case used by uniqueKey and the keys of
        // graphicNameToItem.
        val namesWithColors = setOf(
            SoleaTypedItem.iviBonusLogo_ru_white.nameAndSize.lowercase(),
            SoleaTypedItem.yandexPay_white.nameAndSize.lowercase(),
            SoleaTypedItem.reposition_iviBonusLogo_ru_white.nameAndSize.lowercase()
        )


        // Конструктор для отсутствующих иконок, которых нет в библиотеке иконом
        fun iconOf(s: String, colors: SoleaColors = "bypass".soleaColorOf()): SoleaItem =
            if ("" == s) NOTHING
            else SoleaItem(SoleaTypedItem.UnknownGraphic(s), colors)

        // Returns null when the resource id is unknown, after itemFromRes has reported it.
        fun iconOf(res: Int, colorsStr: String): SoleaItem? =
            itemFromRes(res)?.withColor(colorsStr.soleaColorOf())

        // Builds one item per colour in list order; an empty list gives an empty list, and an
        // empty name gives NOTHING for every colour.
        fun iconsOf(s: String, colorsList: List<SoleaColors>): ArrayList<SoleaItem> =
            colorsList.mapTo(ArrayList<SoleaItem>(colorsList.size)) { iconOf(s, it) }

        // Returns null for an unknown resource id; otherwise it behaves like the overload that
        // takes an item.
        fun iconsOf(res: Int, colorsList: List<SoleaColors>): ArrayList<SoleaItem>? =
            itemFromRes(res)?.let { iconsOf(it, colorsList) }

        fun iconsOf(item: SoleaItem, colorsList: List<SoleaColors>): ArrayList<SoleaItem> =
            colorsList.mapTo(ArrayList<SoleaItem>(colorsList.size)) { item.withColor(it) }

        // A null colour string falls back to bypass, and an empty name gives NOTHING whatever the
        // colours are.
        fun itemOf(s: String, colors: String? = "bypass"): SoleaItem =
            if ("" == s) NOTHING
            else SoleaItem(
                SoleaTypedItem.UnknownGraphic(s),
                colors?.soleaColorOf() ?: SoleaColors.bypass
            )

        fun itemsOf(item: SoleaTypedItem, colorsList: List<SoleaColors>): ArrayList<SoleaItem> =
            colorsList.mapTo(ArrayList<SoleaItem>(colorsList.size)) { SoleaItem(item, it) }

        // Конструктор для Картинок
        fun pictureOf(s: String, colors: SoleaColors? = SoleaColors.bypass): SoleaItem =
            if ("" == s) NOTHING
            else SoleaItem(
                SoleaTypedItem.UnknownGraphic(s),
                colors ?: SoleaColors.bypass
            )

        // The name is looked up as "<name>_<key without its leading underscore>" in lowercase, so
        // name "play" with key "_24" looks up "play_24". The lookup is skipped when the name
        // already ends with key, when the item is NOTHING, or when the bare name is itself a known
        // graphic.
        fun appendSizeIfNeeded(key: String, item: SoleaItem): SoleaItem {
            var result = item
            val targetItem = item.item
            if (!targetItem.nameAndSize.endsWith(key) &&
                result != NOTHING &&
                targetItem.nameAndSize.lowercase() !in graphicNameToItem.keys
            ) {
                result = SoleaItem(
                    graphicNameToItem["${targetItem.nameAndSize}_${key.removePrefix("_")}".lowercase()] ?: run {
                        Assert.fail("Can't append size=$key to item : $result, please regenerate solea")
                        // This returns from the whole function, so an unknown sized name leaves
                        // the item unchanged after the failure is reported.
                        return result
                    },
                    item.soleaColors
                )
            }
            return result
        }

        // A missing id is reported through Assert.fail, but null is still returned, so callers
        // must handle null.
        fun itemFromRes(res: Int) = UiKitLocalIcons.RES_TO_ICON[res]
            .also { if (it == null) Assert.fail("Can't create SoleaItem, res: $res") }

    }
}
