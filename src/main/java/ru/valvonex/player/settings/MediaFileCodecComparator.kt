/*
 * Orders media files so that AV1 files come first when AV1 use is enabled. Otherwise it treats
 * every pair as equal.
 */
package ru.valvonex.player.settings

import java.util.Comparator

import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.files.MediaFileCodec

internal class MediaFileCodecComparator(val useAv1Files: Boolean) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // A non-null argument that is not a MediaFile throws ClassCastException.
        val file1 = o1 as MediaFile?
        val file2 = o2 as MediaFile?
        if (useAv1Files) {
            // A null file counts as non-AV1. For example, comparing AV1 with H264 gives -1 and
            // H264 with AV1 gives 1, while two AV1 files, two non-AV1 files, or useAv1Files false
            // give 0, so a stable sort keeps their order.
            if (file1?.codec == MediaFileCodec.AV1 && file2?.codec != MediaFileCodec.AV1) {
                return -1
            }
            if (file1?.codec != MediaFileCodec.AV1 && file2?.codec == MediaFileCodec.AV1) {
                return 1
            }
        }
        return 0
    }
}
