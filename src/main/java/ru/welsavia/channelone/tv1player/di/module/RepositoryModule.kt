package ru.welsavia.channelone.tv1player.di.module

/**
 * The DI module of the channel player's repositories (RepositoryModuleImpl; it provides none of
 * its own yet).
 */
interface RepositoryModule
