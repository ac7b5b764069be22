/*
 * Declares shop entry fields only; there is no constructor or accessor.
 */
package com.jalsario.findthedifferences.model;

public class ShopItem {
    private String sku;
    private int coins;
    private String price;
    private String type;
    private boolean isPopular;
    private int discount;
    private int bg;
    private int icon;
}
