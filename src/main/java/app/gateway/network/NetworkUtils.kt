package app.gateway.network

/** The session's name for the gateway's network helpers. */
typealias NetworkUtils = wl.NetworkUtils
