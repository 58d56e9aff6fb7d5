/*
 * Limits annotated queue-type strings to the FIFO and LIFO constants, retained at runtime.
 */
package org.obvavia.albatross.data.queue

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(
	QueueType.FIFO,
	QueueType.LIFO
)
annotation class QueueType {
	companion object {
		const val FIFO = "FIFO"
		const val LIFO = "LIFO"
	}
}
