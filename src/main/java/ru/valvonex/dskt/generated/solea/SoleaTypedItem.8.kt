package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Compose may treat values of this type as unchanging and skip recomposition when the same object
 * is passed again. Each subclass is a singleton whose key is fixed at construction. Any exhaustive
 * when over this type without an else branch must cover every new object.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem {
  /** A graphic in one size; its key is the name and the size joined by an underscore. */
  public sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")

  /**
   * The name and size join as "genre_medicine" + "_" + "24" = "genre_medicine_24", the same as the
   * object name. Keep the name and the arguments in step when adding an entry, and use each name
   * and size pair only once so that every joined key stays distinct.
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
   * genre_music also has a 16 size, which most genres lack.
   */
  public object genre_music_16 : SizedGraphic("genre_music", "16")

  public object genre_music_24 : SizedGraphic("genre_music", "24")

  public object genre_music_32 : SizedGraphic("genre_music", "32")

  public object genre_music_64 : SizedGraphic("genre_music", "64")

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
   * genre_russian also has a 16 size, like genre_music.
   */
  public object genre_russian_16 : SizedGraphic("genre_russian", "16")

  public object genre_russian_24 : SizedGraphic("genre_russian", "24")

  public object genre_russian_32 : SizedGraphic("genre_russian", "32")

  public object genre_russian_64 : SizedGraphic("genre_russian", "64")

  public object genre_screening_24 : SizedGraphic("genre_screening", "24")

  public object genre_screening_32 : SizedGraphic("genre_screening", "32")

  public object genre_screening_64 : SizedGraphic("genre_screening", "64")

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

  public object genre_tv_show_24 : SizedGraphic("genre_tv_show", "24")

  public object genre_tv_show_32 : SizedGraphic("genre_tv_show", "32")

  public object genre_tv_show_64 : SizedGraphic("genre_tv_show", "64")

  public object genre_western_24 : SizedGraphic("genre_western", "24")

  public object genre_western_32 : SizedGraphic("genre_western", "32")

  public object genre_western_64 : SizedGraphic("genre_western", "64")

  /**
   * "genres" has its own size set of 16, 20, 32, 40 and 56. The single-genre graphics use 24, 32
   * and 64.
   */
  public object genres_16 : SizedGraphic("genres", "16")

  public object genres_20 : SizedGraphic("genres", "20")

  public object genres_32 : SizedGraphic("genres", "32")

  public object genres_40 : SizedGraphic("genres", "40")

  public object genres_56 : SizedGraphic("genres", "56")

  /**
   * Gesture graphics exist only in size 72.
   */
  public object gesture_doubleTap_72 : SizedGraphic("gesture_doubleTap", "72")

  public object gesture_pinch_72 : SizedGraphic("gesture_pinch", "72")

  public object gesture_swipeLeftRight_72 : SizedGraphic("gesture_swipeLeftRight", "72")

  public object gesture_swipeUpDown_72 : SizedGraphic("gesture_swipeUpDown", "72")
}
