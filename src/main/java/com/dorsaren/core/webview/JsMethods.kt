/*
 * Declares an internal singleton object with no members.
 */
package com.dorsaren.core.webview

internal object JsMethods
