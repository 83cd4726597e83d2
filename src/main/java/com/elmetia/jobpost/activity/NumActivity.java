/*
 * Shows the activity_num layout and sets the goods storage of its AmountView to 50 before the user
 * interacts with it.
 */
package com.elmetia.jobpost.activity;

import android.os.Bundle;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.util.AmountView;

public class NumActivity extends RetrofitActivity {
	
	private AmountView mAmountView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_num);		
		mAmountView = (AmountView) findViewById(R.id.amount_view);
		//商品库存
		mAmountView.setGoods_storage(50);
	}

	
}
