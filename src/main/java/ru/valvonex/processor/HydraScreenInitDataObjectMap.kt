/*
 * Maps a HydraScreenInitData between its object form, a Parcel, JSON and copies. It holds two
 * flags, a logic name and a page id. create gives a blank instance, and one of the two read
 * methods fills it. The Parcel read and write share the order hideNavigation, isPopup, logicName,
 * pageId. equals, hashCode and clone each cover those four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.HydraScreenInitData

public class HydraScreenInitDataObjectMap : ObjectMap<HydraScreenInitData> {
    override fun getCurrentVersion(): Int {
        return -1125428042
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return HydraScreenInitData()
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<HydraScreenInitData>(size)
    }

    @SuppressWarnings(value = ["all"])
    override fun equals(src1: BaseValue?, src2: Any?): Boolean {
        val o1: HydraScreenInitData = src1 as HydraScreenInitData
        val o2: HydraScreenInitData = src2 as HydraScreenInitData
        // The flags and pageId are compared with ==, so a null pageId matches only another null.
        // logicName goes through Objects.equals.
        return o1.hideNavigation == o2.hideNavigation && o1.isPopup == o2.isPopup && Objects.equals(o1.logicName, o2.logicName) && o1.pageId == o2.pageId
    }

    @SuppressWarnings(value = ["all"])
    override fun hashCode(`object`: BaseValue?): Int {
        val o: HydraScreenInitData = `object` as HydraScreenInitData
        var hash: Int = 1
        // Booleans add 1231 for true and 1237 for false, and a null pageId adds 0. For example,
        // with hideNavigation true, isPopup false, a null logicName and pageId 5, the hash goes
        // 31+1231 = 1262, then 1262*31+1237 = 40359, then 40359*31+0 = 1251129, then 1251129*31+5
        // = 38785004.
        hash = hash * 31 + (if (o.hideNavigation) 1231 else 1237)
        hash = hash * 31 + (if (o.isPopup) 1231 else 1237)
        hash = hash * 31 + Objects.hashCode(o.logicName)
        hash = hash * 31 + (o.pageId ?: 0)
        return hash
    }

    override fun clone(object1: Any): Any {
        val src: HydraScreenInitData = object1 as HydraScreenInitData
        val res: HydraScreenInitData = HydraScreenInitData()
        res.hideNavigation = src.hideNavigation
        res.isPopup = src.isPopup
        res.logicName = src.logicName
        res.pageId = src.pageId
        return res
    }

    /**
     * The two booleans come first and then the string and the int, matching write exactly. A
     * change to one method's order has to be made in the other as well.
     */
    override fun read(object1: Any, parcel: Parcel) {
        val res: HydraScreenInitData = object1 as HydraScreenInitData
        res.hideNavigation = parcel.readBoolean()
        res.isPopup = parcel.readBoolean()
        res.logicName = parcel.readString()
        res.pageId = parcel.readInt()
    }

    override fun read(
        name: String,
        object1: Any,
        jp: JsonParser,
        context: JsonNode?
    ): Boolean {
        val res: HydraScreenInitData = object1 as HydraScreenInitData
        // Flags go through tryParseBoolean and pageId goes through tryParseInteger. Any key other
        // than these four returns false and leaves the object untouched.
        return when (name) {
            "hideNavigation" -> {
                res.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isPopup" -> {
                res.isPopup = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "logicName" -> {
                res.logicName = jp.valueAsString
                true
            }
            "pageId" -> {
                res.pageId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            else -> false
        }
    }

    /**
     * Writes in the order the Parcel read consumes.
     */
    override fun write(object1: Any, parcel: Parcel) {
        val src: HydraScreenInitData = object1 as HydraScreenInitData
        parcel.writeBoolean(src.hideNavigation)
        parcel.writeBoolean(src.isPopup)
        parcel.writeString(src.logicName)
        parcel.writeInt(src.pageId)
    }
}
