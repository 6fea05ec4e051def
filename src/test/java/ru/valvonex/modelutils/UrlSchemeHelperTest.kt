/*
 * Each test builds a `UrlSchemeHandler` from a `java.lang.reflect.Proxy` that records which
 * handler methods are called and with what. It then feeds URIs to `UrlSchemeHelper.parseAndInvoke`
 * and checks both the boolean that call returns and what the handler recorded. A recognized link
 * returns true and calls exactly one handler method. An unrecognized link returns false, and the
 * recorded list shows no call for it.
 */
package ru.valvonex.modelutils

import android.net.Uri
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.tv.TvChannel

/** A link that a push or a widget carries opens the screen it names, through the handler the redirect hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlSchemeHelperTest {

    /**
     * The three app-scheme links must each produce one call, in the order given. The https link on
     * an outside host must add none, which is why the list has exactly three entries.
     */
    @Test
    fun contentCollectionAndChannelLinksOpenTheirScreensAndOtherLinksNothing() {
        // Each entry is the method name followed by its first argument: a content as id/kind, a
        // channel by id, anything else by its string form.
        val opened = mutableListOf<String>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlSchemeHelper.UrlSchemeHandler::class.java)) { _, method, args ->
            opened += method.name + " " + when (val arg = args?.firstOrNull()) {
                is Content -> "${arg.id}/${arg.kind}"
                is TvChannel -> "${arg.id}"
                else -> "$arg"
            }
            // A proxy handler that returns null for a primitive return type makes the proxy throw
            // `NullPointerException`, so boolean methods get a primitive false. All other methods
            // get null.
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as UrlSchemeHelper.UrlSchemeHandler

        assertTrue(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient://movie/open/12345"), handler))
        assertTrue(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient://collection/open/77"), handler))
        assertTrue(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient://tvchannel/open/5"), handler))
        assertFalse(UrlSchemeHelper.parseAndInvoke(Uri.parse("https://example.org/watch/1"), handler))

        // The movie link reaches `onOpenContentPage` with a content of id 12345 and kind 1, giving
        // "12345/1".
        assertEquals(listOf("onOpenContentPage 12345/1", "openCollectionPage 77", "openTvChannel 5"), opened)
    }

    @Test
    fun aCatalogueLinkReadsItsOwnGenreAndALinkWithoutAHostOpensNothing() {
        var genres: IntArray? = null
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlSchemeHelper.UrlSchemeHandler::class.java)) { _, method, args ->
            if (method.name == "openCatalogPage") genres = (args[0] as CatalogInfo).genres
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as UrlSchemeHelper.UrlSchemeHandler

        assertTrue(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient://catalogue/open?meta_genre=7&genre=5"), handler))
        // The query carries both meta_genre=7 and genre=5, and only the genre value ends up in the
        // genres array.
        assertArrayEquals(intArrayOf(5), genres)
        // With a single slash the URI has no authority, so it has no host, and the call returns
        // false.
        assertFalse(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient:/open"), handler))
    }

    @Test
    fun aSiteSettingsLinkOpensTheSettingsAndAHelpLinkWithoutAPathOpensNothing() {
        val opened = mutableListOf<String>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlSchemeHelper.UrlSchemeHandler::class.java)) { _, method, _ ->
            opened += method.name
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as UrlSchemeHelper.UrlSchemeHandler

        // An https link on the site's own host counts as recognized, unlike the outside host in
        // the first test.
        assertTrue(UrlSchemeHelper.parseAndInvoke(Uri.parse("https://www.valvonex.ru/settings"), handler))
        assertEquals(listOf("openSettings"), opened)
        // The help host with no path returns false. The recorded list is checked before this call,
        // so this line checks only the return value.
        assertFalse(UrlSchemeHelper.parseAndInvoke(Uri.parse("ruiviclient://help"), handler))
    }
}
