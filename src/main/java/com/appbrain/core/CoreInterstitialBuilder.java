package com.appbrain.core;

/**
 * Utility class for creation of singleton.
 *
 * Only initialize instance when it is needed.
 */
final class CoreInterstitialBuilder {
	/**
	 * Holds singleton instance, create when this class is loaded.
	 */
	static final AdTimingPolicy instance = new AdTimingPolicy();
}
