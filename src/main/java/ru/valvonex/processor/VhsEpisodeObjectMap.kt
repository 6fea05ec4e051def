package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsEpisode
import ru.valvonex.models.vhs.VhsEpisodeCompilationInfo

public class VhsEpisodeObjectMap : ObjectMap<VhsEpisode> {

    /**
     * The nested compilation is written first, ahead of the ints and the string, so the read below
     * must take it first as well.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val target: VhsEpisode = `object` as VhsEpisode
        Serializer.write(dest, target.compilation, VhsEpisodeCompilationInfo::class.java)
        dest.writeInt(target.episode)
        dest.writeInt(target.season)
        dest.writeString(target.season_title)
    }

    override fun read(`object`: Any, source: Parcel) {
        val target: VhsEpisode = `object` as VhsEpisode
        target.compilation = Serializer.read(source, VhsEpisodeCompilationInfo::class.java) as VhsEpisodeCompilationInfo?
        target.episode = source.readInt()
        target.season = source.readInt()
        target.season_title = source.readString()
    }

    /**
     * Returns true after setting the matching field, while unknown names return false and change
     * nothing. The nested compilation is read against the same context node that was passed in.
     */
    override fun read(fieldName: String, `object`: Any, jp: JsonParser, context: JsonNode): Boolean {
        val target: VhsEpisode = `object` as VhsEpisode
        when (fieldName) {
            "compilation" -> {
                target.compilation = JacksonJsoner.readObject(jp, context, VhsEpisodeCompilationInfo::class.java) as VhsEpisodeCompilationInfo?
                return true
            }
            "episode" -> {
                target.episode = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season" -> {
                target.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "season_title" -> {
                target.season_title = jp.getValueAsString()
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return VhsEpisode()
    }

    public override fun getCurrentVersion(): Int {
        return -484145285
    }

    public override fun clone(`object`: Any): Any {
        val origin: VhsEpisode = `object` as VhsEpisode
        val clone: VhsEpisode = create() as VhsEpisode
        // compilation is handed to Copier rather than assigned, while season_title, a String, can
        // be shared because strings are immutable.
        clone.compilation = Copier.cloneObject(VhsEpisodeCompilationInfo::class.java, origin.compilation) as VhsEpisodeCompilationInfo?
        clone.episode = origin.episode
        clone.season = origin.season
        clone.season_title = origin.season_title
        return clone
    }

    public override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsEpisode>(size) as Array<Any?>
    }

    public override fun equals(o1: BaseValue, o2: Any): Boolean {
        val e1: VhsEpisode = o1 as VhsEpisode
        val e2: VhsEpisode = o2 as VhsEpisode
        // The ints compare with ==, while compilation and season_title use Objects.equals so that
        // null on both sides matches.
        return java.util.Objects.equals(o1.compilation, o2.compilation) && o1.episode == o2.episode && o1.season == o2.season && java.util.Objects.equals(o1.season_title, o2.season_title)
    }

    public override fun hashCode(o1: BaseValue): Int {
        var hash: Int = 1
        json_bind@ run {
            val e: VhsEpisode = o1 as VhsEpisode
            // A null compilation adds 0. Example with compilation null, episode 3, season 2 and
            // season_title null: the hash goes 31, then 964, then 29886, then 926466.
            hash = 31 * hash + java.util.Objects.hashCode(o1.compilation)
            hash = 31 * hash + o1.episode
            hash = 31 * hash + o1.season
            hash = 31 * hash + java.util.Objects.hashCode(o1.season_title)
        }
        return hash
    }

    public override fun getFieldsParameter(): String? {
        return null
    }
}
