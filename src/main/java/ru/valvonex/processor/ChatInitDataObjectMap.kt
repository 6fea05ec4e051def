/*
 * Maps ChatInitData objects to and from JSON and a Parcel, and supplies copying, equality, hashing
 * and a text dump over its seven fields: three nested objects, the enum from and three booleans.
 * ContentData and Profile are always handled with their declared classes. For
 * currentScenarioParams, clone uses a class that Copier.getClass resolves from the value, and the
 * parcel path writes a class entry just before the object and reads it back before the object. The
 * JSON path reads that field with the declared ScenarioParams class. Parcel write and read must
 * keep the same field order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException
import java.util.Objects

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.ContentData
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ScenarioParams

class ChatInitDataObjectMap : ObjectMap<ChatInitData> {
    @NotNull
    override fun clone(@NotNull source: Any): ChatInitData {
        source as ChatInitData
        val dst = create()
        dst.contentData = Copier.cloneObject(source.contentData, ContentData::class.java)
        // The class handed to cloneObject comes from Copier.getClass on the source value and is
        // not fixed to ScenarioParams. The unchecked cast to Class<ScenarioParams> is erased at
        // runtime and only fits the generic signature.
        dst.currentScenarioParams = Copier.cloneObject(source.currentScenarioParams, Copier.getClass(source.currentScenarioParams, ScenarioParams::class.java) as Class<ScenarioParams>)
        // from is an enum and the flags are booleans, so they are assigned directly; only the
        // three nested objects go through Copier.
        dst.from = source.from
        dst.hideNavigation = source.hideNavigation
        dst.isPopup = source.isPopup
        dst.isWithParentalGate = source.isWithParentalGate
        dst.profile = Copier.cloneObject(source.profile, Profile::class.java)
        return dst
    }

    @NotNull
    override fun create(): ChatInitData {
        return ChatInitData()
    }

    @NotNull
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData>(length)
    }

    @Nullable
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1326225264
    }

    override fun equals(@NotNull obj1: BaseValue, @NotNull obj2: Any): Boolean {
        obj1 as ChatInitData
        obj2 as ChatInitData
        // Objects.equals makes each nested-object and enum comparison null-safe, while the three
        // booleans compare directly.
        return (Objects.equals(obj1.contentData, obj2.contentData) && Objects.equals(obj1.currentScenarioParams, obj2.currentScenarioParams) && Objects.equals(obj1.from, obj2.from) && obj1.hideNavigation == obj2.hideNavigation && obj1.isPopup == obj2.isPopup && obj1.isWithParentalGate == obj2.isWithParentalGate && Objects.equals(obj1.profile, obj2.profile))
    }

    override fun hashCode(@NotNull obj: BaseValue): Int {
        obj as ChatInitData
        var result: Int = 1
        // Uses the same 31-multiplier fold as equals' field list. Each null object adds 0, and
        // each boolean adds 1231 for true or 1237 for false.
        result = 31 * result + Objects.hashCode(obj.contentData)
        result = 31 * result + Objects.hashCode(obj.currentScenarioParams)
        result = 31 * result + Objects.hashCode(obj.from)
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + (if (obj.isWithParentalGate) 1231 else 1237)
        result = 31 * result + Objects.hashCode(obj.profile)
        return result
    }

    @NotNull
    override fun toString(@NotNull which: ChatInitData): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("{")
        sb.append(" _class_=ru.valvonex.models.screen.initdata.ChatInitData,")
        sb.append(" contentData=").append(Objects.toString(which.contentData)).append(",")
        sb.append(" currentScenarioParams=").append(Objects.toString(which.currentScenarioParams)).append(",")
        sb.append(" from=").append(Objects.toString(which.from)).append(",")
        sb.append(" hideNavigation=").append(which.hideNavigation).append(",")
        sb.append(" isPopup=").append(which.isPopup).append(",")
        sb.append(" isWithParentalGate=").append(which.isWithParentalGate).append(",")
        sb.append(" profile=").append(Objects.toString(which.profile)).append("")
        sb.append(" }")
        return sb.toString()
    }

    override fun write(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatInitData
        Serializer.write(parcel, dst.contentData, ContentData::class.java)
        // Serializer.writeClass is an argument here, so it runs and writes its class entry before
        // Serializer.write writes the object with the class it returned. read(dst, parcel) relies
        // on meeting that class entry first.
        Serializer.write(parcel, dst.currentScenarioParams, Serializer.writeClass(parcel, dst.currentScenarioParams, ScenarioParams::class.java) as Class<ScenarioParams>)
        // The enum goes through Serializer.writeEnum and comes back through readEnum with
        // ChatInitData.From as its type.
        Serializer.writeEnum(parcel, dst.from)
        Serializer.writeBoolean(parcel, dst.hideNavigation)
        Serializer.writeBoolean(parcel, dst.isPopup)
        Serializer.writeBoolean(parcel, dst.isWithParentalGate)
        Serializer.write(parcel, dst.profile, Profile::class.java)
    }

    @Throws(IOException::class)
    override fun read(@NotNull name: String, @NotNull dst: Any, @NotNull jp: JsonParser, @Nullable context: JsonNode?): Boolean {
        dst as ChatInitData
        when (name) {
            "contentData" -> {
                dst.contentData = JacksonJsoner.readObject(jp, context, ContentData::class.java)
                return true
            } 
            "currentScenarioParams" -> {
                // The JSON path reads no class entry: the value is read with the declared
                // ScenarioParams class.
                dst.currentScenarioParams = JacksonJsoner.readObject(jp, context, ScenarioParams::class.java)
                return true
            } 
            "from" -> {
                // The enum is looked up from the value's text; what happens for a null or unknown
                // name is left to JacksonJsoner.readEnum.
                dst.from = JacksonJsoner.readEnum(ChatInitData.From::class.java, jp.getValueAsString())
                return true
            } 
            "hideNavigation" -> {
                dst.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "isPopup" -> {
                dst.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "isWithParentalGate" -> {
                dst.isWithParentalGate = JacksonJsoner.tryParseBoolean(jp)
                return true
            } 
            "profile" -> {
                dst.profile = JacksonJsoner.readObject(jp, context, Profile::class.java)
                return true
            }
        }
        return false
    }

    override fun read(@NotNull dst: Any, @NotNull parcel: Parcel) {
        dst as ChatInitData
        dst.contentData = Serializer.read(parcel, ContentData::class.java)
        // readClass runs first as an argument and consumes the class entry that write put out.
        // Serializer.read then reads the object with that class.
        dst.currentScenarioParams = Serializer.read(parcel, Serializer.readClass(parcel, ScenarioParams::class.java) as Class<ScenarioParams>)
        dst.from = Serializer.readEnum(parcel, ChatInitData.From::class.java)
        dst.hideNavigation = Serializer.readBoolean(parcel)
        dst.isPopup = Serializer.readBoolean(parcel)
        dst.isWithParentalGate = Serializer.readBoolean(parcel)
        dst.profile = Serializer.read(parcel, Profile::class.java)
    }
}
