/*
 * Enumerates settings groups from TASK through TASK_INFO, plus ALL.
 */
package org.obvavia.albatross.parser

enum class AlbatrossRequestSettings {
    TASK,
    PILOT,
    GLIDER,
    VOICE,
    VARIO,
    WARNINGS,
    BEEPS,
    TASK_INFO,
    ALL
}
