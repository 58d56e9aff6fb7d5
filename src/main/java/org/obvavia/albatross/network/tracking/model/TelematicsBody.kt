package org.obvavia.albatross.network.tracking.model

/**
 * Type for multiple telematic requests
 *
 * This interface allows polymorphism for telematic request bodies.
 *
 */
interface TelematicsBody
