/*
 * Builds price strings by joining the price and the currency with a space.
 */
package ir.dorbenor.core.presentation.res

val CoreStringsFormattedPrice = { price: String, currency: String -> "$price $currency" }
/**
 * For example, price "1000" and currency "X" give a fixed label followed by "(1000 X)".
 */
val CoreStringsFormattedFinalPrice = { price: String, currency: String -> "پرداخت ($price $currency)" }
