package com.appbrain.a;

/**
 * Utility class for creation of singleton.
 *
 * Only initialize instance when it is needed.
 */
final class a3 {
	/**
	 * Holds singleton instance, create when this class is loaded.
	 */
	static final b3_2 a = new b3_2();
}
