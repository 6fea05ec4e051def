/*
 * Implements the ObjectMap operations for BroadcastScreenInitData, which holds three nested models
 * (broadcastInfo, broadcastStreamStatus and informerModel) and two flags (hideNavigation and
 * isPopup). The nested models are never taken apart here. Each is passed with its class to
 * Serializer for the parcel, to JacksonJsoner for JSON and to Copier for cloning, while the flags
 * are handled inline. The parcel write and read interleave models and flags in one fixed order,
 * and both methods must keep it.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData

@StabilityInferred(parameters = 0)
class BroadcastScreenInitDataObjectMap : ObjectMap<BroadcastScreenInitData> {
    /**
     * All five fields must match. The nested models use Objects.equals, so the result rests on
     * their own equals and two nulls match; the flags use ==. Both arguments must be non-null.
     */
    override fun equals(obj: BaseValue?, obj2: Any?): Boolean {
        val broadcastScreenInitData = obj as BroadcastScreenInitData
        val broadcastScreenInitData2 = obj2 as BroadcastScreenInitData
        return Objects.equals(
            broadcastScreenInitData.broadcastInfo, broadcastScreenInitData2.broadcastInfo
        ) && Objects.equals(
            broadcastScreenInitData.broadcastStreamStatus,
            broadcastScreenInitData2.broadcastStreamStatus
        ) && broadcastScreenInitData.hideNavigation == broadcastScreenInitData2.hideNavigation && Objects.equals(
            broadcastScreenInitData.informerModel, broadcastScreenInitData2.informerModel
        ) && broadcastScreenInitData.isPopup == broadcastScreenInitData2.isPopup
    }

    override fun getCurrentVersion(): Int {
        return 1084340595
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Seeds with 31 plus the hash of broadcastInfo, then multiplies by 31 before adding each later
     * field in the order equals checks them. Flags map to 1231 for true and 1237 for false, and
     * null models add 0. Example: with all three models null and both flags false, 31 becomes 961,
     * then 29791, then 31028 after the first flag, then 961868, then 29817908, and finally
     * 29819145.
     */
    override fun hashCode(obj: BaseValue?): Int {
        val broadcastScreenInitData = obj as BroadcastScreenInitData
        val hashCode = Objects.hashCode(broadcastScreenInitData.broadcastInfo) + 31

        return ((((hashCode * 31 + Objects.hashCode(broadcastScreenInitData.broadcastStreamStatus)) * 31 +
                (if (broadcastScreenInitData.hideNavigation) 1231 else 1237)) * 31 +
                Objects.hashCode(broadcastScreenInitData.informerModel)) * 31 +
                if (broadcastScreenInitData.isPopup) 1231 else 1237)
    }

    /**
     * Reads broadcastInfo, broadcastStreamStatus, hideNavigation, informerModel and isPopup in the
     * order write emits them. The Booleans sit between the nested reads, so inserting or moving a
     * field anywhere shifts every later read. The object must be non-null.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        val broadcastScreenInitData = obj as BroadcastScreenInitData?
        broadcastScreenInitData!!.broadcastInfo =
            Serializer.read<BroadcastInfo>(parcel, BroadcastInfo::class.java)
        broadcastScreenInitData.broadcastStreamStatus = Serializer.read<BroadcastStreamStatus>(
            parcel,
            BroadcastStreamStatus::class.java
        )
        broadcastScreenInitData.hideNavigation = parcel!!.readBoolean()
        broadcastScreenInitData.informerModel =
            Serializer.read<LandingInformerModel>(parcel, LandingInformerModel::class.java)
        broadcastScreenInitData.isPopup = parcel.readBoolean()
    }

    /**
     * Returns true after setting the field that matches the key, or false for any other key,
     * leaving the object unchanged. Nested models are built by JacksonJsoner.readObject from the
     * parser and node with their class, and the flags go through JacksonJsoner.tryParseBoolean.
     */
    override fun read(fieldName: String, valueObj: Any?, jp: JsonParser?, node: JsonNode?): Boolean {
        val broadcastScreenInitData = valueObj as BroadcastScreenInitData?
        when (fieldName) {
            "broadcastStreamStatus" -> {
                broadcastScreenInitData!!.broadcastStreamStatus =
                    JacksonJsoner.readObject<BroadcastStreamStatus>(
                        jp,
                        node,
                        BroadcastStreamStatus::class.java
                    )
                return true
            }
            "broadcastInfo" -> {
                broadcastScreenInitData!!.broadcastInfo =
                    JacksonJsoner.readObject<BroadcastInfo>(jp, node, BroadcastInfo::class.java)
                return true
            }
            "hideNavigation" -> {
                broadcastScreenInitData!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "informerModel" -> {
                broadcastScreenInitData!!.informerModel =
                    JacksonJsoner.readObject<LandingInformerModel>(
                        jp,
                        node,
                        LandingInformerModel::class.java
                    )
                return true
            }
            "isPopup" -> {
                broadcastScreenInitData!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * Emits the five fields in the order read(obj, parcel) consumes them. Each nested model goes
     * to Serializer.write with its class, and each flag is written as a single Boolean.
     */
    override fun write(obj: Any?, parcel: Parcel?) {
        val broadcastScreenInitData = obj as BroadcastScreenInitData?
        Serializer.write<BroadcastInfo>(
            parcel,
            broadcastScreenInitData!!.broadcastInfo,
            BroadcastInfo::class.java
        )
        Serializer.write<BroadcastStreamStatus>(
            parcel,
            broadcastScreenInitData.broadcastStreamStatus,
            BroadcastStreamStatus::class.java
        )
        parcel!!.writeBoolean(broadcastScreenInitData.hideNavigation)
        Serializer.write<LandingInformerModel>(
            parcel,
            broadcastScreenInitData.informerModel,
            LandingInformerModel::class.java
        )
        parcel.writeBoolean(broadcastScreenInitData.isPopup)
    }

    /**
     * Creates a new instance in which each nested model passes through Copier.cloneObject with its
     * class, and the flags are assigned directly. The source must be non-null.
     */
    override fun clone(valueObj: Any?): Any {
        val broadcastScreenInitData = valueObj as BroadcastScreenInitData?
        val broadcastScreenInitData2 = BroadcastScreenInitData()
        broadcastScreenInitData2.broadcastInfo = Copier.cloneObject<BroadcastInfo>(
            BroadcastInfo::class.java,
            broadcastScreenInitData!!.broadcastInfo
        )
        broadcastScreenInitData2.broadcastStreamStatus = Copier.cloneObject<BroadcastStreamStatus>(
            BroadcastStreamStatus::class.java,
            broadcastScreenInitData.broadcastStreamStatus
        )
        broadcastScreenInitData2.hideNavigation = broadcastScreenInitData.hideNavigation
        broadcastScreenInitData2.informerModel = Copier.cloneObject<LandingInformerModel>(
            LandingInformerModel::class.java,
            broadcastScreenInitData.informerModel
        )
        broadcastScreenInitData2.isPopup = broadcastScreenInitData.isPopup
        return broadcastScreenInitData2
    }

    override fun create(): Any {
        return BroadcastScreenInitData()
    }

    /**
     * Returns a BroadcastScreenInitData array of length i filled with nulls; a negative i throws
     * NegativeArraySizeException.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<BroadcastScreenInitData>(i)
    }
}
