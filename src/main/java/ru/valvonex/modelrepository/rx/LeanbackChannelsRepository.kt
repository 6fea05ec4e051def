package ru.valvonex.modelrepository.rx

/**
 * Has no members and is implemented by LeanbackChannelsRepositoryImpl.
 */
interface LeanbackChannelsRepository
