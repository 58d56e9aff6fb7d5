/*
 * Holds a fixed list of options plus a mutable current value, which starts at zero.
 */
package org.obvavia.albatross.screens.settings

data class OptionGroup(var currentValue:Int=0, val options:List<Option>)
{


}
