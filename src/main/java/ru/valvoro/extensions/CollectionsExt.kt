package ru.valvoro.extensions

import ru.valvoro.models.Creative

/**
 * Объединяет список линейных креативов в один: ресурсы всех последующих креативов добавляются к первому.
 *
 * @return список линейных креативов, содержащий максимум один креатив.
 */
fun List<Creative.Linear>.mapToSingleCreativeList(): List<Creative.Linear> {
    if (isEmpty()) return emptyList()
    val mutableCreativeList = toMutableList()
    mutableCreativeList.firstOrNull()?.also {
        // The first creative is removed so it is not merged into itself. Because += on a lambda
        // parameter resolves to plusAssign, the caller's first creative is changed in place.
        mutableCreativeList.remove(it)
    }?.also { firstLinearCreative ->
        // Объединяем ресурсы остальных линейных креативов с первым
        mutableCreativeList.forEach { nextLinearCreative ->
            firstLinearCreative += nextLinearCreative
        }
        return listOf(firstLinearCreative)
    } ?: return emptyList()
}
