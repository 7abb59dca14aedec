/*
 * Marker interface with no methods, which MainActivity implements.
 */
package com.kossover.core.api.Models;

public interface FragmentsMessaging {
}
