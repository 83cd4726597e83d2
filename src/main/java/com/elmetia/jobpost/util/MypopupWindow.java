/*
 * A full-width drop-down PopupWindow that lists fixed welfare-requirement options for the Activity
 * that creates it. The constructor inflates the popup layout and sets its size, focus, outside
 * touch and white background. It then finds two TextViews in the host Activity and fills the list.
 * showPopupWindow toggles the window: it either shows it under an anchor and selects both
 * TextViews, or dismisses it and deselects them.
 */
package com.elmetia.jobpost.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.PopupAdapter;

import java.util.ArrayList;
import java.util.List;

//自定义popwindow下拉列表选择要求
public class MypopupWindow extends PopupWindow {

  private Context context;
  private List<String> paths;
  private ListView lv_pop;
  private boolean popupHidden = true;
  /**
   * Both TextViews are looked up in the host Activity's layout, not in the popup's. If either id
   * is missing there, showPopupWindow throws NullPointerException.
   */
  private final TextView tv_fuliyaoqiu1;
  private final TextView tv_fuliyaoqiu2;
  private View contentView;

  public MypopupWindow(Activity context) {
    this.context = context;

    // 获取自定义布局文件popupwindow.xml的视图
    contentView = ((LayoutInflater) context.getSystemService(
        context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null);

    context.getWindowManager().getDefaultDisplay().getHeight();
    context.getWindowManager().getDefaultDisplay().getWidth();
    // 设置PopupWindow的View
    this.setContentView(contentView);
    // 设置PopupWindow弹出窗体的宽度
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置PopupWindow弹出窗体的高度
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // 设置PopupWindow弹出窗体可点击
    this.setFocusable(true);
    this.setOutsideTouchable(true);

    // 刷新状态
    this.update();
    // 实例化一个ColorDrawable颜色为白色
    ColorDrawable dw = new ColorDrawable(Color.parseColor("#ffffff"));
    // 设置PopupWindow弹出窗体的背景
    this.setBackgroundDrawable(dw);

    tv_fuliyaoqiu1 = (TextView) context.findViewById(R.id.tv_fuliyaoqiu1);
    tv_fuliyaoqiu2 = (TextView) context.findViewById(R.id.tv_fuliyaoqiu2);

    initData();
  }

  // 对数据进行初始化
  private void initData() {
    paths = new ArrayList<>();
    paths.add("不限");
    paths.add("在岗奖励");
    paths.add("工作餐");
    paths.add("员工宿舍");
    paths.add("厂区班车");
    paths.add("员工福利");
    paths.add("加班补贴");

    /**
     * 对popupWindow中的listview进行初始化
     */
    lv_pop = (ListView) contentView.findViewById(R.id.lv_pop_path);
    lv_pop.setAdapter(new PopupAdapter(paths, context));

    lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {
        // The clicked item view becomes the anchor. Because the window is already showing at this
        // point, the call dismisses it and clears the selection, and the chosen position is not
        // stored.
        showPopupWindow(view);
      }
    });
  }

  // 显示或隐藏popupWindow
  public void showPopupWindow(View parent) {
    if (!this.isShowing()) {
      // 以下拉方式显示popupwindow
      this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
      tv_fuliyaoqiu1.setSelected(true);
      tv_fuliyaoqiu2.setSelected(true);
      popupHidden = false;
    } else {
      this.dismiss();
      tv_fuliyaoqiu1.setSelected(false);
      tv_fuliyaoqiu2.setSelected(false);
      popupHidden = true;
    }
  }
}
