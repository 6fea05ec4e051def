/*
 * Attribution result with campaign details; every field is nullable, so any may be absent.
 */
package ru.valvonex.appcore.events.groot

class NonOrganicConversionData(
    val campaign: String?,
    val mediaSource: String?,
    val term: String?,
    val medium: String?,
    val changeDatetime: String?
) : GrootConversionData()
