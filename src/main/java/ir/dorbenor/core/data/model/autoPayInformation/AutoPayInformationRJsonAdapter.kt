/*
 * Converts AutoPayInformationR to and from a JSON object with three nested dialog objects. Each
 * nested object is handed to its own adapter from the Moshi instance, and the hint dialog adapter
 * in turn reads freeway and tehran. Reading accepts the keys in any order and ignores unknown
 * names. Construction waits until the object is closed, and a null or absent dialog throws.
 * Writing emits the three keys in the fixed order of options.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPayInformationRJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AutoPayInformationR>() {
	/**
	 * The position of each name here is the index that selectName returns in fromJson. Reordering
	 * this list requires renumbering the branches of the when.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("auto_pay_not_enabled_dialog",
			"hint_dialog", "insufficient_balance_dialog")

	private val autoPayNotEnabledDialogRAdapter: JsonAdapter<AutoPayNotEnabledDialogR> =
			moshi.adapter<AutoPayNotEnabledDialogR>(AutoPayNotEnabledDialogR::class.java,
			emptySet(), "autoPayNotEnabledDialogR")

	private val autoPayHintDialogRAdapter: JsonAdapter<AutoPayHintDialogR> =
			moshi.adapter<AutoPayHintDialogR>(AutoPayHintDialogR::class.java, emptySet(),
			"autoPayHintDialogR")

	private val autoPayInsufficientBalanceDialogRAdapter:
			JsonAdapter<AutoPayInsufficientBalanceDialogR> =
			moshi.adapter<AutoPayInsufficientBalanceDialogR>(
			AutoPayInsufficientBalanceDialogR::class.java, emptySet(),
			"autoPayInsufficientBalanceDialogR")

	override fun fromJson(reader: JsonReader): AutoPayInformationR {
		var _autoPayNotEnabledDialogR: AutoPayNotEnabledDialogR? = null
		var _autoPayHintDialogR: AutoPayHintDialogR? = null
		var _autoPayInsufficientBalanceDialogR: AutoPayInsufficientBalanceDialogR? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Branches 0, 1 and 2 match the options order. A repeated key replaces the earlier
			// dialog.
			when (reader.selectName(options)) {
				0 -> _autoPayNotEnabledDialogR = autoPayNotEnabledDialogRAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("autoPayNotEnabledDialogR",
								"auto_pay_not_enabled_dialog", reader)

				1 -> _autoPayHintDialogR = autoPayHintDialogRAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("autoPayHintDialogR", "hint_dialog", reader)

				// A JSON null for this key throws immediately, before the remaining keys are read.
				2 -> _autoPayInsufficientBalanceDialogR =
						autoPayInsufficientBalanceDialogRAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("autoPayInsufficientBalanceDialogR",
						"insufficient_balance_dialog", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All three dialogs are checked in declaration order. The first missing one raises the
		// error with its property and JSON names.
		return AutoPayInformationR(
			autoPayNotEnabledDialogR = _autoPayNotEnabledDialogR ?: throw
					Util.missingProperty("autoPayNotEnabledDialogR",
					"auto_pay_not_enabled_dialog", reader),
			autoPayHintDialogR = _autoPayHintDialogR ?: throw
					Util.missingProperty("autoPayHintDialogR", "hint_dialog", reader),
			autoPayInsufficientBalanceDialogR =
					_autoPayInsufficientBalanceDialogR ?: throw
					Util.missingProperty("autoPayInsufficientBalanceDialogR",
					"insufficient_balance_dialog", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: AutoPayInformationR?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written as not-enabled, hint, then insufficient-balance, regardless of the
		// order they were read in.
		writer.beginObject()
		writer.name("auto_pay_not_enabled_dialog")
		autoPayNotEnabledDialogRAdapter.toJson(writer, value.autoPayNotEnabledDialogR)
		writer.name("hint_dialog")
		autoPayHintDialogRAdapter.toJson(writer, value.autoPayHintDialogR)
		writer.name("insufficient_balance_dialog")
		autoPayInsufficientBalanceDialogRAdapter.toJson(writer,
				value.autoPayInsufficientBalanceDialogR)
		writer.endObject()
	}

	/**
	 * Capacity 41 covers 21 prefix characters, the 19-character class name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("AutoPayInformationR")
			append(')')
	}
}
