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
	 * The cache, fetcher and prefetcher are the process-wide instances, so the fetcher and the
	 * prefetcher share one cache.
	 */
	val imageCache by lazyDependency { ImageCache.getInstance(context) }
	val imageFetcher by lazyDependency { ImageFetcher.getInstance(context) }
	/**
	 * This is reachable from outside only through prefetcher().
	 */
	private val prefetcher by lazyDependency { Prefetcher.INSTANCE }

	fun prefetcher(): Prefetcher = prefetcher
}
