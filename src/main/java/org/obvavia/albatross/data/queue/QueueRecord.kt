package org.obvavia.albatross.data.queue

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Class used to create Queue based on [QueueType].
 *
 * @property items MutableList<Any> - data to be queued or dequeued using [queueType]
 * @property queueType String - type of queue (LIFO, FIFO)
 * @property maxSize Int arbitrary max queue length to help prevent
 * overflow (default = 20)
 */
class QueueRecord(
	var items: MutableList<Any>
) {
	@QueueType
	private var queueType: String = QueueType.LIFO

	private var maxSize = 20

	/**
	 *  Clears the queue.
	 */
	fun clear() = items.clear()

	/**
	 *  Removes the next element according to [queueType] and returns it,
	 *  or `null` if the queue is empty.
	 */
	@Synchronized
	fun dequeue(): Any? {
		return if (isEmpty()) {
			null
		} else {
			when (queueType) {
				QueueType.FIFO -> items.removeAt(0)
				QueueType.LIFO -> items.removeAt(items.size - 1)
				else -> {
					null
				}
			}
		}
	}

	/**
	 *  Adds the specified element to the end of the queue.
	 */
	@Synchronized
	fun enqueue(element: Any) {
		// The check runs before the add and uses ">", so the list can hold maxSize + 2 items;
		// eviction always drops the oldest item, whatever the queueType.
		if (items.size > maxSize) items.removeAt(0)

		when (queueType) {
			QueueType.FIFO -> items.add(element)
			QueueType.LIFO -> items.add(element)
			else -> {}
		}
	}

	/**
	*  Returns `true` if this queue is empty; `false` otherwise.
	*/
	fun isEmpty(): Boolean = items.isEmpty()

	/**
	 *  Returns the next element according to [queueType] without removing it,
	 *  or `null` if the queue is empty.
	 */
	@Synchronized
	fun peek(): Any? {
		return if (isEmpty()) {
			null
		} else {
			when (queueType) {
				QueueType.FIFO -> items[0]
				QueueType.LIFO -> items[items.size - 1]
				else -> {
					null
				}
			}
		}
	}

	/**
	 *  Changes the queue type to [FIFO] or [LIFO]
	 *
	 *  @throws Exception if queue type does not match one of the listed above
	 */
	@Throws(Exception::class)
	fun setQueueType(@QueueType t: String) {
		queueType = when (t) {
			QueueType.FIFO -> QueueType.FIFO
			QueueType.LIFO -> QueueType.LIFO
			else -> throw Exception("Unknown queue type!")
		}
	}

	fun setMaxSize(size: Int) {
		maxSize = size
	}

	/**
	 * Returns the number of elements in the queue.
	 */
	fun size(): Int = items.size

	/**
	 * Drains the queue and returns the records received within the last second whose
	 * time lies between [bRecord]'s time and [tcpTime], excluding [bRecord] itself.
	 */
	@Synchronized
	@Throws(ParseException::class)
	fun getAfter(bRecord: String?, tcpTime: String): List<String> {
		val now = System.currentTimeMillis()
		val ls = mutableListOf<String>()
		val sdf = SimpleDateFormat(TIME_FORMAT, Locale.US)
		// tcpTime carries no milliseconds, so ".950" is appended; e.g. "123456" parses as
		// 12:34:56.950, which lets records late in that second still pass the upper bound.
		val nmeaTime = sdf.parse("$tcpTime.950").time
		val bRecordTime = if (bRecord != null) {
			// The record's hhmmss sits at indices 1..6 and its milliseconds at 43..45; a record
			// shorter than 46 characters throws StringIndexOutOfBoundsException.
			val time = "${bRecord.substring(TIME_INDEX_1, TIME_INDEX_2)}.${bRecord.substring(
				MS_INDEX_1,
				MS_INDEX_2
			)}"
			TIME_FORMAT.let { sdf.parse(time).time }
		} else 0L
		while (peek() != null) {
			// Items that are not QueueData are removed and skipped, so the loop still drains them.
			val recv = dequeue() as? QueueData ?: continue
			// drop older than 1 second
			if (now - recv.timestamp > 1000) {
				continue
			}
			val time = "${
				recv.bRecord.substring(
					TIME_INDEX_1,
					TIME_INDEX_2
				)
			}.${
				recv.bRecord.substring(
					MS_INDEX_1,
					MS_INDEX_2
				)
			}"
			val recTimeMs: Long = TIME_FORMAT.let { sdf.parse(time).time }

			// Records that parse to a time before bRecord are dropped; a null bRecord gives 0,
			// which keeps every record.
			if (bRecordTime > recTimeMs) continue
			if (nmeaTime >= recTimeMs && bRecord != recv.bRecord) ls.add(recv.bRecord)
		}
		// Every item has already been dequeued here, so the queue is empty whatever was returned.
		this.clear()
		return ls
	}

	/**
	 * Drains the queue and returns the records received within the last [before] milliseconds.
	 */
	@Synchronized
	fun getLatest(before: Long): List<String> {
		val now = System.currentTimeMillis()
		val ls = mutableListOf<String>()
		// Output order follows queueType: LIFO returns newest first.
		while (peek() != null) {
			val recv = dequeue() as? QueueData ?: continue
			// drop older than [before] milliseconds
			if (now - recv.timestamp > before) {
				continue
			}
			ls.add(recv.bRecord)
		}
		this.clear()
		return ls
	}

	override fun toString(): String {
		return items.toString()
	}

	companion object {
		private const val TAG = "QueueRecord"
		/**
		 * Parsed times carry only time of day, so comparisons break across midnight.
		 */
		private const val TIME_FORMAT = "HHmmss.SSS"
		private const val TIME_INDEX_1 = 1
		private const val TIME_INDEX_2 = 7
		private const val MS_INDEX_1 = 43
		private const val MS_INDEX_2 = 46
	}
}
