/*
 * Model with no fields or methods; PostCreationData carries one, which may be null.
 */
package com.kossover.core.flow.models;

public class SunnyAskModel {
}
