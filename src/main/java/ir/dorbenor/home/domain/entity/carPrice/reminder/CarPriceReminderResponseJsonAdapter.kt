/*
 * Converts CarPriceReminderResponse to and from a JSON object with the single key data. It hands
 * the list itself to an adapter that Moshi builds for List<CarPriceReminderData>.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class CarPriceReminderResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<CarPriceReminderResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("data")

	/**
	 * Types.newParameterizedType keeps the element type, so Moshi can choose the
	 * CarPriceReminderData adapter for each array item.
	 */
	private val listOfCarPriceReminderDataAdapter: JsonAdapter<List<CarPriceReminderData>> =
	    moshi.adapter(Types.newParameterizedType(List::class.java,
	    CarPriceReminderData::class.java), emptySet(), "data")

	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("CarPriceReminderResponse").append(')') }

	override fun fromJson(reader: JsonReader): CarPriceReminderResponse {
		var data_: List<CarPriceReminderData>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A data value of null fails here, and a missing data key fails at construction
				// below. An empty array is accepted and yields an empty list.
				0 -> {
					data_ = listOfCarPriceReminderDataAdapter.fromJson(reader)
					if (data_ == null) {
						throw Util.unexpectedNull("data_", "data", reader)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping unknown keys lets the server add top-level fields without breaking
					// parsing.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CarPriceReminderResponse(
			data = data_ ?: throw Util.missingProperty("data_", "data", reader)
		)
	}

	override fun toJson(writer: JsonWriter, `value_`: CarPriceReminderResponse?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfCarPriceReminderDataAdapter.toJson(writer, `value_`.data)
		writer.endObject()
	}}
