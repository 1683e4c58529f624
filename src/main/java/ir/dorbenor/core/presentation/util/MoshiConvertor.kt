package ir.dorbenor.core.presentation.util

import com.squareup.moshi.Moshi

/** Holds the app's Moshi and converts one model into another through their JSON form. */
class MoshiConvertor(val moshi: Moshi) {
    fun <T> convert(value: Any?, type: Class<T>): T? =
        value?.let { moshi.adapter(type).fromJson(moshi.adapter(it.javaClass).toJson(it)) }
}
