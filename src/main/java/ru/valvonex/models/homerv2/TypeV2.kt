/*
 * Button types identified by token; the Turkish lookups select buttons by these.
 */
package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.TokenizedEnum

enum class TypeV2(override val token: String) : TokenizedEnum<TypeV2> {
    DEFAULT("DEFAULT"), PRIMARY("PRIMARY")
}
