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
     * distinctUntilChanged drops only a model equal to the one just before it, so
     * consecutive repeats are skipped.
     */
    override fun load(params: ContentParams): Observable<ContentCardModel> = mContentCardInfoRepository.request(params).distinctUntilChanged()
}
