/*
 * Fetches shields with tones for content items given in three shapes, returned either as an RxJava
 * Observable or as a Flow. Each entry point first maps its input to BeerkaContent id and kind
 * pairs. Then, for each app version that VersionInfoProvider emits, it encodes the qids with
 * buildQids and passes them with that version to BeerkaPiviRequester. When no qids result, the
 * request is skipped. In that case the Rx variant emits an empty GetShieldsWithTonesResponse,
 * while the Flow variants emit null.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.valvonex.models.beerka.response.GetShieldsWithTonesResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.pivi.BeerkaPiviRequester

class BeerkaRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val beerkaPiviRequester: BeerkaPiviRequester,
) {

    fun getShieldsWithTonesRx(
        lightContents: Array<LightContent>
    ): Observable<GetShieldsWithTonesResponse> {
        // The conversion runs once at call time; only qid building and the request repeat for each
        // emitted version.
        val contents = toBeerkaContent(lightContents)
        return versionInfoProvider.fromVersion()
            .flatMap { version ->
                val qids = buildQids(contents)
                // Empty input, or input with no kind 1 or kind 2 items, gives no qids, so an empty
                // response is emitted without any request.
                if (qids.isEmpty()) {
                    Observable.just(GetShieldsWithTonesResponse())
                } else {
                    beerkaPiviRequester.getShieldsWithTonesRx(version.appVersion, qids).map {
                        // A null unwrapped result also becomes an empty response, so this stream
                        // never emits null.
                        it.get() ?: GetShieldsWithTonesResponse()
                    }
                }
            }
    }

    fun getShieldsWithTones(
        lightContents: Array<LightContent>
    ): Flow<GetShieldsWithTonesResponse?> {
        val contents = toBeerkaContent(lightContents)
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { version ->
                val qids = buildQids(contents)
                if (qids.isEmpty()) {
                    flowOf(null)
                } else {
                    beerkaPiviRequester.getShieldsWithTones(version.appVersion, qids).map { response ->
                        response.get()
                    }
                }
            }
    }

    fun getShieldsWithTones(
        contents: Array<IContent>
    ): Flow<GetShieldsWithTonesResponse?> {
        // Reads id and kind straight from each IContent; no entries are dropped at this stage.
        val beerkaContents = contents.map { BeerkaContent(it.id, it.kind) }
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { version ->
                val qids = buildQids(beerkaContents)
                if (qids.isEmpty()) {
                    flowOf(null)
                } else {
                    beerkaPiviRequester.getShieldsWithTones(version.appVersion, qids).map { it.get() }
                }
            }
    }

    fun getShieldsWithTones(
        infos: Array<PromoInfo>
    ): Flow<GetShieldsWithTonesResponse?> {
        // Promo infos whose getObjectInfo returns null are dropped before the qids are built.
        val beerkaContents = infos.mapNotNull { it.getObjectInfo()?.let { BeerkaContent(it.getId(), it.getKind()) } }
        return versionInfoProvider.fromVersionFlow()
            .flatMapConcat { version ->
                val qids = buildQids(beerkaContents)
                if (qids.isEmpty()) {
                    flowOf(null)
                } else {
                    beerkaPiviRequester.getShieldsWithTones(version.appVersion, qids).map { it.get() }
                }
            }
    }

    // The qid keeps the kind in its last digit: kind 1 ends in 0, kind 2 ends in 1; other kinds are skipped.
    private fun buildQids(contents: List<BeerkaContent>): IntArray {
        // For example, id 57 becomes 570 with kind 1 and 571 with kind 2, while kind 3 is skipped;
        // input order is kept.
        return contents.mapNotNull { content ->
            when (content.kind) {
                1 -> content.id * 10
                2 -> content.id * 10 + 1
                else -> null
            }
        }.toIntArray()
    }

    private fun toBeerkaContent(contents: Array<LightContent>): ArrayList<BeerkaContent> {
        // Presized to the input length, because every LightContent yields exactly one entry here
        // and filtering happens later in buildQids.
        val beerkaContents = ArrayList<BeerkaContent>(contents.size)
        for (c in contents) {
            beerkaContents.add(BeerkaContent(c.id, c.kind))
        }
        return beerkaContents
    }

    /**
     * Pairs id and kind, the only two fields buildQids reads.
     */
    private data class BeerkaContent(
        val id: Int,
        val kind: Int
    )
}
