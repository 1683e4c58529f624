/*
 * Converts HomeTileItem to and from a JSON object through Moshi. The tracker, string and boolean
 * adapters are looked up once when the adapter is built, then reused on every call. fromJson
 * matches each name against the options table by index and keeps each value in a nullable local.
 * It then builds the item and throws if a required field was null or absent. toJson writes all
 * eleven fields back in the same order.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.AttributionTracker

	class HomeTileItemJsonAdapter(
		moshi: Moshi,
	) : JsonAdapter<HomeTileItem>() {
		/**
		 * The order must match the when branches in fromJson, because selectName returns the index
		 * of the matched name: attribution_tracker is 0 and title is 10.
		 */
		private val options: Options =
			Options.of(
				"attribution_tracker",
				"backgroundColor",
				"badgeColor",
				"badgeText",
				"disabled",
				"iconUrl",
				"key",
				"license",
				"routeTarget",
				"routeType",
				"title",
			)

		/**
		 * The empty set means no qualifier annotations, so Moshi supplies its plain adapter for
		 * each type.
		 */
		private val attributionTrackerAdapter: JsonAdapter<AttributionTracker> =
			moshi.adapter(
				AttributionTracker::class.java,
				emptySet(),
				"attributionTracker",
			)

		/**
		 * One instance serves all eight optional string fields and accepts JSON null.
		 */
		private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(
				String::class.java,
				emptySet(),
				"backgroundColor",
			)

		private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(
				Boolean::class.java,
				emptySet(),
				"disabled",
			)

		/**
		 * This adapter is used only for key, and fromJson turns a null from it into an error.
		 */
		private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(
				String::class.java,
				emptySet(),
				"key",
			)

		/**
		 * The capacity 34 is the exact length of the output: 21 characters for
		 * "GeneratedJsonAdapter(", 12 for the class name and 1 for the closing parenthesis.
		 */
		override fun toString(): String =
			buildString(34) {
				append("GeneratedJsonAdapter(").append("HomeTileItem").append(')')
			}

		override fun fromJson(reader: JsonReader): HomeTileItem {
			// Every local starts as null so that, after the loop, a field that never appeared can
			// be told apart from one that was read; disabled is boxed for the same reason.
			var attributionTracker: AttributionTracker? = null
			var backgroundColor: String? = null
			var badgeColor: String? = null
			var badgeText: String? = null
			var disabled: Boolean? = null
			var iconUrl: String? = null
			var key: String? = null
			var license: String? = null
			var routeTarget: String? = null
			var routeType: String? = null
			var title: String? = null
			reader.beginObject()
			while (reader.hasNext()) {
				// Duplicate names are not rejected, so the last value read for a key wins.
				when (reader.selectName(options)) {
					// On a required field, an explicit JSON null throws here at once, while a key
					// that is missing entirely is caught after the loop.
					0 ->
						attributionTracker =
							attributionTrackerAdapter.fromJson(reader)
								?: throw Util.unexpectedNull(
									"attributionTracker",
									"attribution_tracker",
									reader,
								)
					1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
					2 -> badgeColor = nullableStringAdapter.fromJson(reader)
					3 -> badgeText = nullableStringAdapter.fromJson(reader)
					4 ->
						disabled =
							booleanAdapter.fromJson(reader)
								?: throw Util.unexpectedNull(
									"disabled",
									"disabled",
									reader,
								)
					5 -> iconUrl = nullableStringAdapter.fromJson(reader)
					6 ->
						key =
							stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("key", "key", reader)
					7 -> license = nullableStringAdapter.fromJson(reader)
					8 -> routeTarget = nullableStringAdapter.fromJson(reader)
					9 -> routeType = nullableStringAdapter.fromJson(reader)
					10 -> title = nullableStringAdapter.fromJson(reader)
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
					}
				}
			}
			reader.endObject()
			// Missing optional strings stay null, and only the three required fields throw
			// missingProperty; for example, an object without "key" fails here.
			return HomeTileItem(
				attributionTracker =
					attributionTracker
						?: throw Util.missingProperty(
							"attributionTracker",
							"attribution_tracker",
							reader,
						),
				backgroundColor = backgroundColor,
				badgeColor = badgeColor,
				badgeText = badgeText,
				disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
				iconUrl = iconUrl,
				key = key ?: throw Util.missingProperty("key", "key", reader),
				license = license,
				routeTarget = routeTarget,
				routeType = routeType,
				title = title,
			)
		}

		override fun toJson(
			writer: JsonWriter,
			value_: HomeTileItem?,
		) {
			// This adapter itself writes only non-null items, and the message points callers to
			// nullSafe().
			if (value_ == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			// Names are written in the same order as the options table, under the same JSON keys.
			writer.beginObject()
			writer.name("attribution_tracker")
			attributionTrackerAdapter.toJson(writer, value_.attributionTracker)
			writer.name("backgroundColor")
			nullableStringAdapter.toJson(writer, value_.backgroundColor)
			writer.name("badgeColor")
			nullableStringAdapter.toJson(writer, value_.badgeColor)
			writer.name("badgeText")
			nullableStringAdapter.toJson(writer, value_.badgeText)
			writer.name("disabled")
			booleanAdapter.toJson(writer, value_.disabled)
			writer.name("iconUrl")
			nullableStringAdapter.toJson(writer, value_.iconUrl)
			writer.name("key")
			stringAdapter.toJson(writer, value_.key)
			writer.name("license")
			nullableStringAdapter.toJson(writer, value_.license)
			writer.name("routeTarget")
			nullableStringAdapter.toJson(writer, value_.routeTarget)
			writer.name("routeType")
			nullableStringAdapter.toJson(writer, value_.routeType)
			writer.name("title")
			nullableStringAdapter.toJson(writer, value_.title)
			writer.endObject()
		}
	}
