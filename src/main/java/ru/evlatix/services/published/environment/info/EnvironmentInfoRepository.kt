package ru.evlatix.services.published.environment.info

/**
 * API to provide environment information
 */
interface EnvironmentInfoRepository
