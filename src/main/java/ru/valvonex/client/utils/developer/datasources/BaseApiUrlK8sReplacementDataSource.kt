/*
 * Stores one BaseApiUrlK8sReplacementData as a JSON string in preferences, under a key resolved
 * from a string resource. read fetches the stored string, with an empty default, and parses it
 * with Jsoner. write serializes with Jsoner and puts the string under the same key. Both run on
 * the IO dispatcher, so a calling coroutine suspends rather than blocking its thread.
 */
package ru.valvonex.client.utils.developer.datasources

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valvonex.client.R
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.developer.datasources.interfaces.DataSource
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.developermode.BaseApiUrlK8sReplacementData
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
internal class BaseApiUrlK8sReplacementDataSource @Inject constructor(
        val strings: StringResourceWrapper,
        val preferencesManager: PreferencesManager,
) : DataSource<BaseApiUrlK8sReplacementData>{

    /**
     * read and write are plain members, not overrides, since DataSource declares nothing.
     */
    suspend fun read(): BaseApiUrlK8sReplacementData= withContext(Dispatchers.IO){
         return@withContext Jsoner.read(preferencesManager.getString(strings.getString(R.string.base_api_url_replacement_key), ""), BaseApiUrlK8sReplacementData::class.java)
    }

    /**
     * Both methods resolve the key from the same resource, so whatever is written here is what
     * read parses.
     */
    suspend fun write(data: BaseApiUrlK8sReplacementData): Unit = withContext(Dispatchers.IO){
            preferencesManager.put(strings.getString(R.string.base_api_url_replacement_key), Jsoner.toString(data))
    }

}
