/*
 * Maps Bullet, a pair of nullable strings icon and text, between Parcel, JSON and copies, with
 * null-safe equality and hashing, and keeps the order icon, then text, in both write and the
 * Parcel read.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.Bullet

@StabilityInferred(parameters = 0)
class BulletObjectMap : ObjectMap<Bullet?> {
    override fun clone(other: Any): Bullet {
        val source = other as Bullet

        val res = Bullet()
        res.icon = source.icon
        res.text = source.text
        return res
    }

    override fun create(): Bullet {
        return Bullet()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Bullet>(size)
    }

    override fun equals(
        _this: BaseValue?,
        _other: Any?
    ): Boolean {
        // Both arguments must be non-null. The strings compare with null-safe Objects.equals.
        val __this = _this as Bullet?
        val __other = _other as Bullet?
        return Objects.equals(__this!!.icon, __other!!.icon) &&
                Objects.equals(__this.text, __other.text)
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null string counts as 0, so a Bullet with both fields null hashes to 31*31 = 961. Bullets
     * that equals accepts always share a hash.
     */
    override fun hashCode(_obj: BaseValue?): Int {
        var i = 1
        i = 31 * i + (if ((_obj as Bullet?)!!.icon != null) _obj.icon!!.hashCode() else 0)
        return 31 * i + (if (_obj.text != null) _obj.text!!.hashCode() else 0)
    }

    /**
     * Reads icon then text, matching write. _dest must be non-null.
     */
    override fun read(_dest: Any?, parcel: Parcel) {
        _dest as Bullet?
        _dest!!.icon = parcel.readString()
        _dest.text = parcel.readString()
    }

    /**
     * Takes the token text for icon or text and returns false for any other name.
     */
    override fun read(
        name: String?,
        _dest: Any?,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        _dest as Bullet?
        return when (name) {
            "icon" -> {
                _dest!!.icon = jp.valueAsString
                true
            }

            "text" -> {
                _dest!!.text = jp.valueAsString
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, parcel: Parcel) {
        value as Bullet?
        parcel.writeString(value!!.icon)
        parcel.writeString(value.text)
    }
} // class BulletObjectMap
