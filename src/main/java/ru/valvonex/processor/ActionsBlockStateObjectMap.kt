/*
 * Maps ActionsBlockState to and from a sequential Parcel and JSON, and supplies cloning, equality
 * and hashing over the same ten fields. The parcel write and read methods handle the fields in one
 * fixed order with no tags, so they must change together. Nested action item states go through
 * Serializer, JacksonJsoner and Copier by class. Primitives and the enum are handled directly.
 * Each method first casts its untyped argument to ActionsBlockState, so a different type fails
 * with ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.BlockType
import ru.valvonex.models.screen.state.contentcard.DownloadActionItemState
import ru.valvonex.models.screen.state.contentcard.NotificationActionItemState
import ru.valvonex.models.screen.state.contentcard.WatchLaterActionItemState

class ActionsBlockStateObjectMap : ObjectMap<ActionsBlockState> {
    override fun read(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as ActionsBlockState
        // Read order mirrors write exactly, and a shifted field would misread every later value.
        // If readEnum yields null, !! throws NullPointerException rather than storing null in
        // blockType.
        obj.blockType = (Serializer.readEnum(defaultMediaFactory, BlockType::class.java) as BlockType?)!!
        obj.downloadState = Serializer.read(defaultMediaFactory, DownloadActionItemState::class.java) as DownloadActionItemState?
        obj.isLoading = defaultMediaFactory.readBoolean()
        obj.isVisible = defaultMediaFactory.readBoolean()
        obj.notificationState = Serializer.read(defaultMediaFactory, NotificationActionItemState::class.java) as NotificationActionItemState?
        obj.pageId = defaultMediaFactory.readInt()
        obj.priority = defaultMediaFactory.readInt()
        obj.timeStamp = defaultMediaFactory.readLong()
        obj.viewType = defaultMediaFactory.readInt()
        obj.watchLaterState = Serializer.read(defaultMediaFactory, WatchLaterActionItemState::class.java) as WatchLaterActionItemState?
    }

    override fun read(field: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as ActionsBlockState
        // Handles one JSON field per call. It returns true when the name is known and the value
        // was stored, and false for any other name without touching obj. Repeated keys overwrite,
        // so the last one wins. For blockType, a value readEnum cannot map (returning null) keeps
        // the current blockType instead of clearing it.
        when (field) {
            "notificationState" -> obj.notificationState = JacksonJsoner.readObject(
                jp,
                root,
                NotificationActionItemState::class.java
            ) as NotificationActionItemState?

            "priority" -> obj.priority = JacksonJsoner.tryParseInteger(jp)
            "pageId" -> obj.pageId = JacksonJsoner.tryParseInteger(jp)
            "isLoading" -> obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
            "isVisible" -> obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
            "downloadState" -> obj.downloadState =
                JacksonJsoner.readObject(jp, root, DownloadActionItemState::class.java) as DownloadActionItemState?

            "timeStamp" -> obj.timeStamp = JacksonJsoner.tryParseLong(jp)
            "blockType" -> obj.blockType = (JacksonJsoner.readEnum(BlockType::class.java, jp.valueAsString) as BlockType?) ?: obj.blockType
            "viewType" -> obj.viewType = JacksonJsoner.tryParseInteger(jp)
            "watchLaterState" -> obj.watchLaterState =
                JacksonJsoner.readObject(jp, root, WatchLaterActionItemState::class.java) as WatchLaterActionItemState?

            else -> return false
        }
        return true
    }

    override fun clone(obj: Any): Any {
        val value = obj as ActionsBlockState
        // Copies into a new instance. The enum and primitives are assigned directly, while the
        // three nested states are passed to Copier.cloneObject by class instead of being assigned
        // by reference.
        val clonedObject = ActionsBlockState()
        clonedObject.blockType = value.blockType
        clonedObject.downloadState =
            Copier.cloneObject(DownloadActionItemState::class.java, value.downloadState) as DownloadActionItemState?
        clonedObject.isLoading = value.isLoading
        clonedObject.isVisible = value.isVisible
        clonedObject.notificationState = Copier.cloneObject(
            NotificationActionItemState::class.java,
            value.notificationState
        ) as NotificationActionItemState?
        clonedObject.pageId = value.pageId
        clonedObject.priority = value.priority
        clonedObject.timeStamp = value.timeStamp
        clonedObject.viewType = value.viewType
        clonedObject.watchLaterState =
            Copier.cloneObject(WatchLaterActionItemState::class.java, value.watchLaterState) as WatchLaterActionItemState?
        return clonedObject
    }

    override fun create(): Any {
        return ActionsBlockState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The cast only changes the static type. The runtime array still has ActionsBlockState as
        // its element type, so storing any other object in it throws ArrayStoreException.
        return arrayOfNulls<ActionsBlockState>(size) as Array<Any?>
    }

    override fun equals(`object`: BaseValue, defaultMediaFactory: Any): Boolean {
        val obj0 = `object` as ActionsBlockState
        val obj1 = defaultMediaFactory as ActionsBlockState
        // Compares the same ten fields that hashCode mixes, using Objects.equals for the nullable
        // enum and nested states. The two methods agree as long as the nested states' own equals
        // and hashCode agree.
        return (Objects.equals(obj0.blockType, obj1.blockType)
                && Objects.equals(obj0.downloadState, obj1.downloadState)
                && obj0.isLoading == obj1.isLoading
                && obj0.isVisible == obj1.isVisible
                && Objects.equals(obj0.notificationState, obj1.notificationState)
                && obj0.pageId == obj1.pageId
                && obj0.priority == obj1.priority
                && obj0.timeStamp == obj1.timeStamp
                && obj0.viewType == obj1.viewType
                && Objects.equals(obj0.watchLaterState, obj1.watchLaterState))
    }

    override fun getCurrentVersion(): Int {
        return 961107182
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as ActionsBlockState
        var result = 1
        // Each step multiplies by 31 and adds the next field's hash in Int arithmetic, which wraps
        // on overflow. A null adds 0, and a boolean adds 1231 for true and 1237 for false.
        result = 31 * result + if (null == obj.blockType) 0 else obj.blockType.hashCode()
        result = 31 * result + if (null == obj.downloadState) 0 else obj.downloadState.hashCode()
        result = 31 * result + if (obj.isLoading) 1231 else 1237
        result = 31 * result + if (obj.isVisible) 1231 else 1237
        result = 31 * result + if (null == obj.notificationState) 0 else obj.notificationState.hashCode()
        result = 31 * result + obj.pageId
        result = 31 * result + obj.priority
        // toInt keeps only the low 32 bits. A timeStamp of 4294967301 (2^32 + 5) hashes like 5,
        // while equals still compares the full long.
        result = 31 * result + obj.timeStamp.toInt()
        result = 31 * result + obj.viewType
        result = 31 * result + if (null == obj.watchLaterState) 0 else obj.watchLaterState.hashCode()
        return result
    }

    override fun write(`object`: Any, defaultMediaFactory: Parcel) {
        val obj = `object` as ActionsBlockState
        // Writes in the same fixed order that read uses, with nested states written by class
        // through Serializer. A new field has to be added at the same position in both methods.
        Serializer.writeEnum(defaultMediaFactory, obj.blockType)
        Serializer.write(
            defaultMediaFactory,
            obj.downloadState,
            DownloadActionItemState::class.java
        )
        defaultMediaFactory.writeBoolean(obj.isLoading)
        defaultMediaFactory.writeBoolean(obj.isVisible)
        Serializer.write(
            defaultMediaFactory,
            obj.notificationState,
            NotificationActionItemState::class.java
        )
        defaultMediaFactory.writeInt(obj.pageId)
        defaultMediaFactory.writeInt(obj.priority)
        defaultMediaFactory.writeLong(obj.timeStamp)
        defaultMediaFactory.writeInt(obj.viewType)
        Serializer.write(
            defaultMediaFactory,
            obj.watchLaterState,
            WatchLaterActionItemState::class.java
        )
    }
}
