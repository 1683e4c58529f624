/*
 * Returns the connection's input stream when classId is 0, and its error stream for any other
 * classId.
 */
package com.yandex.metrica.network.impl

import javax.net.ssl.HttpsURLConnection

class a_2(
    val a: HttpsURLConnection,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? = when (classId) {
        0 -> a.inputStream
        else -> a.errorStream
    }
}
