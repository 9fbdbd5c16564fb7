/*
 * Mutable static fields shared by every class in the process.
 */
package com.melrivik.reckitapplication.dbclasses;

public class Global {

    public static String UserID;
    public static String UserName;
    public static long mTimeLeftInMillis ;
    public static long days;


}
