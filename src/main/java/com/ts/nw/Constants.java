/*
 * Holds static settings: a log tag, an app token, an encryption key, and the id, name,
 * description, two prices and a count for one consumable product. Every field except TAG is
 * non-final, so it can be reassigned at runtime.
 */
package com.ts.nw;

public class Constants {

    public static final String TAG = "Consumables Sample";
    
    public static String APP_TOKEN = "YOUR_APP_TOKEN";
    
    public static String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";
    
    // Product params
    public static String CONSUMABLE_PRODUCT_ID = "100_COINS";
   
    public static String CONSUMABLE_PRODUCT_NAME = "10 GEMS";
   
    public static String CONSUMABLE_PRODUCT_DESCRIPTION = "10 Gems";
   
    public static int CONSUMABLE_PRODUCT_PRICE = 100;
    
    public static String CONSUMABLE_PRODUCT_GOOGLE_PRICE = "$0.99";
    
    public static int PRODUCT_NUM = 10;
   
}
