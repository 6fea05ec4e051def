/*
 * Declares an internal object that has no members.
 */
package com.dorsaren.core.webview

internal object UnprocessedReasons
