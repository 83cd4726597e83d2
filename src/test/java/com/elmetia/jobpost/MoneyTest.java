/*
 * Walks the wallet screens a user meets, under Robolectric against the test server: purse balance
 * and links, trade and salary records, adding and deleting bank cards, withdrawing with an SMS
 * code, and opening red packets. open, text and next drive screens, and balance reads
 * platformMoney straight from the server's purses row, so money checks compare before and after
 * values as BigDecimal. A withdrawal needs pickCard and then typeCode before the amount is typed,
 * because those fill the card and code fields that confirming submits.
 */
package com.elmetia.jobpost;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.activity.AddCardActivity;
import com.elmetia.jobpost.activity.BankcardActivity;
import com.elmetia.jobpost.activity.MypurseActivity;
import com.elmetia.jobpost.activity.OpenPacActivity;
import com.elmetia.jobpost.activity.ReceiveMoneyActivity;
import com.elmetia.jobpost.activity.TranctionRecordActivity;
import com.elmetia.jobpost.activity.WelfarePacketActivity;
import com.elmetia.jobpost.activity.WithdrawalsActivity;
import com.elmetia.jobpost.activity.WithdrawalsSuccessActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Money as a user runs it: purse, records and salary slips, bank cards, withdrawal, red packets.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends ServerTestBase {
    /**
     * setup runs onCreate, onStart and onResume before the activity is returned, so views and
     * their first requests are in place; a null intent is handed to Robolectric as given.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A missing id makes findViewById return null, and the cast then fails with a
     * NullPointerException, so a wrong id shows up at once.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds row views without a convertView, so values can be read even when the ListView has not
     * laid out any children.
     */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, so successive calls return
     * successive starts and null once the queue is empty.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The balance comes from the server's stored value, not from screen text, so display
     * formatting does not affect comparisons.
     */
    static BigDecimal balance(String appUserId) {
        return server.find("purses", "appUserId", appUserId).get("platformMoney").getAsBigDecimal();
    }

    /** Picks the list's first card through BankcardActivity, as a tap on rl_chose_bank starts it. */
    static void pickCard(Activity activity) throws Exception {
        activity.findViewById(R.id.rl_chose_bank).performClick();
        Intent pick = next(activity);
        BankcardActivity cards = open(BankcardActivity.class, pick);
        ListView list = cards.findViewById(R.id.lv_yinhangkaicon);
        await(() -> list.getAdapter() != null);
        // A click on row 0 with no view selects the first card, and BankcardActivity stores its
        // result intent.
        list.performItemClick(null, 0, 0);
        // The two activities were built separately, so the card screen's result is handed to the
        // withdrawing screen by hand under the request intent it started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
    }

    /** Asks for an SMS code and types the one the server made. */
    static void typeCode(Activity activity, String phone) throws Exception {
        // Clearing any earlier code first makes the wait below succeed only for a code issued by
        // this click, not a leftover one.
        server.smsCodes.remove(phone);
        activity.findViewById(R.id.tv_getcode).performClick();
        await(() -> server.smsCodes.containsKey(phone));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.smsCodes.get(phone));
    }

    @Test
    public void purseShowsBalanceAndTotalsAndLinks() throws Exception {
        login("u2", "13800000002", "李娜");
        MypurseActivity purse = open(MypurseActivity.class, new Intent().putExtra("phone", "13800000002"));
        // u2's balance shows as 20.00 once the purse load has come back.
        await(() -> text(purse, R.id.tv_platfommoney).equals("20.00"));
        assertEquals("0.00", text(purse, R.id.tv_moneysum1));
        purse.findViewById(R.id.tv_my_purse_jiaoyijilu).performClick();
        assertEquals(TranctionRecordActivity.class.getName(), next(purse).getComponent().getClassName());
        purse.findViewById(R.id.tv_url).performClick();
        assertEquals("https://h5.example/purse/usage", next(purse).getStringExtra("url"));
        purse.findViewById(R.id.tv_mypurse_pingtaibitixian).performClick();
        // The withdrawal link starts its screen with a mostYuan extra of "0" for this user.
        assertEquals("0", next(purse).getStringExtra("mostYuan"));
    }

    @Test
    public void recordsShowTradesAndSalarySlips() throws Exception {
        login("u2", "13800000002", "李娜");
        TranctionRecordActivity records = open(TranctionRecordActivity.class, null);
        ListView trades = records.findViewById(R.id.lv_tranctionrecord);
        ListView salary = records.findViewById(R.id.lv_salary);
        // Both lists load on their own; the wait ends only when the trades list has its one row
        // and the salary list has an adapter.
        await(() -> trades.getAdapter().getCount() == 1 && salary.getAdapter() != null);
        assertEquals("兑换雨伞", text(trades, 0, R.id.tv_type_trantion));
        // Trade amounts show as a signed double string such as -10.0, not the two-decimal form of
        // the balance.
        assertEquals("-10.0", text(trades, 0, R.id.tv_money_tranction));
        assertEquals("￥4350.50", text(salary, 0, R.id.tv_wagein));
        assertEquals("2024-04-10", text(salary, 1, R.id.tv_time_salary));
    }

    @Test
    public void bankCardsAddRefuseAndDelete() throws Exception {
        login("u1", "13800000001", "张伟");
        AddCardActivity add = open(AddCardActivity.class, null);
        // With every field empty, the first check to fail is the holder's name, and its toast
        // appears before anything is sent.
        add.findViewById(R.id.tv_bank_sure).performClick();
        assertEquals("持卡人姓名不能为空！", ShadowToast.getTextOfLatestToast());
        // fields and values are parallel arrays: the value at index i goes into the EditText with
        // id fields[i].
        int[] fields = {R.id.et_bank_name, R.id.et_bank_bank1, R.id.et_bank_bank2, R.id.et_bank_num, R.id.et_bank_idnum};
        String[] values = {"张伟", "工商银行", "园区支行", "6222020000005678", "32050119900101"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        add.findViewById(R.id.tv_bank_sure).performClick();
        // A 14-digit id number fails validation; after it is replaced by 18 characters ending in
        // X, the card is saved and the screen finishes.
        assertEquals("身份证号不合法，请重新输入！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_bank_idnum)).setText("32050119900101123X");
        add.findViewById(R.id.tv_bank_sure).performClick();
        await(add::isFinishing);
        // Two cards after this one was added means one was already in the table.
        assertEquals(2, server.table("bankCards").size());

        BankcardActivity cards = open(BankcardActivity.class, null);
        ListView list = cards.findViewById(R.id.lv_yinhangkaicon);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Card numbers are masked down to their last four digits, so 6222020000005678 shows as
        // **** **** **** 5678.
        assertEquals("**** **** **** 5678", text(list, 1, R.id.tv_yinhangkanum));
        // Deleting the second row's card finishes the list screen and leaves one card in the
        // table.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_yinhangkadelete).performClick();
        await(cards::isFinishing);
        assertEquals(1, server.table("bankCards").size());
    }

    @Test
    public void withdrawalOverBalanceRefusedThenWithdrawn() throws Exception {
        login("u1", "13800000001", "张伟");
        BigDecimal before = balance("u1");
        WithdrawalsActivity withdraw = open(WithdrawalsActivity.class, new Intent().putExtra("phone", "13800000001"));
        pickCard(withdraw);
        // The chosen card shows as bank name plus full number in brackets.
        assertEquals("中国银行(6216600010001234)", text(withdraw, R.id.tv_bank));
        typeCode(withdraw, "13800000001");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10000");
        withdraw.findViewById(R.id.tv_confrim).performClick();
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        withdraw.findViewById(R.id.tv_confrim).performClick();
        await(withdraw::isFinishing);
        // After the withdrawal the first started intent is the success screen and the second is a
        // chooser; a third call finds the queue empty.
        WithdrawalsSuccessActivity success = open(WithdrawalsSuccessActivity.class, next(withdraw));
        assertEquals(Intent.ACTION_CHOOSER, next(withdraw).getAction());
        assertNull(next(withdraw));
        assertEquals("100", text(success, R.id.tv_money));
        assertEquals("中国银行(6216600010001234)", text(success, R.id.tv_bank));
        // BigDecimal equals also compares scale, and before minus 100 keeps before's scale, so the
        // stored balance must come back with the same number of decimals, e.g. 120.00 to 20.00.
        assertEquals(before.subtract(new BigDecimal(100)), balance("u1"));

        TranctionRecordActivity records = open(TranctionRecordActivity.class, null);
        ListView trades = records.findViewById(R.id.lv_tranctionrecord);
        // The newest trade is listed first: the withdrawal, shown as -100.0.
        await(() -> trades.getAdapter().getCount() > 0);
        assertEquals("提现", text(trades, 0, R.id.tv_type_trantion));
        assertEquals("-100.0", text(trades, 0, R.id.tv_money_tranction));
    }

    @Test
    public void openingARedPacketAddsItToTheBalance() throws Exception {
        login("u1", "13800000001", "张伟");
        BigDecimal before = balance("u1");
        WelfarePacketActivity packets = open(WelfarePacketActivity.class, null);
        ListView list = packets.findViewById(R.id.lv_redpacket);
        await(() -> list.getAdapter() != null);
        // The first packet starts out unclaimed.
        assertEquals("未领取", text(list, 0, R.id.open));
        list.performItemClick(null, 0, 0);
        // Tapping the row opens a dialog; tapping rl_openmoney in it shows the amount, 1.50.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_openmoney).performClick();
        assertEquals("1.50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_getmoney)).getText().toString());
        await(() -> text(list, 0, R.id.open).equals("已领取"));
        // add keeps the larger of the two scales, so a balance of 100.00 plus 1.5 gives 101.50 and
        // must match the stored value exactly.
        assertEquals(before.add(new BigDecimal("1.5")), balance("u1"));
        // The newest entry in the server's trades table records the packet.
        JsonElement last = server.table("trades").get(server.table("trades").size() - 1);
        assertEquals("签到红包", last.getAsJsonObject().get("title").getAsString());

        ReceiveMoneyActivity receive = open(ReceiveMoneyActivity.class, null);
        receive.findViewById(R.id.rl_receivemoney).performClick();
        assertEquals(OpenPacActivity.class.getName(), next(receive).getComponent().getClassName());
        receive.findViewById(R.id.iv_close_clickpac).performClick();
        // Asserted without await: closing finishes the screen within the click itself.
        assertTrue(receive.isFinishing());
    }
}
