/*
 * Converts an IBinder to v_2, reusing an in-process interface object or else wrapping the binder
 * in a new t_2.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

object q_2 : Function1<IBinder, v_2> {

    override fun invoke(binder: IBinder): v_2 =
        binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService") as? v_2
            ?: t_2().apply { a = binder }
}
