package org.obvavia.albatross.logger

import org.obvavia.albatross.parser.AirData

/**
 * Wrapper class for device data
 */
open class DeviceEvent(val data: AirData) : LogEvent() {

    /**
     * Delegates the formatting of the wrapped AirData to RecordUtils.
     */
    fun toBRecord(): String {
        return RecordUtils.airDataToBRecord(this.data)
    }
}
