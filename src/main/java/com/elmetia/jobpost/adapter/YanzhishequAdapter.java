/*
 * Renders each community topic as a list row, inflating a fresh row layout on every getView call
 * and filling in the avatar, title, author, time, like count, picture grid and comment list. Taps
 * on a commenter's name, on a reply target's name or on the comment icon each open CommentActivity
 * with the topic id plus different extras. A like tap sends the stored user id and topic id to
 * DroplaudPresenter. The presenter answers through this adapter's DropLaudView methods, and
 * showMsg passes that on to the owner's IpushZanCallback. The holder and module fields are
 * overwritten on each getView call, so they only reflect the row built last.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.CommentActivity;
import com.elmetia.jobpost.module.CommunityModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.ninegridview.CustomImageView;
import com.elmetia.jobpost.ninegridview.ImageBean;
import com.elmetia.jobpost.ninegridview.NineGridlayout;
import com.elmetia.jobpost.ninegridview.ScreenTools;
import com.elmetia.jobpost.presenter.DroplaudPresenter;
import com.elmetia.jobpost.util.CommentListTextView;
import com.elmetia.jobpost.util.MyGridView;
import com.elmetia.jobpost.util.MyListView;
import com.elmetia.jobpost.view.DropLaudView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YanzhishequAdapter extends BaseAdapter implements DropLaudView,View.OnClickListener{



    /**
     * Set in getView to the holder of the row built most recently.
     */
    ViewHolder finalHolder;
    private Context mContext;
    private ViewHolder holder; //里面加载数据的容器
    private CommunityModule module;
    boolean isClick = false;
    private List<CommunityModule> list = new ArrayList<>();
    private IpushZanCallback ipushZanCallback;

    /**
     * The presenter is bound to this adapter as its view, so like results come back to showMsg,
     * showError and the other view methods below.
     */
    private DroplaudPresenter droplaudPresenter = new DroplaudPresenter(this);
    /**
     * The list is kept by reference. Click handlers index it by row position when the tap happens,
     * not when the row was built.
     */
    public YanzhishequAdapter(List<CommunityModule> list,Context mContext,IpushZanCallback ipushZanCallback) {
        super();
        this.list = list;
        this.mContext = mContext;
        this.ipushZanCallback = ipushZanCallback;

    }

    /**
     * Implemented by the owner. success() runs whenever the like presenter calls showMsg.
     */
    public interface IpushZanCallback {

        void success();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position is final so the listeners created below can look up list.get(po) when they
     * fire. The row is inflated anew on each call, and convertView is not reused.
     */
    @Override
    public View getView(final int po, View convertView, ViewGroup parent) {
        holder = null;
        module = (CommunityModule) getItem(po);
           holder = new ViewHolder();
           // 初始化view
           convertView = View.inflate(mContext, R.layout.yanzhishequ_item, null);

           holder.iv_yanzhishequicon = (ImageView) convertView.findViewById(R.id.iv_yanzhishequicon);
           holder.tv_comm_title= (TextView) convertView.findViewById(R.id.tv_comm_title);//话题标题
           holder.tv_yanzhishequname = (TextView) convertView.findViewById(R.id.tv_yanzhishequname);
           holder.tv_yanzhitime = (TextView) convertView.findViewById(R.id.tv_yanzhitime);
           holder.rl_zan = (RelativeLayout) convertView.findViewById(R.id.rl_zan);
            holder.tv_zannumber = (TextView) convertView.findViewById(R.id.tv_zannumber); //赞的人数
           holder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun); //评论图标
     holder.gridview_commen= (MyGridView) convertView.findViewById(R.id.gridview_commen);
    holder.commentlist= (CommentListTextView) convertView.findViewById(R.id.commentlist);

           finalHolder = holder;

        if(module != null ){
           // Only a value of 1 marks the like area as selected. Other values leave the freshly
           // inflated row in its default state.
           if(module.getIsLaud() == 1){
               holder.rl_zan.setSelected(true);//如果为1就选中点赞的状态
           }
           holder.commentlist.setNameColor(Color.parseColor("#3971F2"));
           holder.commentlist.setCommentColor(Color.parseColor("#333333"));
           holder.commentlist.setTalkStr("回复");
           holder.commentlist.setTalkColor(Color.parseColor("#333333"));

           // Only comments with a non-empty fromUsername are kept. The setters return the same
           // bean, which is added as is. For example, three comments with one lacking a sender
           // show as two.
           List<CommunityModule.CommentListBean> mCommentInfos = new ArrayList<>();
           // getCommentList() must not be null here, since size() is called on it directly.
           if(module.getCommentList().size() > 0){
               holder.commentlist.setVisibility(View.VISIBLE);
               for (int i = 0;i < module.getCommentList().size();i++){
                   CommunityModule.CommentListBean commentListBean = module.getCommentList().get(i);
                   String fromUsername = commentListBean.getFromUsername();
                   String toUsername = commentListBean.getToUsername();
                   String context = commentListBean.getContext();
                   if(!TextUtils.isEmpty(fromUsername) && !TextUtils.isEmpty(toUsername)){
                       mCommentInfos.add(commentListBean.setContext(context)
                               .setFromUsername(fromUsername)
                               .setToUsername(toUsername));
                   }else if(!TextUtils.isEmpty(fromUsername) && TextUtils.isEmpty(toUsername)){
                       mCommentInfos.add(commentListBean.setContext(context)
                               .setFromUsername(fromUsername));
                   }

               }

               // setData is only reached when there is at least one raw comment. An empty list
               // hides the comment view instead.
               holder.commentlist.setData(mCommentInfos);
           }else {
               holder.commentlist.setVisibility(View.GONE);
           }
           // Name taps open the comment screen for this topic. A sender tap passes fromuserid with
           // marker fromuserid1 = "1". A reply-target tap passes touserid with marker touserid1 =
           // "2".
           holder.commentlist.setonCommentListener(new CommentListTextView.onCommentListener() {
               @Override
               public void onNickNameClick(int position, CommunityModule.CommentListBean mInfo) {
                   System.out.println("this is community ID:"+list.get(po).getId());
                   Intent intent = new Intent(mContext,CommentActivity.class);
                   intent.putExtra("communityId",list.get(po).getId()); //话题的id
                   intent.putExtra("fromuserid",mInfo.getFromUserId());//评论人的id
                   intent.putExtra("fromuserid1","1"); //从评论区点击人到评论界面
                   mContext.startActivity(intent);
            }
               @Override
               public void onToNickNameClick(int position, CommunityModule.CommentListBean mInfo) {
                   System.out.println("this is community ID:"+list.get(po).getId());
                   Intent intent = new Intent(mContext,CommentActivity.class);
                   intent.putExtra("touserid",mInfo.getToUserId()); //被评论人的id
                   intent.putExtra("communityId",list.get(po).getId()); //话题的id
                   intent.putExtra("touserid1","2"); //从评论区点击被评论人到评论界面
                   mContext.startActivity(intent);
               }

               @Override
               public void onCommentItemClick(int position, CommunityModule.CommentListBean mInfo) {

               }

               @Override
               public void onOtherClick() {

               }
           });
           // A null or empty avatar URL shows the default avatar as the background. Otherwise
           // Picasso loads the URL into the image view.
           if(TextUtils.isEmpty(module.getHeadFileUrl()) || module.getHeadFileUrl().length() <= 0){
               holder.iv_yanzhishequicon.setBackgroundResource(R.drawable.morentouxiang);
           }else{
               Picasso.with(mContext).load(module.getHeadFileUrl()).into(holder.iv_yanzhishequicon);
           }
           // The file URL field holds comma-separated addresses, e.g. "a.jpg,b.jpg" gives a
           // two-item grid. With no URLs the freshly inflated grid is left without an adapter.
           if (!TextUtils.isEmpty(module.getCommunityFileUrl()) && module.getCommunityFileUrl().length()>0) {
                String[] files = module.getCommunityFileUrl().split(",");
               List<String> strArray = Arrays.asList(files);
               GridViewShowPicAdapter gridViewShowPicAdapter = new GridViewShowPicAdapter(mContext, strArray);
               holder.gridview_commen.setAdapter(gridViewShowPicAdapter);
           }
              holder.tv_comm_title.setText(module.getTitle());
              holder.tv_yanzhishequname.setText(module.getUsername());
              holder.tv_yanzhitime.setText(module.getCreateTime());
              // The like count is wrapped in parentheses, e.g. 5 shows as "(5)".
              holder.tv_zannumber.setText("(" + module.getCount() + ")");
              // The adapter itself handles the comment icon click. The tag stores the row position
              // that onClick reads back.
              holder.tv_pinglun.setOnClickListener(this);

              holder.tv_pinglun.setTag(po);
              holder.rl_zan.setOnClickListener(new View.OnClickListener() {//点赞点击事件
                  @Override
                  public void onClick(View v) {
                      // The user id comes from the "test" preferences file under key "appUserId",
                      // and defaults to an empty string.
                      String appUserId =
                              mContext.getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
                      droplaudPresenter.dropLaud(appUserId,list.get(po).getId());
                  }
              });
        }
        return convertView;
    }

    /**
     * Sizes a single image to fit within a square whose side is the screen width minus 80dp,
     * keeping the aspect ratio. For example, with a 840px limit and a 400×800 bean whose converted
     * height exceeds 840, the height becomes 840 and the width becomes 840*400/800 = 420 (integer
     * division).
     */
    private void handlerOneImage(ViewHolder holder, ImageBean imageBean) {
        ScreenTools screentools = ScreenTools.instance(mContext);
        int widthAndHeight = screentools.getScreenWidth() - screentools.dip2px(80);

        int imgWidth = screentools.dip2px(imageBean.getWidth());
        int imgHeight = screentools.dip2px(imageBean.getHeight());

        // Portrait or square images are capped by height, and landscape images by width. Images
        // already inside the limit keep their converted size.
        if (imageBean.getWidth() <= imageBean.getHeight()) {
            if (imgHeight > widthAndHeight) {
                imgHeight = widthAndHeight;
                imgWidth = widthAndHeight * imageBean.getWidth() / imageBean.getHeight();
            }
        } else {
            if (imgWidth > widthAndHeight) {
                imgWidth = widthAndHeight;
                imgHeight = widthAndHeight * imageBean.getHeight() / imageBean.getWidth();
            }
        }

        ViewGroup.LayoutParams layoutParams = holder.ivOne.getLayoutParams();
        layoutParams.height = imgHeight;
        layoutParams.width = imgWidth;
        holder.ivOne.setLayoutParams(layoutParams);
        holder.ivOne.setClickable(true);
        holder.ivOne.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.ivOne.setImageUrl(imageBean.getUrl());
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

    /**
     * Any message from the presenter counts as success. Its text is ignored, and the owner's
     * callback is notified.
     */
    @Override
    public void showMsg(String msg) {
        ipushZanCallback.success();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    /**
     * Only the comment icon is handled. Its tag is the row position set in getView, and the extra
     * commentButton = "0" opens the comment screen from the button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pinglun://点击评论进入评论页面
                int POSITON= (int) v.getTag();
                Intent intent = new Intent(mContext,CommentActivity.class);
                intent.putExtra("communityId",list.get(POSITON).getId()); //话题的id
              intent.putExtra("commentButton","0");
                mContext.startActivity(intent);
              break;
            default:
                break;
        }
    }

    /**
     * Holds a row's child views. getView fills the views it uses, and handlerOneImage reads ivOne.
     */
    private static class ViewHolder {
            ImageView iv_yanzhishequicon;
         TextView tv_yanzhishequname;
        TextView tv_yanzhitime;
        TextView tv_pinglun;
        RelativeLayout rl_zan;
        TextView  tv_zannumber;
        MyGridView gridview_commen;
        MyListView lv_comment;
        TextView tv_content_pinglun;
          TextView tv_comm_title;//话题的标题
        TextView tv_name_pinglun;
          CustomImageView ivOne;
          NineGridlayout ivMore;
        CommentListTextView commentlist;
    }
}
