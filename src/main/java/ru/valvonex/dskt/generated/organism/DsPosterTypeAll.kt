/*
 * Maps lowercase keys to 24 DsPoster.Type entries, building a new map on each invoke. Nineteen
 * entries store the type's Narrow member rather than the type itself. The other five, person,
 * wido, imma, abram and lebuin, store the type directly.
 */
package ru.valvonex.dskt.generated.organism

/** Values of [DsPoster.Type] by key; types with variants use the narrow one. */
internal object DsPosterTypeAll : () -> Map<String, Any?> {
	/**
	 * Keys are type names lowercased with separators dropped, so HorizontalPosterAlt becomes
	 * horizontalposteralt.
	 */
	override fun invoke() = mapOf(
		"poster" to DsPoster.Type.Poster.Narrow,
		"posteralt" to DsPoster.Type.PosterAlt.Narrow,
		"thumb" to DsPoster.Type.Thumb.Narrow,
		"thumbalt" to DsPoster.Type.ThumbAlt.Narrow,
		"horizontalposter" to DsPoster.Type.HorizontalPoster.Narrow,
		"horizontalposteralt" to DsPoster.Type.HorizontalPosterAlt.Narrow,
		"bero" to DsPoster.Type.Bero.Narrow,
		"person" to DsPoster.Type.Person,
		"teaserposter" to DsPoster.Type.TeaserPoster.Narrow,
		"collection" to DsPoster.Type.Collection.Narrow,
		"minipromo" to DsPoster.Type.MiniPromo.Narrow,
		"broadcastthumb" to DsPoster.Type.BroadcastThumb.Narrow,
		"thumbnail" to DsPoster.Type.Thumbnail.Narrow,
		"seriesalt" to DsPoster.Type.SeriesAlt.Narrow,
		"photo" to DsPoster.Type.Photo.Narrow,
		"dodda" to DsPoster.Type.Dodda.Narrow,
		"godun" to DsPoster.Type.Godun.Narrow,
		"foy" to DsPoster.Type.Foy.Narrow,
		"bava" to DsPoster.Type.Bava.Narrow,
		"wido" to DsPoster.Type.Wido,
		"imma" to DsPoster.Type.Imma,
		"lul" to DsPoster.Type.Lul.Narrow,
		"abram" to DsPoster.Type.Abram,
		"lebuin" to DsPoster.Type.Lebuin,
	)
}
