package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Compose may skip recomposition for stable values, which this class allows because its only state
 * is a read-only String. Every concrete case is an object nested here, so a `when` over the sealed
 * hierarchy can be exhaustive. Any state added to a subclass must stay unchanging for these
 * annotations to remain true.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem constructor(
  public val nameAndSize: String,
) {
  /**
   * The name is passed through unchanged, with no size suffix added.
   */
  public sealed class Graphic constructor(
    nameAndSize: String,
  ) : SoleaTypedItem(nameAndSize = nameAndSize)

  /**
   * The name is built as key, an underscore, then size, so key "gift" with size "72" gives
   * "gift_72". Every sized entry therefore ends in "_" followed by its size.
   */
  public sealed class SizedGraphic constructor(
    key: String,
    size: String,
  ) : SoleaTypedItem.Graphic(nameAndSize = "${key}_${size}")

  public object gesture_tap_72 : SoleaTypedItem.SizedGraphic(key = "gesture_tap", size = "72")

  /**
   * Unsized "gift" and the sized "gift_16" through "gift_72" are separate entries with different
   * nameAndSize strings.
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

  public object googleplayLogoColored :
      SoleaTypedItem.Graphic(nameAndSize = "googleplayLogoColored")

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

  public object hd_32 : SoleaTypedItem.SizedGraphic(key = "hd", size = "32")

  public object hd_56 : SoleaTypedItem.SizedGraphic(key = "hd", size = "56")

  public object hdr10_32 : SoleaTypedItem.SizedGraphic(key = "hdr10", size = "32")

  public object hdr10_56 : SoleaTypedItem.SizedGraphic(key = "hdr10", size = "56")

  public object hdr10plus_32 : SoleaTypedItem.SizedGraphic(key = "hdr10plus", size = "32")

  public object hdr10plus_56 : SoleaTypedItem.SizedGraphic(key = "hdr10plus", size = "56")

  public object hdr_32 : SoleaTypedItem.SizedGraphic(key = "hdr", size = "32")

  public object hdr_56 : SoleaTypedItem.SizedGraphic(key = "hdr", size = "56")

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

  public object help_16 : SoleaTypedItem.SizedGraphic(key = "help", size = "16")

  public object help_20 : SoleaTypedItem.SizedGraphic(key = "help", size = "20")

  public object help_32 : SoleaTypedItem.SizedGraphic(key = "help", size = "32")

  public object help_40 : SoleaTypedItem.SizedGraphic(key = "help", size = "40")

  public object help_56 : SoleaTypedItem.SizedGraphic(key = "help", size = "56")

  public object hide_16 : SoleaTypedItem.SizedGraphic(key = "hide", size = "16")

  public object hide_20 : SoleaTypedItem.SizedGraphic(key = "hide", size = "20")

  public object hide_32 : SoleaTypedItem.SizedGraphic(key = "hide", size = "32")

  public object hide_40 : SoleaTypedItem.SizedGraphic(key = "hide", size = "40")

  public object hide_56 : SoleaTypedItem.SizedGraphic(key = "hide", size = "56")

  public object historyFill_12 : SoleaTypedItem.SizedGraphic(key = "historyFill", size = "12")

  public object history_12 : SoleaTypedItem.SizedGraphic(key = "history", size = "12")

  public object history_16 : SoleaTypedItem.SizedGraphic(key = "history", size = "16")

  public object history_20 : SoleaTypedItem.SizedGraphic(key = "history", size = "20")

  public object history_32 : SoleaTypedItem.SizedGraphic(key = "history", size = "32")

  public object history_40 : SoleaTypedItem.SizedGraphic(key = "history", size = "40")

  public object history_56 : SoleaTypedItem.SizedGraphic(key = "history", size = "56")

  public object history_72 : SoleaTypedItem.SizedGraphic(key = "history", size = "72")

  public object home_16 : SoleaTypedItem.SizedGraphic(key = "home", size = "16")

  public object home_20 : SoleaTypedItem.SizedGraphic(key = "home", size = "20")

  public object home_32 : SoleaTypedItem.SizedGraphic(key = "home", size = "32")

  public object home_40 : SoleaTypedItem.SizedGraphic(key = "home", size = "40")

  public object home_56 : SoleaTypedItem.SizedGraphic(key = "home", size = "56")

  public object huaweiLogo : SoleaTypedItem.Graphic(nameAndSize = "huaweiLogo")

  public object humo : SoleaTypedItem.Graphic(nameAndSize = "humo")

  public object idea_16 : SoleaTypedItem.SizedGraphic(key = "idea", size = "16")

  public object invoice_16 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "16")

  public object invoice_20 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "20")

  public object invoice_32 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "32")

  public object invoice_40 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "40")

  public object invoice_56 : SoleaTypedItem.SizedGraphic(key = "invoice", size = "56")

  /**
   * The key itself contains an underscore, so nameAndSize here is "invoice_lira_16". Splitting on
   * the first underscore would yield key "invoice" and size "lira_16". Only the last underscore
   * separates the size.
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

  /**
   * This is a plain Graphic, so "_en" is part of the name and not a size. Code reading nameAndSize
   * cannot treat every trailing "_x" as a size; the subclass, not the string, tells whether a size
   * is present.
   */
  public object iviBonusLogo_en : SoleaTypedItem.Graphic(nameAndSize = "iviBonusLogo_en")
}
