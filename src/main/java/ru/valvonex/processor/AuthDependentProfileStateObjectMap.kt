/*
 * Gives the serialization framework what it needs for AuthDependentProfileState: empty instances
 * and arrays, copying, equality, hashing, and transfer of its three fields through a Parcel or a
 * JSON stream. Parcel read and write are positional and must list isLogOutHidden,
 * tileListMarginBottom and userAuthorizedState in the same order. getFieldsParameter returns null.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.UserAuthorizedState

@StabilityInferred(parameters = 0)
class AuthDependentProfileStateObjectMap : ObjectMap<AuthDependentProfileState> {

    override fun getCurrentVersion() = 602099480
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthDependentProfileState>(size)
    override fun create() = AuthDependentProfileState()
    override fun getFieldsParameter() = null

    /**
     * The boolean and the int are plain values copied by assignment. Only userAuthorizedState goes
     * through Copier.cloneObject.
     */
    override fun clone(o: Any) = with(o as AuthDependentProfileState) {
        AuthDependentProfileState().also { obj ->
            obj.isLogOutHidden = isLogOutHidden
            obj.tileListMarginBottom = tileListMarginBottom
            obj.userAuthorizedState = Copier.cloneObject(UserAuthorizedState::class.java, userAuthorizedState)
        }
    }

    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthDependentProfileState) {
        isLogOutHidden == (o2 as AuthDependentProfileState).isLogOutHidden &&
                tileListMarginBottom == o2.tileListMarginBottom &&
                userAuthorizedState == o2.userAuthorizedState
    }

    /**
     * Example with isLogOutHidden false, margin 8 and no userAuthorizedState: false.hashCode() is
     * 1237, so result is 31 + 1237 = 1268. Next comes 31 * 1268 + 8 = 39316, then 31 * 39316 + 0 =
     * 1218796.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthDependentProfileState) {
            var result = 31 + isLogOutHidden.hashCode()
            result = 31 * result + tileListMarginBottom.hashCode()
            result = 31 * result + (userAuthorizedState?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Mirrors write: a boolean, then an int, then the nested object read through Serializer with
     * its class.
     */
    override fun read(o: Any, parcel: Parcel) = with(o as AuthDependentProfileState) {
        isLogOutHidden = parcel.readBoolean()
        tileListMarginBottom = parcel.readInt()
        userAuthorizedState = Serializer.read<UserAuthorizedState>(parcel, UserAuthorizedState::class.java)
        Unit
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode,
    ): Boolean = with(o as AuthDependentProfileState) {
        // The boolean and the number go through JacksonJsoner's tryParse helpers rather than the
        // parser's raw accessors. An unrecognised field name returns false and leaves the object
        // unchanged.
        when (fieldName) {
            "isLogOutHidden" -> isLogOutHidden = JacksonJsoner.tryParseBoolean(jp)
            "tileListMarginBottom" -> tileListMarginBottom = JacksonJsoner.tryParseInteger(jp)
            "userAuthorizedState" -> {
                userAuthorizedState = JacksonJsoner.readObject<UserAuthorizedState>(
                    jp,
                    node,
                    UserAuthorizedState::class.java
                )
            }

            else -> return false
        }
        true
    }

    override fun write(o: Any, parcel: Parcel) = with(o as AuthDependentProfileState) {
        parcel.writeBoolean(isLogOutHidden)
        parcel.writeInt(tileListMarginBottom)
        Serializer.write(parcel, userAuthorizedState, UserAuthorizedState::class.java)
        Unit
    }
}
