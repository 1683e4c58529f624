/*
 * Persists SDK values in one private SharedPreferences file. Properties delegate to storedString,
 * storedBoolean or storedObject. These read the file on every get and write it asynchronously with
 * apply() on every set. PersistedList keeps a whole list as one JSON array under a key, loading it
 * once on creation and rewriting it on save.
 */
package ir.dorravo.internal

import android.content.Context
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import java.util.ArrayList
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's key-value store (SharedPreferences "metrix_store"); objects are kept as JSON.
 */
class MetrixStorage(context: Context, private val moshi: MetrixMoshi) {
    private val prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    fun storedString(key: String, default: String) = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getString(key, default) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            prefs.edit().putString(key, value).apply()
    }

    fun storedBoolean(key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getBoolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * type defaults to the runtime class of default. A missing key, unparsable JSON or a null
     * parse result all yield default.
     */
    fun <T : Any> storedObject(key: String, default: T, type: Class<T> = default.javaClass) =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                prefs.getString(key, null)?.let { runCatching { moshi.adapter(type).fromJson(it) }.getOrNull() } ?: default

            // The whole object is serialized again on each assignment; changing a field of a
            // returned object stores nothing by itself.
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
                prefs.edit().putString(key, moshi.adapter(type).toJson(value)).apply()
        }

    fun <T : Any> createStoredList(key: String, type: Class<T>): PersistedList<T> = PersistedList(key, type)

    /** A list kept in memory and written to the store by [save] (and by add and clear). */
    inner class PersistedList<T : Any>(private val key: String, type: Class<T>) :
        ArrayList<T>() {
        // Declared before init, so the adapter already exists when the stored list is loaded.
        private val adapter = moshi.adapter<List<T>>(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, type)
        )

        init {
            // Loads through addAll, which does not save. A bad stored array leaves the list empty
            // in memory.
            prefs.getString(key, null)?.let { json -> runCatching { adapter.fromJson(json) }.getOrNull()?.let { super.addAll(it) } }
        }

        // Writes the whole list. Changes other than add and clear, such as remove or addAll, reach
        // the store only once this is called.
        fun save() = prefs.edit().putString(key, adapter.toJson(this)).apply()

        override fun add(element: T) = super.add(element).also { save() }

        override fun clear() = super.clear().also { save() }
    }

    companion object {
        const val STORE_NAME = "metrix_store"
    }
}

/**
 * Lets callers name the list type without naming the outer class.
 */
typealias PersistedList<T> = MetrixStorage.PersistedList<T>

object MetrixStorage_Provider : Provider<MetrixStorage> {
    private val instance by lazy { MetrixStorage(Context_Provider.get(), MetrixMoshi_Provider.get()) }

    override fun get() = instance
}
