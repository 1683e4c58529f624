/*
 * Reads and writes CarPriceReminderBody as a JSON object. The field adapters are fetched from the
 * supplied Moshi instance once, at construction. fromJson collects each known key into a local
 * variable and then builds the body. toJson always emits all eight keys in a fixed order.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarPriceReminderBodyJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<CarPriceReminderBody>() {
	/**
	 * The order here sets the indexes returned by selectName: license is 0 and remind_every is 7.
	 * The when branches in fromJson depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("license",
	    "car_type_id", "build_year", "color", "kilometer", "body_conditions",
	    "replaced_parts", "remind_every")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	    emptySet(), "license")

	/**
	 * A single nullable String adapter serves all six optional text fields. The "carTypeId"
	 * argument only names the property reported in errors.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
	    moshi.adapter(String::class.java, emptySet(), "carTypeId")

	/**
	 * javaObjectType asks for the boxed Integer, so a JSON null becomes a Kotlin null instead of
	 * failing as a primitive.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
	    emptySet(), "kilometer")

	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("CarPriceReminderBody").append(')') }

	/**
	 * A key that appears more than once keeps its last value. An optional key that is missing
	 * stays null.
	 */
	override fun fromJson(reader: JsonReader): CarPriceReminderBody {
		var license: String? = null
		var carTypeId: String? = null
		var buildYear: String? = null
		var color: String? = null
		var kilometer: Int? = null
		var bodyConditions: String? = null
		var replacedParts: String? = null
		var remindEvery: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit "license": null is rejected here with unexpectedNull. A missing
				// license is caught later, at construction, with missingProperty.
				0 -> {
					license = stringAdapter.fromJson(reader)
					if (license == null) {
						throw Util.unexpectedNull("license", "license", reader)
					}
				}
				1 -> carTypeId = nullableStringAdapter.fromJson(reader)
				2 -> buildYear = nullableStringAdapter.fromJson(reader)
				3 -> color = nullableStringAdapter.fromJson(reader)
				4 -> kilometer = nullableIntAdapter.fromJson(reader)
				5 -> bodyConditions = nullableStringAdapter.fromJson(reader)
				6 -> replacedParts = nullableStringAdapter.fromJson(reader)
				7 -> remindEvery = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CarPriceReminderBody(
			license = license ?: throw Util.missingProperty("license", "license", reader),
			carTypeId = carTypeId,
			buildYear = buildYear,
			color = color,
			kilometer = kilometer,
			bodyConditions = bodyConditions,
			replacedParts = replacedParts,
			remindEvery = remindEvery
		)
	}

	/**
	 * Null fields are still handed to the writer. Whether their keys appear in the output depends
	 * on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, `value_`: CarPriceReminderBody?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("license")
		stringAdapter.toJson(writer, `value_`.license)
		writer.name("car_type_id")
		nullableStringAdapter.toJson(writer, `value_`.carTypeId)
		writer.name("build_year")
		nullableStringAdapter.toJson(writer, `value_`.buildYear)
		writer.name("color")
		nullableStringAdapter.toJson(writer, `value_`.color)
		writer.name("kilometer")
		nullableIntAdapter.toJson(writer, `value_`.kilometer)
		writer.name("body_conditions")
		nullableStringAdapter.toJson(writer, `value_`.bodyConditions)
		writer.name("replaced_parts")
		nullableStringAdapter.toJson(writer, `value_`.replacedParts)
		writer.name("remind_every")
		nullableStringAdapter.toJson(writer, `value_`.remindEvery)
		writer.endObject()
	}}
