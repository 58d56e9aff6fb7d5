@file:JvmName("GateTimeViewKt")

package org.obvavia.albatross.screens.base.custom.gate_time

// Text shown while no time is selected
internal var DEFAULT_TIME = "hh:mm"
