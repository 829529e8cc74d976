package app.gateway.message

/** EventDataConverter.toInternalEventData in the form Kotlin callers use. */
fun EventData.toInternalEventData(): InternalEventData = EventDataConverter.toInternalEventData(this)
