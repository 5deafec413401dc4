/*
 * A single mutable static string, null until something assigns it.
 */
package com.briveto.admodule;

/**
 * The broadcast action that closes the ad module's full-screen ads, made per app from its package
 * name by AdSdkInitializer.
 */
public class DismissHelper {
    public static String closeAction;
}
