/*
 * Lists the user's bank cards with the bank name and a masked number, plus a delete button on each
 * row. The adapter also serves as the DeleteBankcardView: a delete tap reads the stored user id
 * and sends it with the card id to DeleteBankCardPresenter. On success, showMsg shows a toast and
 * finishes the hosting Activity instead of removing the row. The progress, error and presenter
 * callbacks do nothing.
 */
package com.elmetia.jobpost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.BankCardModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.DeleteBankCardPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.DeleteBankcardView;

import java.util.ArrayList;
import java.util.List;

public class BankcardAdapter extends BaseAdapter implements DeleteBankcardView,View.OnClickListener{

    private List<BankCardModule> list = new ArrayList<BankCardModule>();
    private Context mContext;
    /**
     * Holds the item most recently bound in getView. onClick does not use it and looks up the
     * tapped card by the button's tag instead.
     */
    private BankCardModule module;
    /**
     * Created in getView when a row is first inflated. A delete button exists only on inflated
     * rows, so it is set before onClick can run.
     */
    private DeleteBankCardPresenter presenter;

    public BankcardAdapter(List<BankCardModule> list,Context mContext) {
        this.list=list;
        this.mContext=mContext;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        module = (BankCardModule) getItem(position);

        if (module!=null){
            ViewHolder holder;
            if (convertView == null){
                holder=new ViewHolder();
                convertView=View.inflate(mContext, R.layout.yinhangka_item,null);
                presenter=new DeleteBankCardPresenter(this);
                holder.tv_yinhangkaname= (TextView) convertView.findViewById(R.id.tv_yinhangkaname);
                holder.tv_yinhangkanum= (TextView) convertView.findViewById(R.id.tv_yinhangkanum);
                holder.tv_yinhangkadelete= (TextView) convertView.findViewById(R.id.tv_yinhangkadelete);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder) convertView.getTag();
            }
            // One listener serves every row, so the position is stored on the button. A recycled
            // row has its tag overwritten with the new position.
            holder.tv_yinhangkadelete.setTag(position);
            holder.tv_yinhangkadelete.setOnClickListener(this);
            holder.tv_yinhangkaname.setText(module.getOpeningBank());
            // Keeps only the last four digits. For example, "12345678" is shown as "**** **** ****
            // 5678". The number needs at least four characters, or substring throws.
            holder.tv_yinhangkanum.setText("**** **** **** "+module.getBankNumber().substring(module.getBankNumber().length()-4));
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_yinhangkadelete:
                // Reads the user id from the "test" preferences under "appUserId", with an empty
                // string when it is absent.
                SharedPreferences sp = mContext.getSharedPreferences("test", Context.MODE_PRIVATE);
                String loginUserId=sp.getString("appUserId","");
                BankCardModule clicked = (BankCardModule) getItem((Integer) v.getTag());
                presenter.deletebankcard(loginUserId,clicked.getId());
                break;
        }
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
    public void showMsg(String msg) {
        // The message from the presenter is not shown; the toast text is fixed. mContext must be
        // an Activity, since it is cast before finish is called.
        ToastUtil.makeText("删除成功");
        ((Activity)mContext).finish();
    }
    private static class ViewHolder{
        TextView tv_yinhangkaname;
        TextView tv_yinhangkanum;
        TextView tv_yinhangkadelete;

    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showIntentError(String type) {

    }
}
