/*
 * Converts MenuDataR to and from a JSON object in which all five keys must be present and
 * non-null. fromJson fills local nullable holders in whatever order the keys arrive. It throws as
 * soon as a known key carries an explicit null. After endObject, it throws for the first absent
 * key in field order. Items are delegated to a List<MenuItemR> adapter obtained from the Moshi
 * instance, and the three flags share one Boolean adapter. toJson writes the keys in a fixed
 * order.
 */
package ir.dorbenor.home.domain.entity.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * JSON adapter for [MenuDataR]. All fields are required and must not be null.
 */
class MenuDataRJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDataR>() {
    /**
     * Positions 0 to 4 must stay aligned with the when branches in fromJson, or values land in the
     * wrong fields.
     */
    private val options = JsonReader.Options.of(
        "section",
        "items",
        "border",
        "expandable",
        "has_arrow"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "section")
    /**
     * Builds List<MenuItemR> as a parameterized type so Moshi can resolve an adapter for the
     * element type; parsing of each item is left to that adapter.
     */
    private val menuItemListAdapter: JsonAdapter<List<MenuItemR>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuItemR::class.java), emptySet(), "items")
    /**
     * The adapter is shared by border, expandable and has_arrow, even though it is requested under
     * the name border.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "border")

    override fun toString(): String = "GeneratedJsonAdapter(MenuDataR)"

    override fun fromJson(reader: JsonReader): MenuDataR? {
        reader.beginObject()
        var section: String? = null
        var items: List<MenuItemR>? = null
        var border: Boolean? = null
        var expandable: Boolean? = null
        var hasArrow: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("section", "section", reader)
                1 -> items = menuItemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> border = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("border", "border", reader)
                3 -> expandable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expandable", "expandable", reader)
                4 -> hasArrow = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("has_arrow", "has_arrow", reader)
                -1 -> {
                    // Unknown name: skip its name + value so the reader doesn't get stuck
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"section":"a","items":[],"border":true} gets through the loop with expandable
        // still null, so missingProperty for expandable is thrown before has_arrow is checked.
        return MenuDataR(
            section = section ?: throw Util.missingProperty("section", "section", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            border = border ?: throw Util.missingProperty("border", "border", reader),
            expandable = expandable ?: throw Util.missingProperty("expandable", "expandable", reader),
            has_arrow = hasArrow ?: throw Util.missingProperty("has_arrow", "has_arrow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuDataR?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("section"); stringAdapter.toJson(writer, value_.section)
        writer.name("items"); menuItemListAdapter.toJson(writer, value_.items)
        writer.name("border"); booleanAdapter.toJson(writer, value_.border)
        writer.name("expandable"); booleanAdapter.toJson(writer, value_.expandable)
        writer.name("has_arrow"); booleanAdapter.toJson(writer, value_.has_arrow)
        writer.endObject()
    }
}
