/*
 * Computes an HMAC-SHA256 of a UTF-8 string under a raw byte key, and renders bytes as lowercase
 * hex, two digits per byte.
 */
package ru.valvonex.client.telemetry.faws

import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal fun hmacSha256(s: String, bs: ByteArray): ByteArray {
  val mac = Mac.getInstance("HmacSHA256")
  mac.init(SecretKeySpec(bs, "HmacSHA256"))
  return mac.doFinal(s.toByteArray(charset("UTF-8")))
}

internal fun toHexString(bs: ByteArray): String {
  var res = ""
  for (b in bs) {
    res += "%02x".format(b)
  }
  return res
}
