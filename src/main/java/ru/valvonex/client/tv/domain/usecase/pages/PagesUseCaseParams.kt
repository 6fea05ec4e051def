/*
 * Bundles extra string parameters and an optional page block as paging params for the page use
 * cases.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase
import ru.valvonex.models.pages.Block

open class PagesUseCaseParams(
    @JvmField val extendsParams: Map<String?, String?>?,
    val block: Block? = null,
) : PagingUseCase.Params()
