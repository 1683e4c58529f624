/*
 * Converts AutoPayHintDialogR to and from a JSON object holding "freeway" and "tehran"
 * sub-objects. Each sub-object is read and written by its own adapter from the Moshi instance, so
 * the nested rules live in those adapters. Reading fills two nullable locals in whatever order the
 * keys arrive and skips unknown keys. The result is built only after the object closes, so both
 * keys must be present. Writing always emits freeway before tehran.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayHintDialogRJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AutoPayHintDialogR>() {
	private val options: JsonReader.Options = JsonReader.Options.of("freeway","tehran")

	private val autoPayHintDialogFreewayRAdapter: JsonAdapter<AutoPayHintDialogFreewayR> =
			moshi.adapter<AutoPayHintDialogFreewayR>(AutoPayHintDialogFreewayR::class.java,
			emptySet(), "autoPayHintDialogFreewayR")

	private val autoPayHintDialogTehranRAdapter: JsonAdapter<AutoPayHintDialogTehranR> =
			moshi.adapter<AutoPayHintDialogTehranR>(AutoPayHintDialogTehranR::class.java,
			emptySet(), "autoPayHintDialogTehranR")

	override fun fromJson(reader: JsonReader): AutoPayHintDialogR {
		var _autoPayHintDialogFreewayR: AutoPayHintDialogFreewayR? = null
		var _autoPayHintDialogTehranR: AutoPayHintDialogTehranR? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// The index follows the order of options: 0 is freeway, 1 is tehran and -1 is any
			// other name. The unknown name and its value are both skipped.
			when (reader.selectName(options)) {
				0 -> _autoPayHintDialogFreewayR = autoPayHintDialogFreewayRAdapter.fromJson(reader) ?: throw
						// A present key with a JSON null value throws here, rather than being
						// treated as missing.
						Util.unexpectedNull("autoPayHintDialogFreewayR", "freeway", reader)

				1 -> _autoPayHintDialogTehranR = autoPayHintDialogTehranRAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("autoPayHintDialogTehranR", "tehran", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Throws if either key never appeared. The error names both the Kotlin property and its
		// JSON key.
		return AutoPayHintDialogR(
			autoPayHintDialogFreewayR = _autoPayHintDialogFreewayR ?: throw
					Util.missingProperty("autoPayHintDialogFreewayR", "freeway", reader),
			autoPayHintDialogTehranR = _autoPayHintDialogTehranR ?: throw
					Util.missingProperty("autoPayHintDialogTehranR", "tehran", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: AutoPayHintDialogR?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("freeway")
		autoPayHintDialogFreewayRAdapter.toJson(writer, value.autoPayHintDialogFreewayR)
		writer.name("tehran")
		autoPayHintDialogTehranRAdapter.toJson(writer, value.autoPayHintDialogTehranR)
		writer.endObject()
	}

	/**
	 * Capacity 40 is the exact length: 21 characters for the prefix, 18 for the class name and 1
	 * for the parenthesis.
	 */
	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("AutoPayHintDialogR")
			append(')')
	}
}
