/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralbetec.babybus.painting.sprite;

public class Test {

}
