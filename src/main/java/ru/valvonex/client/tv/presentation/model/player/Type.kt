/*
 * Kinds of options row; PROBLEMS is the only value.
 */
package ru.valvonex.client.tv.presentation.model.player

enum class Type {
    PROBLEMS
}
