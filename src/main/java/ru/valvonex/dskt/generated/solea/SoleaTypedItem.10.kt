package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * The Compose annotations promise that instances never change. This holds because the only state
 * is one read-only String set at construction, and every concrete case is an object.
 */
@Stable
@Immutable
sealed class SoleaTypedItem(public val nameAndSize: String) {
  sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)

  /**
   * The name is built as key, underscore, size, e.g. ("kidsAvatar", "12") gives "kidsAvatar_12".
   * The size is taken as given and not checked.
   */
  sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")

  object iviWorld_20 : SizedGraphic("iviWorld", "20")
  object kidsAvatar_12 : SizedGraphic("kidsAvatar", "12")
  object kidsAvatar_16 : SizedGraphic("kidsAvatar", "16")
  object kidsAvatar_20 : SizedGraphic("kidsAvatar", "20")
  object kidsAvatar_32 : SizedGraphic("kidsAvatar", "32")
  object kidsAvatar_40 : SizedGraphic("kidsAvatar", "40")
  object kidsAvatar_56 : SizedGraphic("kidsAvatar", "56")
  object kidsAvatar_72 : SizedGraphic("kidsAvatar", "72")
  object langoriginal_16 : SizedGraphic("langoriginal", "16")
  object langoriginal_20 : SizedGraphic("langoriginal", "20")
  object langoriginal_32 : SizedGraphic("langoriginal", "32")
  object langoriginal_40 : SizedGraphic("langoriginal", "40")
  object langoriginal_56 : SizedGraphic("langoriginal", "56")
  object laptop_16 : SizedGraphic("laptop", "16")
  object laptop_20 : SizedGraphic("laptop", "20")
  object laptop_32 : SizedGraphic("laptop", "32")
  object laptop_40 : SizedGraphic("laptop", "40")
  object laptop_56 : SizedGraphic("laptop", "56")
  object lightning_12 : SizedGraphic("lightning", "12")
  object lightning_16 : SizedGraphic("lightning", "16")
  object lightning_20 : SizedGraphic("lightning", "20")
  object link_12 : SizedGraphic("link", "12")
  object link_16 : SizedGraphic("link", "16")
  object link_20 : SizedGraphic("link", "20")
  object link_32 : SizedGraphic("link", "32")
  object link_40 : SizedGraphic("link", "40")
  object link_56 : SizedGraphic("link", "56")
  object link_72 : SizedGraphic("link", "72")
  object list_12 : SizedGraphic("list", "12")
  object location_16 : SizedGraphic("location", "16")
  object location_20 : SizedGraphic("location", "20")
  object location_32 : SizedGraphic("location", "32")
  object location_40 : SizedGraphic("location", "40")
  object location_56 : SizedGraphic("location", "56")
  object location_72 : SizedGraphic("location", "72")
  object lock_12 : SizedGraphic("lock", "12")
  object lock_16 : SizedGraphic("lock", "16")
  object lock_20 : SizedGraphic("lock", "20")
  object lock_32 : SizedGraphic("lock", "32")
  object lock_40 : SizedGraphic("lock", "40")
  object lock_56 : SizedGraphic("lock", "56")
  object marathon_16 : SizedGraphic("marathon", "16")
  object marathon_20 : SizedGraphic("marathon", "20")
  object marathon_32 : SizedGraphic("marathon", "32")
  object marathon_40 : SizedGraphic("marathon", "40")
  object marathon_56 : SizedGraphic("marathon", "56")
  /**
   * The key itself contains an underscore, so this gives "marathon_off_16". Splitting at the first
   * underscore would not recover the key; the last underscore would.
   */
  object marathon_off_16 : SizedGraphic("marathon_off", "16")
  object marathon_off_20 : SizedGraphic("marathon_off", "20")
  object marathon_off_32 : SizedGraphic("marathon_off", "32")
  object marathon_off_40 : SizedGraphic("marathon_off", "40")

  /**
   * Unsized names can contain underscores too, so a suffix like "_ru" is not a size. Tell sized
   * from unsized by type, not by the string.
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
  object key_backspace : Graphic("key_backspace")
  object key_shift : Graphic("key_shift")
  object key_shiftSolid : Graphic("key_shiftSolid")
  object key_space : Graphic("key_space")
  object keyboard_escape : Graphic("keyboard_escape")
  object keyboard_pause : Graphic("keyboard_pause")
  object keyboard_rewind : Graphic("keyboard_rewind")
  object keyboard_volume : Graphic("keyboard_volume")
  object kidsLogo : Graphic("kidsLogo")
  object laurelBranchLeft : Graphic("laurelBranchLeft")
  object laurelBranchRight : Graphic("laurelBranchRight")
  /**
   * "lightning" stays distinct from the sized names such as "lightning_12".
   */
  object lightning : Graphic("lightning")
  object login : Graphic("login")
  object logoAngle : Graphic("logoAngle")
}
