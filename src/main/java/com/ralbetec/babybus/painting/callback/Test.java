/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbetec.babybus.painting.callback;

public class Test{

}
