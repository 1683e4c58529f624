/*
 * Reads and writes FuelConsumptionDto as a JSON object, handing strings, the int, the nested
 * layout and interval objects and the two lists to adapters fetched from Moshi once at
 * construction. fromJson walks the object key by key, stores each recognised value in a nullable
 * local and skips unknown keys. After endObject it builds the DTO and throws if any of the
 * fourteen properties was absent. toJson emits all fourteen keys in the order of the options list.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

internal class FuelConsumptionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuelConsumptionDto>() {
  /**
   * Each name's position is the number selectName returns, e.g. "isSelected" sits at index 7 and
   * lands in branch 7 of fromJson; inserting or moving a name shifts every later index, so the
   * when branches must change in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "titleColor",
      "dropDownIcon", "defaultChartItems", "dropDownBackgroundColor", "dropDownOptions",
      "fuelChartDefault", "isSelected", "maxChartValue", "superPetrolCheckBoxColor",
      "superPetrolCheckBoxTitle", "superPetrolCheckBoxTitleColor", "mainChartItems", "maxLiter")

  /**
   * One String adapter serves all nine String properties; "title" is only the first field that
   * uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val fuelChartDefaultLayoutDtoAdapter: JsonAdapter<FuelChartDefaultLayoutDto> =
      moshi.adapter(FuelChartDefaultLayoutDto::class.java, emptySet(), "defaultChartItems")

  /**
   * Types.newParameterizedType builds the List<FuelChartTimeIntervalItemDto> type at runtime,
   * because List::class.java alone carries no element type and the list adapter needs it to read
   * each element.
   */
  private val listOfFuelChartTimeIntervalItemDtoAdapter:
      JsonAdapter<List<FuelChartTimeIntervalItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FuelChartTimeIntervalItemDto::class.java), emptySet(), "dropDownOptions")

  /**
   * Same item type as the list elements but a single object; nothing here checks that the selected
   * option also appears in dropDownOptions.
   */
  private val fuelChartTimeIntervalItemDtoAdapter: JsonAdapter<FuelChartTimeIntervalItemDto> =
      moshi.adapter(FuelChartTimeIntervalItemDto::class.java, emptySet(), "isSelected")

  private val listOfFuelChartItemDtoAdapter: JsonAdapter<List<FuelChartItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FuelChartItemDto::class.java),
      emptySet(), "mainChartItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLiter")

  /**
   * Each local starts null so that, after the loop, null means the key never appeared; values that
   * arrive as JSON null are rejected earlier, inside the loop.
   */
  public override fun fromJson(reader: JsonReader): FuelConsumptionDto {
    var title: String? = null
    var titleColor: String? = null
    var dropDownIcon: String? = null
    var defaultChartItems: FuelChartDefaultLayoutDto? = null
    var dropDownBackgroundColor: String? = null
    var dropDownOptions: List<FuelChartTimeIntervalItemDto>? = null
    var fuelChartDefault: String? = null
    var isSelected: FuelChartTimeIntervalItemDto? = null
    var maxChartValue: String? = null
    var superPetrolCheckBoxColor: String? = null
    var superPetrolCheckBoxTitle: String? = null
    var superPetrolCheckBoxTitleColor: String? = null
    var mainChartItems: List<FuelChartItemDto>? = null
    var maxLiter: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as "title": null throws unexpectedNull at once instead of reaching
        // the missing-property check; a repeated key simply overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
            "titleColor", reader)
        2 -> dropDownIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropDownIcon",
            "dropDownIcon", reader)
        3 -> defaultChartItems = fuelChartDefaultLayoutDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultChartItems", "defaultChartItems", reader)
        4 -> dropDownBackgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dropDownBackgroundColor", "dropDownBackgroundColor", reader)
        // An empty array is accepted and gives an empty list; only null or absence fails.
        5 -> dropDownOptions = listOfFuelChartTimeIntervalItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dropDownOptions", "dropDownOptions", reader)
        6 -> fuelChartDefault = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fuelChartDefault", "fuelChartDefault", reader)
        7 -> isSelected = fuelChartTimeIntervalItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isSelected", "isSelected", reader)
        8 -> maxChartValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxChartValue",
            "maxChartValue", reader)
        9 -> superPetrolCheckBoxColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("superPetrolCheckBoxColor", "superPetrolCheckBoxColor",
            reader)
        10 -> superPetrolCheckBoxTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("superPetrolCheckBoxTitle", "superPetrolCheckBoxTitle",
            reader)
        11 -> superPetrolCheckBoxTitleColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("superPetrolCheckBoxTitleColor", "superPetrolCheckBoxTitleColor",
            reader)
        12 -> mainChartItems = listOfFuelChartItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mainChartItems", "mainChartItems", reader)
        // maxLiter goes through Moshi's Int adapter, so a fractional value such as 12.5 throws
        // rather than being truncated.
        13 -> maxLiter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLiter",
            "maxLiter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both the name and its whole
          // value, nested or not, are skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until the whole object is read, so fields may come in any order; the
    // first null local, checked in parameter order, decides which missing-property error is
    // thrown.
    return FuelConsumptionDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
        dropDownIcon = dropDownIcon ?: throw Util.missingProperty("dropDownIcon", "dropDownIcon",
            reader),
        defaultChartItems = defaultChartItems ?:
            throw Util.missingProperty("defaultChartItems", "defaultChartItems", reader),
        dropDownBackgroundColor = dropDownBackgroundColor ?:
            throw Util.missingProperty("dropDownBackgroundColor", "dropDownBackgroundColor", reader),
        dropDownOptions = dropDownOptions ?:
            throw Util.missingProperty("dropDownOptions", "dropDownOptions", reader),
        fuelChartDefault = fuelChartDefault ?:
            throw Util.missingProperty("fuelChartDefault", "fuelChartDefault", reader),
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader),
        maxChartValue = maxChartValue ?: throw Util.missingProperty("maxChartValue", "maxChartValue",
            reader),
        superPetrolCheckBoxColor = superPetrolCheckBoxColor ?:
            throw Util.missingProperty("superPetrolCheckBoxColor", "superPetrolCheckBoxColor",
            reader),
        superPetrolCheckBoxTitle = superPetrolCheckBoxTitle ?:
            throw Util.missingProperty("superPetrolCheckBoxTitle", "superPetrolCheckBoxTitle",
            reader),
        superPetrolCheckBoxTitleColor = superPetrolCheckBoxTitleColor ?:
            throw Util.missingProperty("superPetrolCheckBoxTitleColor", "superPetrolCheckBoxTitleColor",
            reader),
        mainChartItems = mainChartItems ?:
            throw Util.missingProperty("mainChartItems", "mainChartItems", reader),
        maxLiter = maxLiter ?: throw Util.missingProperty("maxLiter", "maxLiter", reader)
    )
  }

  /**
   * A null DTO throws at once; callers who want null written as JSON null must wrap this adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, dto: FuelConsumptionDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, since none is nullable, and keys follow the same
    // order as the options list.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, dto.title)
    writer.name("titleColor")
    stringAdapter.toJson(writer, dto.titleColor)
    writer.name("dropDownIcon")
    stringAdapter.toJson(writer, dto.dropDownIcon)
    writer.name("defaultChartItems")
    fuelChartDefaultLayoutDtoAdapter.toJson(writer, dto.defaultChartItems)
    writer.name("dropDownBackgroundColor")
    stringAdapter.toJson(writer, dto.dropDownBackgroundColor)
    writer.name("dropDownOptions")
    listOfFuelChartTimeIntervalItemDtoAdapter.toJson(writer, dto.dropDownOptions)
    writer.name("fuelChartDefault")
    stringAdapter.toJson(writer, dto.fuelChartDefault)
    writer.name("isSelected")
    fuelChartTimeIntervalItemDtoAdapter.toJson(writer, dto.isSelected)
    writer.name("maxChartValue")
    stringAdapter.toJson(writer, dto.maxChartValue)
    writer.name("superPetrolCheckBoxColor")
    stringAdapter.toJson(writer, dto.superPetrolCheckBoxColor)
    writer.name("superPetrolCheckBoxTitle")
    stringAdapter.toJson(writer, dto.superPetrolCheckBoxTitle)
    writer.name("superPetrolCheckBoxTitleColor")
    stringAdapter.toJson(writer, dto.superPetrolCheckBoxTitleColor)
    writer.name("mainChartItems")
    listOfFuelChartItemDtoAdapter.toJson(writer, dto.mainChartItems)
    writer.name("maxLiter")
    intAdapter.toJson(writer, dto.maxLiter)
    writer.endObject()
  }

  /**
   * The label is 21 + 18 + 1 = 40 characters, which is the builder's initial capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FuelConsumptionDto").append(')') }
}
