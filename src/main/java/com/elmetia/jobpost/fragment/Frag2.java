package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.ApplicationsRecordActivity;
import com.elmetia.jobpost.activity.DeliveryResultActivity;
import com.elmetia.jobpost.activity.SystemNotificationActivity;
import com.elmetia.jobpost.adapter.ConversationListAdapterEx;
import com.elmetia.jobpost.adapter.MessageAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.CornerNumModule;
import com.elmetia.jobpost.module.GetappUserModule;
import com.elmetia.jobpost.module.MessageModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.CornerNumPresenter;
import com.elmetia.jobpost.presenter.GetappUserPresenter;
import com.elmetia.jobpost.view.CornerNumView;
import com.elmetia.jobpost.view.GetappUserView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation screen built on the chat library's conversation fragment. It shows three fixed
 * entry rows with count badges, plus a list of private chats. Each chat row is only added after
 * the sender's profile comes back from the user lookup.
 */
public class Frag2 extends ConversationFragment implements GetappUserView,CornerNumView,View.OnClickListener,RongIMClient.OnReceiveMessageListener{
    private TextView mytext;
    private RelativeLayout ll_shenqingjilu,ll_toudijieguo,ll_xitongtongzhi;
    private TextView tv_applynum,tv_deliverynum,tv_systemnotifinum;
    private CornerNumPresenter presenter;
    private GetappUserPresenter getappUserPresenter;
    public MessageAdapter adapter;
    private ListView lv_message;
    /**
     * Rows backing the chat list. MessageAdapter is built over this same list, so changes here
     * show up after notifyDataSetChanged.
     */
    private List<MessageModule> list=new ArrayList<>();
    /**
     * Raw conversations collected from every getConversationList call. showAppuser scans them to
     * match a returned profile to its conversation. Entries are appended and never removed, so a
     * sender can appear here more than once.
     */
    List<Conversation> conList = new ArrayList<Conversation>();
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The chat library asks for its list adapter through this hook. Returning the custom
        // adapter swaps out the default row rendering.
        return new ConversationListAdapterEx(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag2,container,false);
        presenter=new CornerNumPresenter(this);
        mytext=(TextView) view.findViewById(R.id.mytext);
        mytext.setText("消息");
        mytext.setVisibility(View.VISIBLE);
        ll_shenqingjilu=(RelativeLayout) view.findViewById(R.id.ll_shenqingjilu);
        ll_shenqingjilu.setOnClickListener(this);
        ll_toudijieguo=(RelativeLayout)view.findViewById(R.id.ll_toudijieguo);
        ll_toudijieguo.setOnClickListener(this);
        ll_xitongtongzhi=(RelativeLayout) view.findViewById(R.id.ll_xitongtongzhi);
        ll_xitongtongzhi.setOnClickListener(this);
        lv_message=(ListView) view.findViewById(R.id.lv_message);
        lv_message.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_message.setDividerHeight(1);
        getappUserPresenter=new GetappUserPresenter(this);
        //获得会话列表
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations!=null){
                    for (Conversation sation : conversations) {
                        conList.add(sation);
                        // The other user of the chat, whoever sent its latest message.
                        getappUserPresenter.getAppUser(sation.getTargetId());

                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // The adapter wraps the shared list, which is still empty here. Rows arrive later through
        // showAppuser, which calls notifyDataSetChanged.
        adapter=new MessageAdapter(list,getActivity());
        lv_message.setAdapter(adapter);
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from adapter.list rather than this fragment's list, so position must index
                // the adapter's own data.
                MessageModule module=adapter.list.get(position);
                // Marks the row read locally before opening the chat, so the badge clears on
                // return without another fetch.
                module.setUnReadCount(0);
                module.setRead(true);
                RongIM.getInstance().startPrivateChat(
                        getActivity(), module.getSenderUserId(),module.getSenderUserName());
                adapter.notifyDataSetChanged();
            }
        });


        tv_applynum=(TextView) view.findViewById(R.id.tv_applynum);
        tv_deliverynum=(TextView) view.findViewById(R.id.tv_deliverynum);
        tv_systemnotifinum=(TextView) view.findViewById(R.id.tv_systemnotifinum);

        return view;
    }

    public void UpdateReceivedNum() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The "test" preferences file holds the logged-in user id. An empty id means no badge
        // counts are requested, and the badges keep whatever state they had.
        SharedPreferences preferences=getActivity().getSharedPreferences("test", getActivity().MODE_PRIVATE);
        String appUserId=preferences.getString("appUserId","");
        if (!TextUtils.isEmpty(appUserId)){
            presenter.cornernum(appUserId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_shenqingjilu://申请记录
                startActivity(new Intent(App.getApp(),ApplicationsRecordActivity.class));
                break;
            case R.id.ll_toudijieguo://投递结果
                // Hides the delivery-count badge when the delivery-result row is tapped. The badge
                // comes back only when the next shownum call reports a count above zero.
                tv_deliverynum.setVisibility(View.GONE);
                startActivity(new Intent(App.getApp(), DeliveryResultActivity.class));
                break;
            case R.id.ll_xitongtongzhi://系统通知
                startActivity(new Intent(App.getApp(), SystemNotificationActivity.class));
                break;
        }

    }

    /**
     * 收到消息
     * */
    @Override
    public boolean onReceived(Message message, int left) {
        System.out.println("===============收到消息");

        // Returning false lets other registered receive listeners see the same message. The left
        // argument is the number of messages still queued in this delivery batch.
        adapter.addData(message,left);
        return false;
    }

    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }

    @Override
    public void shownum(CornerNumModule modules) {
        if (modules.getApplicationRecord()>0&&modules.getApplicationRecord()<=9){
            tv_applynum.setVisibility(View.VISIBLE);
            tv_applynum.setBackgroundResource(R.drawable.home_prompting1);
            tv_applynum.setText(modules.getApplicationRecord()+"");
        }else if (modules.getApplicationRecord()>9&&modules.getApplicationRecord()<=99){
            tv_applynum.setVisibility(View.VISIBLE);
            tv_applynum.setBackgroundResource(R.drawable.home_prompting2);
            tv_applynum.setText(modules.getApplicationRecord()+"");
        }else if (modules.getApplicationRecord()>99){
            tv_applynum.setVisibility(View.VISIBLE);
            tv_applynum.setBackgroundResource(R.drawable.home_prompting3);
            tv_applynum.setText("99+");
        }else{
            tv_applynum.setVisibility(View.GONE);
        }

        // Like the apply badge, the 1..9 branch sets the small background, so a badge that last
        // showed 10+ takes its small shape again when the count drops to, say, 3.
        if (modules.getDeliveryMessage()>0&&modules.getDeliveryMessage()<=9){
            tv_deliverynum.setVisibility(View.VISIBLE);
            tv_deliverynum.setBackgroundResource(R.drawable.home_prompting1);
            tv_deliverynum.setText(modules.getDeliveryMessage()+"");
        }else if (modules.getDeliveryMessage()>9&&modules.getDeliveryMessage()<=99){
            tv_deliverynum.setVisibility(View.VISIBLE);
            tv_deliverynum.setBackgroundResource(R.drawable.home_prompting2);
            tv_deliverynum.setText(modules.getDeliveryMessage()+"");
        }else if (modules.getDeliveryMessage()>99){
            tv_deliverynum.setVisibility(View.VISIBLE);
            tv_deliverynum.setBackgroundResource(R.drawable.home_prompting3);
            tv_deliverynum.setText("99+");
        }else{
            tv_deliverynum.setVisibility(View.GONE);
        }

        if (modules.getSystemMessage()>0&&modules.getSystemMessage()<=9){
            tv_systemnotifinum.setVisibility(View.VISIBLE);
            tv_systemnotifinum.setBackgroundResource(R.drawable.home_prompting1);
            tv_systemnotifinum.setText(modules.getSystemMessage()+"");
        }else if (modules.getSystemMessage()>9&&modules.getSystemMessage()<=99){
            tv_systemnotifinum.setVisibility(View.VISIBLE);
            tv_systemnotifinum.setBackgroundResource(R.drawable.home_prompting2);
            tv_systemnotifinum.setText(modules.getSystemMessage()+"");
        }else if (modules.getSystemMessage()>99){
            tv_systemnotifinum.setVisibility(View.VISIBLE);
            tv_systemnotifinum.setBackgroundResource(R.drawable.home_prompting3);
            tv_systemnotifinum.setText("99+");
        }else{
            tv_systemnotifinum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppuser(GetappUserModule msg) {

        for (Conversation sation : conList) {
            System.out.println("感觉好像没走一样========================sation::::::"+sation.getSenderUserName()+"==="+sation.getSenderUserId());
            if (sation.getTargetId().equalsIgnoreCase(msg.getId())){
                MessageModule messageMod=new MessageModule();
                messageMod.setContent(sation.getLatestMessage());
                messageMod.setConversationType(sation.getConversationType());
                messageMod.setMessageId(sation.getLatestMessageId());
                messageMod.setObjectName(sation.getObjectName());
                messageMod.setReceivedStatus(sation.getReceivedStatus());
                messageMod.setReceivedTime(sation.getReceivedTime());
                messageMod.setTargetId(sation.getTargetId());
                messageMod.setSenderUserId(sation.getTargetId());
                messageMod.setSentTime(sation.getSentTime());
                messageMod.setSentStatus(sation.getSentStatus());
                messageMod.setUnReadCount(sation.getUnreadMessageCount());
                messageMod.setSenderUserId(sation.getTargetId());
                messageMod.setSenderUserName(msg.getRealname());
                messageMod.setFileUrl(msg.getFileUrl());
                System.out.println("00000================="+list.size());
                // De-duplicates by sender id, ignoring case. The first row built for a sender
                // wins, and later matches for that sender are dropped even if they are newer.
                if (list.size()==0){
                    list.add(messageMod);
                }else {
                    boolean hasRow=false;
                    for (MessageModule messae:list) {
                        System.out.println("1111111::::::::::::"+messae.getSenderUserName()+"========"+messageMod.getSenderUserName());
                        if(messae.getSenderUserId().equalsIgnoreCase(messageMod.getSenderUserId())){

                            hasRow=true;
                        }
                    }
                    if (!hasRow){
                        System.out.println("==========2222添加");
                        list.add(messageMod);
                    }
                }
                System.out.println("感觉好像没走一样========================setSenderUserName::::::"+msg.getRealname());
            }
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Bumps the unread count on every existing row from this sender. Only when no row matches does
     * it reload conversations so the new sender's profile can be looked up and added.
     */
    public void addNewMessage(Message message){
        boolean hasRow=false;
        for (MessageModule messae:list){
            if (messae.getSenderUserId().equalsIgnoreCase(message.getSenderUserId())){
                System.out.println("============unreadcount::"+messae.getUnReadCount());
                messae.setUnReadCount(messae.getUnReadCount()+1);
                hasRow=true;
            }
        }
        if (!hasRow){
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    if (conversations!=null){
                        for (Conversation sation : conversations) {

                            // The callback may run after the view is gone, so the null checks
                            // guard against missing fields. Reloaded conversations are appended to
                            // conList again, and the duplicate check in showAppuser keeps repeated
                            // senders out of the list.
                            if (conList!=null&&getappUserPresenter!=null){
                                conList.add(sation);
                                getappUserPresenter.getAppUser(sation.getTargetId());
                            }

                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
    @Override
    public void onDestroy() {
        // Swallows exceptions thrown by the superclass teardown so that destroying the fragment
        // does not crash the app.
        try
        {
            super.onDestroy();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
