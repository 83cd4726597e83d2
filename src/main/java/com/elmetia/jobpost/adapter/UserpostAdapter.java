/*
 * Shows CurrentPostModule posts as yifabu_item rows with an avatar, name, time, title and picture
 * grid, and deletes a post once the user confirms in a dialog. The adapter is itself the
 * DeletepostView. A confirmed delete sets deleting, stores the row index in delPosition and asks
 * DeletepostPresenter to delete the post, using the app user id read from SharedPreferences.
 * showMsg then removes that row and redraws, while showError and showIntentError only end the
 * pending state. Because the dialog handler and these callbacks share deleting and delPosition,
 * only one delete is outstanding at a time.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.DeletepostPresenter;
import com.elmetia.jobpost.util.MyGridView;
import com.elmetia.jobpost.view.DeletepostView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserpostAdapter extends BaseAdapter implements DeletepostView, View.OnClickListener {
    private List<CurrentPostModule> datas = new ArrayList<>();
    /**
     * Reassigned at the start of each getView, so it names the record bound most recently, not any
     * particular row.
     */
    private CurrentPostModule co;
    private Context mContext;
    private ClickListener clickListener;
    /**
     * Built in getView each time a row view is inflated, always with this adapter as its view; the
     * confirm handler uses whichever one was built last.
     */
    private DeletepostPresenter presenter;
    private int delPosition;//要删除数目的index
    /**
     * True from a confirmed delete until its answer, success or failure.
     */
    private boolean deleting;
    private int clickItem;

    /**
     * mContext stays null here, yet getView, the dialogs and SharedPreferences all need it.
     */
    public UserpostAdapter() {
        datas = new ArrayList<>();
    }

    public UserpostAdapter(List<CurrentPostModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public void setDatas(List<CurrentPostModule> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        co = (CurrentPostModule) getItem(position);
        if (co != null) {
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yifabu_item, null);
                presenter = new DeletepostPresenter(this);
                holder.iv_yanzhishequicon = (ImageView) convertView.findViewById(R.id.iv_yanzhishequicon);
                holder.tv_yanzhishequname = (TextView) convertView.findViewById(R.id.tv_yanzhishequname);
                holder.tv_yanzhishequtime = (TextView) convertView.findViewById(R.id.tv_yanzhishequtime);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.gridview_commen = (MyGridView) convertView.findViewById(R.id.gridview_commen);
                holder.tv_zanicon = (TextView) convertView.findViewById(R.id.tv_zanicon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // An empty or null head URL falls back to the default avatar background, clearing what a
            // recycled row showed or was loading.
            if (!TextUtils.isEmpty(co.getHeadFileUrl())) {
                Picasso.with(mContext).load(co.getHeadFileUrl()).into(holder.iv_yanzhishequicon);
            } else {
                Picasso.with(mContext).cancelRequest(holder.iv_yanzhishequicon);
                holder.iv_yanzhishequicon.setImageDrawable(null);
                holder.iv_yanzhishequicon.setBackgroundResource(R.drawable.morentouxiang);
            }
            holder.tv_zanicon.setTag(position);
            // The anonymous listener set further down replaces this one, so a click on this view
            // opens the confirmation dialog.
            holder.tv_zanicon.setOnClickListener(this);
            if (!TextUtils.isEmpty(co.getCommunityFileUrl())) {
                if (co.getCommunityFileUrl().length() > 0) {
                    // Splits the URL text on commas, so "a.jpg,b.jpg" gives two entries;
                    // Arrays.asList returns a fixed-size list backed by the array.
                    String[] files = co.getCommunityFileUrl().split(",");
                    List<String> strArray = Arrays.asList(files);
                    // A new grid adapter is built on every bind, so the grid always matches the
                    // record now shown.
                    GridViewShowPicAdapter gridViewShowPicAdapter = new GridViewShowPicAdapter(mContext, strArray);
                    holder.gridview_commen.setAdapter(gridViewShowPicAdapter);
                }
            } else {
                // A recycled row drops the pictures of the post it showed before.
                holder.gridview_commen.setAdapter(null);
            }
            holder.tv_yanzhishequname.setText(co.getUsername());
            holder.tv_yanzhishequtime.setText(co.getCreateTime());
            holder.tv_title.setText(co.getTitle());
            // Captures the bind-time position through the final parameter, so the dialog and the
            // request refer to the row as it was when bound.
            holder.tv_zanicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No request is sent unless the confirm button of this warning dialog is
                    // pressed.
                    SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitleText("确定要删除？");
                    pDialog.setConfirmText("删除");
                    pDialog.setCancelText("取消");
                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismiss();
                            // While a delete is pending another is not sent, so delPosition still
                            // names its row when the server answers.
                            if (deleting) {
                                return;
                            }
                            deleting = true;
                            delPosition = position;//记录要删除的index
                            // The user id is read from the private "test" preferences and falls
                            // back to an empty string when the key is absent.
                            SharedPreferences sp = mContext.getSharedPreferences("test", Context.MODE_PRIVATE);
                            String appUserId = sp.getString("appUserId", "");
                            // Sends the id of the record at the captured position; the answer
                            // comes back through showMsg, showError or showIntentError.
                            presenter.deletepost(appUserId, datas.get(position).getId());
                        }
                    });
                    pDialog.show();
                }
            });
        }
        return convertView;
    }

    /**
     * This view ignores presenter injection and progress events; it works through the presenter it
     * builds itself in getView.
     */
    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }

    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    /**
     * Taken as the success answer to a delete: msg is ignored, a confirmation dialog is shown, the
     * pending flag is cleared and the row at delPosition is dropped. For example, with three posts
     * and delPosition 1, the list shrinks to two and the former third post moves to index 1.
     */
    @Override
    public void showMsg(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText("删除成功!");
        dialog.setContentText("你的帖子已被删除!");
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(null);
        dialog.show();
        deleting = false;
        datas.remove(delPosition);
        notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // A failed request only ends the pending state, and the row stays in the list.
        deleting = false;
    }

    @Override
    public void showIntentError(String msg) {
        deleting = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                return;
        }
    }

    public interface ClickListener {
        void onClick(int itemId);
    }

    /**
     * Child views are found once per inflated row and reused for recycled rows through the view
     * tag.
     */
    private static class ViewHolder {
        ImageView iv_yanzhishequicon;
        TextView tv_yanzhishequname;
        TextView tv_yanzhishequtime;
        TextView tv_title;
        TextView tv_zanicon;
        MyGridView gridview_commen;

    }
}
