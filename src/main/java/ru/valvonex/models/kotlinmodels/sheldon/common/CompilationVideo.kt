/*
 * Carries a video's place in a compilation: the compilation id and title, a season and an episode,
 * a season title and posters. SheldonVideo holds it as compilationData.
 */
package ru.valvonex.models.kotlinmodels.sheldon.common

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CompilationVideo : BaseValue() {
    /**
     * seasons is an array and season a single value, and neither is checked against the other
     * here.
     */
    @Value
    @JvmField
    var seasons : IntArray? = null

    @Value
    @JvmField
    var season: Int? = null

    @Value
    @JvmField
    var episode: Int? = null

    @Value(jsonKey = "compilation_id")
    @JvmField
    var compilationId : Int? = null

    @Value(jsonKey = "season_title")
    @JvmField
    var seasonTitle : String? = null

    @Value
    @JvmField
    var posters : Array<BaseImage>? = null

    @Value(jsonKey = "compilation_title")
    @JvmField
    var compilationTitle : String? = null
}
