/*
 * Holds the empty-string constant shared by classes in this package.
 */
package com.cydario.bosscat;

final class BossCat {
    public static final String EMPTY_STRING = "";
}
