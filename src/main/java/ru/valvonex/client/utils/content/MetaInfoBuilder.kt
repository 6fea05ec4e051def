/*
 * Holds the strings and content used to build a meta-info line, plus an ordered entity pattern
 * that starts empty.
 */
package ru.valvonex.client.utils.content

import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper

class MetaInfoBuilder(val mStrings: StringResourceWrapper, val mContent: IContent) {
    var mPattern = emptyArray<Entity?>()

    enum class Entity {
        YEAR, COUNTRY, GENRE, RESTRICT, DURATION
    }

    companion object {
        /**
         * GENRE appears twice, so this pattern leaves room for two genres.
         */
        @JvmField
        val PATTERN_Y_C_G_G_R: Array<Entity> = arrayOf(
            Entity.YEAR, Entity.COUNTRY, Entity.GENRE,
            Entity.GENRE, Entity.RESTRICT
        )
    }
}
