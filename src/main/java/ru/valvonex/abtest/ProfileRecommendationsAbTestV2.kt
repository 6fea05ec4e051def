package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Версия 2 экрана выбора жанров
 */
@AbTest
class ProfileRecommendationsAbTestV2
