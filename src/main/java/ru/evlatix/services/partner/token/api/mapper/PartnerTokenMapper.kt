/*
 * Converts the result of the binder token call into a Result of PartnerToken. A DTO that reports
 * an error code becomes a PartnerTokenError failure, and a failure of the call itself passes
 * through unchanged.
 */
package ru.evlatix.services.partner.token.api.mapper

import ru.evlatix.services.auth.aidl.PartnerTokenResultDto
import ru.evlatix.services.partner.token.entities.PartnerToken
import ru.evlatix.services.partner.token.entities.PartnerTokenError

fun Result<PartnerTokenResultDto>.mapDtoResult(): Result<PartnerToken> {
    return fold(
        onSuccess = { partnerTokenResultDto ->
            // errorCode == -1 означает, что ошибки нет
            if (partnerTokenResultDto.errorCode == -1) {
                Result.success(
                    PartnerToken(
                        expiresAt = partnerTokenResultDto.tokenExpirationTime,
                        token = partnerTokenResultDto.partnerToken,
                        tokenType = partnerTokenResultDto.tokenType
                    )
                )
            } else {
                // Any code other than -1, for example 5, gives a failure that carries the DTO's
                // errorMessage.
                Result.failure(
                    PartnerTokenError(
                        errorCode = partnerTokenResultDto.errorCode,
                        message = partnerTokenResultDto.errorMessage
                    )
                )
            }
        },
        onFailure = { error -> Result.failure(error) }
    )
}
