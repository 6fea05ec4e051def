/*
 * Stores a region and a service name as private properties set at construction.
 */
package ru.valvonex.client.telemetry.faws

internal class OkHttpAwsV4Signer constructor(
  private val region: String,
  private val service: String
)
