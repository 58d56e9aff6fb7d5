/*
 * Pairs an integer value with a display name, as an immutable data class.
 */
package org.obvavia.albatross.screens.settings

data class Option(val value:Int, val name:String){}
