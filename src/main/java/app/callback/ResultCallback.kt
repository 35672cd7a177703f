package app.callback

/**
 * A callback of one value: the error text of a failed ad load, or a loaded ad handed to the
 * loaded-ad listeners.
 */
typealias ResultCallback = (Any) -> Unit
