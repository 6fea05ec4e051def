package com.dorsaren.core.webview

internal class ManifestLoader(private val httpLoader: HttpLoader)
