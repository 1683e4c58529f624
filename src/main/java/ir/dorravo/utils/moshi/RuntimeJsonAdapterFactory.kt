/*
 * Builds a Moshi adapter for a base type that chooses the concrete subtype from a string label
 * stored inside the JSON object itself. Callers create the factory with of, call registerSubtype
 * once per label, then add it to a Moshi builder. When Moshi asks for the base type, create looks
 * up one adapter per registered subtype. Reading parses the whole object to a map, finds its label
 * and passes the map to that subtype's adapter. Writing turns the value into a map, adds the label
 * and writes the map out.
 */
package ir.dorravo.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes a base type through the subtype named by a label field of its JSON object.
 */
class RuntimeJsonAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val labelKey: String
) : JsonAdapter.Factory {
    /**
     * Insertion-ordered; registering a label again replaces its earlier subtype.
     */
    private val labelToType = linkedMapOf<String, Class<out T>>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeJsonAdapterFactory<T> {
        labelToType[label] = subtype
        return this
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Adapters are resolved here, so subtypes registered after Moshi has called create never
        // reach the adapter it already built.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters = labelToType.mapValues { moshi.adapter<Any>(it.value) }
        val typeToLabel: Map<Class<*>, String> = labelToType.entries.associate { (label, cls) -> cls to label }
        val mapAdapter = moshi.adapter<Any>(Any::class.java)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                @Suppress("UNCHECKED_CAST")
                val value = reader.readJsonValue() as? Map<String, Any?> ?: return null
                val label = value[labelKey] as? String ?: throw JsonDataException("Missing label for $labelKey")
                val adapter = adapters[label] ?: throw JsonDataException("Unknown label $label")
                return adapter.fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value == null) { writer.nullValue(); return }
                // The lookup matches the exact runtime class, so a subclass of a registered
                // subtype is rejected.
                val label = typeToLabel[value.javaClass] ?: throw IllegalArgumentException("Unregistered ${value.javaClass}")
                @Suppress("UNCHECKED_CAST")
                val map = LinkedHashMap(adapters.getValue(label).toJsonValue(value) as Map<String, Any?>)
                // Set after the subtype's own fields, so it overwrites any field of the same name.
                map[labelKey] = label
                mapAdapter.toJson(writer, map)
            }
        }.nullSafe()
    }

    companion object {
        fun <T> of(baseType: Class<T>, labelKey: String) = RuntimeJsonAdapterFactory(baseType, labelKey)
    }
}
