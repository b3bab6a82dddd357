package com.aldaza.utils;

/**
 * The music types; a type's number is its index here.
 */
public class Messages {
	public static final String[] TYPES = { "Pop", "Classic", "Film & TV", "Funny", "DJ", "SMS" };

	public static String getMessage(int type) {
		// A type outside 0..5 throws ArrayIndexOutOfBoundsException.
		return TYPES[type];
	}
}
