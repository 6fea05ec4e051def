package ru.valvonex.models.content;

/**
 * The compilation of a purchased season (PurchasedSeason.compilation): a downloadable content with
 * the same fields, read and written by its own object map
 * (ru.valvonex.processor.CompilationContentObjectMap); the season answers most getters from it.
 */
public class CompilationContent extends DownloadableContent {
}
