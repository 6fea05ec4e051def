package ru.valvonex.tools.di

import android.content.Context
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.tools.imagefetcher.ImageCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.Prefetcher

class ImageComponent(
    val context: Context,
) : ExtractableComponent {

	/**
	 * The fetcher and the prefetcher share this one cache instance.
	 */
	val imageCache by lazyDependency { ImageCache(context = context) }
	val imageFetcher by lazyDependency { ImageFetcher(imageCache) }
	/**
	 * This is reachable from outside only through prefetcher().
	 */
	private val prefetcher by lazyDependency { Prefetcher(imageCache, imageFetcher) }

	fun prefetcher(): Prefetcher = prefetcher
}
