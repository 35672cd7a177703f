/*
 * Wraps a millisecond timestamp, derives microsecond and whole-second values, and subtracts two
 * instants into a Kotlin Duration.
 */
package com.google.firebase.sessions

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable

@Serializable
internal data class Time internal constructor(val ms: Long) {
  val us = ms * 1_000
  val seconds = ms / 1_000

  operator fun minus(time: Time): Duration = (ms - time.ms).toDuration(DurationUnit.MILLISECONDS)
}
