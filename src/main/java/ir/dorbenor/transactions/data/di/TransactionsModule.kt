/*
 * Declares an empty class with no members, properties or annotations.
 */
package ir.dorbenor.transactions.data.di

class TransactionsModule
