package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Every item is a singleton object, so two references to the same item are always identical.
 * nameAndSize is the only value an item carries, and nothing here checks that it is unique: two
 * objects given the same string could not be told apart by it.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem( public val nameAndSize: String ) {

  /**
   * Items without a size pass their name through verbatim, so nameAndSize equals the object's
   * name, as in crown giving "crown".
   */
  public sealed class Graphic(nameAndSize: String) : SoleaTypedItem( nameAndSize = nameAndSize )

  // nameAndSize is built as "<key>_<size>"
  public sealed class SizedGraphic(
    key: String,
    size: String,
  ) : Graphic( nameAndSize = key + "_" + size )

  /**
   * Each sized object's name matches the string it builds, for example key "consoles" plus size
   * "20" gives "consoles_20".
   */
  public object consoles_20 : SizedGraphic( key = "consoles", size = "20" )

  public object consoles_32 : SizedGraphic( key = "consoles", size = "32" )

  public object consoles_40 : SizedGraphic( key = "consoles", size = "40" )

  public object consoles_56 : SizedGraphic( key = "consoles", size = "56" )

  public object consoles_72 : SizedGraphic( key = "consoles", size = "72" )

  public object contextActions_20 : SizedGraphic( key = "contextActions", size = "20" )

  /**
   * Size is free text rather than a number, so "4x16" gives "contextActions_4x16". Do not parse
   * size as an integer.
   */
  public object contextActions_4x16 : SizedGraphic( key = "contextActions", size = "4x16" )

  public object copy_16 : SizedGraphic( key = "copy", size = "16" )

  public object copy_20 : SizedGraphic( key = "copy", size = "20" )

  public object copy_32 : SizedGraphic( key = "copy", size = "32" )

  public object copy_40 : SizedGraphic( key = "copy", size = "40" )

  public object copy_56 : SizedGraphic( key = "copy", size = "56" )

  /**
   * The unsized "crown" sits beside crown_16 through crown_72. Its nameAndSize has no suffix, so
   * it never equals any of theirs.
   */
  public object crown : Graphic( nameAndSize = "crown" )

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

  public object cup_16 : SizedGraphic( key = "cup", size = "16" )

  public object cup_20 : SizedGraphic( key = "cup", size = "20" )

  public object cup_32 : SizedGraphic( key = "cup", size = "32" )

  public object cup_40 : SizedGraphic( key = "cup", size = "40" )

  public object cup_56 : SizedGraphic( key = "cup", size = "56" )

  /**
   * This is passed whole, not built from a key and a size. An underscore in nameAndSize therefore
   * does not by itself mark a SizedGraphic.
   */
  public object currency_ruble : Graphic( nameAndSize = "currency_ruble" )

  public object date_12 : SizedGraphic( key = "date", size = "12" )

  public object date_16 : SizedGraphic( key = "date", size = "16" )

  public object date_20 : SizedGraphic( key = "date", size = "20" )

  public object date_32 : SizedGraphic( key = "date", size = "32" )

  public object date_40 : SizedGraphic( key = "date", size = "40" )

  public object date_56 : SizedGraphic( key = "date", size = "56" )

  public object delete_16 : SizedGraphic( key = "delete", size = "16" )

  public object delete_20 : SizedGraphic( key = "delete", size = "20" )

  public object delete_32 : SizedGraphic( key = "delete", size = "32" )

  public object delete_40 : SizedGraphic( key = "delete", size = "40" )

  public object delete_56 : SizedGraphic( key = "delete", size = "56" )

  public object desktopdevices_16 : SizedGraphic( key = "desktopdevices", size = "16" )

  public object desktopdevices_20 : SizedGraphic( key = "desktopdevices", size = "20" )

  public object desktopdevices_32 : SizedGraphic( key = "desktopdevices", size = "32" )

  public object desktopdevices_40 : SizedGraphic( key = "desktopdevices", size = "40" )

  public object desktopdevices_56 : SizedGraphic( key = "desktopdevices", size = "56" )

  public object desktopdevices_72 : SizedGraphic( key = "desktopdevices", size = "72" )

  public object developer_16 : SizedGraphic( key = "developer", size = "16" )

  public object developer_20 : SizedGraphic( key = "developer", size = "20" )

  public object developer_32 : SizedGraphic( key = "developer", size = "32" )

  public object devices_additional : Graphic( nameAndSize = "devices_additional" )

  public object devices_all : Graphic( nameAndSize = "devices_all" )

  public object devices_smartphone : Graphic( nameAndSize = "devices_smartphone" )

  public object dinosaur : Graphic( nameAndSize = "dinosaur" )

  /**
   * disableContent comes in this one size only.
   */
  public object disableContent_32 : SizedGraphic( key = "disableContent", size = "32" )

  public object disconnect_16 : SizedGraphic( key = "disconnect", size = "16" )

  public object disconnect_20 : SizedGraphic( key = "disconnect", size = "20" )

  public object disconnect_32 : SizedGraphic( key = "disconnect", size = "32" )

  public object disconnect_40 : SizedGraphic( key = "disconnect", size = "40" )

  public object disconnect_56 : SizedGraphic( key = "disconnect", size = "56" )

  public object disconnect_72 : SizedGraphic( key = "disconnect", size = "72" )

  /**
   * As with crown, the plain "discount" and the sized discount items are separate objects with
   * different nameAndSize values.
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

  public object doubleTap : Graphic( nameAndSize = "doubleTap" )

}
