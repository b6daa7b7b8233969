/*
 * Keeps the price as an int alongside the text, so getGoodsPrice returns the number last set
 * rather than parsing the label. It is 0 until setGoodsPrice is called.
 */
package com.fennomex.camera.lite.credit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Small tag showing a store item's price in coins. */
public class GoodsPriceTagView extends AppCompatTextView {
    private int goodsPrice;

    public GoodsPriceTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int price) {
        goodsPrice = price;
        setText(String.valueOf(price));
    }
}
