/*
 * One queued change to the event store file: Save carries the whole event to serialize, and Remove
 * carries only its id key.
 */
package ir.dorravo.messaging

internal sealed class PersistAction {
    class Save(val storedEvent: Event) : PersistAction()
    class Remove(val eventId: String) : PersistAction() {
        constructor(storedEvent: Event) : this(storedEvent.id)
    }
}
