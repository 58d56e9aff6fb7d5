/*
 * Declares an empty class with no members or behavior.
 */
package org.obvavia.albatross.screens.base.custom.gate_time

class GateTimeViewBinding
