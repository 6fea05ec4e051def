/*
 * Wraps a suspend computation that runs with an ExtractionSite as receiver when passed to extract.
 */
package ru.valvonex.client.di

class Extractor<T>(
    val performExtract: suspend ExtractionSite.() -> T,
)
