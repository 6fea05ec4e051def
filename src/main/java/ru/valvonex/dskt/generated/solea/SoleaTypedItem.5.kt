package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Compose may skip recomposition for these values because of these annotations. That holds only
 * while no object in this hierarchy gains mutable state.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem(nameAndSize: String) {

    /**
     * Graphic is the base for items without a size suffix, like exclamation. Adding a subclass
     * anywhere under this sealed class breaks any exhaustive `when` over it that has no else
     * branch.
     */
    public sealed class Graphic(nameAndSize: String) : SoleaTypedItem(
        nameAndSize = nameAndSize,
    )

    // The item name is the key joined with its size, e.g. "download_12".
    public sealed class SizedGraphic(
        key: String,
        size: String,
    ) : Graphic(
        nameAndSize = "${key}_$size",
    )

    /**
     * downloadSimple is its own key, separate from download, so its name is "downloadSimple_72"
     * rather than a size variant of download.
     */
    public object downloadSimple_72 : SizedGraphic(key = "downloadSimple", size = "72")
    public object download_12 : SizedGraphic(key = "download", size = "12")
    public object download_16 : SizedGraphic(key = "download", size = "16")
    public object download_20 : SizedGraphic(key = "download", size = "20")
    public object download_32 : SizedGraphic(key = "download", size = "32")
    public object download_40 : SizedGraphic(key = "download", size = "40")
    public object download_56 : SizedGraphic(key = "download", size = "56")
    public object download_72 : SizedGraphic(key = "download", size = "72")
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
    public object email_16 : SizedGraphic(key = "email", size = "16")
    public object email_20 : SizedGraphic(key = "email", size = "20")
    public object email_32 : SizedGraphic(key = "email", size = "32")
    public object email_40 : SizedGraphic(key = "email", size = "40")
    public object email_56 : SizedGraphic(key = "email", size = "56")
    /**
     * Keys may themselves contain underscores, e.g. "emotion_dislike_20". To recover the size from
     * a name, split at the last underscore, not the first.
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
    public object epg_16 : SizedGraphic(key = "epg", size = "16")
    public object epg_20 : SizedGraphic(key = "epg", size = "20")
    public object epg_32 : SizedGraphic(key = "epg", size = "32")
    public object epg_40 : SizedGraphic(key = "epg", size = "40")
    public object epg_56 : SizedGraphic(key = "epg", size = "56")
    /**
     * errorSolid and error are distinct keys with different size sets. errorSolid starts at 32.
     */
    public object errorSolid_32 : SizedGraphic(key = "errorSolid", size = "32")
    public object errorSolid_40 : SizedGraphic(key = "errorSolid", size = "40")
    public object errorSolid_56 : SizedGraphic(key = "errorSolid", size = "56")
    public object errorSolid_72 : SizedGraphic(key = "errorSolid", size = "72")
    /**
     * error has 12 but no 20 variant, so the available sizes differ per key. Check that an object
     * exists before assuming a size.
     */
    public object error_12 : SizedGraphic(key = "error", size = "12")
    public object error_16 : SizedGraphic(key = "error", size = "16")
    public object error_32 : SizedGraphic(key = "error", size = "32")
    public object error_40 : SizedGraphic(key = "error", size = "40")
    public object error_56 : SizedGraphic(key = "error", size = "56")
    public object error_72 : SizedGraphic(key = "error", size = "72")
    /**
     * This name has no size suffix and no underscore, so it extends Graphic directly with the bare
     * name.
     */
    public object exclamation : Graphic("exclamation")
    public object exclusive_16 : SizedGraphic(key = "exclusive", size = "16")
    public object exclusive_20 : SizedGraphic(key = "exclusive", size = "20")
    public object exclusive_32 : SizedGraphic(key = "exclusive", size = "32")
    public object exclusive_40 : SizedGraphic(key = "exclusive", size = "40")
    public object exclusive_56 : SizedGraphic(key = "exclusive", size = "56")
    public object exclusive_72 : SizedGraphic(key = "exclusive", size = "72")
    public object exit_16 : SizedGraphic(key = "exit", size = "16")
    public object exit_20 : SizedGraphic(key = "exit", size = "20")
    /**
     * exit stops at 32, unlike most keys, which go on to 40 and 56.
     */
    public object exit_32 : SizedGraphic(key = "exit", size = "32")

}
