package ru.valvonex.modelrepository.rx

/**
 * Implements the memberless LeanbackChannelsRepository and adds no behaviour of its own.
 */
class LeanbackChannelsRepositoryImpl : LeanbackChannelsRepository
