@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.vhs.VhsEpisodeCompilationInfo
import ru.valvonex.models.vhs.VhsSeason

public class VhsEpisodeCompilationInfoObjectMap : ObjectMap<VhsEpisodeCompilationInfo> {

    /**
     * The binary layout is episode_count, hru, id, rating, seasons, title, and the Parcel read
     * below must consume that same sequence.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsEpisodeCompilationInfo = `object` as VhsEpisodeCompilationInfo
        dest.writeInt(target.episode_count)
        dest.writeString(target.hru)
        dest.writeInt(target.id)
        Serializer.write(dest, target.rating, RatingInfo::class.java)
        Serializer.writeArray(dest, target.seasons, VhsSeason::class.java)
        dest.writeString(target.title)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsEpisodeCompilationInfo = `object` as VhsEpisodeCompilationInfo
        target.episode_count = source.readInt()
        target.hru = source.readString()
        target.id = source.readInt()
        target.rating = Serializer.read(source, RatingInfo::class.java) as RatingInfo?
        target.seasons = Serializer.readArray(source, VhsSeason::class.java) as Array<VhsSeason>? ?: target.seasons
        target.title = source.readString()
    }

    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsEpisodeCompilationInfo = `object` as VhsEpisodeCompilationInfo
        when (fieldName) {
            "episode_count" -> {
                target.episode_count = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "rating" -> {
                target.rating = JacksonJsoner.readObject(jp, context, RatingInfo::class.java) as RatingInfo?
                return true
            }
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hru" -> {
                // getValueAsString reads the current token as text, and Jackson yields null when
                // that token is a JSON null.
                target.hru = jp.getValueAsString()
                return true
            }
            "title" -> {
                target.title = jp.getValueAsString()
                return true
            }
            "seasons" -> {
                target.seasons = JacksonJsoner.readArray(jp, context, VhsSeason::class.java) as Array<VhsSeason>? ?: target.seasons
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsEpisodeCompilationInfo()
    }

    public override fun getCurrentVersion(): Int {
        return -1656314041
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsEpisodeCompilationInfo = `object` as VhsEpisodeCompilationInfo
        val clone: VhsEpisodeCompilationInfo = create() as VhsEpisodeCompilationInfo
        // episode_count goes through Copier with the boxed Integer class, matching its Int? cast,
        // whereas id is copied by plain assignment.
        clone.episode_count = Copier.cloneObject(Int::class.javaObjectType, origin.episode_count) as Int?
        clone.hru = origin.hru
        clone.id = origin.id
        clone.rating = Copier.cloneObject(RatingInfo::class.java, origin.rating) as RatingInfo?
        clone.seasons = Copier.cloneArray(origin.seasons, VhsSeason::class.java) as Array<VhsSeason>? ?: clone.seasons
        clone.title = origin.title
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsEpisodeCompilationInfo>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsEpisodeCompilationInfo = o1 as VhsEpisodeCompilationInfo
        val e2: VhsEpisodeCompilationInfo = o2 as VhsEpisodeCompilationInfo
        // Arrays.equals compares seasons element by element, so two distinct arrays holding equal
        // seasons in the same order count as equal.
        return java.util.Objects.equals(o1.episode_count, o2.episode_count) && java.util.Objects.equals(o1.hru, o2.hru) && o1.id == o2.id && java.util.Objects.equals(o1.rating, o2.rating) && java.util.Arrays.equals(o1.seasons, o2.seasons) && java.util.Objects.equals(o1.title, o2.title)
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsEpisodeCompilationInfo = o1 as VhsEpisodeCompilationInfo
            hash = 31 * hash + java.util.Objects.hashCode(o1.episode_count)
            hash = 31 * hash + java.util.Objects.hashCode(o1.hru)
            hash = 31 * hash + o1.id
            hash = 31 * hash + java.util.Objects.hashCode(o1.rating)
            // Arrays.hashCode hashes seasons by content to match the equals check, and gives 0 for
            // a null array.
            hash = 31 * hash + java.util.Arrays.hashCode(o1.seasons)
            hash = 31 * hash + java.util.Objects.hashCode(o1.title)
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
