package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Sealed, so a `when` over the nested subclasses can be exhaustive. Every leaf is an object, so
 * each graphic has one shared instance and nameAndSize is its only data.
 */
@Stable
@Immutable
public sealed class SoleaTypedItem(public val nameAndSize: String) {

    /**
     * Both sized and unsized graphics pass through this level, so code can accept either by taking
     * a Graphic.
     */
    public sealed class Graphic(nameAndSize: String): SoleaTypedItem(nameAndSize)

    /**
     * The name is built as key, underscore, size, and the size string is used verbatim:
     * ("arrowLeft", "12x32") gives "arrowLeft_12x32". Each object's name here matches its
     * resulting string.
     */
    public sealed class SizedGraphic(key: String, size: String): Graphic("${key}_${size}")

    public object arrowLeftSquare_32: SizedGraphic("arrowLeftSquare", "32")

    public object arrowLeftStraight_16: SizedGraphic("arrowLeftStraight", "16")

    public object arrowLeft_12x32: SizedGraphic("arrowLeft", "12x32")

    public object arrowLeft_5x12: SizedGraphic("arrowLeft", "5x12")

    public object arrowLeft_6x16: SizedGraphic("arrowLeft", "6x16")

    public object arrowLeft_8x20: SizedGraphic("arrowLeft", "8x20")

    public object arrowRightCircle_16: SizedGraphic("arrowRightCircle", "16")

    public object arrowRightCircle_20: SizedGraphic("arrowRightCircle", "20")

    public object arrowRightSquare_16: SizedGraphic("arrowRightSquare", "16")

    public object arrowRightSquare_32: SizedGraphic("arrowRightSquare", "32")

    public object arrowRightStraight_12: SizedGraphic("arrowRightStraight", "12")

    public object arrowRightStraight_16: SizedGraphic("arrowRightStraight", "16")

    public object arrowRightStraight_8: SizedGraphic("arrowRightStraight", "8")

    public object arrowRight_12x32: SizedGraphic("arrowRight", "12x32")

    public object arrowRight_5x12: SizedGraphic("arrowRight", "5x12")

    public object arrowRight_6x16: SizedGraphic("arrowRight", "6x16")

    public object arrowRight_8x20: SizedGraphic("arrowRight", "8x20")

    public object arrowTailUpRight_20: SizedGraphic("arrowTailUpRight", "20")

    public object arrowUpSquare_16: SizedGraphic("arrowUpSquare", "16")

    public object arrowUpSquare_32: SizedGraphic("arrowUpSquare", "32")

    public object arrowUpStraight_16: SizedGraphic("arrowUpStraight", "16")

    public object arrowUp_16x6: SizedGraphic("arrowUp", "16x6")

    public object arrowUp_20x8: SizedGraphic("arrowUp", "20x8")

    public object arrowUp_32x12: SizedGraphic("arrowUp", "32x12")

    public object attach_16: SizedGraphic("attach", "16")

    public object attach_20: SizedGraphic("attach", "20")

    public object attach_32: SizedGraphic("attach", "32")

    public object attach_40: SizedGraphic("attach", "40")

    public object attach_56: SizedGraphic("attach", "56")

    /**
     * An unsized Graphic passes its name through unchanged, so nameAndSize carries no size part.
     */
    public object avatarSupport: Graphic("avatarSupport")

    public object avatar_16: SizedGraphic("avatar", "16")

    public object avatar_20: SizedGraphic("avatar", "20")

    public object avatar_32: SizedGraphic("avatar", "32")

    public object avatar_40: SizedGraphic("avatar", "40")

    public object avatar_56: SizedGraphic("avatar", "56")

    /**
     * The key itself contains an underscore, so the result is "back_stb_16". Splitting nameAndSize
     * at the first underscore would yield "back" rather than the key.
     */
    public object back_stb_16: SizedGraphic("back_stb", "16")

    public object back_stb_20: SizedGraphic("back_stb", "20")

    public object badge18: Graphic("badge18")

    /**
     * Plain Graphic names may contain underscores too, so an underscore in nameAndSize does not by
     * itself mean a size suffix follows.
     */
    public object bank_alfabank: Graphic("bank_alfabank")

    public object bank_citibank: Graphic("bank_citibank")

    public object bank_gazprombank: Graphic("bank_gazprombank")

    public object bank_mkb: Graphic("bank_mkb")

    public object bank_open: Graphic("bank_open")

    public object bank_ozon: Graphic("bank_ozon")

    public object bank_psbbank: Graphic("bank_psbbank")

    public object bank_raifeisen: Graphic("bank_raifeisen")

    public object bank_rosbank: Graphic("bank_rosbank")

    public object bank_sberbank: Graphic("bank_sberbank")

    public object bank_tinkoff: Graphic("bank_tinkoff")

    public object bank_unicredit: Graphic("bank_unicredit")

    public object bank_uralsib: Graphic("bank_uralsib")

    public object bank_vtb24: Graphic("bank_vtb24")

    public object book_16: SizedGraphic("book", "16")

    public object book_20: SizedGraphic("book", "20")

    public object book_32: SizedGraphic("book", "32")

    public object book_40: SizedGraphic("book", "40")

    public object book_56: SizedGraphic("book", "56")

    public object browser_16: SizedGraphic("browser", "16")

    public object browser_20: SizedGraphic("browser", "20")

    public object browser_32: SizedGraphic("browser", "32")

    public object browser_40: SizedGraphic("browser", "40")

    public object browser_56: SizedGraphic("browser", "56")

    public object browser_edge: Graphic("browser_edge")

    public object browser_firefox: Graphic("browser_firefox")

    public object browser_yandex: Graphic("browser_yandex")

    public object bugReport_16: SizedGraphic("bugReport", "16")

    public object bugReport_20: SizedGraphic("bugReport", "20")

    public object bugReport_32: SizedGraphic("bugReport", "32")

    public object bugReport_40: SizedGraphic("bugReport", "40")

    public object bugReport_56: SizedGraphic("bugReport", "56")

}
