package ru.valvonex.mapping.value

import ru.valvonex.mapping.Copier
import java.io.Serializable

open class BaseValue : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Exact class match, so a subclass instance never equals a superclass instance.
        if (other == null || other.javaClass != this.javaClass) return false
        val c: Class<out BaseValue> = javaClass
        val objectMap = ValueMapHolder.getObjectMap(c)
        // With no ObjectMap for the class, only the same instance is equal.
        return (other.javaClass == c &&
                objectMap != null &&
                objectMap.equals(this, other))
    }

    /**
     * Uses the hash code of the ObjectMap found for this class, otherwise returns 0.
     */
    override fun hashCode(): Int {
        val objectMap = ValueMapHolder.getObjectMap(javaClass)
        // Returning 0 without a map still agrees with equals, which then compares by identity.
        return objectMap?.hashCode(this) ?: 0
    }

    /**
     * Subclasses may override this method to report an empty value.
     *
     * @return false by default
     */
    open fun isEmpty(): Boolean {
        return false
    }

    /**
     * Uses the ObjectMap of this class when available, otherwise the Copier.
     *
     * @return a copy of this object
     */
    /** A copy through the class's object map (or the copier); never null, as the overrides expect. */
    open fun copy(): Any {
        val c = javaClass
        val objectMap = ValueMapHolder.getObjectMap(c)
        return (if (objectMap != null) objectMap.clone(this) else Copier.cloneObject(c, this)) ?: this
    }

    companion object
}
