package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.CustomAfterRead
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.AuditUtils

/**
 * Свойства баннера.
 */
class Branding : BaseValue(), CustomAfterRead {

    /**
     * Идентификатор баннера.
     */
    @JvmField
    @Value
    var id = 0

    /**
     * Ссылка баннера.
     */
    @JvmField
    @Value
    var link: String? = null

    /**
     * Информация об изображении. Элементы массива файлов различаются по формату:
     * 1) content_format=banner-1216x230;
     * 2) content_format=banner-552x168.
     */
    @JvmField
    @Value
    var files: Array<BrandingImage>? = null

    /**
     * Массив ссылок на аудит показа.
     */
    @JvmField
    @Value
    var px_audit: Array<String>? = null

    /**
     * Массив ссылок на аудит кликов.
     */
    @JvmField
    @Value
    var click_audit: Array<String>? = null

    /**
     * Возвращает URL картинки по типу.
     *
     * @param type тип размещения
     * @return URL в строком формате
     */
    fun getImageUrl(type: Int): String? {
        // Returns the URL of the first file whose type matches. It is null when files is null,
        // nothing matches, or that file has no URL.
        return files?.firstOrNull { it.type == type }?.url
    }

    /**
     * Runs after parsing. It passes each impression audit URL and the link through
     * replaceRandomParam, leaves click_audit unchanged, and keeps null fields null.
     */
    override fun afterRead() {
        px_audit = px_audit?.map { AuditUtils.replaceRandomParam(it) }?.toTypedArray()
        link = link?.let { AuditUtils.replaceRandomParam(it) }
    }
}
