/*
 * Reads and writes InvoiceInfoData as a JSON object with twelve snake_case keys. fromJson gathers
 * each value into a nullable local and skips unknown keys. It then builds the data class once the
 * object closes: ten properties are required, and documentItemId and mobile are optional. toJson
 * writes every key in declaration order through four shared adapters, one for each pairing of
 * String or Int with nullable or not.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceInfoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvoiceInfoData>() {
  /**
   * A key's position in this list is the index selectName yields, so branches 0 to 11 in fromJson
   * must keep this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "document_item_id", "id", "mobile", "payment_status", "price", "service_type", "success_message", "title", "tracking_code", "updated_at", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

  /**
   * The boxed Int type lets this adapter return null for a JSON null, which the primitive
   * intAdapter cannot do.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "documentItemId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mobile")

  override fun fromJson(reader: JsonReader): InvoiceInfoData? {
    reader.beginObject()

    var createdAt: String? = null
    var documentItemId: Int? = null
    var id: Int? = null
    var mobile: String? = null
    var paymentStatus: String? = null
    var price: Int? = null
    var serviceType: String? = null
    var successMessage: String? = null
    var title: String? = null
    var trackingCode: String? = null
    var updatedAt: String? = null
    var userId: Int? = null
    // Each occurrence of a key is read, so if a key repeats, the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }

          0 -> {
              // Errors name both the property and the JSON key, here createdAt and created_at, so
              // a failure can be traced from either side.
              createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
          }

        // An absent key and a JSON null both leave documentItemId null.
        1 -> documentItemId = nullableIntAdapter.fromJson(reader)

        2 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        3 -> mobile = nullableStringAdapter.fromJson(reader)

        4 ->
            paymentStatus = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymentStatus", "payment_status", reader)
        5 ->
            price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)

        6 ->
            serviceType = stringAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("serviceType", "service_type", reader)

        7 ->
            successMessage = stringAdapter.fromJson(reader)
                             ?: throw Util.unexpectedNull("successMessage", "success_message", reader)

        8 ->
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

        9 ->
            trackingCode = stringAdapter.fromJson(reader)
                           ?: throw Util.unexpectedNull("trackingCode", "tracking_code", reader)

        10 ->
            updatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)

        11 ->
            userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
      }
    }
    reader.endObject()
    // Presence is validated here, after endObject. For example, input without user_id passes the
    // loop and then throws missingProperty for userId, while "user_id": null already threw
    // unexpectedNull inside the loop.
    return InvoiceInfoData(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            documentItemId = documentItemId,
        id = id ?: throw Util.missingProperty("id", "id", reader),
            mobile = mobile,
        paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "payment_status", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type", reader),
        successMessage = successMessage ?: throw Util.missingProperty("successMessage", "success_message", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        trackingCode = trackingCode ?: throw Util.missingProperty("trackingCode", "tracking_code", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceInfoData?) {
    // A null value is refused, and wrapping with nullSafe() makes the adapter emit null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("document_item_id")
    // documentItemId and mobile go through the nullable adapters, which accept null values.
    nullableIntAdapter.toJson(writer, value_.documentItemId)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("payment_status")
    stringAdapter.toJson(writer, value_.paymentStatus)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("service_type")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("success_message")
    stringAdapter.toJson(writer, value_.successMessage)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("tracking_code")
    stringAdapter.toJson(writer, value_.trackingCode)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 37 matches the length of "GeneratedJsonAdapter(InvoiceInfoData)".
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("InvoiceInfoData").append(')')
  }
}
