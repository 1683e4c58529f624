/*
 * Holds unrelated top-level helpers, each standing alone with no shared state. They register and
 * name Sentry integrations, split comma-separated properties, check the main thread and add
 * protobuf varint sizes. Others color the status bar, map SVG and status codes between ints and
 * names, and run Compose remember and group steps. The rest build Dagger double-checked providers,
 * write JSON and map entries, and provide null checks that throw ClassCastException.
 */
package synthetic

import android.os.Looper
import android.os.Parcelable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import com.caverock.androidsvg.SVGParser.SVGAttr
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import com.google.accompanist.systemuicontroller.BlackScrimmed
import com.google.android.gms.internal.measurement.zzjc
import com.google.android.gms.internal.measurement.zzke
import com.google.protobuf.CodedOutputStream
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import dagger.internal.DoubleCheck
import io.sentry.ILogger
import io.sentry.IntegrationName
import io.sentry.JsonObjectWriter
import io.sentry.config.PropertiesProvider
import ir.dorbenor.DaggerCustomApplication_HiltComponents_SingletonC.SingletonCImpl
import ir.dorbenor.DaggerCustomApplication_HiltComponents_SingletonC.ViewModelCImpl
import ir.dorbenor.clearance.presenetation.screen.FirstTabContentCallback
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField
import kotlinx.collections.immutable.ImmutableList
import org.xml.sax.Attributes
import androidx.compose.ui.res.stringResource
import java.util.Objects
import retrofit2.Retrofit
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern
import javax.inject.Provider

/**
 * A null name throws NullPointerException with "integration is required." before anything is added
 * to the registry.
 */
fun addIntegrationToSdkVersion(sentryIntegrationName: IntegrationName) {
  val bundleValidation = IntegrationRegistry.getInstance()
  val integrationName: String = sentryIntegrationName.getIntegrationName()

  Objects.requireNonNull(integrationName, "integration is required.")
  bundleValidation.integrations.add(integrationName)
}

/**
 * Removes each marker anywhere in the simple class name, e.g. SentryOkHttpInterceptor becomes
 * "OkHttp".
 */
fun getIntegrationName(sentryIntegration: IntegrationName): String {
  return sentryIntegration.javaClass.simpleName.replace("Sentry", "").replace("Integration", "")
      .replace("Interceptor", "")
}

/**
 * A missing property yields an empty list. The list from Arrays.asList is fixed-size, so adding to
 * it throws.
 */
fun getList(propertiesProvider: PropertiesProvider, propertyName: String): List<String> {
  val prop = propertiesProvider.getProperty(propertyName)
  // Split like String.split(regex): trailing empty entries are dropped
  return if (prop != null) Arrays.asList(*Pattern.compile(",").split(prop)) else Collections.emptyList()
}

/**
 * Compares thread ids rather than Looper or Thread instances.
 */
inline val isMainThread: Boolean
  get() {
    val id = Thread.currentThread().id
    return Looper.getMainLooper().thread.id == id
  }

fun sumWithEncodedSize(value: Int, first: Int, second: Int): Int {
  return zzjc.zzA(value) + first + second
}

/**
 * The varint size of value is added to the other three, e.g. 300 needs 2 bytes, so (300, 1, 2, 3)
 * gives 8.
 */
fun sumWithUInt32Size(value: Int, first: Int, second: Int, third: Int): Int {
  return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
}

/**
 * Sets the light-status-bar appearance first, then the color. If dark icons are wanted but there
 * is no insets controller or the light appearance did not take, the color goes through
 * transformColorForLightContent. By default white (luminance 1.0) asks for dark icons.
 */
fun AndroidSystemUiController.setStatusBarColor_ek8zF_U(
  color: Color,
  darkIcons: Boolean = color.luminance() > 0.5f,
  transformColorForLightContent: ((Color) -> Color) = BlackScrimmed
) {
  val insetsController = windowInsetsController
  if (insetsController != null) {
    insetsController.mImpl.setAppearanceLightStatusBars(darkIcons)
  }
  window?.let { window ->
    window.setStatusBarColor(
      when {
        darkIcons && (insetsController == null || !insetsController.mImpl.isAppearanceLightStatusBars()) -> transformColorForLightContent(
          color).toArgb()

        else -> color.toArgb()
      }
    )
  }
}

/**
 * Unknown codes, including 0, give the text "null" rather than a null reference.
 */
fun Int.alignModeName(): String {
  return when (this) {
    1 -> "meet"
    2 -> "slice"
    else -> "null"
  }
}

/**
 * Uses the same codes as parseUnit, e.g. 9 maps to "percent" and back.
 */
fun Int.unitName(): String {
  return when (this) {
    1 -> "px"
    2 -> "em"
    3 -> "ex"
    4 -> "in"
    5 -> "cm"
    6 -> "mm"
    7 -> "pt"
    8 -> "pc"
    9 -> "percent"
    else -> "null"
  }
}

/**
 * Codes outside 1 to 4 give the text "null".
 */
inline fun Int.statusCodeName(): String {
  return when (this) {
    1 -> "OK"
    2 -> "TRANSIENT_ERROR"
    3 -> "FATAL_ERROR"
    4 -> "INVALID_PAYLOAD"
    else -> "null"
  }
}

fun Int.timeUnitName(): String {
  return when (this) {
    1 -> "TIME_UNIT_UNKNOWN"
    2 -> "DAY"
    3 -> "WEEK"
    4 -> "MONTH"
    5 -> "YEAR"
    else -> "null"
  }
}

/**
 * Matching is case-sensitive; null throws NullPointerException and any other unknown name throws
 * IllegalArgumentException, e.g. "reflect" gives 2.
 */
fun parseGradientSpread(name: String?): Int {
  if (name == null) {
    throw NullPointerException("Name is null")
  }
  return when (name) {
    "pad" -> 1
    "reflect" -> 2
    "repeat" -> 3
    else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + name)
  }
}

/**
 * Inverse of unitName, so unitName(parseUnit("cm")) is "cm".
 */
fun parseUnit(name: String?): Int {
  if (name == null) {
    throw NullPointerException("Name is null")
  }
  return when (name) {
    "px" -> 1
    "em" -> 2
    "ex" -> 3
    "in" -> 4
    "cm" -> 5
    "mm" -> 6
    "pt" -> 7
    "pc" -> 8
    "percent" -> 9
    else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
  }
}

fun sumWithEncodedSize(value: Int, first: Int, second: Int, third: Int): Int {
  return zzjc.zzA(value) + first + second + third
}

/**
 * Overflow wraps silently, e.g. a hash of 10, offset 1 and multiplier 31 give 341.
 */
fun ImmutableList<*>.hashListWithOffset(offset: Int, multiplier: Int): Int =
    (hashCode() + offset) * multiplier

/**
 * The result depends on the declaration order of SVGAttr, not on the attribute text itself.
 */
fun Attributes.svgAttrOrdinal(index: Int): Int {
  return SVGAttr.fromString(getLocalName(index)).ordinal
}

/**
 * Creates a new callback on every call and stores it as the remembered value; any earlier value is
 * not read back.
 */
inline fun rememberFirstTabContentCallback(
    requester: FocusRequester,
    index: Int,
    state: ComposerImpl
): FirstTabContentCallback {
  val n = FirstTabContentCallback(requester, index)
  state.updateRememberedValue(n)
  return n
}

// paramName and name are the messages of the null checks on retrofit and on the created service
fun <T> createService(
  retrofit: Retrofit,
  paramName: String,
  `class`: Class<T>,
  name: String
): T {
  return retrofit.create(`class`)
}

/**
 * capacity only sizes the initial buffer; the result is prepend followed by field.
 */
fun newPrefixedString(capacity: Int, prepend: String, field: String): String {
  return StringBuilder(capacity).append(prepend).append(field).toString()
}

/**
 * Each start of a replaceable group must be matched by the end call, even though the string is
 * read in between.
 */
fun stringResourceInGroup(
  state: ComposerImpl,
  key: Int,
  resId: Int,
  resourceState: ComposerImpl,
  realStart: Boolean
): String {
  state.startReplaceableGroup(key)
  val result = stringResource(resId, resourceState)
  state.end(realStart)
  return result
}

/**
 * Returns the whole builder contents, including any text it held before, not only the appended
 * class.
 */
fun ReflectionFactory.appendKotlinClassName(
    typeName: Class<*>,
    builder: StringBuilder
): String {
  builder.append(getOrCreateKotlinClass(typeName))
  return builder.toString()
}

/**
 * Shares the name of the StringBuilder constructor; it concatenates the five strings in argument
 * order.
 */
inline fun StringBuilder(
  strCellWithLocalText: String,
  strCellText: String,
  third: String,
  fourth: String,
  fifth: String
): StringBuilder {
  return StringBuilder(strCellWithLocalText).append(strCellText).append(third).append(fourth).append(fifth)
}

/**
 * The name id selects what the SwitchingProvider builds. DoubleCheck makes the returned provider
 * create its value at most once.
 */
fun SingletonCImpl.createDoubleCheckedProvider(
    name: Int
): Provider<Any> =
    DoubleCheck.provider(SingletonCImpl.SwitchingProvider<Any>(this, name))

fun SingletonCImpl.createViewModelProvider(
    viewModelCImpl: ViewModelCImpl,
    name: Int
): Provider<*> =
    DoubleCheck.provider(ViewModelCImpl.SwitchingProvider<Any>(this, viewModelCImpl, name))

/**
 * Writes a name and then a value, so the writer must be inside an open JSON object; the Int is
 * boxed for the adapter.
 */
fun Int.writeIntField(adapter: JsonAdapter<Any?>, writer: JsonWriter, name: String) {
  writer.name(name)
  adapter.toJson(writer, this)
}

/**
 * If both keys are equal, secondValue overwrites the receiver.
 */
fun Int.putTwoInts(map: HashMap<String?, Int?>, mapDisplayNameKey: String, secondValue: Int, mapDisplayName: String) {
  map.put(mapDisplayNameKey, this)
  map.put(mapDisplayName, secondValue)
}

/**
 * Passes only on null and throws ClassCastException for any other receiver.
 */
fun Parcelable?.checkParcelableIsNull() {
  if (this != null) {
    throw ClassCastException()
  }
}

/**
 * Passes only on null and throws ClassCastException for any other receiver.
 */
fun zzke?.checkZzkeIsNull() {
  if (this != null) {
    throw ClassCastException()
  }
}

/**
 * A divisor of 0 throws ArithmeticException; "hello" with divisor 3 appends "2".
 */
fun String.appendModulo(divisor: Int, state: StringBuilder) {
  state.append(this.length % divisor)
}

@Throws(IOException::class)
inline fun Map<String, Any?>.writeMapEntry(key: String, writer: JsonObjectWriter, name: String, logger: ILogger) {
  // A missing key gives null, which is written as the value unchanged.
  val value = this[key]
  writer.name(name)
  writer.value(logger, value)
}

// message is the text of the null check on the flag value
fun BooleanFlagField.getBooleanFlag(
  flags: Int, message: String): Boolean {
  return get(flags)
}
