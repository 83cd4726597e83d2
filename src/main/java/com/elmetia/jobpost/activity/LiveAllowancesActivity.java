/*
 * Shows the signed-in user's living allowance and lets them apply for it, wait out a countdown,
 * follow its review state, browse jobs, or share a referral link. onCreate binds the views and
 * reads the stored user id and city. It also builds the presenters, so onResume can ask for the
 * allowance record every time the screen returns. The record comes back in onGetSuccess, which
 * picks the layout from its type and flag. A Timer ticks once a second on a background thread and
 * reports to the main-thread handler, which updates the countdown text and swaps in the apply
 * button when time runs out.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetLiveAllowancesPresenter;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.util.DateUtils;
import com.elmetia.jobpost.view.GetLiveAllowancesView;
import com.elmetia.jobpost.view.GetappUserView;

import java.util.Timer;
import java.util.TimerTask;

public class LiveAllowancesActivity extends RetrofitActivity implements GetLiveAllowancesView,GetappUserView,View.OnClickListener{

	private GetLiveAllowancesPresenter liveAllowancesPresenter;
	private String userId;
	private LinearLayout linTypeN;
	private RelativeLayout rltType;
	private ImageView ivfileUrl;
	private TextView tvFactoryName;
	private TextView tvPositionName;
	private TextView tvStartTime;
	private TextView tvMoney;
	private LinearLayout linFlag;
	private TextView tvSeeDetails;
	private View layout_linflag;
	private Timer timer;
	private TextView tvToRecommend;
	private TextView tvCountDown;
	/**
	 * Milliseconds left in the countdown. The timer thread lowers it and the handler reads it.
	 */
	private Long time;
	/**
	 * Last record received from onGetSuccess. applyAllow and onActivityResult use it, so they
	 * expect a successful load first.
	 */
	private LiveAllowances liveAllowances;
	/**
	 * Filled by showAppuser and put into the share link.
	 */
	private String phone;
	private TextView tvGoSignUp;
	private String station;
	private GetappUserPresenter getappUserPresenter;

	
	/**
	 * Runs timer messages on the main thread, so the countdown view can be touched safely. A 0
	 * redraws the remaining time and a 1 ends the countdown.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				tvCountDown.setText(DateUtils.formatTime(time));
			}else if(msg.what==1){
				addView();
				// Stops further ticks once the apply button is shown, so message 1 is not sent
				// again every second; a later countdown gets a new timer.
				timer.cancel();
				timer=null;
			}
			
		}
	};
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liveallowances);
		initView();
		// Must run before onResume, because it creates the presenter that onResume calls.
		getData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the state is fresh after returning from the apply, detail or
		// share screens.
		liveAllowancesPresenter.findLiveAllowancesByAppUserId(userId, station);
	}
	private void getData() {
		try {
			// Both values default to "" when nothing is stored. The "city" value is written by
			// LocationActivity when a station is picked.
			SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
			userId = sharedPreferences.getString("appUserId", "");
			station = sharedPreferences.getString("city", "");
			liveAllowancesPresenter = new GetLiveAllowancesPresenter(this);
			getappUserPresenter = new GetappUserPresenter(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		TextView mytext = (TextView) findViewById(R.id.mytext);
		ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
		mytext.setText("我的补贴");
		mytext.setVisibility(View.VISIBLE);
		leftImage.setVisibility(View.VISIBLE);
		leftImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		linTypeN = (LinearLayout) findViewById(R.id.linTypeN);
		rltType = (RelativeLayout) findViewById(R.id.rltType);
		ivfileUrl = (ImageView) findViewById(R.id.ivfileUrl);
		tvFactoryName = (TextView) findViewById(R.id.tvFactoryName);
		tvPositionName = (TextView) findViewById(R.id.tvPositionName);
		tvStartTime = (TextView) findViewById(R.id.tvStartTime);
		tvMoney = (TextView) findViewById(R.id.tvMoney);
		linFlag = (LinearLayout) findViewById(R.id.linFlag);
		tvSeeDetails = (TextView) findViewById(R.id.tvSeeDetails);
		tvSeeDetails.setOnClickListener(this);
		tvToRecommend = (TextView) findViewById(R.id.tvToRecommend);
		tvToRecommend.setOnClickListener(this);
	}

	public void start() {
		try{
			// The null check stops repeated calls from scheduling a second timer on the same
			// countdown.
			if(timer==null){
				timer=new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Each tick removes one second and redraws. For example, 2500 becomes 1500
						// and then 500, and the third tick sends message 1 because 500 is below
						// 1000.
						if(time>=1000){
							time=time-1000;
							handler.sendEmptyMessage(0);
						}else{
							handler.sendEmptyMessage(1);
						}
					}
				}, 0, 1000);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onGetSuccess(final LiveAllowances liveAllowances) {
		try {
			this.liveAllowances=liveAllowances;
			// Type 1 means the user has an allowance record to show. Any other type shows the
			// promotion panel that invites the user to sign up for a job.
			if(liveAllowances.getType()==1){
				
				rltType.setVisibility(View.VISIBLE);
				linTypeN.setVisibility(View.GONE);
				Glide.with(LiveAllowancesActivity.this)
						.load(liveAllowances.getFileUrl()).into(ivfileUrl);
				tvFactoryName.setText(liveAllowances.getFactoryName());
				tvPositionName.setText(liveAllowances.getPositionName());
				tvStartTime.setText("入职时间:"+DateUtils.reformatStringDate(liveAllowances.getStartTime()));
				tvMoney.setText(liveAllowances.getMoney()+"元");
				linFlag.setVisibility(View.VISIBLE);

				if(liveAllowances.getFlag()==0){//待申请，待提取，等等
					// Remaining wait is the start date pushed forward by term days, compared with
					// the server time in the record rather than the device clock. Zero or less
					// means the wait is over.
					long timeLeft=DateUtils.subDate(DateUtils.plusDay(liveAllowances.getTerm(), DateUtils.stringToDate(liveAllowances.getStartTime())),
							DateUtils.stringToDate(liveAllowances.getSystemTime()));
					if(timeLeft<=0){//还没申请
						addView();
					}else{
						layout_linflag = getLayoutInflater().inflate(R.layout.layout_linflag, null);
						tvCountDown = (TextView) layout_linflag.findViewById(R.id.tvCountDown);
						if(linFlag.getChildCount()>2){

						}
						// The container is cleared before adding, so each reload replaces the flag
						// panel instead of stacking another one.
						linFlag.removeAllViews();
						linFlag.addView(layout_linflag);
						// The value is positive in this branch, so abs leaves it as it is.
						time=Math.abs(timeLeft);
						tvCountDown.setText(DateUtils.formatTime(time));
						start();
					}
				}else if(liveAllowances.getFlag()==1){//待发放
					linFlag.removeAllViews();
					RelativeLayout view=
							(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_flag, null);
					TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
					tvMsg.setText("审核通过，将在7个工作日内发放");
					TextView tvType = (TextView) view.findViewById(R.id.tvType);
					tvType.setText("等待发放");
					linFlag.addView(view);
					findViewById(R.id.v).setVisibility(View.GONE);
					
				}else if(liveAllowances.getFlag()==2){//已领取
					findViewById(R.id.v).setVisibility(View.GONE);
					linFlag.removeAllViews();
					RelativeLayout view=
							(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_flag, null);
					TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
					tvMsg.setText("已成功打款，最迟24小时内到账\n请注意查收");
					TextView tvType = (TextView) view.findViewById(R.id.tvType);
					tvType.setText("已发放");
					linFlag.addView(view);
				}else if(liveAllowances.getFlag()==3){//未满入职天数
					findViewById(R.id.v).setVisibility(View.GONE);
					linFlag.removeAllViews();
					RelativeLayout view=
							(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_flag, null);
					TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
					tvMsg.setText("工作未满"+liveAllowances.getTerm()+"天");
					TextView tvType = (TextView) view.findViewById(R.id.tvType);
					tvType.setText("审核未通过");
					// Only this state colours the label red, to show the application was rejected.
					tvType.setTextColor(Color.parseColor("#ff5c5c"));
					linFlag.addView(view);
				}else if(liveAllowances.getFlag()==4){//待审核
					linFlag.removeAllViews();
					RelativeLayout view=
							(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_flag, null);
					TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
					tvMsg.setText("申请成功，我们正在为您审核");
					TextView tvType = (TextView) view.findViewById(R.id.tvType);
					tvType.setText("审核中");
					linFlag.addView(view);
					findViewById(R.id.v).setVisibility(View.GONE);
				}else if(liveAllowances.getFlag()==5){//审核通过
					linFlag.removeAllViews();
					RelativeLayout view=
							(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_flag, null);
					TextView tvMsg = (TextView) view.findViewById(R.id.tvMsg);
					tvMsg.setText("审核通过，将在7个工作日内发放");
					TextView tvType = (TextView) view.findViewById(R.id.tvType);
					tvType.setText("等待发放");
					linFlag.addView(view);
					findViewById(R.id.v).setVisibility(View.GONE);
				}
			}else{
				
				rltType.setVisibility(View.GONE);
				linTypeN.setVisibility(View.VISIBLE);
				
				TextView tvRemind = (TextView) findViewById(R.id.tvRemind);
				// The prefix before the factory name is exactly 9 characters, and "可以提取" adds 4
				// more. That is why the span offsets below use 9 and 13.
				tvRemind.setText("小蓝热推：现在入职"+liveAllowances.getFactoryName()+"可以提取"+
						liveAllowances.getMoney()+"元生活补贴，工资高福利好~快去看看吧~");
				SpannableStringBuilder style=new SpannableStringBuilder(tvRemind.getText().toString());
				ForegroundColorSpan blueSpan=
						new ForegroundColorSpan(0xff5c8cfb);
				ForegroundColorSpan greenSpan=
						new ForegroundColorSpan(0xff05d45d);
				//设置字体颜色：厂名和金额（含“元”）
				style.setSpan(blueSpan,9, 9+liveAllowances.getFactoryName().length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Covers the money plus the following "元". With a 4-character factory name and
				// money "500", the blue span is 9 to 13 and the green span is 17 to 21.
				style.setSpan(greenSpan,13+liveAllowances.getFactoryName().length(),
						13+liveAllowances.getFactoryName().length()+liveAllowances.getMoney().length()+1,
						Spanned.SPAN_INCLUSIVE_INCLUSIVE); 
				tvRemind.setText(style);
				tvGoSignUp = (TextView) findViewById(R.id.tvGoSignUp);
				tvGoSignUp.setOnClickListener(this);
			}

			// The details link appears only after a record loads, whichever branch was taken.
			tvSeeDetails.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void withdrawalsById(LiveAllowances liveAllowances) {
		try {
			if(liveAllowances.getFlag()==4){//待审核
				findViewById(R.id.v).setVisibility(View.GONE);
				TextView tvMsg = (TextView) findViewById(R.id.tvMsg);
				tvMsg.setVisibility(View.VISIBLE);
				tvMsg.setText("申请成功，我们正在为您审核");
				TextView tvType = (TextView) findViewById(R.id.tvType);
				tvType.setVisibility(View.VISIBLE);
				tvType.setText("审核中");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onFailed(String msg) {
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tvGoSignUp:
			Intent intent=new Intent(this, AllJobActivity.class);
			startActivity(intent);
			break;
		case R.id.tvSeeDetails:
			Intent intentLA=new Intent(this, LiveAllowanceDetailActivity.class);
			// Request code 13 leads back to onActivityResult.
			startActivityForResult(intentLA, 13);
			break;
		case R.id.tvToRecommend:
			// A logged-in user gets a share panel. A guest goes to registration with the
			// "showshare" extra.
			if(Constant.ISLOGIN){
				SharedPreferences sp=getSharedPreferences("test", MODE_PRIVATE);
				String appUserId = sp.getString("appUserId", "");
				// Loads the user; showAppuser sets phone and then opens the share.
				getappUserPresenter.getAppUser(appUserId);
			}else{
				Intent registerIntent=new Intent(this, RegisterActivity.class);
				registerIntent.putExtra("showshare", "showshare");
				startActivity(registerIntent);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Sets flag 1 on the cached record for any returning result, whatever the request or
		// result code. Only the model changes here; onResume then reloads and redraws the views.
		liveAllowances.setFlag(1);
	}
	/**
	 * Puts the apply button in place of whatever linFlag holds. It is reached when the wait is
	 * already over or when the countdown ends.
	 */
	public void  addView(){
		RelativeLayout view=
				(RelativeLayout)getLayoutInflater().inflate(R.layout.layout_linflag_apply, null);
		TextView tvApplyDrawals = (TextView) view.findViewById(R.id.tvApplyDrawals);
		if(linFlag.getChildCount()>2){

		}
		linFlag.removeAllViews();
		linFlag.addView(view);
		tvApplyDrawals.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyAllow();
			}
		});
	}
	public void applyAllow(){
		Intent intent = new Intent(LiveAllowancesActivity.this, WithdrawalsRecommendActivity.class);
		// Passes the id and money of the cached record to the withdrawal screen.
		intent.putExtra("liveAllowancesId", liveAllowances.getId());
		intent.putExtra("money", liveAllowances.getMoney());
		startActivity(intent);
	}

	@Override
	public void showAppuser(GetappUserModule msg) {
		phone=msg.getPhone();
		//去推荐
		showShare();
	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void showIntentError(String msg) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops timer ticks from posting to the handler after the screen is gone.
		if(timer!=null){
			timer.cancel();
		}
	}

	/**
	 * Builds the share panel. The title link, share URL and site URL all carry phone as a query
	 * parameter, so the referral points back to this user.
	 */
	private void showShare() {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle("蓝领通");
		// titleUrl跳转链接
		oks.setTitleUrl("https://www.jobpost.example:442/job-post-app/share/register?phone="+phone);
		// text是分享文本
		oks.setText("蓝领通");
		//imageUrl网络图片的url
		oks.setImageUrl("https://mmbiz.qlogo.cn/mmbiz_png/wTMpkXricD2jBnH4CzhLCe6kxbItJYC76IEeMT2PUMPuRiayv09iaghbYPNib1ib0Gf9TpUV5Q2UlWj5BwHlWN6WvKQ/0?wx_fmt=png");
		// url分享链接
		oks.setUrl("https://www.jobpost.example:442/job-post-app/share/register?phone="+phone);
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("https://www.jobpost.example:442/job-post-app/share/register?phone="+phone);
		// 启动分享GUI
		oks.show(this);
	}
}
