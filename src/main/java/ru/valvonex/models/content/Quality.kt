/*
 * Describes one quality variant of content: its descriptive labels, its media files and its total
 * size, on top of the availability kept by Restrictable. Two values are derived on each read. The
 * contentQuality value maps the quality code through ContentQuality.fromFormatName, and
 * isAvailableAuto combines availability with the files.
 */
package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.format.ContentQuality
import ru.valvonex.processor.Value
import ru.valvonex.utils.ArrayUtils

/**
 * Качество контента и его файлы.
 */
class Quality : Restrictable() {

    /**
     * Код качества контента, например: sd, hd...
     */
    @JvmField
    @Value(jsonKey = "quality")
    var quality: String? = null

    /**
     * Краткое наименование формата.
     */
    @JvmField
    @Value(jsonKey = "quality_key")
    var qualityKey: String? = null

    @JvmField
    @Value(jsonKey = "title")
    var title: String? = null

    @JvmField
    @Value(jsonKey = "resolution_group")
    var resolution_group: String? = null

    @JvmField
    @Value(jsonKey = "resolution_title")
    var resolution_title: String? = null

    @JvmField
    @Value(jsonKey = "dynamic_range_type")
    var dynamic_range_type: String? = null

    @JvmField
    @Value(jsonKey = "modification_title")
    var modification_title: String? = null

    @JvmField
    @Value(jsonKey = "is_3d")
    var is3D = false

    @Value
    var isDownloaded = false

    /**
     * Список файлов.
     */
    @JvmField
    @Value(jsonKey = "files")
    var files: Array<MediaFile> = arrayOf()

    /**
     * Размер файла в байтах.
     */
    @JvmField
    @Value(jsonKey = "size_in_bytes")
    var sizeInBytes: Long = 0

    val contentQuality: ContentQuality?
        get() = ContentQuality.fromFormatName(quality)

    /**
     * True only when this quality is available and ArrayUtils.any finds a file whose
     * isAvailableAuto holds; the files are not checked when available is false.
     */
    val isAvailableAuto: Boolean
        get() = available && ArrayUtils.any(files) { obj: MediaFile -> obj.isAvailableAuto }
}
