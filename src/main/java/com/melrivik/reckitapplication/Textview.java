/*
 * Declares an empty public class, which holds no state and defines no methods.
 */
package com.melrivik.reckitapplication;

public class Textview {
}
