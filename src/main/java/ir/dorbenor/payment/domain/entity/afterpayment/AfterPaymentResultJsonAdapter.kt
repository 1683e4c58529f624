/*
 * Reads and writes AfterPaymentResult as a JSON object, mapping the JSON key carUser to the car
 * property and target_title to targetTitle. fromJson walks the object once and dispatches each
 * key, by its index in options, to one of four delegate adapters obtained from the Moshi instance
 * at construction. It then builds the result through the primary constructor, or, when an optional
 * key was absent, through a reflected defaults constructor cached in constructorRef. toJson writes
 * the same eight keys back in a fixed order.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.domain.entity.car.Car

import java.lang.reflect.Constructor

internal class AfterPaymentResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AfterPaymentResult>() {
    /**
     * Key order here fixes the indices selectName returns, and the when branches in fromJson rely
     * on them, so reordering one without the other mismaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
                "status",
                "carUser",
                "description",
                "totalPrice",
                "routeType",
                "routeTarget",
                "routeParameters",
                "target_title",
                )

    /**
     * One adapter serves all three non-null String properties: status, totalPrice and routeTarget.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val carAdapter: JsonAdapter<Car> =
        moshi.adapter(Car::class.java, emptySet(), "car")

    /**
     * Shared by description, routeParameters and targetTitle, which may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val afterPaymentRouteTypeAdapter: JsonAdapter<AfterPaymentRouteType> =
        moshi.adapter(AfterPaymentRouteType::class.java, emptySet(), "routeType")

    @Volatile
    private var constructorRef: Constructor<AfterPaymentResult>? = null

    override fun fromJson(reader: JsonReader): AfterPaymentResult {
        var status: String? = null
        var car: Car? = null
        var description: String? = null
        var totalPrice: String? = null
        var routeType: AfterPaymentRouteType? = null
        var routeTarget: String? = null
        var routeParameters: String? = null
        var targetTitle: String? = null
        // Bits cleared here mark optional properties that were present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        // A key present with JSON null fails here, while an absent required key
                        // only fails after the whole object has been read.
                        throw Util.unexpectedNull(
                            "status", "status",
                            reader
                        )
                    }
                }

                1 -> {
                    car = carAdapter.fromJson(reader)
                    if (car == null) {
                        throw Util.unexpectedNull("car", "carUser", reader)
                    }
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, matching description's place as the third constructor
                    // parameter; a JSON null still counts as present, so null rather than the
                    // default is passed.
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    totalPrice = stringAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw Util.unexpectedNull(
                            "totalPrice", "totalPrice",
                            reader
                        )
                    }
                }

                4 -> {
                    routeType = afterPaymentRouteTypeAdapter.fromJson(reader)
                    if (routeType == null) {
                        throw Util.unexpectedNull(
                            "routeType",
                            "routeType", reader
                        )
                    }
                }

                5 -> {
                    routeTarget = stringAdapter.fromJson(reader)
                    if (routeTarget == null) {
                        throw Util.unexpectedNull(
                            "routeTarget", "routeTarget",
                            reader
                        )
                    }
                }

                6 -> {
                    routeParameters = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    targetTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

            }
        }
        reader.endObject()
        // 0xFFFFFF3B is -1 with bits 2, 6 and 7 cleared, the bits of the three optional
        // properties.
        if (mask == 0xFFFFFF3B.toInt()) {
            // All optional properties were present, so the primary constructor can be used directly
            return AfterPaymentResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                car = car ?: throw Util.missingProperty("car", "carUser", reader),
                description = description,
                totalPrice = totalPrice
                    ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
                routeType = routeType
                    ?: throw Util.missingProperty("routeType", "routeType", reader),
                routeTarget = routeTarget
                    ?: throw Util.missingProperty("routeTarget", "routeTarget", reader),
                routeParameters = routeParameters,
                targetTitle = targetTitle
            )
        } else {
            // Reached when some optional key was absent; for example, JSON without routeParameters
            // leaves mask at 0xFFFFFF7B, so bit 6 stays set and the Kotlin defaults constructor,
            // which takes the mask and a marker after the eight values, uses routeParameters'
            // default.
            @Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
            val localConstructor = constructorRef ?: AfterPaymentResult::class.java.getDeclaredConstructor(
                String::class.java,
                Car::class.java,
                String::class.java,
                String::class.java,
                AfterPaymentRouteType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Required values are still checked before the call, so a missing status or car throws
            // missingProperty instead of reaching the constructor.
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                car ?: throw Util.missingProperty("car", "carUser", reader),
                description,
                totalPrice
                    ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
                routeType
                    ?: throw Util.missingProperty("routeType", "routeType", reader),
                routeTarget
                    ?: throw Util.missingProperty("routeTarget", "routeTarget", reader),
                routeParameters,
                targetTitle,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AfterPaymentResult?) {
        // Null input is refused outright; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are written in the same order as options, under their JSON names rather
        // than the property names.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("carUser")
        carAdapter.toJson(writer, value.car)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("totalPrice")
        stringAdapter.toJson(writer, value.totalPrice)
        writer.name("routeType")
        afterPaymentRouteTypeAdapter.toJson(writer, value.routeType)
        writer.name("routeTarget")
        stringAdapter.toJson(writer, value.routeTarget)
        writer.name("routeParameters")
        nullableStringAdapter.toJson(writer, value.routeParameters)
        writer.name("target_title")
        nullableStringAdapter.toJson(writer, value.targetTitle)
        writer.endObject()
    }

    /**
     * 40 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
            .append("AfterPaymentResult")
            .append(')')
    }
}
