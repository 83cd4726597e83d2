/*
 * Collects bank card details (holder name, bank, branch, card number and holder ID number) and
 * sends them with the stored user id to AddBankCardPresenter. The confirm button first requires
 * all five fields to be non-blank after trimming; otherwise it toasts the first empty one. It then
 * tests the ID number format before calling the presenter. Results return through the
 * AddBankcardView callbacks: showMsg shows a success toast and closes the screen.
 */
package com.elmetia.jobpost.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AddBankCardPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.AddBankcardView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class AddCardActivity extends RetrofitActivity implements AddBankcardView,View.OnClickListener{
    private TextView mytext,tv_bank_sure;
    private ImageView leftImage;
    private AddBankCardPresenter presenter;
    private EditText et_bank_name,et_bank_bank1,et_bank_bank2,et_bank_num,et_bank_idnum;//持卡人姓名，开户银行，开户支行，银行卡号，持卡人身份证号
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_addcard);
        // The presenter gets this activity as its view, so its outcome arrives later through
        // showMsg or the two error callbacks below.
        presenter=new AddBankCardPresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource( R.color.colorPrimary);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView)findViewById(R.id.leftImage);
        mytext.setText("银行卡");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        et_bank_name=(EditText)findViewById(R.id.et_bank_name);
        et_bank_bank1=(EditText)findViewById(R.id.et_bank_bank1);
        et_bank_bank2=(EditText)findViewById(R.id.et_bank_bank2);
        et_bank_num=(EditText)findViewById(R.id.et_bank_num);
        et_bank_idnum=(EditText)findViewById(R.id.et_bank_idnum);
        tv_bank_sure=(TextView)findViewById(R.id.tv_bank_sure);
        tv_bank_sure.setOnClickListener(this);
    }

    /**
     * Returns true when the string matches any of four 11-digit patterns: one general, and three
     * grouped by carrier as their comments mark. For example, a number starting 138 passes the
     * general pattern through 3[0-9] and the second through 3[4-9].
     */
    private static boolean isMobile(String mobiles) {
        String num1 = "^1(3[0-9]|4[57]|5[0-35-9]|7[0135678]|8[0-9])\\d{8}$";// 验证手机号
        String num2="^1(3[4-9]|4[7]|5[0-27-9]|7[08]|8[2-478])\\d{8}$";//移动
        String num3="^1(3[0-2]|4[5]|5[56]|7[0156]|8[56])\\d{8}$";//联通
        String num4="^1(3[3]|4[9]|53|7[037]|8[019])\\d{8}$";//电信

        // TextUtils.isEmpty treats both null and "" as empty, so matches is never called on null
        // here.
        if (TextUtils.isEmpty(mobiles)) return false;
        else if(mobiles.matches(num1)||mobiles.matches(num2)||mobiles.matches(num3)||mobiles.matches(num4)) return true;
        else return false;
    }
    /**
     * Accepts exactly 15 digits, or 17 digits followed by a digit, X or x. String.matches must
     * cover the whole input, so an 18-character value ending in X passes and a 16-digit value
     * fails. Only length and character form are checked, not any check digit. text must be
     * non-null.
     */
    public boolean personIdValidation(String text) {
        String regx = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        String errorInfo = "Format Error!";
        boolean flag=true;

        if(!text.matches(regx)){
            flag=false;
            System.out.println(errorInfo);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_bank_sure://确认
                // A field holding only spaces counts as empty, because each value is trimmed
                // before the emptiness test.
                if (!TextUtils.isEmpty(et_bank_name.getText().toString().trim())&&!TextUtils.isEmpty(et_bank_bank1.getText().toString().trim())&&!TextUtils.isEmpty(et_bank_bank2.getText().toString().trim())
                        &&!TextUtils.isEmpty(et_bank_num.getText().toString().trim())&&!TextUtils.isEmpty(et_bank_idnum.getText().toString().trim())){
                    //判断身份证号是否合法
                    if (!personIdValidation(et_bank_idnum.getText().toString())){
                        ToastUtil.makeText("身份证号不合法，请重新输入！");
                        return;
                    }
                    // The user id comes from the private "test" preferences; when the key is
                    // absent the empty default is what gets sent.
                    SharedPreferences shares = getSharedPreferences("test", MODE_PRIVATE);
                    String appUserId = shares.getString("appUserId","");
                    // Every form value is trimmed again here, so surrounding spaces never reach
                    // the presenter.
                    presenter.addbankcard(appUserId,et_bank_name.getText().toString().trim(),et_bank_bank1.getText().toString().trim()
                            ,et_bank_bank2.getText().toString().trim(),et_bank_num.getText().toString().trim(),et_bank_idnum.getText().toString().trim());
                }else{
                    // The checks run in form order and stop at the first empty field, so one tap
                    // shows at most one toast.
                    if (TextUtils.isEmpty(et_bank_name.getText().toString().trim())){
                        Toast.makeText(AddCardActivity.this, "持卡人姓名不能为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (TextUtils.isEmpty(et_bank_bank1.getText().toString().trim())){
                        Toast.makeText(AddCardActivity.this, "开户银行不能为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (TextUtils.isEmpty(et_bank_bank2.getText().toString().trim())){
                        Toast.makeText(AddCardActivity.this, "开户支行不能为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }else if (TextUtils.isEmpty(et_bank_num.getText().toString().trim())){
                        Toast.makeText(AddCardActivity.this, "银行卡号不能为空！", Toast.LENGTH_SHORT).show();
                        return;
                    }else if(TextUtils.isEmpty(et_bank_idnum.getText().toString().trim())){
                        Toast.makeText(AddCardActivity.this, "持卡人身份证不能为空！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // The message from the presenter is not shown; a fixed success text appears and the screen
        // closes, returning to the previous screen.
        ToastUtil.makeText("添加银行卡成功");
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }
}
