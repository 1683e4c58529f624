/*
 * Converts an IBinder to c_2, reusing an in-process interface object or else wrapping the binder
 * in a new a_2.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

object n_2: Function1<IBinder, c_2> {

    override fun invoke(binder: IBinder): c_2 =
        binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface") as? c_2
            ?: a_2().apply { a = binder }
}
