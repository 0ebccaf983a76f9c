/*
 * Declares an empty class with no members or behaviour.
 */
package com.ralbetec.babybus.painting.particle;

public class Test {
}
