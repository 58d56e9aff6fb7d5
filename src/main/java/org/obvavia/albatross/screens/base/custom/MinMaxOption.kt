/*
 * Contract for something that exposes adjustable lower and upper float bounds.
 */
package org.obvavia.albatross.screens.base.custom

interface MinMaxOption {
    var minValue: Float
    var maxValue: Float
}
