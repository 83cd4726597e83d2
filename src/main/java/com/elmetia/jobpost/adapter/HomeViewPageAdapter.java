/*
 * Supplies the pages of the home screen's banner pager from a list of carousel entries.
 * instantiateItem inflates a page, loads the entry's image with Picasso and adds the page to the
 * container, and destroyItem removes it again. isViewFromObject can compare by identity because
 * the page view itself is the key object. Tapping a banner logs a Baidu statistics event and opens
 * WebviewActivity on the entry's link.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.WebviewActivity;
import com.elmetia.jobpost.module.CarouselFigureModule;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页顶部图片轮播的adapter
 *
 */
public class HomeViewPageAdapter extends PagerAdapter {

    private Context mContext;
    List<CarouselFigureModule> modules;
    /**
     * Prefix of the statistics event id; the click handler appends the one-based page number, so
     * page 0 logs "homeBanner_1".
     */
    String event_id="homeBanner_";

    public HomeViewPageAdapter(Context context, List<CarouselFigureModule> list) {
        this.mContext = context;
        this.modules = list;
    }

    @Override
    public int getCount() {
        //获取个数
        return modules.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       // The object is the page view returned by instantiateItem, so removing it undoes the add
       // made there.
       container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View rl_view_pager = LayoutInflater.from(mContext).inflate(R.layout.view_pager_item, container, false);
//坐标id找到对应的控件
      final   ImageView adImageView = (ImageView) rl_view_pager.findViewById(R.id.view_item);

         Picasso.with(mContext).load(modules.get(position).getFileUrl()).into(adImageView);

          //图片的点击事件
        adImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //百度统计 首页轮播图
                StatService.onEvent(mContext, event_id+(position+1),"首页轮播图"+(position+1));
                // The web view activity receives the entry's url and a type of 1 as extras.
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("url", modules.get(position).getUrl());
                intent.putExtra("type", 1);
                mContext.startActivity(intent);

            }
        });

        //把布局添加到容器
        container.addView(rl_view_pager,0);

        return rl_view_pager;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);

    }





}
