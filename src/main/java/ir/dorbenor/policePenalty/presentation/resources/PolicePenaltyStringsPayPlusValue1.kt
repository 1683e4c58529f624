/*
 * Holds four string formatters behind one Function1, with classId choosing the branch. Branches 0,
 * 2 and the fallback cast the value to String, and branch 1 casts it to Number, so a value of the
 * wrong type throws ClassCastException. The companion shares instances for ids 1 to 3, and id 0
 * has no shared instance there.
 */
package ir.dorbenor.policePenalty.presentation.resources

public class PolicePenaltyStringsPayPlusValue1(classId: Int) : Function1<Any?, Any?> {
  private val classId: Int = classId

  public override operator fun invoke(value: Any?): Any? = when (classId) {
      0 -> "پرداخت (${value as String})"
      1 -> {
        // Formats a number of seconds as mm:ss.
        val time = (value as Number).toInt()
        // For example, 125 gives minutes 2 and seconds 5, which pads to "02:05". Minutes of 100 or
        // more print in full.
        val minutes = time / 60
        val seconds = time % 60
        (if (minutes >= 10) minutes.toString() else "0$minutes") + ":" +
            (if (seconds >= 10) seconds.toString() else "0$seconds")
      }
      2 -> "لطفا کد تایید ارسالی برای شماره ${value as String} را وارد کنید: "
      else -> "هزینه استعلام خلافی ${value as String} ریال است. لازم به ذکر است که اپ نمونه دخل و تصرفی در تعیین این هزینه ندارد."
    }

  public companion object {
    @JvmField
    val minutesAndSeconds: PolicePenaltyStringsPayPlusValue1 = PolicePenaltyStringsPayPlusValue1(1)

    @JvmField
    val enterCodeSentTo: PolicePenaltyStringsPayPlusValue1 = PolicePenaltyStringsPayPlusValue1(2)

    @JvmField
    val inquiryCost: PolicePenaltyStringsPayPlusValue1 = PolicePenaltyStringsPayPlusValue1(3)
  }
}
