/*
 * A compound view inflated from view_amount whose minus and plus buttons step a counter held in
 * amount and shown in tv_amount. Clicks move the counter by one within 1..goods_storage and report
 * each real change to the listener. setCount and setGoods_storage change the shown value without
 * notifying the listener.
 */
package com.elmetia.jobpost.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;

/**
 * A quantity stepper: minus, the count and plus; the count stays between 1 and the stock.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    private int goods_storage = 1;
    private TextView tv_amount;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        findViewById(R.id.btn_decrease).setOnClickListener(this);
        findViewById(R.id.btn_increase).setOnClickListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Sets the stock; a count above it comes down to it (0 when nothing is left).
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // With amount 5 and stock 3 the count becomes 3. With amount 2 and stock 3 it stays 2.
        setCount(String.valueOf(Math.min(amount, goods_storage)));
    }

    public String getCount() {
        return tv_amount.getText().toString();
    }

    public void setCount(String count) {
        // Throws NumberFormatException on text that is not an integer. No range check is made
        // here, so a caller passing a value keeps it within 1..stock itself.
        amount = Integer.parseInt(count);
        tv_amount.setText(count);
    }

    @Override
    public void onClick(View v) {
        // A press at a limit falls through to the return: minus at 1 and plus at the stock change
        // nothing and call no listener.
        if (v.getId() == R.id.btn_decrease && amount > 1) {
            amount--;
        } else if (v.getId() == R.id.btn_increase && amount < goods_storage) {
            amount++;
        } else {
            return;
        }
        tv_amount.setText(String.valueOf(amount));
        // The listener is optional and hears only of changes made by a click.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
