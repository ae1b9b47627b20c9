/*
 * Returns its argument as is, null included.
 */
package com.belvazo.msdk.util;

public class KeyUtil {
	// No decoder ships: the key is handed on unchanged.
	public static String decode(String key) {
		return key;
	}
}
