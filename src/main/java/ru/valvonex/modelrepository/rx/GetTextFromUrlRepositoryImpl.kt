package ru.valvonex.modelrepository.rx

import javax.inject.Inject

class GetTextFromUrlRepositoryImpl @Inject constructor() : GetTextFromUrlRepository
