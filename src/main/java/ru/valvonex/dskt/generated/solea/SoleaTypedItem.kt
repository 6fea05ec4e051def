/*
 * Defines a closed catalogue of immutable graphic identifiers, one singleton object per entry,
 * each carrying a single string, nameAndSize, that identifies the graphic. In this file every
 * subtype sits under Graphic: plain objects pass a literal through unchanged, SizedGraphic objects
 * build their string by joining a key and a size with an underscore, and UnknownGraphic wraps an
 * arbitrary string that has no object of its own. Data only ever flows from constructor arguments
 * into that one read-only property, so no methods or mutable state exist and no call order
 * matters. The companion adds NOTHING, one shared UnknownGraphic instance, and the Compose
 * annotations declare every value unchanging.
 */
package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Compose's Immutable is a promise that no public property of an instance changes after
 * construction. The promise holds here because the only property is a val String and no subtype in
 * this file declares a body or a var. Compose can then treat parameters of this type as stable and
 * skip recomposing a composable when it receives an equal value again; for the singleton objects,
 * equality is identity, so passing the same object again counts as unchanged.
 */
@Stable
@Immutable
sealed class SoleaTypedItem(val nameAndSize: String) {

    /**
     * Graphic is the only direct subtype of SoleaTypedItem in this file, and it adds nothing but
     * forwarding its argument to nameAndSize. A plain entry such as exclamation therefore carries
     * exactly the literal it was given. Because Graphic is sealed, new subtypes can only be
     * declared in this package and module, which is what lets a when expression over these types
     * be checked for exhaustiveness.
     */
    sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)
    /**
     * UnknownGraphic is an ordinary final class, not an object, so each call creates a new
     * instance, and with no equals override two instances built from the same string are not equal
     * under ==. Compare nameAndSize instead when that matters. The string is stored as given, with
     * no underscore join and no check, so UnknownGraphic("add_12") carries the same nameAndSize as
     * the add_12 object while remaining a different type and instance.
     */
    class UnknownGraphic(unknownKey: String) : Graphic(unknownKey)
    /**
     * SizedGraphic builds its string from the template key, underscore, size: for add_12, "add" +
     * "_" + "12" gives "add_12". Key and size are plain constructor parameters, not properties, so
     * only the joined string survives. Every size in this file is digits or digits x digits and
     * contains no underscore, so splitting the string at its last underscore recovers the key even
     * when the key has underscores of its own; splitting at the first one does not.
     */
    sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")
    /**
     * Kotlin identifiers cannot begin with a digit, so these objects carry a leading underscore in
     * their names, but the string does not: _1080_32 builds "1080" + "_" + "32", giving "1080_32".
     * The object name and nameAndSize are therefore not always the same text, and code that
     * derives one from the other must allow for the extra underscore.
     */
    object _1080_32: SizedGraphic("1080", "32")
    object _1080_56: SizedGraphic("1080", "56")
    object _3d_32: SizedGraphic("3d", "32")
    object _3d_56: SizedGraphic("3d", "56")
    object _4k_32: SizedGraphic("4k", "32")
    object _4k_56: SizedGraphic("4k", "56")
    object _51_32: SizedGraphic("51", "32")
    object _51_56: SizedGraphic("51", "56")
    object _720_32: SizedGraphic("720", "32")
    object _720_56: SizedGraphic("720", "56")
    /**
     * Each size of a key is its own object, so a family like about offers exactly the sizes
     * declared here: 16, 20, 32, 40 and 56. A size with no object, such as about_24, can only be
     * expressed as an UnknownGraphic, which gives no compile-time check that the name is one the
     * catalogue defines.
     */
    object about_16: SizedGraphic("about", "16")
    object about_20: SizedGraphic("about", "20")
    object about_32: SizedGraphic("about", "32")
    object about_40: SizedGraphic("about", "40")
    object about_56: SizedGraphic("about", "56")
    /**
     * The add family is declared 12, 16, 20, 32, 40, 56, 72 and then 8, which is character order
     * rather than numeric order. Nothing in this class iterates or depends on member order, so new
     * sizes can be inserted anywhere without changing any value.
     */
    object add_12: SizedGraphic("add", "12")
    object add_16: SizedGraphic("add", "16")
    object add_20: SizedGraphic("add", "20")
    object add_32: SizedGraphic("add", "32")
    object add_40: SizedGraphic("add", "40")
    object add_56: SizedGraphic("add", "56")
    object add_72: SizedGraphic("add", "72")
    object add_8: SizedGraphic("add", "8")
    /**
     * These are plain entries, so the digits are baked into the name with no separator: age00
     * carries "age00" as one token. They are unrelated by string to the ageLimit entries below,
     * which are sized and read like "ageLimit00_56".
     */
    object age00: Graphic("age00")
    object age06: Graphic("age06")
    object age12: Graphic("age12")
    object age16: Graphic("age16")
    object age18: Graphic("age18")
    /**
     * arrow is a plain entry; the arrowDown, arrowLeft and similar families below are separate
     * keys, not sizes of arrow, so no string derived from arrow ever reads "arrow_16" or the like.
     */
    object arrow: Graphic("arrow")
    /**
     * Each ageLimit key exists at the single size 56, for example "ageLimit12" + "_" + "56" gives
     * "ageLimit12_56". A request for any other size of these keys has no object.
     */
    object ageLimit00_56: SizedGraphic("ageLimit00", "56")
    object ageLimit06_56: SizedGraphic("ageLimit06", "56")
    object ageLimit12_56: SizedGraphic("ageLimit12", "56")
    object ageLimit16_56: SizedGraphic("ageLimit16", "56")
    object agreement_16: SizedGraphic("agreement", "16")
    object agreement_20: SizedGraphic("agreement", "20")
    object agreement_32: SizedGraphic("agreement", "32")
    object agreement_40: SizedGraphic("agreement", "40")
    object agreement_56: SizedGraphic("agreement", "56")
    object airplayOff_20: SizedGraphic("airplayOff", "20")
    object amediateka: Graphic("amediateka")
    object amediateka_hbo: Graphic("amediateka_hbo")
    object androidShare_16: SizedGraphic("androidShare", "16")
    object androidShare_20: SizedGraphic("androidShare", "20")
    object androidShare_32: SizedGraphic("androidShare", "32")
    object androidShare_40: SizedGraphic("androidShare", "40")
    object androidShare_56: SizedGraphic("androidShare", "56")
    object androidShare_72: SizedGraphic("androidShare", "72")
    /**
     * Plain names may contain an underscore too: angleFill_raziel is a Graphic whose string is
     * "angleFill_raziel", the same shape a SizedGraphic would produce from key "angleFill" and
     * size "raziel". The string alone cannot tell a plain entry from a sized one; only the type
     * can, through an is SizedGraphic check.
     */
    object angleFill_eremiel: Graphic("angleFill_eremiel")
    object angleFill_kakabel: Graphic("angleFill_kakabel")
    object angleFill_mihael: Graphic("angleFill_mihael")
    object angleFill_raziel: Graphic("angleFill_raziel")
    object angleFill_samuel: Graphic("angleFill_samuel")
    /**
     * anyDev follows the five-size pattern 16, 20, 32, 40 and 56 that many families in this file
     * share; "anyDev_40" is built the same way as every other sized entry.
     */
    object anyDev_16: SizedGraphic("anyDev", "16")
    object anyDev_20: SizedGraphic("anyDev", "20")
    object anyDev_32: SizedGraphic("anyDev", "32")
    object anyDev_40: SizedGraphic("anyDev", "40")
    object anyDev_56: SizedGraphic("anyDev", "56")
    object appGallery: Graphic("appGallery")
    object app_store: Graphic("app_store")
    object appleLogo: Graphic("appleLogo")
    object applePay: Graphic("applePay")
    /**
     * Direction and shape are part of the key, not the size: arrowDownSquare and arrowDownStraight
     * are separate keys, giving "arrowDownSquare_16" and "arrowDownStraight_16".
     */
    object arrowDownSquare_16: SizedGraphic("arrowDownSquare", "16")
    object arrowDownSquare_32: SizedGraphic("arrowDownSquare", "32")
    object arrowDownStraight_16: SizedGraphic("arrowDownStraight", "16")
    /**
     * Sizes are free strings and may contain an x, as here: "arrowDown" + "_" + "16x6" gives
     * "arrowDown_16x6". No size is parsed as a number anywhere in this class, so numeric
     * comparison of sizes would have to split such strings first.
     */
    object arrowDown_16x6: SizedGraphic("arrowDown", "16x6")
    object arrowDown_20x8: SizedGraphic("arrowDown", "20x8")
    object arrowDown_32x12: SizedGraphic("arrowDown", "32x12")
    /**
     * Each arrowFilled key exists only at size 8, so "arrowFilledTop_8" is the only string for its
     * key.
     */
    object arrowFilledBottom_8: SizedGraphic("arrowFilledBottom", "8")
    object arrowFilledLeft_8: SizedGraphic("arrowFilledLeft", "8")
    object arrowFilledRight_8: SizedGraphic("arrowFilledRight", "8")
    object arrowFilledTop_8: SizedGraphic("arrowFilledTop", "8")
    object arrowLeftSquare_16: SizedGraphic("arrowLeftSquare", "16")

    @Suppress("ktlint:standard:property-naming")
    companion object {
        // JvmField makes NOTHING a plain static field of SoleaTypedItem for Java callers, read as
        // SoleaTypedItem.NOTHING without a getter. The instance is created once, when the
        // enclosing class is initialised, and then shared. Since UnknownGraphic compares by
        // identity, a == test against NOTHING matches only this exact instance and not another
        // UnknownGraphic built from the same string.
        @JvmField
        val NOTHING = UnknownGraphic("")
    }

    /**
     * The explicit public modifier here matches Kotlin's default visibility, so these declarations
     * behave exactly like the unmarked objects above; the mixture of styles through the file has
     * no effect on any value.
     */
    public object arrowLeftSquare_32: SizedGraphic("arrowLeftSquare", "32")

    public object arrowLeftStraight_16: SizedGraphic("arrowLeftStraight", "16")

    /**
     * The arrowLeft sizes are all two-part strings: 12x32, 5x12, 6x16 and 8x20, giving for
     * instance "arrowLeft_5x12". They are declared in character order, which places "12x32" before
     * "5x12".
     */
    public object arrowLeft_12x32: SizedGraphic("arrowLeft", "12x32")

    public object arrowLeft_5x12: SizedGraphic("arrowLeft", "5x12")

    public object arrowLeft_6x16: SizedGraphic("arrowLeft", "6x16")

    public object arrowLeft_8x20: SizedGraphic("arrowLeft", "8x20")

    /**
     * arrowRightCircle exists only at 16 and 20; larger requests for this key have no object.
     */
    public object arrowRightCircle_16: SizedGraphic("arrowRightCircle", "16")

    public object arrowRightCircle_20: SizedGraphic("arrowRightCircle", "20")

    public object arrowRightSquare_16: SizedGraphic("arrowRightSquare", "16")

    public object arrowRightSquare_32: SizedGraphic("arrowRightSquare", "32")

    /**
     * The arrowRightStraight sizes run 12, 16 and then 8, again character order;
     * "arrowRightStraight_8" is built like the others.
     */
    public object arrowRightStraight_12: SizedGraphic("arrowRightStraight", "12")

    public object arrowRightStraight_16: SizedGraphic("arrowRightStraight", "16")

    public object arrowRightStraight_8: SizedGraphic("arrowRightStraight", "8")

    /**
     * arrowRight mirrors the arrowLeft size strings one for one, so "arrowRight_6x16" has a left
     * counterpart "arrowLeft_6x16", each its own object.
     */
    public object arrowRight_12x32: SizedGraphic("arrowRight", "12x32")

    public object arrowRight_5x12: SizedGraphic("arrowRight", "5x12")

    public object arrowRight_6x16: SizedGraphic("arrowRight", "6x16")

    public object arrowRight_8x20: SizedGraphic("arrowRight", "8x20")

    /**
     * arrowTailUpRight has only the size 20, giving "arrowTailUpRight_20".
     */
    public object arrowTailUpRight_20: SizedGraphic("arrowTailUpRight", "20")

    public object arrowUpSquare_16: SizedGraphic("arrowUpSquare", "16")

    public object arrowUpSquare_32: SizedGraphic("arrowUpSquare", "32")

    public object arrowUpStraight_16: SizedGraphic("arrowUpStraight", "16")

    /**
     * arrowUp uses the same two-part size strings as arrowDown (16x6, 20x8, 32x12), so both
     * families line up size for size.
     */
    public object arrowUp_16x6: SizedGraphic("arrowUp", "16x6")

    public object arrowUp_20x8: SizedGraphic("arrowUp", "20x8")

    public object arrowUp_32x12: SizedGraphic("arrowUp", "32x12")

    /**
     * attach follows the five-size pattern; "attach" + "_" + "56" gives "attach_56".
     */
    public object attach_16: SizedGraphic("attach", "16")

    public object attach_20: SizedGraphic("attach", "20")

    public object attach_32: SizedGraphic("attach", "32")

    public object attach_40: SizedGraphic("attach", "40")

    public object attach_56: SizedGraphic("attach", "56")

    /**
     * avatarSupport is a plain entry and a separate name from the avatar key below; its string
     * "avatarSupport" never gains a size suffix.
     */
    public object avatarSupport: Graphic("avatarSupport")

    /**
     * The avatar family covers 16 through 56; there is no avatar_72, unlike kidsAvatar further
     * down.
     */
    public object avatar_16: SizedGraphic("avatar", "16")

    public object avatar_20: SizedGraphic("avatar", "20")

    public object avatar_32: SizedGraphic("avatar", "32")

    public object avatar_40: SizedGraphic("avatar", "40")

    public object avatar_56: SizedGraphic("avatar", "56")

    /**
     * Keys may themselves contain underscores: "back_stb" + "_" + "16" gives "back_stb_16".
     * Splitting that string at the first underscore would wrongly yield "back" and "stb_16";
     * splitting at the last yields "back_stb" and "16".
     */
    public object back_stb_16: SizedGraphic("back_stb", "16")

    public object back_stb_20: SizedGraphic("back_stb", "20")

    /**
     * badge18 is plain, digits included, so its string is the literal "badge18" with no separator.
     */
    public object badge18: Graphic("badge18")

    /**
     * The bank_ entries are all plain Graphic objects whose part after the underscore is a name,
     * not a size. Like other underscored plain names, their strings look like sized ones, so only
     * the type distinguishes them.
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

    /**
     * The book family follows the five-size pattern, giving strings from "book_16" to "book_56".
     */
    public object book_16: SizedGraphic("book", "16")

    public object book_20: SizedGraphic("book", "20")

    public object book_32: SizedGraphic("book", "32")

    public object book_40: SizedGraphic("book", "40")

    public object book_56: SizedGraphic("book", "56")

    /**
     * browser has both sized objects (16 to 56) and plain browser_ objects further down that share
     * the same "browser_" prefix. A prefix match on "browser_" would catch both groups; an is
     * SizedGraphic check separates them.
     */
    public object browser_16: SizedGraphic("browser", "16")

    public object browser_20: SizedGraphic("browser", "20")

    public object browser_32: SizedGraphic("browser", "32")

    public object browser_40: SizedGraphic("browser", "40")

    public object browser_56: SizedGraphic("browser", "56")

    public object browser_edge: Graphic("browser_edge")

    public object browser_firefox: Graphic("browser_firefox")

    public object browser_yandex: Graphic("browser_yandex")

    /**
     * bugReport runs from 16 to 72; the 72 entry starts a stretch written with spaces around the
     * colon, which is only layout.
     */
    public object bugReport_16: SizedGraphic("bugReport", "16")

    public object bugReport_20: SizedGraphic("bugReport", "20")

    public object bugReport_32: SizedGraphic("bugReport", "32")

    public object bugReport_40: SizedGraphic("bugReport", "40")

    public object bugReport_56: SizedGraphic("bugReport", "56")

    public object bugReport_72 : SizedGraphic("bugReport", "72")

    /**
     * burger exists only at 16 and 20, giving "burger_16" and "burger_20".
     */
    public object burger_16 : SizedGraphic("burger", "16")

    public object burger_20 : SizedGraphic("burger", "20")

    /**
     * call follows the five-size pattern, 16 through 56.
     */
    public object call_16 : SizedGraphic("call", "16")

    public object call_20 : SizedGraphic("call", "20")

    public object call_32 : SizedGraphic("call", "32")

    public object call_40 : SizedGraphic("call", "40")

    public object call_56 : SizedGraphic("call", "56")

    /**
     * camera has the single size 12, giving "camera_12".
     */
    public object camera_12 : SizedGraphic("camera", "12")

    /**
     * cardAdd is a separate key from card: "cardAdd_16" and "card_16" are distinct strings and
     * distinct objects, and cardAdd adds a 72 size that card lacks.
     */
    public object cardAdd_16 : SizedGraphic("cardAdd", "16")

    public object cardAdd_20 : SizedGraphic("cardAdd", "20")

    public object cardAdd_32 : SizedGraphic("cardAdd", "32")

    public object cardAdd_40 : SizedGraphic("cardAdd", "40")

    public object cardAdd_56 : SizedGraphic("cardAdd", "56")

    public object cardAdd_72 : SizedGraphic("cardAdd", "72")

    /**
     * cardFillAngle is plain and carries no size; its string is exactly "cardFillAngle".
     */
    public object cardFillAngle : Graphic("cardFillAngle")

    public object card_16 : SizedGraphic("card", "16")

    public object card_20 : SizedGraphic("card", "20")

    public object card_32 : SizedGraphic("card", "32")

    public object card_40 : SizedGraphic("card", "40")

    public object card_56 : SizedGraphic("card", "56")

    /**
     * The cardsys_ entries are plain, with a name after the underscore rather than a size, so each
     * string is the literal as written.
     */
    public object cardsys_jcb : Graphic("cardsys_jcb")

    public object cardsys_mastercard : Graphic("cardsys_mastercard")

    public object cardsys_mir : Graphic("cardsys_mir")

    public object cardsys_visa : Graphic("cardsys_visa")

    /**
     * cartoons exists only at 20 and 32.
     */
    public object cartoons_20 : SizedGraphic("cartoons", "20")

    public object cartoons_32 : SizedGraphic("cartoons", "32")

    /**
     * catalogAdd and catalog are separate keys with the same five sizes, so each size exists twice
     * with different strings, such as "catalogAdd_32" and "catalog_32".
     */
    public object catalogAdd_16 : SizedGraphic("catalogAdd", "16")

    public object catalogAdd_20 : SizedGraphic("catalogAdd", "20")

    public object catalogAdd_32 : SizedGraphic("catalogAdd", "32")

    public object catalogAdd_40 : SizedGraphic("catalogAdd", "40")

    public object catalogAdd_56 : SizedGraphic("catalogAdd", "56")

    public object catalog_16 : SizedGraphic("catalog", "16")

    public object catalog_20 : SizedGraphic("catalog", "20")

    public object catalog_32 : SizedGraphic("catalog", "32")

    public object catalog_40 : SizedGraphic("catalog", "40")

    public object catalog_56 : SizedGraphic("catalog", "56")

    /**
     * certificate has sized entries from 16 to 56 and also a plain certificate_ entry right after
     * them; as with other shared prefixes, only the type separates the two groups.
     */
    public object certificate_16 : SizedGraphic("certificate", "16")

    public object certificate_20 : SizedGraphic("certificate", "20")

    public object certificate_32 : SizedGraphic("certificate", "32")

    public object certificate_40 : SizedGraphic("certificate", "40")

    public object certificate_56 : SizedGraphic("certificate", "56")

    public object certificate_ivi : Graphic("certificate_ivi")

    /**
     * change follows the five-size pattern, "change_16" to "change_56".
     */
    public object change_16 : SizedGraphic("change", "16")

    public object change_20 : SizedGraphic("change", "20")

    public object change_32 : SizedGraphic("change", "32")

    public object change_40 : SizedGraphic("change", "40")

    public object change_56 : SizedGraphic("change", "56")

    /**
     * chatSupport follows the five-size pattern, giving "chatSupport_20" and so on.
     */
    public object chatSupport_16 : SizedGraphic("chatSupport", "16")

    public object chatSupport_20 : SizedGraphic("chatSupport", "20")

    public object chatSupport_32 : SizedGraphic("chatSupport", "32")

    public object chatSupport_40 : SizedGraphic("chatSupport", "40")

    public object chatSupport_56 : SizedGraphic("chatSupport", "56")

    /**
     * check has only the size 16.
     */
    public object check_16 : SizedGraphic("check", "16")

    /**
     * chromecastOff and chromecastOn exist only at 20, one object each.
     */
    public object chromecastOff_20 : SizedGraphic("chromecastOff", "20")

    public object chromecastOn_20 : SizedGraphic("chromecastOn", "20")

    /**
     * claim has only the size 32.
     */
    public object claim_32 : SizedGraphic("claim", "32")

    public object clickpad : Graphic("clickpad")

    /**
     * clock has only the size 16.
     */
    public object clock_16 : SizedGraphic("clock", "16")

    /**
     * closeCircle uses 20 and 28; 28 appears in few families, and since sizes are free strings any
     * new value is accepted without change elsewhere in this class.
     */
    public object closeCircle_20 : SizedGraphic("closeCircle", "20")

    public object closeCircle_28 : SizedGraphic("closeCircle", "28")

    /**
     * closeFilled (16) and close (12 to 32) are separate keys, so "closeFilled_16" and "close_16"
     * are different strings.
     */
    public object closeFilled_16 : SizedGraphic("closeFilled", "16")

    public object close_12 : SizedGraphic("close", "12")

    public object close_16 : SizedGraphic("close", "16")

    public object close_20 : SizedGraphic("close", "20")

    public object close_32 : SizedGraphic("close", "32")

    /**
     * coin is plain, with no sized counterpart in this file.
     */
    public object coin : Graphic("coin")

    /**
     * collection adds 64 and 72 to the usual five sizes, seven objects in all.
     */
    public object collection_16 : SizedGraphic("collection", "16")

    public object collection_20 : SizedGraphic("collection", "20")

    public object collection_32 : SizedGraphic("collection", "32")

    public object collection_40 : SizedGraphic("collection", "40")

    public object collection_56 : SizedGraphic("collection", "56")

    public object collection_64 : SizedGraphic("collection", "64")

    public object collection_72 : SizedGraphic("collection", "72")

    /**
     * consoles runs from 16 to 72; the lines after this one switch to named arguments.
     */
    public object consoles_16 : SizedGraphic("consoles", "16")

  /**
   * Named arguments bind by parameter name, so these lines depend on SizedGraphic's constructor
   * keeping the parameter names key and size. Renaming either parameter would break every named
   * call like this one while positional calls elsewhere would still compile.
   */
  public object consoles_20 : SizedGraphic( key = "consoles", size = "20" )

  public object consoles_32 : SizedGraphic( key = "consoles", size = "32" )

  public object consoles_40 : SizedGraphic( key = "consoles", size = "40" )

  public object consoles_56 : SizedGraphic( key = "consoles", size = "56" )

  public object consoles_72 : SizedGraphic( key = "consoles", size = "72" )

  public object contextActions_20 : SizedGraphic( key = "contextActions", size = "20" )

  /**
   * contextActions has a plain 20 and a two-part 4x16, giving "contextActions_20" and
   * "contextActions_4x16".
   */
  public object contextActions_4x16 : SizedGraphic( key = "contextActions", size = "4x16" )

  /**
   * copy follows the five-size pattern.
   */
  public object copy_16 : SizedGraphic( key = "copy", size = "16" )

  public object copy_20 : SizedGraphic( key = "copy", size = "20" )

  public object copy_32 : SizedGraphic( key = "copy", size = "32" )

  public object copy_40 : SizedGraphic( key = "copy", size = "40" )

  public object copy_56 : SizedGraphic( key = "copy", size = "56" )

  /**
   * nameAndSize = here names Graphic's own constructor parameter, so renaming that parameter would
   * break every named plain entry. The plain crown entry coexists with the crown_16 to crown_72
   * objects below; "crown" and "crown_16" are distinct strings.
   */
  public object crown : Graphic( nameAndSize = "crown" )

  /**
   * crownSolid and crown are separate keys sharing sizes 16 to 72, for twelve objects across both.
   */
  public object crownSolid_16 : SizedGraphic( key = "crownSolid", size = "16" )

  public object crownSolid_20 : SizedGraphic( key = "crownSolid", size = "20" )

  public object crownSolid_32 : SizedGraphic( key = "crownSolid", size = "32" )

  public object crownSolid_40 : SizedGraphic( key = "crownSolid", size = "40" )

  public object crownSolid_56 : SizedGraphic( key = "crownSolid", size = "56" )

  public object crownSolid_72 : SizedGraphic( key = "crownSolid", size = "72" )

  public object crown_16 : SizedGraphic( key = "crown", size = "16" )

  public object crown_20 : SizedGraphic( key = "crown", size = "20" )

  public object crown_32 : SizedGraphic( key = "crown", size = "32" )

  public object crown_40 : SizedGraphic( key = "crown", size = "40" )

  public object crown_56 : SizedGraphic( key = "crown", size = "56" )

  public object crown_72 : SizedGraphic( key = "crown", size = "72" )

  /**
   * cup follows the five-size pattern.
   */
  public object cup_16 : SizedGraphic( key = "cup", size = "16" )

  public object cup_20 : SizedGraphic( key = "cup", size = "20" )

  public object cup_32 : SizedGraphic( key = "cup", size = "32" )

  public object cup_40 : SizedGraphic( key = "cup", size = "40" )

  public object cup_56 : SizedGraphic( key = "cup", size = "56" )

  /**
   * currency_ruble is plain; its underscore is part of the literal name, not a separator added by
   * SizedGraphic.
   */
  public object currency_ruble : Graphic( nameAndSize = "currency_ruble" )

  /**
   * date adds 12 below the usual five sizes, six objects in all.
   */
  public object date_12 : SizedGraphic( key = "date", size = "12" )

  public object date_16 : SizedGraphic( key = "date", size = "16" )

  public object date_20 : SizedGraphic( key = "date", size = "20" )

  public object date_32 : SizedGraphic( key = "date", size = "32" )

  public object date_40 : SizedGraphic( key = "date", size = "40" )

  public object date_56 : SizedGraphic( key = "date", size = "56" )

  /**
   * delete follows the five-size pattern.
   */
  public object delete_16 : SizedGraphic( key = "delete", size = "16" )

  public object delete_20 : SizedGraphic( key = "delete", size = "20" )

  public object delete_32 : SizedGraphic( key = "delete", size = "32" )

  public object delete_40 : SizedGraphic( key = "delete", size = "40" )

  public object delete_56 : SizedGraphic( key = "delete", size = "56" )

  /**
   * desktopdevices is all lower case in its key, and the string keeps that case exactly:
   * "desktopdevices_72".
   */
  public object desktopdevices_16 : SizedGraphic( key = "desktopdevices", size = "16" )

  public object desktopdevices_20 : SizedGraphic( key = "desktopdevices", size = "20" )

  public object desktopdevices_32 : SizedGraphic( key = "desktopdevices", size = "32" )

  public object desktopdevices_40 : SizedGraphic( key = "desktopdevices", size = "40" )

  public object desktopdevices_56 : SizedGraphic( key = "desktopdevices", size = "56" )

  public object desktopdevices_72 : SizedGraphic( key = "desktopdevices", size = "72" )

  /**
   * developer exists only at 16, 20 and 32.
   */
  public object developer_16 : SizedGraphic( key = "developer", size = "16" )

  public object developer_20 : SizedGraphic( key = "developer", size = "20" )

  public object developer_32 : SizedGraphic( key = "developer", size = "32" )

  /**
   * The devices_ entries are plain, with words after the underscore; "devices_all" is a literal,
   * not a key plus a size.
   */
  public object devices_additional : Graphic( nameAndSize = "devices_additional" )

  public object devices_all : Graphic( nameAndSize = "devices_all" )

  public object devices_smartphone : Graphic( nameAndSize = "devices_smartphone" )

  public object dinosaur : Graphic( nameAndSize = "dinosaur" )

  /**
   * disableContent has only the size 32.
   */
  public object disableContent_32 : SizedGraphic( key = "disableContent", size = "32" )

  /**
   * disconnect runs from 16 to 72.
   */
  public object disconnect_16 : SizedGraphic( key = "disconnect", size = "16" )

  public object disconnect_20 : SizedGraphic( key = "disconnect", size = "20" )

  public object disconnect_32 : SizedGraphic( key = "disconnect", size = "32" )

  public object disconnect_40 : SizedGraphic( key = "disconnect", size = "40" )

  public object disconnect_56 : SizedGraphic( key = "disconnect", size = "56" )

  public object disconnect_72 : SizedGraphic( key = "disconnect", size = "72" )

  /**
   * discount exists both as a plain entry carrying "discount" and as sized entries from
   * "discount_16" to "discount_56"; the two forms are separate objects and never equal.
   */
  public object discount : Graphic( nameAndSize = "discount" )

  public object discount_16 : SizedGraphic( key = "discount", size = "16" )

  public object discount_20 : SizedGraphic( key = "discount", size = "20" )

  public object discount_32 : SizedGraphic( key = "discount", size = "32" )

  public object discount_40 : SizedGraphic( key = "discount", size = "40" )

  public object discount_56 : SizedGraphic( key = "discount", size = "56" )

  public object dolbyAtmos_32 : SizedGraphic( key = "dolbyAtmos", size = "32" )

  public object dolbyAtmos_56 : SizedGraphic( key = "dolbyAtmos", size = "56" )

  public object dolbyDigital : Graphic( nameAndSize = "dolbyDigital" )

  public object dolby_32 : SizedGraphic( key = "dolby", size = "32" )

  public object dolby_56 : SizedGraphic( key = "dolby", size = "56" )

  public object domruLogo : Graphic( nameAndSize = "domruLogo" )

  /**
   * doubleTap is a plain entry and unrelated by string to gesture_doubleTap_72 further down, whose
   * key is "gesture_doubleTap".
   */
  public object doubleTap : Graphic( nameAndSize = "doubleTap" )

    /**
     * downloadSimple has only the size 72, while download below covers 12 to 72, so
     * "downloadSimple_72" and "download_72" are distinct strings.
     */
    public object downloadSimple_72 : SizedGraphic(key = "downloadSimple", size = "72")
    public object download_12 : SizedGraphic(key = "download", size = "12")
    public object download_16 : SizedGraphic(key = "download", size = "16")
    public object download_20 : SizedGraphic(key = "download", size = "20")
    public object download_32 : SizedGraphic(key = "download", size = "32")
    public object download_40 : SizedGraphic(key = "download", size = "40")
    public object download_56 : SizedGraphic(key = "download", size = "56")
    public object download_72 : SizedGraphic(key = "download", size = "72")
    /**
     * editAvatar and edit are separate keys with the same five sizes.
     */
    public object editAvatar_16 : SizedGraphic(key = "editAvatar", size = "16")
    public object editAvatar_20 : SizedGraphic(key = "editAvatar", size = "20")
    public object editAvatar_32 : SizedGraphic(key = "editAvatar", size = "32")
    public object editAvatar_40 : SizedGraphic(key = "editAvatar", size = "40")
    public object editAvatar_56 : SizedGraphic(key = "editAvatar", size = "56")
    public object edit_16 : SizedGraphic(key = "edit", size = "16")
    public object edit_20 : SizedGraphic(key = "edit", size = "20")
    public object edit_32 : SizedGraphic(key = "edit", size = "32")
    public object edit_40 : SizedGraphic(key = "edit", size = "40")
    public object edit_56 : SizedGraphic(key = "edit", size = "56")
    /**
     * email follows the five-size pattern.
     */
    public object email_16 : SizedGraphic(key = "email", size = "16")
    public object email_20 : SizedGraphic(key = "email", size = "20")
    public object email_32 : SizedGraphic(key = "email", size = "32")
    public object email_40 : SizedGraphic(key = "email", size = "40")
    public object email_56 : SizedGraphic(key = "email", size = "56")
    /**
     * The emotion_ keys contain an underscore and start at size 20: "emotion_dislike" + "_" + "20"
     * gives "emotion_dislike_20". None of these keys has a 16 entry.
     */
    public object emotion_dislike_20 : SizedGraphic(key = "emotion_dislike", size = "20")
    public object emotion_dislike_32 : SizedGraphic(key = "emotion_dislike", size = "32")
    public object emotion_dislike_40 : SizedGraphic(key = "emotion_dislike", size = "40")
    public object emotion_dislike_56 : SizedGraphic(key = "emotion_dislike", size = "56")
    public object emotion_dislike_72 : SizedGraphic(key = "emotion_dislike", size = "72")
    public object emotion_like_20 : SizedGraphic(key = "emotion_like", size = "20")
    public object emotion_like_32 : SizedGraphic(key = "emotion_like", size = "32")
    public object emotion_like_40 : SizedGraphic(key = "emotion_like", size = "40")
    public object emotion_like_56 : SizedGraphic(key = "emotion_like", size = "56")
    public object emotion_like_72 : SizedGraphic(key = "emotion_like", size = "72")
    public object emotion_love_20 : SizedGraphic(key = "emotion_love", size = "20")
    public object emotion_love_32 : SizedGraphic(key = "emotion_love", size = "32")
    public object emotion_love_40 : SizedGraphic(key = "emotion_love", size = "40")
    public object emotion_love_56 : SizedGraphic(key = "emotion_love", size = "56")
    public object emotion_love_72 : SizedGraphic(key = "emotion_love", size = "72")
    public object emotion_negative_20 : SizedGraphic(key = "emotion_negative", size = "20")
    public object emotion_negative_32 : SizedGraphic(key = "emotion_negative", size = "32")
    public object emotion_negative_40 : SizedGraphic(key = "emotion_negative", size = "40")
    public object emotion_negative_56 : SizedGraphic(key = "emotion_negative", size = "56")
    public object emotion_negative_72 : SizedGraphic(key = "emotion_negative", size = "72")
    public object emotion_neutral_20 : SizedGraphic(key = "emotion_neutral", size = "20")
    public object emotion_neutral_32 : SizedGraphic(key = "emotion_neutral", size = "32")
    public object emotion_neutral_40 : SizedGraphic(key = "emotion_neutral", size = "40")
    public object emotion_neutral_56 : SizedGraphic(key = "emotion_neutral", size = "56")
    public object emotion_neutral_72 : SizedGraphic(key = "emotion_neutral", size = "72")
    /**
     * epg follows the five-size pattern.
     */
    public object epg_16 : SizedGraphic(key = "epg", size = "16")
    public object epg_20 : SizedGraphic(key = "epg", size = "20")
    public object epg_32 : SizedGraphic(key = "epg", size = "32")
    public object epg_40 : SizedGraphic(key = "epg", size = "40")
    public object epg_56 : SizedGraphic(key = "epg", size = "56")
    /**
     * errorSolid covers 32 to 72; error below covers 12, 16 and 32 to 72. Neither has a 20 entry,
     * so "error_20" can only appear through UnknownGraphic.
     */
    public object errorSolid_32 : SizedGraphic(key = "errorSolid", size = "32")
    public object errorSolid_40 : SizedGraphic(key = "errorSolid", size = "40")
    public object errorSolid_56 : SizedGraphic(key = "errorSolid", size = "56")
    public object errorSolid_72 : SizedGraphic(key = "errorSolid", size = "72")
    public object error_12 : SizedGraphic(key = "error", size = "12")
    public object error_16 : SizedGraphic(key = "error", size = "16")
    public object error_32 : SizedGraphic(key = "error", size = "32")
    public object error_40 : SizedGraphic(key = "error", size = "40")
    public object error_56 : SizedGraphic(key = "error", size = "56")
    public object error_72 : SizedGraphic(key = "error", size = "72")
    /**
     * exclamation is plain, written with a positional argument, which does not depend on the name
     * of Graphic's parameter.
     */
    public object exclamation : Graphic("exclamation")
    /**
     * exclusive runs from 16 to 72.
     */
    public object exclusive_16 : SizedGraphic(key = "exclusive", size = "16")
    public object exclusive_20 : SizedGraphic(key = "exclusive", size = "20")
    public object exclusive_32 : SizedGraphic(key = "exclusive", size = "32")
    public object exclusive_40 : SizedGraphic(key = "exclusive", size = "40")
    public object exclusive_56 : SizedGraphic(key = "exclusive", size = "56")
    public object exclusive_72 : SizedGraphic(key = "exclusive", size = "72")
    /**
     * exit is declared in two places: 16, 20 and 32 here, and 40, 56 and 72 after the flag
     * entries. The split has no effect, since each object stands alone.
     */
    public object exit_16 : SizedGraphic(key = "exit", size = "16")
    public object exit_20 : SizedGraphic(key = "exit", size = "20")
    public object exit_32 : SizedGraphic(key = "exit", size = "32")

    /**
     * The flag_ entries are plain, with a short code after the underscore that is a name, not a
     * size; flag_turk shows the code length is not fixed. Each string is the literal as written.
     */
    object flag_can : Graphic("flag_can")
    object flag_deu : Graphic("flag_deu")
    object flag_esp : Graphic("flag_esp")
    object flag_fra : Graphic("flag_fra")
    object flag_gbr : Graphic("flag_gbr")
    object flag_ita : Graphic("flag_ita")
    object flag_kaz : Graphic("flag_kaz")
    object flag_rus : Graphic("flag_rus")
    object flag_turk : Graphic("flag_turk")
    object flag_ukr : Graphic("flag_ukr")
    object flag_usa : Graphic("flag_usa")
    object flag_usr : Graphic("flag_usr")
    /**
     * forMe is plain, with no sized counterpart.
     */
    object forMe : Graphic("forMe")

    /**
     * These three complete the exit family started earlier, bringing it to six sizes, 16 through
     * 72.
     */
    object exit_40 : SizedGraphic("exit", "40")
    object exit_56 : SizedGraphic("exit", "56")
    object exit_72 : SizedGraphic("exit", "72")
    /**
     * externalLink adds 12 below the usual five sizes.
     */
    object externalLink_12 : SizedGraphic("externalLink", "12")
    object externalLink_16 : SizedGraphic("externalLink", "16")
    object externalLink_20 : SizedGraphic("externalLink", "20")
    object externalLink_32 : SizedGraphic("externalLink", "32")
    object externalLink_40 : SizedGraphic("externalLink", "40")
    object externalLink_56 : SizedGraphic("externalLink", "56")
    /**
     * favoriteRemove exists only at 16 and 20, while favorite below has the five-size set.
     */
    object favoriteRemove_16 : SizedGraphic("favoriteRemove", "16")
    object favoriteRemove_20 : SizedGraphic("favoriteRemove", "20")
    object favorite_16 : SizedGraphic("favorite", "16")
    object favorite_20 : SizedGraphic("favorite", "20")
    object favorite_32 : SizedGraphic("favorite", "32")
    object favorite_40 : SizedGraphic("favorite", "40")
    object favorite_56 : SizedGraphic("favorite", "56")
    object filter_16 : SizedGraphic("filter", "16")
    object filter_20 : SizedGraphic("filter", "20")
    object filter_32 : SizedGraphic("filter", "32")
    object filter_40 : SizedGraphic("filter", "40")
    object filter_56 : SizedGraphic("filter", "56")
    /**
     * fireActive and firePassive are separate keys, each at size 16 only.
     */
    object fireActive_16 : SizedGraphic("fireActive", "16")
    object firePassive_16 : SizedGraphic("firePassive", "16")
    /**
     * flashSolid has only 16, and fragment only 16 and 20.
     */
    object flashSolid_16 : SizedGraphic("flashSolid", "16")
    object fragment_16 : SizedGraphic("fragment", "16")
    object fragment_20 : SizedGraphic("fragment", "20")
    /**
     * freeTraffic follows the five-size pattern.
     */
    object freeTraffic_16 : SizedGraphic("freeTraffic", "16")
    object freeTraffic_20 : SizedGraphic("freeTraffic", "20")
    object freeTraffic_32 : SizedGraphic("freeTraffic", "32")
    object freeTraffic_40 : SizedGraphic("freeTraffic", "40")
    object freeTraffic_56 : SizedGraphic("freeTraffic", "56")
    /**
     * fullscreenCollapse and fullscreenExpand exist only at 16 and 20; the player_fullscreen keys
     * further down are separate.
     */
    object fullscreenCollapse_16 : SizedGraphic("fullscreenCollapse", "16")
    object fullscreenCollapse_20 : SizedGraphic("fullscreenCollapse", "20")
    object fullscreenExpand_16 : SizedGraphic("fullscreenExpand", "16")
    object fullscreenExpand_20 : SizedGraphic("fullscreenExpand", "20")

    /**
     * The genre_ keys contain an underscore, and most come in sizes 24, 32 and 64: "genre_action"
     * + "_" + "24" gives "genre_action_24". A last-underscore split returns the key "genre_action"
     * and the size "24".
     */
    object genre_action_24 : SizedGraphic("genre_action", "24")
    object genre_action_32 : SizedGraphic("genre_action", "32")
    object genre_action_64 : SizedGraphic("genre_action", "64")

    object genre_adult_24 : SizedGraphic("genre_adult", "24")
    object genre_adult_32 : SizedGraphic("genre_adult", "32")
    object genre_adult_64 : SizedGraphic("genre_adult", "64")

    object genre_adventure_24 : SizedGraphic("genre_adventure", "24")
    object genre_adventure_32 : SizedGraphic("genre_adventure", "32")
    object genre_adventure_64 : SizedGraphic("genre_adventure", "64")

    object genre_american_24 : SizedGraphic("genre_american", "24")
    object genre_american_32 : SizedGraphic("genre_american", "32")
    object genre_american_64 : SizedGraphic("genre_american", "64")

    object genre_anime_24 : SizedGraphic("genre_anime", "24")
    object genre_anime_32 : SizedGraphic("genre_anime", "32")
    object genre_anime_64 : SizedGraphic("genre_anime", "64")

    object genre_arthouse_24 : SizedGraphic("genre_arthouse", "24")
    object genre_arthouse_32 : SizedGraphic("genre_arthouse", "32")
    object genre_arthouse_64 : SizedGraphic("genre_arthouse", "64")

    object genre_biography_24 : SizedGraphic("genre_biography", "24")
    object genre_biography_32 : SizedGraphic("genre_biography", "32")
    object genre_biography_64 : SizedGraphic("genre_biography", "64")

    /**
     * genre_classic has 24 and 32 here; its 64 entry follows just below under the documented
     * block.
     */
    object genre_classic_24 : SizedGraphic("genre_classic", "24")
    object genre_classic_32 : SizedGraphic("genre_classic", "32")

    // ==================== GRAPHIC ITEMS ====================

    /**
     * Genre graphic: classic
     */
    @StabilityInferred(parameters = 0)
    public object genre_classic_64 : SizedGraphic("genre_classic", "64")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_16 : SizedGraphic("genre_comedy", "16")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_24 : SizedGraphic("genre_comedy", "24")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_32 : SizedGraphic("genre_comedy", "32")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_64 : SizedGraphic("genre_comedy", "64")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_24 : SizedGraphic("genre_comics", "24")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_32 : SizedGraphic("genre_comics", "32")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_64 : SizedGraphic("genre_comics", "64")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_24 : SizedGraphic("genre_criminal", "24")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_32 : SizedGraphic("genre_criminal", "32")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_64 : SizedGraphic("genre_criminal", "64")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_24 : SizedGraphic("genre_detective", "24")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_32 : SizedGraphic("genre_detective", "32")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_64 : SizedGraphic("genre_detective", "64")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_24 : SizedGraphic("genre_disaster", "24")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_32 : SizedGraphic("genre_disaster", "32")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_64 : SizedGraphic("genre_disaster", "64")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_16 : SizedGraphic("genre_documentary", "16")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_24 : SizedGraphic("genre_documentary", "24")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_32 : SizedGraphic("genre_documentary", "32")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_64 : SizedGraphic("genre_documentary", "64")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_24 : SizedGraphic("genre_dorama", "24")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_32 : SizedGraphic("genre_dorama", "32")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_64 : SizedGraphic("genre_dorama", "64")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_24 : SizedGraphic("genre_drama", "24")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_32 : SizedGraphic("genre_drama", "32")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_64 : SizedGraphic("genre_drama", "64")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_24 : SizedGraphic("genre_erotica", "24")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_32 : SizedGraphic("genre_erotica", "32")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_64 : SizedGraphic("genre_erotica", "64")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_24 : SizedGraphic("genre_family", "24")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_32 : SizedGraphic("genre_family", "32")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_64 : SizedGraphic("genre_family", "64")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_24 : SizedGraphic("genre_fantastic", "24")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_32 : SizedGraphic("genre_fantastic", "32")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_64 : SizedGraphic("genre_fantastic", "64")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_24 : SizedGraphic("genre_fantasy", "24")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_32 : SizedGraphic("genre_fantasy", "32")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_64 : SizedGraphic("genre_fantasy", "64")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_16 : SizedGraphic("genre_feature_length", "16")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_24 : SizedGraphic("genre_feature_length", "24")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_32 : SizedGraphic("genre_feature_length", "32")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_64 : SizedGraphic("genre_feature_length", "64")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_16 : SizedGraphic("genre_foreign", "16")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_24 : SizedGraphic("genre_foreign", "24")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_32 : SizedGraphic("genre_foreign", "32")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_64 : SizedGraphic("genre_foreign", "64")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_24 : SizedGraphic("genre_historical", "24")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_32 : SizedGraphic("genre_historical", "32")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_64 : SizedGraphic("genre_historical", "64")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_24 : SizedGraphic("genre_horror", "24")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_32 : SizedGraphic("genre_horror", "32")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_64 : SizedGraphic("genre_horror", "64")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_16 : SizedGraphic("genre_interview", "16")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_24 : SizedGraphic("genre_interview", "24")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_32 : SizedGraphic("genre_interview", "32")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_64 : SizedGraphic("genre_interview", "64")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_16 : SizedGraphic("genre_kids", "16")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_24 : SizedGraphic("genre_kids", "24")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_32 : SizedGraphic("genre_kids", "32")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_64 : SizedGraphic("genre_kids", "64")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_16 : SizedGraphic("genre_latino", "16")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_24 : SizedGraphic("genre_latino", "24")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_32 : SizedGraphic("genre_latino", "32")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_64 : SizedGraphic("genre_latino", "64")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_24 : SizedGraphic("genre_learning", "24")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_32 : SizedGraphic("genre_learning", "32")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_64 : SizedGraphic("genre_learning", "64")

  /**
   * Unlike the documented block above, these entries carry no StabilityInferred annotation; their
   * strings are built the same way.
   */
  public object genre_medicine_24 : SizedGraphic("genre_medicine", "24")

  public object genre_medicine_32 : SizedGraphic("genre_medicine", "32")

  public object genre_medicine_64 : SizedGraphic("genre_medicine", "64")

  public object genre_melodrama_24 : SizedGraphic("genre_melodrama", "24")

  public object genre_melodrama_32 : SizedGraphic("genre_melodrama", "32")

  public object genre_melodrama_64 : SizedGraphic("genre_melodrama", "64")

  public object genre_military_24 : SizedGraphic("genre_military", "24")

  public object genre_military_32 : SizedGraphic("genre_military", "32")

  public object genre_military_64 : SizedGraphic("genre_military", "64")

  public object genre_multiseries_24 : SizedGraphic("genre_multiseries", "24")

  public object genre_multiseries_32 : SizedGraphic("genre_multiseries", "32")

  public object genre_multiseries_64 : SizedGraphic("genre_multiseries", "64")

  /**
   * genre_music adds 16 to the usual 24, 32 and 64, one of the few genre keys with that size.
   */
  public object genre_music_16 : SizedGraphic("genre_music", "16")

  public object genre_music_24 : SizedGraphic("genre_music", "24")

  public object genre_music_32 : SizedGraphic("genre_music", "32")

  public object genre_music_64 : SizedGraphic("genre_music", "64")

  /**
   * genre_musical and genre_music are distinct keys; "genre_musical_24" does not begin with
   * "genre_music_", so an exact prefix including the trailing underscore keeps them apart.
   */
  public object genre_musical_24 : SizedGraphic("genre_musical", "24")

  public object genre_musical_32 : SizedGraphic("genre_musical", "32")

  public object genre_musical_64 : SizedGraphic("genre_musical", "64")

  public object genre_mute_24 : SizedGraphic("genre_mute", "24")

  public object genre_mute_32 : SizedGraphic("genre_mute", "32")

  public object genre_mute_64 : SizedGraphic("genre_mute", "64")

  public object genre_mystic_24 : SizedGraphic("genre_mystic", "24")

  public object genre_mystic_32 : SizedGraphic("genre_mystic", "32")

  public object genre_mystic_64 : SizedGraphic("genre_mystic", "64")

  public object genre_noir_24 : SizedGraphic("genre_noir", "24")

  public object genre_noir_32 : SizedGraphic("genre_noir", "32")

  public object genre_noir_64 : SizedGraphic("genre_noir", "64")

  /**
   * genre_russian adds 16 like genre_music, for four objects.
   */
  public object genre_russian_16 : SizedGraphic("genre_russian", "16")

  public object genre_russian_24 : SizedGraphic("genre_russian", "24")

  public object genre_russian_32 : SizedGraphic("genre_russian", "32")

  public object genre_russian_64 : SizedGraphic("genre_russian", "64")

  public object genre_screening_24 : SizedGraphic("genre_screening", "24")

  public object genre_screening_32 : SizedGraphic("genre_screening", "32")

  public object genre_screening_64 : SizedGraphic("genre_screening", "64")

  /**
   * genre_short_length has two underscores in its key, giving "genre_short_length_24"; only a
   * split at the last underscore recovers the key intact.
   */
  public object genre_short_length_24 : SizedGraphic("genre_short_length", "24")

  public object genre_short_length_32 : SizedGraphic("genre_short_length", "32")

  public object genre_short_length_64 : SizedGraphic("genre_short_length", "64")

  public object genre_soviet_24 : SizedGraphic("genre_soviet", "24")

  public object genre_soviet_32 : SizedGraphic("genre_soviet", "32")

  public object genre_soviet_64 : SizedGraphic("genre_soviet", "64")

  public object genre_spectacle_24 : SizedGraphic("genre_spectacle", "24")

  public object genre_spectacle_32 : SizedGraphic("genre_spectacle", "32")

  public object genre_spectacle_64 : SizedGraphic("genre_spectacle", "64")

  public object genre_sport_24 : SizedGraphic("genre_sport", "24")

  public object genre_sport_32 : SizedGraphic("genre_sport", "32")

  public object genre_sport_64 : SizedGraphic("genre_sport", "64")

  public object genre_triller_24 : SizedGraphic("genre_triller", "24")

  public object genre_triller_32 : SizedGraphic("genre_triller", "32")

  public object genre_triller_64 : SizedGraphic("genre_triller", "64")

  public object genre_turkish_24 : SizedGraphic("genre_turkish", "24")

  public object genre_turkish_32 : SizedGraphic("genre_turkish", "32")

  public object genre_turkish_64 : SizedGraphic("genre_turkish", "64")

  /**
   * genre_tv_show likewise has underscores inside the key, so the string for 64 is
   * "genre_tv_show_64".
   */
  public object genre_tv_show_24 : SizedGraphic("genre_tv_show", "24")

  public object genre_tv_show_32 : SizedGraphic("genre_tv_show", "32")

  public object genre_tv_show_64 : SizedGraphic("genre_tv_show", "64")

  public object genre_western_24 : SizedGraphic("genre_western", "24")

  public object genre_western_32 : SizedGraphic("genre_western", "32")

  public object genre_western_64 : SizedGraphic("genre_western", "64")

  /**
   * genres, plural, is a separate key from every genre_ key: "genres_16" does not start with
   * "genre_", so a prefix match on "genre_" excludes it.
   */
  public object genres_16 : SizedGraphic("genres", "16")

  public object genres_20 : SizedGraphic("genres", "20")

  public object genres_32 : SizedGraphic("genres", "32")

  public object genres_40 : SizedGraphic("genres", "40")

  public object genres_56 : SizedGraphic("genres", "56")

  /**
   * Every gesture_ key exists only at size 72.
   */
  public object gesture_doubleTap_72 : SizedGraphic("gesture_doubleTap", "72")

  public object gesture_pinch_72 : SizedGraphic("gesture_pinch", "72")

  public object gesture_swipeLeftRight_72 : SizedGraphic("gesture_swipeLeftRight", "72")

  public object gesture_swipeUpDown_72 : SizedGraphic("gesture_swipeUpDown", "72")

  /**
   * SoleaTypedItem.SizedGraphic names the same nested class as the unqualified SizedGraphic used
   * elsewhere; the qualified form changes nothing.
   */
  public object gesture_tap_72 : SoleaTypedItem.SizedGraphic(key = "gesture_tap", size = "72")

  /**
   * gift exists both plain as "gift" and sized from "gift_16" to "gift_72".
   */
  public object gift : SoleaTypedItem.Graphic(nameAndSize = "gift")

  public object gift_16 : SoleaTypedItem.SizedGraphic(key = "gift", size = "16")

  public object gift_20 : SoleaTypedItem.SizedGraphic(key = "gift", size = "20")

  public object gift_32 : SoleaTypedItem.SizedGraphic(key = "gift", size = "32")

  public object gift_40 : SoleaTypedItem.SizedGraphic(key = "gift", size = "40")

  public object gift_56 : SoleaTypedItem.SizedGraphic(key = "gift", size = "56")

  public object gift_72 : SoleaTypedItem.SizedGraphic(key = "gift", size = "72")

  public object googlePlayLogo : SoleaTypedItem.Graphic(nameAndSize = "googlePlayLogo")

  public object google_pay : SoleaTypedItem.Graphic(nameAndSize = "google_pay")

  public object google_play : SoleaTypedItem.Graphic(nameAndSize = "google_play")

  /**
   * Breaking the supertype onto its own line is only layout; the string is still the literal
   * given.
   */
  public object googleplayLogoColored :
      SoleaTypedItem.Graphic(nameAndSize = "googleplayLogoColored")

  /**
   * Each guideSign key exists only at size 56.
   */
  public object guideSignDownLeftAlt_56 :
      SoleaTypedItem.SizedGraphic(key = "guideSignDownLeftAlt", size = "56")

  public object guideSignDownLeft_56 :
      SoleaTypedItem.SizedGraphic(key = "guideSignDownLeft", size = "56")

  public object guideSignDownRight_56 :
      SoleaTypedItem.SizedGraphic(key = "guideSignDownRight", size = "56")

  public object guideSignUpLeft_56 :
      SoleaTypedItem.SizedGraphic(key = "guideSignUpLeft", size = "56")

  public object guideSignUpRight_56 :
      SoleaTypedItem.SizedGraphic(key = "guideSignUpRight", size = "56")

  /**
   * hd, hdr, hdr10 and hdr10plus are four distinct keys, each at 32 and 56. Digits inside a key
   * stay part of the key: "hdr10plus" + "_" + "32" gives "hdr10plus_32".
   */
  public object hd_32 : SoleaTypedItem.SizedGraphic(key = "hd", size = "32")

  public object hd_56 : SoleaTypedItem.SizedGraphic(key = "hd", size = "56")

  public object hdr10_32 : SoleaTypedItem.SizedGraphic(key = "hdr10", size = "32")

  public object hdr10_56 : SoleaTypedItem.SizedGraphic(key = "hdr10", size = "56")

  public object hdr10plus_32 : SoleaTypedItem.SizedGraphic(key = "hdr10plus", size = "32")

  public object hdr10plus_56 : SoleaTypedItem.SizedGraphic(key = "hdr10plus", size = "56")

  public object hdr_32 : SoleaTypedItem.SizedGraphic(key = "hdr", size = "32")

  public object hdr_56 : SoleaTypedItem.SizedGraphic(key = "hdr", size = "56")

  /**
   * heartSolid and heart are separate keys with the same five sizes.
   */
  public object heartSolid_16 : SoleaTypedItem.SizedGraphic(key = "heartSolid", size = "16")

  public object heartSolid_20 : SoleaTypedItem.SizedGraphic(key = "heartSolid", size = "20")

  public object heartSolid_32 : SoleaTypedItem.SizedGraphic(key = "heartSolid", size = "32")

  public object heartSolid_40 : SoleaTypedItem.SizedGraphic(key = "heartSolid", size = "40")

  public object heartSolid_56 : SoleaTypedItem.SizedGraphic(key = "heartSolid", size = "56")

  public object heart_16 : SoleaTypedItem.SizedGraphic(key = "heart", size = "16")

  public object heart_20 : SoleaTypedItem.SizedGraphic(key = "heart", size = "20")

  public object heart_32 : SoleaTypedItem.SizedGraphic(key = "heart", size = "32")

  public object heart_40 : SoleaTypedItem.SizedGraphic(key = "heart", size = "40")

  public object heart_56 : SoleaTypedItem.SizedGraphic(key = "heart", size = "56")

  /**
   * help follows the five-size pattern.
   */
  public object help_16 : SoleaTypedItem.SizedGraphic(key = "help", size = "16")

  public object help_20 : SoleaTypedItem.SizedGraphic(key = "help", size = "20")

  public object help_32 : SoleaTypedItem.SizedGraphic(key = "help", size = "32")

  public object help_40 : SoleaTypedItem.SizedGraphic(key = "help", size = "40")

  public object help_56 : SoleaTypedItem.SizedGraphic(key = "help", size = "56")

  /**
   * hide follows the five-size pattern; show, its counterpart by name, appears much later with the
   * same sizes.
   */
  public object hide_16 : SoleaTypedItem.SizedGraphic(key = "hide", size = "16")

  public object hide_20 : SoleaTypedItem.SizedGraphic(key = "hide", size = "20")

  public object hide_32 : SoleaTypedItem.SizedGraphic(key = "hide", size = "32")

  public object hide_40 : SoleaTypedItem.SizedGraphic(key = "hide", size = "40")

  public object hide_56 : SoleaTypedItem.SizedGraphic(key = "hide", size = "56")

  /**
   * historyFill has only 12, while history covers 12 to 72 with no gap.
   */
  public object historyFill_12 : SoleaTypedItem.SizedGraphic(key = "historyFill", size = "12")

  public object history_12 : SoleaTypedItem.SizedGraphic(key = "history", size = "12")

  public object history_16 : SoleaTypedItem.SizedGraphic(key = "history", size = "16")

  public object history_20 : SoleaTypedItem.SizedGraphic(key = "history", size = "20")

  public object history_32 : SoleaTypedItem.SizedGraphic(key = "history", size = "32")

  public object history_40 : SoleaTypedItem.SizedGraphic(key = "history", size = "40")

  public object history_56 : SoleaTypedItem.SizedGraphic(key = "history", size = "56")

  public object history_72 : SoleaTypedItem.SizedGraphic(key = "history", size = "72")

  /**
   * home follows the five-size pattern.
   */
  public object home_16 : SoleaTypedItem.SizedGraphic(key = "home", size = "16")

  public object home_20 : SoleaTypedItem.SizedGraphic(key = "home", size = "20")

  public object home_32 : SoleaTypedItem.SizedGraphic(key = "home", size = "32")

  public object home_40 : SoleaTypedItem.SizedGraphic(key = "home", size = "40")

  public object home_56 : SoleaTypedItem.SizedGraphic(key = "home", size = "56")

  public object huaweiLogo : SoleaTypedItem.Graphic(nameAndSize = "huaweiLogo")

  public object humo : SoleaTypedItem.Graphic(nameAndSize = "humo")

  /**
   * idea has only the size 16.
   */
  public object idea_16 : SoleaTypedItem.SizedGraphic(key = "idea", size = "16")

  /**
   * invoice follows the five-size pattern.
   */
  public object invoice_16 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "16")

  public object invoice_20 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "20")

  public object invoice_32 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "32")

  public object invoice_40 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "40")

  public object invoice_56 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "56")

  /**
   * invoice_lira has an underscore in its key, so both "invoice_16" and "invoice_lira_16" begin
   * with "invoice_"; a last-underscore split gives back "invoice" and "invoice_lira" respectively.
   */
  public object invoice_lira_16 :
      SoleaTypedItem.SizedGraphic(key = "invoice_lira", size = "16")

  public object invoice_lira_20 :
      SoleaTypedItem.SizedGraphic(key = "invoice_lira", size = "20")

  public object invoice_lira_32 :
      SoleaTypedItem.SizedGraphic(key = "invoice_lira", size = "32")

  public object invoice_lira_40 :
      SoleaTypedItem.SizedGraphic(key = "invoice_lira", size = "40")

  public object invoice_lira_56 :
      SoleaTypedItem.SizedGraphic(key = "invoice_lira", size = "56")

  public object ivi2021 : SoleaTypedItem.Graphic(nameAndSize = "ivi2021")

  public object iviAmediaBundle : SoleaTypedItem.Graphic(nameAndSize = "iviAmediaBundle")

  public object iviBonusLogo_en : SoleaTypedItem.Graphic(nameAndSize = "iviBonusLogo_en")

  object iviWorld_20 : SizedGraphic("iviWorld", "20")
  /**
   * kidsAvatar covers 12 to 72, two sizes more than avatar.
   */
  object kidsAvatar_12 : SizedGraphic("kidsAvatar", "12")
  object kidsAvatar_16 : SizedGraphic("kidsAvatar", "16")
  object kidsAvatar_20 : SizedGraphic("kidsAvatar", "20")
  object kidsAvatar_32 : SizedGraphic("kidsAvatar", "32")
  object kidsAvatar_40 : SizedGraphic("kidsAvatar", "40")
  object kidsAvatar_56 : SizedGraphic("kidsAvatar", "56")
  object kidsAvatar_72 : SizedGraphic("kidsAvatar", "72")
  /**
   * langoriginal follows the five-size pattern in lower case.
   */
  object langoriginal_16 : SizedGraphic("langoriginal", "16")
  object langoriginal_20 : SizedGraphic("langoriginal", "20")
  object langoriginal_32 : SizedGraphic("langoriginal", "32")
  object langoriginal_40 : SizedGraphic("langoriginal", "40")
  object langoriginal_56 : SizedGraphic("langoriginal", "56")
  /**
   * laptop follows the five-size pattern.
   */
  object laptop_16 : SizedGraphic("laptop", "16")
  object laptop_20 : SizedGraphic("laptop", "20")
  object laptop_32 : SizedGraphic("laptop", "32")
  object laptop_40 : SizedGraphic("laptop", "40")
  object laptop_56 : SizedGraphic("laptop", "56")
  /**
   * lightning has sized entries at 12, 16 and 20, and a plain lightning entry further down;
   * "lightning" and "lightning_12" are different strings and different objects.
   */
  object lightning_12 : SizedGraphic("lightning", "12")
  object lightning_16 : SizedGraphic("lightning", "16")
  object lightning_20 : SizedGraphic("lightning", "20")
  /**
   * link covers 12 to 72, seven sizes.
   */
  object link_12 : SizedGraphic("link", "12")
  object link_16 : SizedGraphic("link", "16")
  object link_20 : SizedGraphic("link", "20")
  object link_32 : SizedGraphic("link", "32")
  object link_40 : SizedGraphic("link", "40")
  object link_56 : SizedGraphic("link", "56")
  object link_72 : SizedGraphic("link", "72")
  /**
   * list exists only at 12, 16 and 20.
   */
  object list_12 : SizedGraphic("list", "12")
  object list_16 : SizedGraphic("list", "16")
  object list_20 : SizedGraphic("list", "20")
  /**
   * location covers 16 to 72.
   */
  object location_16 : SizedGraphic("location", "16")
  object location_20 : SizedGraphic("location", "20")
  object location_32 : SizedGraphic("location", "32")
  object location_40 : SizedGraphic("location", "40")
  object location_56 : SizedGraphic("location", "56")
  object location_72 : SizedGraphic("location", "72")
  /**
   * lock covers 12 to 56.
   */
  object lock_12 : SizedGraphic("lock", "12")
  object lock_16 : SizedGraphic("lock", "16")
  object lock_20 : SizedGraphic("lock", "20")
  object lock_32 : SizedGraphic("lock", "32")
  object lock_40 : SizedGraphic("lock", "40")
  object lock_56 : SizedGraphic("lock", "56")
  /**
   * marathon and marathon_off are separate keys; "marathon_off_16" splits at its last underscore
   * into "marathon_off" and "16", not into marathon plus a size.
   */
  object marathon_16 : SizedGraphic("marathon", "16")
  object marathon_20 : SizedGraphic("marathon", "20")
  object marathon_32 : SizedGraphic("marathon", "32")
  object marathon_40 : SizedGraphic("marathon", "40")
  object marathon_56 : SizedGraphic("marathon", "56")
  /**
   * marathon_off has 16 to 40 here and its 56 entry a little further down.
   */
  object marathon_off_16 : SizedGraphic("marathon_off", "16")
  object marathon_off_20 : SizedGraphic("marathon_off", "20")
  object marathon_off_32 : SizedGraphic("marathon_off", "32")
  object marathon_off_40 : SizedGraphic("marathon_off", "40")

  /**
   * This run is plain: each name is its own literal, with no size appended even where the name has
   * underscores.
   */
  object iviBonusLogo_ru : Graphic("iviBonusLogo_ru")
  object iviBonusLogo_ru_white : Graphic("iviBonusLogo_ru_white")
  object iviBonusLogo_short : Graphic("iviBonusLogo_short")
  object iviLogo : Graphic("iviLogo")
  object iviLogoBig : Graphic("iviLogoBig")
  object iviLogoNotification : Graphic("iviLogoNotification")
  object iviLogoPlate : Graphic("iviLogoPlate")
  object iviLogoPlateRounded : Graphic("iviLogoPlateRounded")
  object iviNotifications : Graphic("iviNotifications")
  object iviStartBundle : Graphic("iviStartBundle")
  /**
   * These names begin with key, which is unrelated to SizedGraphic's key parameter; they are plain
   * entries like "key_space".
   */
  object key_backspace : Graphic("key_backspace")
  object key_shift : Graphic("key_shift")
  object key_shiftSolid : Graphic("key_shiftSolid")
  object key_space : Graphic("key_space")
  /**
   * The keyboard_ entries are plain, with words after the underscore.
   */
  object keyboard_escape : Graphic("keyboard_escape")
  object keyboard_pause : Graphic("keyboard_pause")
  object keyboard_rewind : Graphic("keyboard_rewind")
  object keyboard_volume : Graphic("keyboard_volume")
  object kidsLogo : Graphic("kidsLogo")
  /**
   * laurelBranchLeft and laurelBranchRight are plain entries without sizes.
   */
  object laurelBranchLeft : Graphic("laurelBranchLeft")
  object laurelBranchRight : Graphic("laurelBranchRight")
  object lightning : Graphic("lightning")
  object login : Graphic("login")
  object logoAngle : Graphic("logoAngle")

    /**
     * This completes the marathon_off family at 56, matching the five sizes of marathon.
     */
    object marathon_off_56 : SizedGraphic(key = "marathon_off", size = "56")

    object mastercardLogo : Graphic(nameAndSize = "mastercardLogo")

    /**
     * message follows the five-size pattern.
     */
    object message_16 : SizedGraphic(key = "message", size = "16")

    object message_20 : SizedGraphic(key = "message", size = "20")

    object message_32 : SizedGraphic(key = "message", size = "32")

    object message_40 : SizedGraphic(key = "message", size = "40")

    object message_56 : SizedGraphic(key = "message", size = "56")

    object microsoftStore : Graphic(nameAndSize = "microsoftStore")

    /**
     * miniPromoCustomGradient is plain, with no sized counterpart.
     */
    object miniPromoCustomGradient : Graphic(nameAndSize = "miniPromoCustomGradient")

    object mirLogo : Graphic(nameAndSize = "mirLogo")

    /**
     * mobile covers 16 to 72.
     */
    object mobile_16 : SizedGraphic(key = "mobile", size = "16")

    object mobile_20 : SizedGraphic(key = "mobile", size = "20")

    object mobile_32 : SizedGraphic(key = "mobile", size = "32")

    object mobile_40 : SizedGraphic(key = "mobile", size = "40")

    object mobile_56 : SizedGraphic(key = "mobile", size = "56")

    object mobile_72 : SizedGraphic(key = "mobile", size = "72")

    /**
     * moneyQuestions follows the five-size pattern.
     */
    object moneyQuestions_16 : SizedGraphic(key = "moneyQuestions", size = "16")

    object moneyQuestions_20 : SizedGraphic(key = "moneyQuestions", size = "20")

    object moneyQuestions_32 : SizedGraphic(key = "moneyQuestions", size = "32")

    object moneyQuestions_40 : SizedGraphic(key = "moneyQuestions", size = "40")

    object moneyQuestions_56 : SizedGraphic(key = "moneyQuestions", size = "56")

    /**
     * more has only the size 20.
     */
    object more_20 : SizedGraphic(key = "more", size = "20")

    /**
     * movies follows the five-size pattern.
     */
    object movies_16 : SizedGraphic(key = "movies", size = "16")

    object movies_20 : SizedGraphic(key = "movies", size = "20")

    object movies_32 : SizedGraphic(key = "movies", size = "32")

    object movies_40 : SizedGraphic(key = "movies", size = "40")

    object movies_56 : SizedGraphic(key = "movies", size = "56")

    object mts : Graphic(nameAndSize = "mts")

    object mtsLogoBrushRu : Graphic(nameAndSize = "mtsLogoBrushRu")

    /**
     * multiseries is a separate key from genre_multiseries; the strings "multiseries_16" and
     * "genre_multiseries_24" share no prefix.
     */
    object multiseries_16 : SizedGraphic(key = "multiseries", size = "16")

    object multiseries_20 : SizedGraphic(key = "multiseries", size = "20")

    object multiseries_32 : SizedGraphic(key = "multiseries", size = "32")

    object multiseries_40 : SizedGraphic(key = "multiseries", size = "40")

    object multiseries_56 : SizedGraphic(key = "multiseries", size = "56")

    /**
     * noAds follows the five-size pattern.
     */
    object noAds_16 : SizedGraphic(key = "noAds", size = "16")

    object noAds_20 : SizedGraphic(key = "noAds", size = "20")

    object noAds_32 : SizedGraphic(key = "noAds", size = "32")

    object noAds_40 : SizedGraphic(key = "noAds", size = "40")

    object noAds_56 : SizedGraphic(key = "noAds", size = "56")

    /**
     * noAudio and noSubtitles exist only at size 16.
     */
    object noAudio_16 : SizedGraphic(key = "noAudio", size = "16")

    object noSubtitles_16 : SizedGraphic(key = "noSubtitles", size = "16")

    /**
     * A key can be very short: "no" + "_" + "20" gives "no_20".
     */
    object no_20 : SizedGraphic(key = "no", size = "20")

    /**
     * The number entries are plain, declared in character order so number10 follows number1; each
     * string is the literal name.
     */
    object number0 : Graphic(nameAndSize = "number0")

    object number1 : Graphic(nameAndSize = "number1")

    object number10 : Graphic(nameAndSize = "number10")

    object number2 : Graphic(nameAndSize = "number2")

    object number3 : Graphic(nameAndSize = "number3")

    object number4 : Graphic(nameAndSize = "number4")

    object number5 : Graphic(nameAndSize = "number5")

    object number6 : Graphic(nameAndSize = "number6")

    object number7 : Graphic(nameAndSize = "number7")

    object number8 : Graphic(nameAndSize = "number8")

    object number9 : Graphic(nameAndSize = "number9")

    /**
     * onAir exists only at 16 and 20.
     */
    object onAir_16 : SizedGraphic(key = "onAir", size = "16")

    object onAir_20 : SizedGraphic(key = "onAir", size = "20")

    /**
     * packageTileGradient is plain.
     */
    object packageTileGradient : Graphic(nameAndSize = "packageTileGradient")

    object paramount : Graphic(nameAndSize = "paramount")

    object paramountTextLogo : Graphic(nameAndSize = "paramountTextLogo")

    /**
     * pauseDownloading has 12 here and 16 further down among the player entries.
     */
    object pauseDownloading_12 : SizedGraphic(key = "pauseDownloading", size = "12")

    /**
     * pause and player_pause are separate keys; "pause_16" and "player_pause_16" are distinct
     * strings.
     */
    object pause_16 : SizedGraphic(key = "pause", size = "16")

    object pause_20 : SizedGraphic(key = "pause", size = "20")

    object pause_32 : SizedGraphic(key = "pause", size = "32")

    object pause_40 : SizedGraphic(key = "pause", size = "40")

    object pause_56 : SizedGraphic(key = "pause", size = "56")

    /**
     * payment follows the five-size pattern.
     */
    object payment_16 : SizedGraphic(key = "payment", size = "16")

    object payment_20 : SizedGraphic(key = "payment", size = "20")

    object payment_32 : SizedGraphic(key = "payment", size = "32")

    object payment_40 : SizedGraphic(key = "payment", size = "40")

    object payment_56 : SizedGraphic(key = "payment", size = "56")

    object paypal : Graphic(nameAndSize = "paypal")

    object paypalSign : Graphic(nameAndSize = "paypalSign")

    /**
     * paywall has only the size 12.
     */
    object paywall_12 : SizedGraphic(key = "paywall", size = "12")

    /**
     * personFemale has 16 to 40 here and 56, 64 and 72 further down, seven sizes across the two
     * places.
     */
    object personFemale_16 : SizedGraphic(key = "personFemale", size = "16")

    object personFemale_20 : SizedGraphic(key = "personFemale", size = "20")

    object personFemale_32 : SizedGraphic(key = "personFemale", size = "32")

    object personFemale_40 : SizedGraphic(key = "personFemale", size = "40")

    /**
     * The positional form returns here; positional calls are unaffected by renaming SizedGraphic's
     * parameters.
     */
    object play_12 : SizedGraphic("play", "12")

    object play_16 : SizedGraphic("play", "16")

    object play_20 : SizedGraphic("play", "20")

    /**
     * playOutline (20 only) is distinct from player_playOutline further down, which has 16 to 72.
     */
    object playOutline_20 : SizedGraphic("playOutline", "20")

    /**
     * The player_ keys all contain an underscore; "player_pause" + "_" + "72" gives
     * "player_pause_72", and a last-underscore split returns the key "player_pause".
     */
    object player_pause_16 : SizedGraphic("player_pause", "16")

    object player_pause_20 : SizedGraphic("player_pause", "20")

    object player_pause_32 : SizedGraphic("player_pause", "32")

    object player_pause_40 : SizedGraphic("player_pause", "40")

    object player_pause_56 : SizedGraphic("player_pause", "56")

    object player_pause_72 : SizedGraphic("player_pause", "72")

    object player_next_16 : SizedGraphic("player_next", "16")

    object player_next_20 : SizedGraphic("player_next", "20")

    object player_next_32 : SizedGraphic("player_next", "32")

    object player_next_40 : SizedGraphic("player_next", "40")

    object player_next_56 : SizedGraphic("player_next", "56")

    object player_next_72 : SizedGraphic("player_next", "72")

    object player_forward_16 : SizedGraphic("player_forward", "16")

    object player_forward_20 : SizedGraphic("player_forward", "20")

    object player_forward_32 : SizedGraphic("player_forward", "32")

    object player_forward_40 : SizedGraphic("player_forward", "40")

    object player_forward_56 : SizedGraphic("player_forward", "56")

    object player_forward_72 : SizedGraphic("player_forward", "72")

    /**
     * player_moreUp exists only at 16 and 20, and player_moreLeft further down likewise.
     */
    object player_moreUp_16 : SizedGraphic("player_moreUp", "16")

    object player_moreUp_20 : SizedGraphic("player_moreUp", "20")

    object player_backward_16 : SizedGraphic("player_backward", "16")

    object player_backward_20 : SizedGraphic("player_backward", "20")

    object player_backward_32 : SizedGraphic("player_backward", "32")

    object player_backward_40 : SizedGraphic("player_backward", "40")

    object player_backward_56 : SizedGraphic("player_backward", "56")

    object player_backward_72 : SizedGraphic("player_backward", "72")

    /**
     * player_skipBackward and player_skipForward exist only at 24 and 32.
     */
    object player_skipBackward_24 : SizedGraphic("player_skipBackward", "24")

    object player_skipBackward_32 : SizedGraphic("player_skipBackward", "32")

    object player_skipForward_24 : SizedGraphic("player_skipForward", "24")

    object player_skipForward_32 : SizedGraphic("player_skipForward", "32")

    /**
     * genre_minidrama is declared among player entries and uses size 20, unlike most genre keys;
     * where it sits in the body does not affect its string.
     */
    object genre_minidrama_20 : SizedGraphic("genre_minidrama", "20")

    /**
     * menu has only the size 16.
     */
    object menu_16 : SizedGraphic("menu", "16")

    object pauseDownloading_16 : SizedGraphic("pauseDownloading", "16")

    /**
     * player_pauseBig and player_playBig exist only at 64.
     */
    object player_pauseBig_64 : SizedGraphic("player_pauseBig", "64")

    object player_playBig_64 : SizedGraphic("player_playBig", "64")

    /**
     * player_prev and player_previous are different keys, so "player_prev_40" and
     * "player_previous_40" are both valid, distinct strings.
     */
    object player_prev_40 : SizedGraphic("player_prev", "40")

    /**
     * sort has 20 here and 16 much further down.
     */
    object sort_20 : SizedGraphic("sort", "20")

    object player_moreLeft_16 : SizedGraphic("player_moreLeft", "16")

    object player_moreLeft_20 : SizedGraphic("player_moreLeft", "20")

    /**
     * player_pictureInPicture has 16 here and 20 further down.
     */
    object player_pictureInPicture_16 : SizedGraphic("player_pictureInPicture", "16")

    /**
     * The horizontal orientation keys exist only at 20.
     */
    object player_horizontalOrientationOff_20 : SizedGraphic("player_horizontalOrientationOff", "20")

    object player_horizontalOrientationOn_20 : SizedGraphic("player_horizontalOrientationOn", "20")

    /**
     * player_fullscreenExit and player_fullscreen exist at 16 and 20, separate from the
     * fullscreenCollapse and fullscreenExpand keys.
     */
    object player_fullscreenExit_16 : SizedGraphic("player_fullscreenExit", "16")

    object player_fullscreenExit_20 : SizedGraphic("player_fullscreenExit", "20")

    object player_fullscreen_16 : SizedGraphic("player_fullscreen", "16")

    object player_fullscreen_20 : SizedGraphic("player_fullscreen", "20")

    object player_locked_16 : SizedGraphic("player_locked", "16")

    object player_locked_20 : SizedGraphic("player_locked", "20")

    /**
     * player_audio exists only at 16 and 20.
     */
    object player_audio_16 : SizedGraphic("player_audio", "16")

    object player_audio_20 : SizedGraphic("player_audio", "20")

    /**
     * The cast and airplay player keys come in On and plain pairs, each at 16 and 20; the On
     * suffix is part of the key, not a size.
     */
    object player_airplayOn_16 : SizedGraphic("player_airplayOn", "16")

    object player_airplayOn_20 : SizedGraphic("player_airplayOn", "20")

    object player_airplay_16 : SizedGraphic("player_airplay", "16")

    object player_airplay_20 : SizedGraphic("player_airplay", "20")

    object player_googlecastOn_16 : SizedGraphic("player_googlecastOn", "16")

    object player_googlecastOn_20 : SizedGraphic("player_googlecastOn", "20")

    object player_googlecast_16 : SizedGraphic("player_googlecast", "16")

    object player_googlecast_20 : SizedGraphic("player_googlecast", "20")

    /**
     * person covers 16 to 72, including 64.
     */
    object person_16 : SizedGraphic("person", "16")

    object person_20 : SizedGraphic("person", "20")

    object person_32 : SizedGraphic("person", "32")

    object person_40 : SizedGraphic("person", "40")

    object person_56 : SizedGraphic("person", "56")

    object person_64 : SizedGraphic("person", "64")

    object person_72 : SizedGraphic("person", "72")

    /**
     * These complete personFemale; together with the earlier run it has 16 to 72, matching person.
     */
    object personFemale_56 : SizedGraphic("personFemale", "56")

    object personFemale_64 : SizedGraphic("personFemale", "64")

    object personFemale_72 : SizedGraphic("personFemale", "72")

    /**
     * personMale covers 16 to 72, the same seven sizes as person.
     */
    object personMale_16 : SizedGraphic("personMale", "16")

    object personMale_20 : SizedGraphic("personMale", "20")

    object personMale_32 : SizedGraphic("personMale", "32")

    object personMale_40 : SizedGraphic("personMale", "40")

    object personMale_56 : SizedGraphic("personMale", "56")

    object personMale_64 : SizedGraphic("personMale", "64")

    object personMale_72 : SizedGraphic("personMale", "72")

    /**
     * phoneCircle, pin and pictureShare are plain entries.
     */
    object phoneCircle : Graphic("phoneCircle")

    object pin : Graphic("pin")

    object pictureShare : Graphic("pictureShare")

    /**
     * Spreading the arguments over several lines is only layout; the string is still the literal.
     */
    public object popcorn : Graphic(
        nameAndSize = "popcorn"
    )

    public object promo_lg : Graphic(
        nameAndSize = "promo_lg"
    )

    /**
     * promo_smarttv is plain; a separate reposition_promo_smarttv entry appears later with its own
     * string.
     */
    public object promo_smarttv : Graphic(
        nameAndSize = "promo_smarttv"
    )

    public object ps4Options : Graphic(
        nameAndSize = "ps4Options"
    )

    public object ps5Options : Graphic(
        nameAndSize = "ps5Options"
    )

    /**
     * The trailing comma after the last argument is allowed by Kotlin and changes nothing.
     */
    public object pull_16 : SizedGraphic(
        key = "pull",
        size = "16",
    )

    /**
     * pullSolid is interleaved with pull in the source; the two keys are separate, and pullSolid
     * exists only at 16 and 20 while pull runs up to 72.
     */
    public object pullSolid_16 : SizedGraphic(
        key = "pullSolid",
        size = "16",
    )

    public object pull_20 : SizedGraphic(
        key = "pull",
        size = "20",
    )

    public object pullSolid_20 : SizedGraphic(
        key = "pullSolid",
        size = "20",
    )

    public object pull_32 : SizedGraphic(
        key = "pull",
        size = "32",
    )

    public object pull_40 : SizedGraphic(
        key = "pull",
        size = "40",
    )

    public object pull_56 : SizedGraphic(
        key = "pull",
        size = "56",
    )

    /**
     * player_play has sizes from 12 to 72 spread over several places in this file; each object is
     * independent.
     */
    public object player_play_12 : SizedGraphic(
        key = "player_play",
        size = "12",
    )

    public object player_play_16 : SizedGraphic(
        key = "player_play",
        size = "16",
    )

    public object player_previous_16 : SizedGraphic(
        key = "player_previous",
        size = "16",
    )

    public object player_problem_16 : SizedGraphic(
        key = "player_problem",
        size = "16",
    )

    public object player_quality_16 : SizedGraphic(
        key = "player_quality",
        size = "16",
    )

    public object player_series_16 : SizedGraphic(
        key = "player_series",
        size = "16",
    )

    public object player_settings_16 : SizedGraphic(
        key = "player_settings",
        size = "16",
    )

    public object player_speed_16 : SizedGraphic(
        key = "player_speed",
        size = "16",
    )

    public object player_subtitles_16 : SizedGraphic(
        key = "player_subtitles",
        size = "16",
    )

    public object player_unlocked_16 : SizedGraphic(
        key = "player_unlocked",
        size = "16",
    )

    public object player_volumeMax_16 : SizedGraphic(
        key = "player_volumeMax",
        size = "16",
    )

    public object player_volumeMid_16 : SizedGraphic(
        key = "player_volumeMid",
        size = "16",
    )

    /**
     * player_volumeMidRegular is its own key, so "player_volumeMidRegular_16" is not a size of
     * player_volumeMid.
     */
    public object player_volumeMidRegular_16 : SizedGraphic(
        key = "player_volumeMidRegular",
        size = "16",
    )

    public object player_volumeMin_16 : SizedGraphic(
        key = "player_volumeMin",
        size = "16",
    )

    public object player_volumeOff_16 : SizedGraphic(
        key = "player_volumeOff",
        size = "16",
    )

    /**
     * player_subtitlesRegular exists only at 16, while player_subtitlesSolid exists at 16 and 20.
     */
    public object player_subtitlesRegular_16 : SizedGraphic(
        key = "player_subtitlesRegular",
        size = "16",
    )

    public object player_subtitlesSolid_16 : SizedGraphic(
        key = "player_subtitlesSolid",
        size = "16",
    )

    /**
     * The four zoom keys end in H or V as part of the key; each exists at 16 and 20.
     */
    public object player_zoomInH_16 : SizedGraphic(
        key = "player_zoomInH",
        size = "16",
    )

    public object player_zoomInV_16 : SizedGraphic(
        key = "player_zoomInV",
        size = "16",
    )

    public object player_zoomOutH_16 : SizedGraphic(
        key = "player_zoomOutH",
        size = "16",
    )

    public object player_zoomOutV_16 : SizedGraphic(
        key = "player_zoomOutV",
        size = "16",
    )

    public object player_play_20 : SizedGraphic(
        key = "player_play",
        size = "20",
    )

    public object player_previous_20 : SizedGraphic(
        key = "player_previous",
        size = "20",
    )

    public object player_problem_20 : SizedGraphic(
        key = "player_problem",
        size = "20",
    )

    public object player_quality_20 : SizedGraphic(
        key = "player_quality",
        size = "20",
    )

    public object player_series_20 : SizedGraphic(
        key = "player_series",
        size = "20",
    )

    public object player_settings_20 : SizedGraphic(
        key = "player_settings",
        size = "20",
    )

    public object player_speed_20 : SizedGraphic(
        key = "player_speed",
        size = "20",
    )

    public object player_subtitles_20 : SizedGraphic(
        key = "player_subtitles",
        size = "20",
    )

    public object player_unlocked_20 : SizedGraphic(
        key = "player_unlocked",
        size = "20",
    )

    public object player_volumeMax_20 : SizedGraphic(
        key = "player_volumeMax",
        size = "20",
    )

    public object player_volumeMid_20 : SizedGraphic(
        key = "player_volumeMid",
        size = "20",
    )

    public object player_volumeMin_20 : SizedGraphic(
        key = "player_volumeMin",
        size = "20",
    )

    public object player_volumeOff_20 : SizedGraphic(
        key = "player_volumeOff",
        size = "20",
    )

    public object player_subtitlesSolid_20 : SizedGraphic(
        key = "player_subtitlesSolid",
        size = "20",
    )

    /**
     * The wide screen keys exist only at 20.
     */
    public object player_wideScreenOff_20 : SizedGraphic(
        key = "player_wideScreenOff",
        size = "20",
    )

    public object player_wideScreenOn_20 : SizedGraphic(
        key = "player_wideScreenOn",
        size = "20",
    )

    public object player_zoomInH_20 : SizedGraphic(
        key = "player_zoomInH",
        size = "20",
    )

    public object player_zoomInV_20 : SizedGraphic(
        key = "player_zoomInV",
        size = "20",
    )

    public object player_zoomOutH_20 : SizedGraphic(
        key = "player_zoomOutH",
        size = "20",
    )

    public object player_zoomOutV_20 : SizedGraphic(
        key = "player_zoomOutV",
        size = "20",
    )

    /**
     * player_play and player_previous continue here at 32 through 72, one object per key and size.
     */
    public object player_play_32 : SizedGraphic(
        key = "player_play",
        size = "32",
    )

    public object player_previous_32 : SizedGraphic(
        key = "player_previous",
        size = "32",
    )

    public object player_play_40 : SizedGraphic(
        key = "player_play",
        size = "40",
    )

    public object player_previous_40 : SizedGraphic(
        key = "player_previous",
        size = "40",
    )

    public object player_play_56 : SizedGraphic(
        key = "player_play",
        size = "56",
    )

    public object player_previous_56 : SizedGraphic(
        key = "player_previous",
        size = "56",
    )

    public object player_play_72 : SizedGraphic(
        key = "player_play",
        size = "72",
    )

    public object player_previous_72 : SizedGraphic(
        key = "player_previous",
        size = "72",
    )

    /**
     * This completes player_pictureInPicture with its 20 entry.
     */
    public object player_pictureInPicture_20 : SizedGraphic(
        key = "player_pictureInPicture",
        size = "20",
    )

    /**
     * player_playOutline covers 16 to 72.
     */
    public object player_playOutline_16 : SizedGraphic(
        key = "player_playOutline",
        size = "16",
    )

    public object player_playOutline_20 : SizedGraphic(
        key = "player_playOutline",
        size = "20",
    )

    public object player_playOutline_32 : SizedGraphic(
        key = "player_playOutline",
        size = "32",
    )

    public object player_playOutline_40 : SizedGraphic(
        key = "player_playOutline",
        size = "40",
    )

    public object player_playOutline_56 : SizedGraphic(
        key = "player_playOutline",
        size = "56",
    )

    public object player_playOutline_72 : SizedGraphic(
        key = "player_playOutline",
        size = "72",
    )

    /**
     * This adds 72 to the pull family declared earlier.
     */
    object pull_72 : SizedGraphic("pull", "72")

    object qiwi : Graphic("qiwi")

    /**
     * Иконка:
     * ### QR-код
     */
    object qrCode_16 : SizedGraphic("qrCode", "16")

    /**
     * Иконка:
     * ### QR-код
     */
    object qrCode_20 : SizedGraphic("qrCode", "20")

    /**
     * Иконка:
     * ### QR-код
     */
    object qrCode_32 : SizedGraphic("qrCode", "32")

    /**
     * Иконка:
     * ### QR-код
     */
    object qrCode_40 : SizedGraphic("qrCode", "40")

    /**
     * Иконка:
     * ### QR-код
     */
    object qrCode_56 : SizedGraphic("qrCode", "56")

    /**
     * Иконка:
     * ### Качество
     */
    object quality_16 : SizedGraphic("quality", "16")

    /**
     * Иконка:
     * ### Качество
     */
    object quality_20 : SizedGraphic("quality", "20")

    /**
     * Иконка:
     * ### Качество
     */
    object quality_32 : SizedGraphic("quality", "32")

    /**
     * Иконка:
     * ### Качество
     */
    object quality_40 : SizedGraphic("quality", "40")

    /**
     * Иконка:
     * ### Качество
     */
    object quality_56 : SizedGraphic("quality", "56")

    /**
     * question is plain and separate from the help key.
     */
    object question : Graphic("question")

    /**
     * ratingHalf, ratingSolid and rating are three keys with the same six sizes, 12 to 56.
     */
    object ratingHalf_12 : SizedGraphic("ratingHalf", "12")

    object ratingHalf_16 : SizedGraphic("ratingHalf", "16")

    object ratingHalf_20 : SizedGraphic("ratingHalf", "20")

    object ratingHalf_32 : SizedGraphic("ratingHalf", "32")

    object ratingHalf_40 : SizedGraphic("ratingHalf", "40")

    object ratingHalf_56 : SizedGraphic("ratingHalf", "56")

    object ratingSolid_12 : SizedGraphic("ratingSolid", "12")

    object ratingSolid_16 : SizedGraphic("ratingSolid", "16")

    object ratingSolid_20 : SizedGraphic("ratingSolid", "20")

    object ratingSolid_32 : SizedGraphic("ratingSolid", "32")

    object ratingSolid_40 : SizedGraphic("ratingSolid", "40")

    object ratingSolid_56 : SizedGraphic("ratingSolid", "56")

    object rating_12 : SizedGraphic("rating", "12")

    object rating_16 : SizedGraphic("rating", "16")

    object rating_20 : SizedGraphic("rating", "20")

    object rating_32 : SizedGraphic("rating", "32")

    object rating_40 : SizedGraphic("rating", "40")

    object rating_56 : SizedGraphic("rating", "56")

    /**
     * recommendations is plain.
     */
    object recommendations : Graphic("recommendations")

    /**
     * referral covers 16 to 72.
     */
    object referral_16 : SizedGraphic("referral", "16")

    object referral_20 : SizedGraphic("referral", "20")

    object referral_32 : SizedGraphic("referral", "32")

    object referral_40 : SizedGraphic("referral", "40")

    object referral_56 : SizedGraphic("referral", "56")

    object referral_72 : SizedGraphic("referral", "72")

    /**
     * refresh follows the five-size pattern.
     */
    object refresh_16 : SizedGraphic("refresh", "16")

    object refresh_20 : SizedGraphic("refresh", "20")

    object refresh_32 : SizedGraphic("refresh", "32")

    object refresh_40 : SizedGraphic("refresh", "40")

    object refresh_56 : SizedGraphic("refresh", "56")

    /**
     * These remote entries are plain; "remoteStb_pause" is a literal, not a key with a size.
     */
    object remoteLongtap : Graphic("remoteLongtap")
    object remoteStb_more : Graphic("remoteStb_more")
    object remoteStb_pause : Graphic("remoteStb_pause")
    object remoteStb_rewind : Graphic("remoteStb_rewind")
    object remoteStb_setting : Graphic("remoteStb_setting")

    /**
     * rent covers 16 to 72.
     */
    object rent_16 : SizedGraphic("rent", "16")

    object rent_20 : SizedGraphic("rent", "20")

    object rent_32 : SizedGraphic("rent", "32")

    object rent_40 : SizedGraphic("rent", "40")

    object rent_56 : SizedGraphic("rent", "56")

    object rent_72 : SizedGraphic("rent", "72")

    /**
     * The reposition_ prefix is part of each plain literal, so reposition_avatarSupport carries
     * "reposition_avatarSupport", a different string and object from avatarSupport.
     */
    object reposition_avatarSupport : Graphic("reposition_avatarSupport")
    object reposition_certificate_ivi : Graphic("reposition_certificate_ivi")
    object reposition_ivi2021 : Graphic("reposition_ivi2021")
    object reposition_iviAmediaBundle : Graphic("reposition_iviAmediaBundle")
    object reposition_iviBonusLogo_en : Graphic("reposition_iviBonusLogo_en")
    object reposition_iviBonusLogo_ru : Graphic("reposition_iviBonusLogo_ru")
    object reposition_iviBonusLogo_ru_white : Graphic("reposition_iviBonusLogo_ru_white")
    object reposition_iviLogo : Graphic("reposition_iviLogo")
    object reposition_iviLogoBig : Graphic("reposition_iviLogoBig")
    object reposition_iviLogoBig_contour : Graphic("reposition_iviLogoBig_contour")
    object reposition_iviLogoBig_mono : Graphic("reposition_iviLogoBig_mono")
    object reposition_iviLogoNotification : Graphic("reposition_iviLogoNotification")
    object reposition_iviLogoPlate : Graphic("reposition_iviLogoPlate")
    object reposition_iviLogoPlateRounded : Graphic("reposition_iviLogoPlateRounded")
    object reposition_iviNotifications : Graphic("reposition_iviNotifications")
    object reposition_iviWorld : Graphic("reposition_iviWorld")

    /**
     * Sized reposition_ entries mix every size shape in one key, from two-part strings such as
     * 512x423 down to single numbers such as 8, declared roughly from large to small; the order
     * has no effect.
     */
    object reposition_iviWorld_512x423 : SizedGraphic(key = "reposition_iviWorld", size = "512x423")

    object reposition_iviWorld_130x130 : SizedGraphic(key = "reposition_iviWorld", size = "130x130")

    object reposition_iviWorld_80x80 : SizedGraphic(key = "reposition_iviWorld", size = "80x80")

    object reposition_iviWorld_72 : SizedGraphic(key = "reposition_iviWorld", size = "72")

    object reposition_iviWorld_56 : SizedGraphic(key = "reposition_iviWorld", size = "56")

    object reposition_iviWorld_40 : SizedGraphic(key = "reposition_iviWorld", size = "40")

    object reposition_iviWorld_32 : SizedGraphic(key = "reposition_iviWorld", size = "32")

    object reposition_iviWorld_32x12 : SizedGraphic(key = "reposition_iviWorld", size = "32x12")

    object reposition_iviWorld_28 : SizedGraphic(key = "reposition_iviWorld", size = "28")

    object reposition_iviWorld_24 : SizedGraphic(key = "reposition_iviWorld", size = "24")

    object reposition_iviWorld_20x8 : SizedGraphic(key = "reposition_iviWorld", size = "20x8")

    object reposition_iviWorld_20 : SizedGraphic(key = "reposition_iviWorld", size = "20")

    object reposition_iviWorld_16x6 : SizedGraphic(key = "reposition_iviWorld", size = "16x6")

    object reposition_iviWorld_16 : SizedGraphic(key = "reposition_iviWorld", size = "16")

    object reposition_iviWorld_12x32 : SizedGraphic(key = "reposition_iviWorld", size = "12x32")

    object reposition_iviWorld_12 : SizedGraphic(key = "reposition_iviWorld", size = "12")

    object reposition_iviWorld_8x20 : SizedGraphic(key = "reposition_iviWorld", size = "8x20")

    object reposition_iviWorld_8 : SizedGraphic(key = "reposition_iviWorld", size = "8")

    object reposition_iviWorld_6x16 : SizedGraphic(key = "reposition_iviWorld", size = "6x16")

    object reposition_iviWorld_5x16 : SizedGraphic(key = "reposition_iviWorld", size = "5x16")

    object reposition_iviWorld_4x16 : SizedGraphic(key = "reposition_iviWorld", size = "4x16")

    object reposition_promo_smarttv : Graphic(nameAndSize = "reposition_promo_smarttv")

    /**
     * reposition_store uses the three two-part sizes 80x80, 512x423 and 130x130, the same sizes as
     * the plain store key further down.
     */
    object reposition_store_80x80 : SizedGraphic(key = "reposition_store", size = "80x80")

    object reposition_store_512x423 : SizedGraphic(key = "reposition_store", size = "512x423")

    object reposition_store_130x130 : SizedGraphic(key = "reposition_store", size = "130x130")

    object reposition_subscription_ivi : Graphic(nameAndSize = "reposition_subscription_ivi")

    /**
     * roundArrowRightOutline (16 only) is separate from roundArrowRight, which has 16, 20 and 32.
     */
    object roundArrowRightOutline_16 : SizedGraphic(key = "roundArrowRightOutline", size = "16")

    object roundArrowRight_16 : SizedGraphic(key = "roundArrowRight", size = "16")

    object roundArrowRight_20 : SizedGraphic(key = "roundArrowRight", size = "20")

    object roundArrowRight_32 : SizedGraphic(key = "roundArrowRight", size = "32")

    /**
     * roundPlay has only 32 and roundRemove only 20.
     */
    object roundPlay_32 : SizedGraphic(key = "roundPlay", size = "32")

    object roundRemove_20 : SizedGraphic(key = "roundRemove", size = "20")

    object ruStore : Graphic(nameAndSize = "ruStore")

    /**
     * sale is declared from large to small, 56 down to 16; order does not matter.
     */
    object sale_56 : SizedGraphic(key = "sale", size = "56")

    object sale_40 : SizedGraphic(key = "sale", size = "40")

    object sale_32 : SizedGraphic(key = "sale", size = "32")

    object sale_20 : SizedGraphic(key = "sale", size = "20")

    object sale_16 : SizedGraphic(key = "sale", size = "16")

    object samsungBg : Graphic(nameAndSize = "samsungBg")

    object samsungLogo : Graphic(nameAndSize = "samsungLogo")

    object sberPay : Graphic(nameAndSize = "sberPay")

    object sberPayPlate : Graphic(nameAndSize = "sberPayPlate")

    object sbp : Graphic(nameAndSize = "sbp")

    object sbpCompact : Graphic(nameAndSize = "sbpCompact")

    /**
     * searchCatalog covers 16 to 72, while search below stops at 56, so "search_72" has no object.
     */
    object searchCatalog_72 : SizedGraphic(key = "searchCatalog", size = "72")

    object searchCatalog_56 : SizedGraphic(key = "searchCatalog", size = "56")

    object searchCatalog_40 : SizedGraphic(key = "searchCatalog", size = "40")

    object searchCatalog_32 : SizedGraphic(key = "searchCatalog", size = "32")

    object searchCatalog_20 : SizedGraphic(key = "searchCatalog", size = "20")

    object searchCatalog_16 : SizedGraphic(key = "searchCatalog", size = "16")

    object search_56 : SizedGraphic(key = "search", size = "56")

    object search_40 : SizedGraphic(key = "search", size = "40")

    object search_32 : SizedGraphic(key = "search", size = "32")

    object search_20 : SizedGraphic(key = "search", size = "20")

    object search_16 : SizedGraphic(key = "search", size = "16")

    /**
     * security has sized entries 16 to 56 and plain security_ entries just after them that share
     * the "security_" prefix; the type tells them apart.
     */
    object security_56 : SizedGraphic(key = "security", size = "56")

    object security_40 : SizedGraphic(key = "security", size = "40")

    object security_32 : SizedGraphic(key = "security", size = "32")

    object security_20 : SizedGraphic(key = "security", size = "20")

    object security_16 : SizedGraphic(key = "security", size = "16")

    object security_mastercard : Graphic(nameAndSize = "security_mastercard")

    object security_mastercardSolid : Graphic(nameAndSize = "security_mastercardSolid")

    object security_mirSolid : Graphic(nameAndSize = "security_mirSolid")

    object security_visa : Graphic(nameAndSize = "security_visa")

    object security_visaSolid : Graphic(nameAndSize = "security_visaSolid")

    /**
     * seeAll has only the size 16.
     */
    object seeAll_16 : SizedGraphic(key = "seeAll", size = "16")

    /**
     * selected switches from named to positional arguments partway through its family; both forms
     * build the same kind of string, such as "selected_20".
     */
    object selected_16 : SizedGraphic(key = "selected", size = "16")

    object selected_20 : SizedGraphic("selected", "20")

    object selected_32 : SizedGraphic("selected", "32")

    object selected_40 : SizedGraphic("selected", "40")

    object selected_56 : SizedGraphic("selected", "56")

    /**
     * settings follows the five-size pattern.
     */
    object settings_16 : SizedGraphic("settings", "16")

    object settings_20 : SizedGraphic("settings", "20")

    object settings_32 : SizedGraphic("settings", "32")

    object settings_40 : SizedGraphic("settings", "40")

    object settings_56 : SizedGraphic("settings", "56")

    /**
     * share covers 12 to 72.
     */
    object share_12 : SizedGraphic("share", "12")

    object share_16 : SizedGraphic("share", "16")

    object share_20 : SizedGraphic("share", "20")

    object share_32 : SizedGraphic("share", "32")

    object share_40 : SizedGraphic("share", "40")

    object share_56 : SizedGraphic("share", "56")

    object share_72 : SizedGraphic("share", "72")

    /**
     * The sharkTail_ entries are plain, with a position word after the underscore instead of a
     * size.
     */
    object sharkTail_bottomLeft : Graphic("sharkTail_bottomLeft")

    object sharkTail_bottomRight : Graphic("sharkTail_bottomRight")

    object sharkTail_left : Graphic("sharkTail_left")

    object sharkTail_right : Graphic("sharkTail_right")

    object sharkTail_topLeft : Graphic("sharkTail_topLeft")

    object sharkTail_topRight : Graphic("sharkTail_topRight")

    /**
     * show follows the five-size pattern.
     */
    object show_16 : SizedGraphic("show", "16")

    object show_20 : SizedGraphic("show", "20")

    object show_32 : SizedGraphic("show", "32")

    object show_40 : SizedGraphic("show", "40")

    object show_56 : SizedGraphic("show", "56")

    /**
     * signIn covers 16 to 72.
     */
    object signIn_16 : SizedGraphic("signIn", "16")

    object signIn_20 : SizedGraphic("signIn", "20")

    object signIn_32 : SizedGraphic("signIn", "32")

    object signIn_40 : SizedGraphic("signIn", "40")

    object signIn_56 : SizedGraphic("signIn", "56")

    object signIn_72 : SizedGraphic("signIn", "72")

    /**
     * similar follows the five-size pattern.
     */
    object similar_16 : SizedGraphic("similar", "16")

    object similar_20 : SizedGraphic("similar", "20")

    object similar_32 : SizedGraphic("similar", "32")

    object similar_40 : SizedGraphic("similar", "40")

    object similar_56 : SizedGraphic("similar", "56")

    /**
     * smartTvPromo (16 and 20) and smartTv (16 to 56) are separate keys.
     */
    object smartTvPromo_16 : SizedGraphic("smartTvPromo", "16")

    object smartTvPromo_20 : SizedGraphic("smartTvPromo", "20")

    object smartTv_16 : SizedGraphic("smartTv", "16")

    object smartTv_20 : SizedGraphic("smartTv", "20")

    object smartTv_32 : SizedGraphic("smartTv", "32")

    object smartTv_40 : SizedGraphic("smartTv", "40")

    object smartTv_56 : SizedGraphic("smartTv", "56")

    /**
     * The social_ entries are plain, with a name after the underscore, so each string is the
     * literal as written.
     */
    object social_facebook : Graphic("social_facebook")

    object social_googleplus : Graphic("social_googleplus")

    object social_instagram : Graphic("social_instagram")

    object social_linkedin : Graphic("social_linkedin")

    object social_mailru : Graphic("social_mailru")

    object social_messenger : Graphic("social_messenger")

    object social_odnoklassniki : Graphic("social_odnoklassniki")

    object social_telegram : Graphic("social_telegram")

    object social_twitter : Graphic("social_twitter")

    object social_viber : Graphic("social_viber")

    object social_vkontakte : Graphic("social_vkontakte")

    object social_whatsapp : Graphic("social_whatsapp")

    object social_yandex : Graphic("social_yandex")

    /**
     * This adds 16 to the sort family, whose 20 entry sits among the player entries.
     */
    object sort_16 : SizedGraphic("sort", "16")

    object spasibo : Graphic("spasibo")

    /**
     * spinner and spinnerSmall are separate plain entries.
     */
    object spinner : Graphic("spinner")

    object spinnerSmall : Graphic("spinnerSmall")

    /**
     * sport covers 16 to 72.
     */
    object sport_16 : SizedGraphic("sport", "16")

    object sport_20 : SizedGraphic("sport", "20")

    object sport_32 : SizedGraphic("sport", "32")

    object sport_40 : SizedGraphic("sport", "40")

    object sport_56 : SizedGraphic("sport", "56")

    object sport_72 : SizedGraphic("sport", "72")

    /**
     * The sport_ keys with an underscore exist only at 24, like "sport_combat_24", and are
     * distinct from the plain sport key's sizes.
     */
    object sport_combat_24 : SizedGraphic("sport_combat", "24")

    object sport_fitness_24 : SizedGraphic("sport_fitness", "24")

    object sport_football_24 : SizedGraphic("sport_football", "24")

    /**
     * start_textLogo is plain.
     */
    object start_textLogo : Graphic("start_textLogo")

    /**
     * stopLoading has only the size 12.
     */
    object stopLoading_12 : SizedGraphic("stopLoading", "12")

    /**
     * store uses only two-part sizes, giving strings such as "store_130x130".
     */
    object store_130x130 : SizedGraphic("store", "130x130")

    object store_512x423 : SizedGraphic("store", "512x423")

    object store_80x80 : SizedGraphic("store", "80x80")
    /**
     * The subscription_ entries are plain; some embed other names, such as subscription_pull,
     * which is a literal and not a size of the pull key.
     */
    public object subscription_amediateka : Graphic(nameAndSize = "subscription_amediateka")

    public object subscription_ivi : Graphic(nameAndSize = "subscription_ivi")

    public object subscription_paramount : Graphic(nameAndSize = "subscription_paramount")

    public object subscription_pull : Graphic(nameAndSize = "subscription_pull")

    public object subscription_reposition_ivi : Graphic(nameAndSize = "subscription_reposition_ivi")

    /**
     * The line break inside the argument list is only layout; the literal is unchanged.
     */
    public object subscription_reposition_turkDizi : Graphic(nameAndSize =
        "subscription_reposition_turkDizi")

    public object subscription_start : Graphic(nameAndSize = "subscription_start")

    public object subscription_turkDizi : Graphic(nameAndSize = "subscription_turkDizi")

    public object subscription_tv : Graphic(nameAndSize = "subscription_tv")

    /**
     * subtitles has only the size 12.
     */
    public object subtitles_12 : SizedGraphic(key = "subtitles", size = "12")

    /**
     * successFill (12 to 20), successRound (56 only), successSolid (16 to 72) and success (16 to
     * 72) are four separate keys.
     */
    public object successFill_12 : SizedGraphic(key = "successFill", size = "12")

    public object successFill_16 : SizedGraphic(key = "successFill", size = "16")

    public object successFill_20 : SizedGraphic(key = "successFill", size = "20")

    public object successRound_56 : SizedGraphic(key = "successRound", size = "56")

    public object successSolid_16 : SizedGraphic(key = "successSolid", size = "16")

    public object successSolid_20 : SizedGraphic(key = "successSolid", size = "20")

    public object successSolid_32 : SizedGraphic(key = "successSolid", size = "32")

    public object successSolid_40 : SizedGraphic(key = "successSolid", size = "40")

    public object successSolid_56 : SizedGraphic(key = "successSolid", size = "56")

    public object successSolid_72 : SizedGraphic(key = "successSolid", size = "72")

    public object success_16 : SizedGraphic(key = "success", size = "16")

    public object success_20 : SizedGraphic(key = "success", size = "20")

    public object success_32 : SizedGraphic(key = "success", size = "32")

    public object success_40 : SizedGraphic(key = "success", size = "40")

    public object success_56 : SizedGraphic(key = "success", size = "56")

    public object success_72 : SizedGraphic(key = "success", size = "72")

    /**
     * support follows the five-size pattern.
     */
    public object support_16 : SizedGraphic(key = "support", size = "16")

    public object support_20 : SizedGraphic(key = "support", size = "20")

    public object support_32 : SizedGraphic(key = "support", size = "32")

    public object support_40 : SizedGraphic(key = "support", size = "40")

    public object support_56 : SizedGraphic(key = "support", size = "56")

    /**
     * tShirt follows the five-size pattern.
     */
    public object tShirt_16 : SizedGraphic(key = "tShirt", size = "16")

    public object tShirt_20 : SizedGraphic(key = "tShirt", size = "20")

    public object tShirt_32 : SizedGraphic(key = "tShirt", size = "32")

    public object tShirt_40 : SizedGraphic(key = "tShirt", size = "40")

    public object tShirt_56 : SizedGraphic(key = "tShirt", size = "56")

    /**
     * tabBarGlow is plain.
     */
    public object tabBarGlow : Graphic(nameAndSize = "tabBarGlow")

    /**
     * The teaserTile names are plain even where they end in something like _radius24 or _s2; that
     * tail is part of the literal, not a size added by SizedGraphic.
     */
    public object teaserTileBg_s : Graphic(nameAndSize = "teaserTileBg_s")

    public object teaserTileBg_s3 : Graphic(nameAndSize = "teaserTileBg_s3")

    public object teaserTileBottomRightCorner_radius24 : Graphic(nameAndSize =
        "teaserTileBottomRightCorner_radius24")

    public object teaserTileBottomRightCorner_s2 : Graphic(nameAndSize = "teaserTileBottomRightCorner_s2")

    public object teaserTilePattern_a : Graphic(nameAndSize = "teaserTilePattern_a")

    public object teaserTilePattern_b : Graphic(nameAndSize = "teaserTilePattern_b")

    public object teaserTileShadow_s : Graphic(nameAndSize = "teaserTileShadow_s")

    public object teaserTileTopLeftCorner_radius24 : Graphic(nameAndSize =
        "teaserTileTopLeftCorner_radius24")

    public object teaserTileTopLeftCorner_s2 : Graphic(nameAndSize = "teaserTileTopLeftCorner_s2")

    /**
     * techQuestions follows the five-size pattern.
     */
    public object techQuestions_16 : SizedGraphic(key = "techQuestions", size = "16")

    public object techQuestions_20 : SizedGraphic(key = "techQuestions", size = "20")

    public object techQuestions_32 : SizedGraphic(key = "techQuestions", size = "32")

    public object techQuestions_40 : SizedGraphic(key = "techQuestions", size = "40")

    public object techQuestions_56 : SizedGraphic(key = "techQuestions", size = "56")

    /**
     * telephone follows the five-size pattern.
     */
    public object telephone_16 : SizedGraphic(key = "telephone", size = "16")

    public object telephone_20 : SizedGraphic(key = "telephone", size = "20")

    public object telephone_32 : SizedGraphic(key = "telephone", size = "32")

    public object telephone_40 : SizedGraphic(key = "telephone", size = "40")

    public object telephone_56 : SizedGraphic(key = "telephone", size = "56")

    /**
     * thumbDownSolid and thumbDown are separate keys with the same five sizes.
     */
    public object thumbDownSolid_16 : SizedGraphic(key = "thumbDownSolid", size = "16")

    public object thumbDownSolid_20 : SizedGraphic(key = "thumbDownSolid", size = "20")

    public object thumbDownSolid_32 : SizedGraphic(key = "thumbDownSolid", size = "32")

    public object thumbDownSolid_40 : SizedGraphic(key = "thumbDownSolid", size = "40")

    public object thumbDownSolid_56 : SizedGraphic(key = "thumbDownSolid", size = "56")

    public object thumbDown_16 : SizedGraphic(key = "thumbDown", size = "16")

    public object thumbDown_20 : SizedGraphic(key = "thumbDown", size = "20")

    public object thumbDown_32 : SizedGraphic(key = "thumbDown", size = "32")

    public object thumbDown_40 : SizedGraphic(key = "thumbDown", size = "40")

    public object thumbDown_56 : SizedGraphic(key = "thumbDown", size = "56")

    /**
     * thumbUpSolid has 16 to 32 here and 40 and 56 a little further down, ending with the same
     * five sizes as thumbUp.
     */
    public object thumbUpSolid_16 : SizedGraphic(key = "thumbUpSolid", size = "16")

    public object thumbUpSolid_20 : SizedGraphic(key = "thumbUpSolid", size = "20")

    public object thumbUpSolid_32 : SizedGraphic(key = "thumbUpSolid", size = "32")

    /**
     * thumbUp follows the five-size pattern.
     */
    public object thumbUp_16 : SizedGraphic(key = "thumbUp", size = "16")

    public object thumbUp_20 : SizedGraphic(key = "thumbUp", size = "20")

    public object thumbUp_32 : SizedGraphic(key = "thumbUp", size = "32")

    public object thumbUp_40 : SizedGraphic(key = "thumbUp", size = "40")

    public object thumbUp_56 : SizedGraphic(key = "thumbUp", size = "56")

    public object thumbUpSolid_40 : SizedGraphic(key =
            "thumbUpSolid", size = "40")

    public object thumbUpSolid_56 : SizedGraphic(key =
            "thumbUpSolid", size = "56")

    /**
     * top10 exists plain as "top10" and sized as "top10_174x36"; digits in the key stay in the
     * key.
     */
    public object top10 : Graphic(nameAndSize = "top10")

    public object top10_174x36 : SizedGraphic(key = "top10", size =
            "174x36")

    public object turkDiziLogo : Graphic(nameAndSize = "turkDiziLogo")

    public object turkDiziLogoPlateRounded : Graphic(nameAndSize =
            "turkDiziLogoPlateRounded")

    public object turkDiziNotifications : Graphic(nameAndSize =
            "turkDiziNotifications")

    /**
     * tv shows why the type matters: tv_2 is a plain entry whose string "tv_2" has the same shape
     * as a sized one, while tv_56 is a SizedGraphic giving "tv_56". Nothing here would stop a
     * SizedGraphic with key "tv" and size "2" from duplicating tv_2's string.
     */
    public object tv : Graphic(nameAndSize = "tv")

    public object tv_2 : Graphic(nameAndSize = "tv_2")

    public object tv_56 : SizedGraphic(key = "tv", size = "56")

    /**
     * The tv_ entries here are plain, with a name after the underscore rather than a size.
     */
    public object tv_bravia : Graphic(nameAndSize = "tv_bravia")

    public object tv_haier : Graphic(nameAndSize = "tv_haier")

    public object tv_hisense : Graphic(nameAndSize = "tv_hisense")

    public object tv_huawei : Graphic(nameAndSize = "tv_huawei")

    public object tv_lg : Graphic(nameAndSize = "tv_lg")

    public object tv_philips : Graphic(nameAndSize = "tv_philips")

    public object tv_samsung : Graphic(nameAndSize = "tv_samsung")

    public object tv_tcl : Graphic(nameAndSize = "tv_tcl")

    public object tv_toshiba : Graphic(nameAndSize = "tv_toshiba")

    public object tv_xiaomi : Graphic(nameAndSize = "tv_xiaomi")

    /**
     * tvPlus follows the five-size pattern.
     */
    public object tvPlus_16 : SizedGraphic(key = "tvPlus", size = "16")

    public object tvPlus_20 : SizedGraphic(key = "tvPlus", size = "20")

    public object tvPlus_32 : SizedGraphic(key = "tvPlus", size = "32")

    public object tvPlus_40 : SizedGraphic(key = "tvPlus", size = "40")

    public object tvPlus_56 : SizedGraphic(key = "tvPlus", size = "56")

    /**
     * tvconsoles is a separate key from consoles; both run from 16 to 72, yet "tvconsoles_16" and
     * "consoles_16" differ.
     */
    public object tvconsoles_16 : SizedGraphic(key = "tvconsoles", size =
            "16")

    public object tvconsoles_20 : SizedGraphic(key = "tvconsoles", size =
            "20")

    public object tvconsoles_32 : SizedGraphic(key = "tvconsoles", size =
            "32")

    public object tvconsoles_40 : SizedGraphic(key = "tvconsoles", size =
            "40")

    public object tvconsoles_56 : SizedGraphic(key = "tvconsoles", size =
            "56")

    public object tvconsoles_72 : SizedGraphic(key = "tvconsoles", size =
            "72")

    /**
     * tvchannels follows the five-size pattern.
     */
    public object tvchannels_16 : SizedGraphic(key = "tvchannels", size =
            "16")

    public object tvchannels_20 : SizedGraphic(key = "tvchannels", size =
            "20")

    public object tvchannels_32 : SizedGraphic(key = "tvchannels", size =
            "32")

    public object tvchannels_40 : SizedGraphic(key = "tvchannels", size =
            "40")

    public object tvchannels_56 : SizedGraphic(key = "tvchannels", size =
            "56")

    /**
     * tweakingRecommendation is plain.
     */
    public object tweakingRecommendation : Graphic(nameAndSize =
            "tweakingRecommendation")

    /**
     * userAdd follows the five-size pattern.
     */
    public object userAdd_16 : SizedGraphic(key = "userAdd", size = "16")

    public object userAdd_20 : SizedGraphic(key = "userAdd", size = "20")

    public object userAdd_32 : SizedGraphic(key = "userAdd", size = "32")

    public object userAdd_40 : SizedGraphic(key = "userAdd", size = "40")

    public object userAdd_56 : SizedGraphic(key = "userAdd", size = "56")

    /**
     * The users_ entries are plain, with a word after the underscore, for example "users_four".
     */
    public object users_five : Graphic(nameAndSize = "users_five")

    public object users_four : Graphic(nameAndSize = "users_four")

    public object users_single : Graphic(nameAndSize = "users_single")

    public object uzcard : Graphic(nameAndSize = "uzcard")

    /**
     * victory is plain.
     */
    public object victory : Graphic(nameAndSize = "victory")

    public object visaSecure : Graphic(nameAndSize = "visaSecure")

    public object visaSecureSolid : Graphic(nameAndSize = "visaSecureSolid")

    /**
     * A named argument may wrap before its equals sign; the call is the same as writing it on one
     * line.
     */
    public object voiceSearch_16 : SizedGraphic(key = "voiceSearch", size
    = "16")

    public object voiceSearch_20 : SizedGraphic(key = "voiceSearch", size
    = "20")

    public object voiceSearch_32 : SizedGraphic(key = "voiceSearch", size
    = "32")

    public object voiceSearch_40 : SizedGraphic(key = "voiceSearch", size
    = "40")

    public object voiceSearch_56 : SizedGraphic(key = "voiceSearch", size
    = "56")

    /**
     * volumeMax, volumeMedium and volumeOff exist only at 16 and 20, and are separate from the
     * player_volume keys.
     */
    public object volumeMax_16 : SizedGraphic(key = "volumeMax", size =
            "16")

    public object volumeMax_20 : SizedGraphic(key = "volumeMax", size =
            "20")

    public object volumeMedium_16 : SizedGraphic(key = "volumeMedium",
            size = "16")

    public object volumeMedium_20 : SizedGraphic(key = "volumeMedium",
            size = "20")

    public object volumeOff_16 : SizedGraphic(key = "volumeOff", size =
            "16")

    public object volumeOff_20 : SizedGraphic(key = "volumeOff", size =
            "20")

    /**
     * warning covers 12 to 72.
     */
    public object warning_12 : SizedGraphic(key = "warning", size = "12")

    public object warning_16 : SizedGraphic(key = "warning", size = "16")

    public object warning_20 : SizedGraphic(key = "warning", size = "20")

    public object warning_32 : SizedGraphic(key = "warning", size = "32")

    public object warning_40 : SizedGraphic(key = "warning", size = "40")

    public object warning_56 : SizedGraphic(key = "warning", size = "56")

    public object warning_72 : SizedGraphic(key = "warning", size = "72")

    /**
     * warningBlank covers 12 to 56, with no 72 entry, unlike warning.
     */
    public object warningBlank_12 : SizedGraphic(key = "warningBlank",
            size = "12")

    public object warningBlank_16 : SizedGraphic(key = "warningBlank",
            size = "16")

    public object warningBlank_20 : SizedGraphic(key = "warningBlank",
            size = "20")

    public object warningBlank_32 : SizedGraphic(key = "warningBlank",
            size = "32")

    public object warningBlank_40 : SizedGraphic(key = "warningBlank",
            size = "40")

    public object warningBlank_56 : SizedGraphic(key = "warningBlank",
            size = "56")

    /**
     * worldMap is plain.
     */
    public object worldMap : Graphic(nameAndSize = "worldMap")

    // The rating wreath's halves that collection and search posters frame a rating with.
    public object wreathLeft_12x16 : SizedGraphic(key = "wreathLeft", size = "12x16")

    /**
     * The wreath keys use only two-part sizes, 12x16 and 15x20, giving strings such as
     * "wreathLeft_15x20".
     */
    public object wreathLeft_15x20 : SizedGraphic(key = "wreathLeft", size = "15x20")

    /**
     * wreathRight mirrors wreathLeft size for size, so each left string has a right counterpart.
     */
    public object wreathRight_12x16 : SizedGraphic(key = "wreathRight", size = "12x16")

    public object wreathRight_15x20 : SizedGraphic(key = "wreathRight", size = "15x20")

    public object xboxMenu : Graphic(nameAndSize = "xboxMenu")

    public object yandexPay : Graphic(nameAndSize = "yandexPay")

    public object yandexPay_white : Graphic(nameAndSize = "yandexPay_white")
}
