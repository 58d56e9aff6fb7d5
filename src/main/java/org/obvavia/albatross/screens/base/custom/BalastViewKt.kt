/*
 * Limits and step size shared by BalastView's plus and minus buttons.
 */
@file:JvmName("BalastViewKt")

package org.obvavia.albatross.screens.base.custom

internal var MAX_VALUE = 8.0f
internal var MIN_VALUE = 0.0f
internal const val STEP = 0.5f
