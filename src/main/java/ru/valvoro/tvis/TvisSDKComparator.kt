/*
 * A single Comparator class whose rule is fixed per instance by the constructor's classId, so each
 * instance orders one kind of model. Every branch casts both arguments to its own type, so passing
 * a different type makes compare throw. Branches 8, 9 and 10 share one rule. Any id outside 0..13
 * falls through to the start-ad time-point rule.
 */
package ru.valvoro.tvis

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.Country
import ru.valvonex.models.content.DescriptorMarker
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.Subtitle
import ru.valvonex.models.content.Video
import ru.valvonex.player.statistics.DelayedFilterStatistics
import ru.valvonex.utils.ObjectUtils

// Several unrelated comparators, picked by classId
class TvisSDKComparator(private val classId: Int) : Comparator<Any?> {

  override fun compare(value1: Any?, value2: Any?): Int {

    when (classId) {
      0 -> {
        val first = value1 as Long
        val second = value2 as Long

        return TvisSDK.compareLongs(first, second)
      }
      1 -> {
        val video = value1 as Video
        val video1 = value2 as Video
        // Orders by ascending episode: episodes 3 and 5 give -2, so episode 3 sorts first.
        return video.episode - video1.episode
      }
      2 -> {
        // Returns 0 when ObjectUtils.equals treats the files as equal, otherwise 1.
        return if (!ObjectUtils.equals(value1 as OfflineFile?, value2 as OfflineFile?)) 1 else 0
      }
      3 -> {
        val file = value1 as OfflineFile?
        val file1 = value2 as OfflineFile?

        return if (!ObjectUtils.equals(file, file1) && file != null && file1 != null) {
          // Reached only when both files are non-null and unequal; null or equal files compare as
          // 0.
          file.compilation - file1.compilation
        } else {
          0
        }
      }
      4 -> {
        val country = value1 as Country
        val country1 = value2 as Country

        // The operands are swapped, giving descending priority: priorities 1 and 4 give 3, so
        // priority 4 comes first.
        return country1.priority - country.priority
      }
      5 -> {
        // A null marker counts as start 0 in the comparison below.
        var v2 = 0;
        var v1 = 0;

        val marker = value1 as DescriptorMarker?
        if (marker != null) {
          v1 = marker.start
        }
        val marker1 = value2 as DescriptorMarker?
        if (marker1 != null) {
          v2 = marker1.start
        }
        return v1.compareTo(v2)
      }
      6 -> {
        // Gives 0 only when the two are equal by ==, and -1 otherwise, whichever way round they
        // are passed.
        val value: BaseValue = value1 as Branding
        val branding = value2 as Branding?
        val result = if (value == branding) {
          0
        } else {
          -1
        }

        return result
      }
      7 -> {
        val genre = value1 as Genre
        val genre1 = value2 as Genre

        // Descending priority, the same as for countries.
        return genre1.priority - genre.priority
      }
      8 -> {
        val genre = value1 as Genre
        val genre1 = value2 as Genre

        // Ascending by title.
        return genre.title.compareTo(genre1.title)
      }
      9 -> {
        val genre = value1 as Genre
        val genre1 = value2 as Genre

        return genre.title.compareTo(genre1.title)
      }
      10 -> {
        val genre = value1 as Genre
        val genre1 = value2 as Genre

        return genre.title.compareTo(genre1.title)
      }
      11 -> {
        val video = value1 as Video
        val video1 = value2 as Video

        // Ascending by id.
        return video.id - video1.id
      }
      12 -> {
        val subtitle = value1 as Subtitle
        val subtitle1 = value2 as Subtitle

        // 0 for the same subtitle type id, otherwise 1.
        return if (subtitle.subtitleType.id == subtitle1.subtitleType.id) 0 else 1
      }
      13 -> {
        val event = value1 as DelayedFilterStatistics.PendingEvent
        val event1 = value2 as DelayedFilterStatistics.PendingEvent

        // Events are ordered by Seconds, then by FromStart; when both are equal, Type
        // decides.
        if (
          event.FromStart != event1.FromStart ||
          event.Seconds != event1.Seconds
        ) {
          if (event.Seconds != event1.Seconds) {
            // Seconds 10 and 12 give -2, so the earlier second sorts first.
            return event.Seconds - event1.Seconds
          }

          return event.FromStart - event1.FromStart
        }

        val type1 = event1.Type
        val type = event.Type

        // Events of type 2 are ordered after all others
        return if (type == 2 || type1 == 2) {
          if (type == 2 && type1 != 2) {
            1
          } else {
            // Both of type 2 give 0; only the second being type 2 gives -1.
            if (type1 != 2 || type == 2) 0 else {
              -1
            }
          }
        } else {
          // Neither event is type 2, so the smaller type comes first.
          type - type1
        }
      }
      else -> {
        // Every classId other than 0..13, negatives included, uses this rule.
        return TvisSDK.compareStartAdTimePoints(value1 as TvisSDK.StartAdTimePoint, value2 as TvisSDK.StartAdTimePoint)
      }
    }
  }
}
