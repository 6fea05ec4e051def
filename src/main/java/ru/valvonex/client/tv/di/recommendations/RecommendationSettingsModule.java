/*
 * Holds the screen arguments for one recommendation flow and exposes them, along with the three
 * presenter interfaces, as presenter-scoped bindings. Each constructor fills the fields its flow
 * needs and sets the rest to fixed defaults, so every provider method can return a value whichever
 * constructor was used.
 */
package ru.valvonex.client.tv.di.recommendations;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenterImpl;
import ru.valvonex.models.content.IContent;

/**
 * Module для внедрения различного рода зависимостей в RecommendationSettingsFragment,
 * RecommendationResultFragment, RecommendationRateFragment.
 */

@Module
public class RecommendationSettingsModule {

    /**
     * Content the flow is about; providing it fails with a NullPointerException if it was null,
     * because its provider method is not marked nullable.
     */
    private final IContent mIContent;
    private final int mUserRating;
    private final boolean mHasError;
    private final DetailActionType mDetailActionType;
    private final boolean mFromUnfinished;

    /**
     * Конструктор для отправки запроса рекомендации на основе контента
     */
    public RecommendationSettingsModule(IContent iContent, boolean fromUnfinished) {
        mIContent = iContent;
        // -1 marks that no rating was given; only the rating constructor stores a real value, for
        // example (content, 4) yields 4 here.
        mUserRating = -1;
        mHasError = false;
        // Left null here, which is allowed because getDetailActionType is marked nullable.
        mDetailActionType = null;
        mFromUnfinished = fromUnfinished;
    }

    /**
     * Конструктор для оставления оценки
     */
    public RecommendationSettingsModule(IContent iContent, int userRating) {
        mIContent = iContent;
        mUserRating = userRating;
        mHasError = false;
        mDetailActionType = null;
        mFromUnfinished = false;
    }

    /**
     * Конструктор для отображения результата о реккомендации
     */
    public RecommendationSettingsModule(IContent iContent, boolean hasError, DetailActionType detailActionType) {
        mIContent = iContent;
        mUserRating = -1;
        mHasError = hasError;
        mDetailActionType = detailActionType;
        mFromUnfinished = false;
    }

    @PresenterScope
    @Provides
    public IContent getIContent() {
        return mIContent;
    }

    /**
     * Bound as an unqualified int, so any unqualified int request in this component receives this
     * value.
     */
    @PresenterScope
    @Provides
    public int getUserRating() {
        return mUserRating;
    }

    @PresenterScope
    @Provides
    public boolean isHasError() {
        return mHasError;
    }

    @PresenterScope
    @Nullable
    @Provides
    public DetailActionType getDetailActionType() {
        return mDetailActionType;
    }

    /**
     * The name qualifier separates this boolean from the unqualified one provided by isHasError;
     * two unqualified boolean bindings in one component would clash.
     */
    @PresenterScope
    @Named("isFromUnfinished")
    @Provides
    public boolean provideIsFromUnfinished() {
        return mFromUnfinished;
    }

    /**
     * Binds the interface to its implementation so fragments can ask for the interface, while the
     * implementation and its own dependencies are obtained through injection.
     */
    @PresenterScope
    @Provides
    public RecommendationSettingsPresenter provideRecommendationSettings(RecommendationSettingsPresenterImpl recommendationSettingsPresenter) {
        return recommendationSettingsPresenter;
    }

    @PresenterScope
    @Provides
    public RecommendationResultPresenter provideRecommendationResultPresenter(RecommendationResultPresenterImpl resultPresenter) {
        return resultPresenter;
    }

    @PresenterScope
    @Provides
    public RecommendationRatePresenter provideRecommendationRatePresenter(RecommendationRatePresenterImpl ratePresenter) {
        return ratePresenter;
    }

}
