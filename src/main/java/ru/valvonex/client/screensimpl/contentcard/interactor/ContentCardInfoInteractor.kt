package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.ContentParams

@BasePresenterScope
public class ContentCardInfoInteractor @Inject constructor(
    private val mContentCardInfoRepository: ContentCardInfoRepository
) : BaseObjectDataInteractor<ContentParams, ContentCardModel>() {

    /**
     * distinct drops every later model whose hash code matches any earlier one, not only
     * consecutive repeats.
     */
    override fun load(params: ContentParams): Observable<ContentCardModel> = mContentCardInfoRepository.request(params).distinct { it.hashCode() }
}
