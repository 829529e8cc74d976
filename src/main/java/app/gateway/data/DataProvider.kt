package app.gateway.data

/** The session's name for the gateway's message builder. */
typealias DataProvider = rl.MessageBuilder
