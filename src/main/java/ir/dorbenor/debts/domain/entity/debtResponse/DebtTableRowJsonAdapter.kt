/*
 * Converts one debt table row between a JSON object and DebtTableRow with Moshi. Decoding looks
 * each key up by name and stores its value in a local variable, while encoding writes every
 * property under a fixed key. Both directions share one set of delegate adapters, built once in
 * the constructor from the supplied Moshi, with one adapter per value type, so a single string
 * adapter serves every text field. Nested "details" values go through the Detail adapter, whose
 * rows come back through this adapter, so rows and details nest as deep as the JSON does. Every
 * property is nullable, so a missing or null key raises no error here and only leaves that
 * property null.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DebtTableRowJsonAdapter(moshi: Moshi) : JsonAdapter<DebtTableRow>() {
  /**
   * The order of these names fixes the indexes selectName returns in fromJson, so index 0 is city
   * and 26 is serial. Inserting or reordering a name here means renumbering every branch of the
   * when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "date", "datetime",
      "discount", "end_time", "has_details", "id", "price", "price_formatted",
      "price_currency_formatted", "start_time", "street", "gateway", "selectable", "title",
      "details", "location", "address", "gregorianDate", "description", "source_id", "has_image",
      "is_payable", "is_payable_reason", "is_doublable", "double_days", "serial")

  /**
   * Shared by every text field. The trailing name is only a label for Moshi's diagnostics and
   * names the first field that uses this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * javaObjectType asks for the boxed Integer adapter rather than the primitive int one, so a JSON
   * null decodes to null instead of failing. It serves discount, price, source_id and double_days.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discount")

  /**
   * Boxed for the same reason as the Int adapter. It serves has_details, selectable, has_image,
   * is_payable and is_doublable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "has_details")

  /**
   * gateway has no fixed shape. Moshi's Any adapter yields maps, lists, strings, booleans or
   * doubles, so a numeric gateway comes back as a Double, not an Int.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "gateway")

  /**
   * Used only for the details key. An absent or null key leaves the row's details null.
   */
  private val nullableDetailAdapter: JsonAdapter<Detail?> = moshi.adapter(Detail::class.java,
      emptySet(), "details")

  /**
   * Capacity 34 is exactly the length of GeneratedJsonAdapter(DebtTableRow): 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DebtTableRow").append(')') }

  /**
   * The row is built only after the whole object is read, so keys may arrive in any order. If a
   * key appears twice, the later value wins because its branch simply reassigns the local.
   */
  override fun fromJson(reader: JsonReader): DebtTableRow {
    var city: String? = null
    var date: String? = null
    var datetime: String? = null
    var discount: Int? = null
    var end_time: String? = null
    var has_details: Boolean? = null
    var id: String? = null
    var price: Int? = null
    var price_formatted: String? = null
    var price_currency_formatted: String? = null
    var start_time: String? = null
    var street: String? = null
    var gateway: Any? = null
    var selectable: Boolean? = null
    var title: String? = null
    var details: Detail? = null
    var location: String? = null
    var address: String? = null
    var gregorianDate: String? = null
    var description: String? = null
    var source_id: Int? = null
    var has_image: Boolean? = null
    var is_payable: Boolean? = null
    var is_payable_reason: String? = null
    var is_doublable: Boolean? = null
    var double_days: Int? = null
    var serial: String? = null
    // Throws if the next token is not an object start, so a JSON null row must be caught by a
    // nullSafe wrapper before it reaches this method.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching position in options, or -1 for any name not listed, and
      // leaves that unmatched name unconsumed.
      when (reader.selectName(options)) {
        0 -> city = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> datetime = nullableStringAdapter.fromJson(reader)
        3 -> discount = nullableIntAdapter.fromJson(reader)
        4 -> end_time = nullableStringAdapter.fromJson(reader)
        5 -> has_details = nullableBooleanAdapter.fromJson(reader)
        6 -> id = nullableStringAdapter.fromJson(reader)
        7 -> price = nullableIntAdapter.fromJson(reader)
        8 -> price_formatted = nullableStringAdapter.fromJson(reader)
        9 -> price_currency_formatted = nullableStringAdapter.fromJson(reader)
        10 -> start_time = nullableStringAdapter.fromJson(reader)
        11 -> street = nullableStringAdapter.fromJson(reader)
        12 -> gateway = nullableAnyAdapter.fromJson(reader)
        13 -> selectable = nullableBooleanAdapter.fromJson(reader)
        14 -> title = nullableStringAdapter.fromJson(reader)
        15 -> details = nullableDetailAdapter.fromJson(reader)
        16 -> location = nullableStringAdapter.fromJson(reader)
        17 -> address = nullableStringAdapter.fromJson(reader)
        18 -> gregorianDate = nullableStringAdapter.fromJson(reader)
        19 -> description = nullableStringAdapter.fromJson(reader)
        20 -> source_id = nullableIntAdapter.fromJson(reader)
        21 -> has_image = nullableBooleanAdapter.fromJson(reader)
        22 -> is_payable = nullableBooleanAdapter.fromJson(reader)
        23 -> is_payable_reason = nullableStringAdapter.fromJson(reader)
        24 -> is_doublable = nullableBooleanAdapter.fromJson(reader)
        25 -> double_days = nullableIntAdapter.fromJson(reader)
        26 -> serial = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched name and skipValue consumes its whole value, nested
          // objects included, so the reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Leaves the reader just past this object, where the caller, such as a list adapter reading
    // rows, expects to continue.
    reader.endObject()
    // Keys never seen stay null, so an empty object {} yields a row with all 27 properties null.
    return DebtTableRow(
      city = city,
      date = date,
      datetime = datetime,
      discount = discount,
      end_time = end_time,
      has_details = has_details,
      id = id,
      price = price,
      price_formatted = price_formatted,
      price_currency_formatted = price_currency_formatted,
      start_time = start_time,
      street = street,
      gateway = gateway,
      selectable = selectable,
      title = title,
      details = details,
      location = location,
      address = address,
      gregorianDate = gregorianDate,
      description = description,
      source_id = source_id,
      has_image = has_image,
      is_payable = is_payable,
      is_payable_reason = is_payable_reason,
      is_doublable = is_doublable,
      double_days = double_days,
      serial = serial
    )
  }

  /**
   * A null row is rejected outright. The null-tolerant path is the nullSafe wrapper, which writes
   * JSON null itself instead of calling this method.
   */
  override fun toJson(writer: JsonWriter, value_: DebtTableRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and spelling as options, so fromJson can read them back.
    // A null property still has its name written, and whether that pair reaches the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("datetime")
    nullableStringAdapter.toJson(writer, value_.datetime)
    writer.name("discount")
    nullableIntAdapter.toJson(writer, value_.discount)
    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value_.end_time)
    writer.name("has_details")
    nullableBooleanAdapter.toJson(writer, value_.has_details)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("price_formatted")
    nullableStringAdapter.toJson(writer, value_.price_formatted)
    writer.name("price_currency_formatted")
    nullableStringAdapter.toJson(writer, value_.price_currency_formatted)
    writer.name("start_time")
    nullableStringAdapter.toJson(writer, value_.start_time)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("gateway")
    // The Any adapter chooses its output by the runtime type of gateway, so a map or list read by
    // fromJson is written back in the same JSON shape.
    nullableAnyAdapter.toJson(writer, value_.gateway)
    writer.name("selectable")
    nullableBooleanAdapter.toJson(writer, value_.selectable)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    // Writing details recurses into the Detail adapter, which writes each nested row back through
    // this adapter.
    nullableDetailAdapter.toJson(writer, value_.details)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("gregorianDate")
    nullableStringAdapter.toJson(writer, value_.gregorianDate)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("source_id")
    nullableIntAdapter.toJson(writer, value_.source_id)
    writer.name("has_image")
    nullableBooleanAdapter.toJson(writer, value_.has_image)
    writer.name("is_payable")
    nullableBooleanAdapter.toJson(writer, value_.is_payable)
    writer.name("is_payable_reason")
    nullableStringAdapter.toJson(writer, value_.is_payable_reason)
    writer.name("is_doublable")
    nullableBooleanAdapter.toJson(writer, value_.is_doublable)
    writer.name("double_days")
    nullableIntAdapter.toJson(writer, value_.double_days)
    writer.name("serial")
    nullableStringAdapter.toJson(writer, value_.serial)
    writer.endObject()
  }
}
