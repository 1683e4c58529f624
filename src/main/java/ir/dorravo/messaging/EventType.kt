package ir.dorravo.messaging

enum class EventType { SESSION_START, SESSION_STOP, CUSTOM, REVENUE, METRIX_MESSAGE }

/** IMMEDIATE parcels are posted at once; WHENEVER ones wait for the next batch. */
enum class SendPriority { WHENEVER, IMMEDIATE }

enum class RevenueCurrency { IRR, USD, EUR }
