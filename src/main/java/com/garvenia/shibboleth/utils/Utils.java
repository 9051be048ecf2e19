/*
 * Declares an empty utility class with no fields or methods.
 */
package com.garvenia.shibboleth.utils;

public class Utils {

}
