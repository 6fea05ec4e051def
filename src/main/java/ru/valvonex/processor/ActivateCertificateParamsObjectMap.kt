/*
 * Maps ChatInitData.ActivateCertificateParams, whose only field is the nullable certificate
 * string, for the mapping layer, and equality, hashing, printing, copying, Parcel writes and reads
 * and JSON filling all go through that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChatInitData

class ActivateCertificateParamsObjectMap : ObjectMap<ChatInitData.ActivateCertificateParams> {

    override fun create() = ChatInitData.ActivateCertificateParams()
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData.ActivateCertificateParams>(size)
    }
    override fun getCurrentVersion() = 366142910
    override fun getFieldsParameter() = null

    override fun equals(source: BaseValue, target: Any): Boolean {
        source as ChatInitData.ActivateCertificateParams
        target as ChatInitData.ActivateCertificateParams
        return source.certificate == target.certificate
    }

    override fun hashCode(source: BaseValue): Int {
        source as ChatInitData.ActivateCertificateParams
        // Adds 31 to the certificate's hash, so a null certificate hashes to 31 and equal
        // certificates give equal hashes, as equals requires.
        return (source.certificate?.hashCode() ?: 0) + 31
    }

    override fun toString(source: ChatInitData.ActivateCertificateParams): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.ActivateCertificateParams, ")
        builder.append("certificate=")
        return builder.append(source.certificate).append(" }").toString()
    }

    /**
     * Copies the certificate reference into a new instance made by create().
     */
    override fun clone(source: Any): ChatInitData.ActivateCertificateParams {
        source as ChatInitData.ActivateCertificateParams
        val target = create()
        target.certificate = source.certificate
        return target
    }

    /**
     * The Parcel holds only the certificate string, which read(target, parcel) below takes back
     * and interns.
     */
    override fun write(source: Any, parcel: Parcel) {
        source as ChatInitData.ActivateCertificateParams
        parcel.writeString(source.certificate)
    }

    /**
     * Accepts only the name certificate, interns the value when it is not null and returns true;
     * any other name returns false and leaves the target untouched.
     */
    @Throws(IOException::class)
    override fun read(name: String, target: Any, jp: JsonParser, root: JsonNode?): Boolean {
        target as ChatInitData.ActivateCertificateParams
        return when(name) {
            "certificate" -> {
                target.certificate = jp.valueAsString?.intern()
                true
            }
            else -> false
        }
    }

    override fun read(target: Any, parcel: Parcel) {
        target as ChatInitData.ActivateCertificateParams
        target.certificate = parcel.readString()?.intern()
    }
}
