/*
 * Holds the optional text, image URL, rating, match and season values that a content preview
 * shows. Every field defaults to null, except isRatingColored, which defaults to false.
 */
package ru.valvonex.models.screen

data class PreviewData(
    val previewTitle: String? = null,
    val previewDescription: String? = null,
    val previewLogoUrl: String? = null,
    val previewBackgroundUrl: String? = null,
    val previewBackgroundId: Int? = null,
    val previewRating: String? = null,
    val isRatingColored: Boolean = false,
    val lengthWithGenres: String? = null,
    val previewMatch: String? = null,
    val previewMatchIconName: String? = null,
    val previewDateShield: String? = null,
    val previewFirstSeasonNumber: Int? = null,
    val previewMatchValue: Int? = null,
)
