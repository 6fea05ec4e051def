package ru.valvonex.models.profile

import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.user.User
import ru.valvonex.processor.Value
import ru.valvonex.utils.ObjectUtils

/**
 * A profile or, in other words, an account.
 */
class Account : User() {
    /**
     * type of account
     */
    @Value
    var kind: ProfileType? = null

    /**
     * name of the account
     */
    @Value
    var nick: String? = null

    /**
     * flag that shows if using of pin code is needed
     */
    @Value
    var pin_required: Boolean = false

    /**
     * flag that shows if this is the current profile
     */
    @Value
    var current: Boolean = false

    @Value
    var avatar_info: ProfileAvatar? = null

    /**
     * Equality needs the same concrete class and super.equals to agree, then kind, nick, pin,
     * properties and confirmed; current and avatar_info take no part.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false

        val profile = o as Account

        return kind == profile.kind &&
                ObjectUtils.equals(nick, profile.nick) &&
                ObjectUtils.equals(pin, profile.pin) &&
                ObjectUtils.equals(properties, profile.properties) &&
                confirmed == profile.confirmed
    }

    /**
     * pin is compared in equals but left out of the hash, so two equal accounts still hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (kind != null) kind!!.hashCode() else 0)
        result = 31 * result + (if (nick != null) nick!!.hashCode() else 0)
        result = 31 * result + (if (properties != null) properties!!.hashCode() else 0)
        result = 31 * result + confirmed.hashCode()
        return result
    }
}
