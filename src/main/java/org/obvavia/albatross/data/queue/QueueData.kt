package org.obvavia.albatross.data.queue

/**
 * Model class to store data for [QueueRecord][QueueRecord]
 *
 * @property bRecord String raw record message
 * @property timestamp Long for time the data was received. Used to remove old data
 */
class QueueData(
	val timestamp: Long,
	val bRecord: String
) {
	/**
	 * The format string follows field declaration order, timestamp then record, not
	 * constructor-doc order.
	 */
	override fun toString(): String {
		return String.format("Timestamp: %s, Value: %s", timestamp, bRecord)
	}
}
