package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Идентификаторы для доступа к ресурсам, относящимся к системе Solea.
 * ВНИМАНИЕ: Этот класс сгенерирован автоматически.
 */
@Immutable
@Stable
sealed class SoleaTypedItem(
    val nameAndSize: String,
) {
    /**
     * Unsized graphics pass their name through unchanged, so their nameAndSize equals the string
     * given here.
     */
    sealed class Graphic(nameAndSize: String) :
        SoleaTypedItem(nameAndSize)

    /**
     * Графический ассет, имеющий размер.
     * @param [key] Ключ ассета.
     * @param [size] Размер ассета.
     */
    sealed class SizedGraphic(
        key: String,
        size: String,
    ) : Graphic("${key}_$size")

    /**
     * pull has only this size, so its nameAndSize is "pull_72".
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
     * This graphic has no size variants, unlike the sized entries around it.
     */
    object question : Graphic("question")

    /**
     * ratingHalf, ratingSolid and rating start at size 12, while the other sized keys here start
     * at 16.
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

    /**
     * rating_12 gives "rating_12" and ratingHalf_12 gives "ratingHalf_12". The underscore follows
     * the full key, so keys that share a prefix do not collide.
     */
    object rating_12 : SizedGraphic("rating", "12")

    object rating_16 : SizedGraphic("rating", "16")

    object rating_20 : SizedGraphic("rating", "20")

    object rating_32 : SizedGraphic("rating", "32")

    object rating_40 : SizedGraphic("rating", "40")

    object rating_56 : SizedGraphic("rating", "56")

    object recommendations : Graphic("recommendations")

    object referral_16 : SizedGraphic("referral", "16")

    object referral_20 : SizedGraphic("referral", "20")

    object referral_32 : SizedGraphic("referral", "32")

    object referral_40 : SizedGraphic("referral", "40")

    object referral_56 : SizedGraphic("referral", "56")

    object referral_72 : SizedGraphic("referral", "72")

    object refresh_16 : SizedGraphic("refresh", "16")

    object refresh_20 : SizedGraphic("refresh", "20")

    object refresh_32 : SizedGraphic("refresh", "32")

    object refresh_40 : SizedGraphic("refresh", "40")

    object refresh_56 : SizedGraphic("refresh", "56")

    object remoteLongtap : Graphic("remoteLongtap")
    /**
     * These names contain an underscore but are unsized Graphic objects, so the text after the
     * last underscore is not always a size. Code that splits nameAndSize would misread them.
     */
    object remoteStb_more : Graphic("remoteStb_more")
    object remoteStb_pause : Graphic("remoteStb_pause")
    object remoteStb_rewind : Graphic("remoteStb_rewind")
    object remoteStb_setting : Graphic("remoteStb_setting")

    object rent_16 : SizedGraphic("rent", "16")

    object rent_20 : SizedGraphic("rent", "20")

    object rent_32 : SizedGraphic("rent", "32")

    object rent_40 : SizedGraphic("rent", "40")

    object rent_56 : SizedGraphic("rent", "56")

    object rent_72 : SizedGraphic("rent", "72")

    /**
     * Each of these is a single unsized Graphic. A SizedGraphic("reposition", "iviLogo") would
     * produce the same nameAndSize as reposition_iviLogo, so new entries must not repeat an
     * existing string.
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
}
