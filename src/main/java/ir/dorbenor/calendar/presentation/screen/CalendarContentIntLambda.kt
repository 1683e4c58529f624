/*
 * Converts any Number index to Int; other types throw ClassCastException.
 */
package ir.dorbenor.calendar.presentation.screen

internal class CalendarContentIntLambda : /* (Any) -> Int */ Function1<Any, Int> {
    override fun invoke(index: Any): Int = (index as Number).toInt()
}
