/*
 * Post metadata with an optional duration and main shield, plus a rating and a tones list that
 * start empty rather than null.
 */
package ru.valvonex.models.papirus.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.processor.Value

@Immutable
class InfinityPostMeta : BaseValue() {

    /**
     * Продолжительность видео
     */
    @Value
    var duration: String? = null

    /**
     * Основной шильд
     */
    @Value
    var mainShield: BeerkaShieldState? = null

    /**
     * Рейтинг
     */
    @Value()
    var rating: String = ""

    /**
     * Список тональностей
     */
    @Value()
    var tones: Array<String> = arrayOf()

}
