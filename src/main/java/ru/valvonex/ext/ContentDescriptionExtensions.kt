package ru.valvonex.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Задание описания и роли для элементов
 *
 * @param description контент-дескрипшн
 * @param role роль
 *
 * @return модификатор элемента
 */
fun Modifier.contentDescription(description: String?, role: Role) = description?.let {
    // A null description returns the receiver unchanged, so no semantics or role are added.
    then(
        Modifier.semantics(mergeDescendants = true) {
            contentDescription = it
            this.role = role
        }
    )
} ?: this

/**
 * Задание флага mergeDescendants – объединение дочерних элементов в одну семантическую ноду
 */
fun Modifier.mergeDescendants(): Modifier = semantics(mergeDescendants = true) {}
