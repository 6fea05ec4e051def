/*
 * Preview load-more callback that has no effect when it is called.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

internal val previewLoadMore = {}
