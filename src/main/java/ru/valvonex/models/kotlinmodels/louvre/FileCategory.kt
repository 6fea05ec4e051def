/*
 * File categories with fixed numeric values; UNDEFINED_CATEGORY (0) is FileInfo's default.
 */
package ru.valvonex.models.kotlinmodels.louvre

import ru.valvonex.mapping.value.ProtoEnum

enum class FileCategory(override val numValue: Int) : ProtoEnum<FileCategory> {
    UNDEFINED_CATEGORY(0),
    IMAGE(1),
    VIDEO(2)
}
