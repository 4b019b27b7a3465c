package com.dreamlin.data_core.helper

import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonHelper {

    val gson: Gson = Gson()

    /**
     * Null for a null or blank string and for a string that is not valid JSON of that type.
     */
    fun <T> toEntity(json: String?, cls: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            // Malformed JSON throws JsonSyntaxException, a JsonParseException, and the text null
            // parses to null.
            gson.fromJson(json, cls)
        } catch (e: JsonParseException) {
            null
        }
    }

    fun toJson(any: Any?): String = gson.toJson(any)
}
