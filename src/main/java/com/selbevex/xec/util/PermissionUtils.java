/*
 * Declares an empty class with no fields or methods.
 */
package com.selbevex.xec.util;

public class PermissionUtils {
}
