/*
 * Robolectric tests of the live-allowance screens against the seeded server, using MoneyTest's
 * helpers to start screens from intents, read view text and fill in the withdrawal form. The first
 * test walks an application from the allowance screen through the withdrawal form: it rejects a
 * missing card and a wrong code before it accepts. It then checks the server flag, the status
 * shown on reopening and the history list after a refresh. The second test covers a user with no
 * allowance in another city, whose screen offers signing up and sharing a recommendation.
 */
package com.elmetia.jobpost;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elmetia.jobpost.activity.AllJobActivity;
import com.elmetia.jobpost.activity.LiveAllowanceDetailActivity;
import com.elmetia.jobpost.activity.LiveAllowancesActivity;
import com.elmetia.jobpost.activity.WithdrawalsRecommendActivity;
import com.elmetia.jobpost.activity.WithdrawalsSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.elmetia.jobpost.MoneyTest.next;
import static com.elmetia.jobpost.MoneyTest.open;
import static com.elmetia.jobpost.MoneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live allowances: applying for one whose term is over, its history, the sign-up prompt and the
 * recommendation share.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAllowancesTest extends ServerTestBase {
    @Test
    public void applyingMovesTheAllowanceToReview() throws Exception {
        login("u1", "13800000001", "张伟");
        LiveAllowancesActivity live = open(LiveAllowancesActivity.class, null);
        // tvApplyDrawals is absent until the allowance data has arrived, so its presence marks the
        // load.
        await(() -> live.findViewById(R.id.tvApplyDrawals) != null);
        assertEquals("500元", text(live, R.id.tvMoney));
        live.findViewById(R.id.tvApplyDrawals).performClick();
        // The apply screen is started from the tap's intent, which carries the 500 shown.
        WithdrawalsRecommendActivity apply = open(WithdrawalsRecommendActivity.class, next(live));
        assertEquals("500", text(apply, R.id.tv_yuan));
        MoneyTest.typeCode(apply, "13800000001");
        apply.findViewById(R.id.tv_confrim).performClick();
        // The phone code is filled in but no card has been picked, so the form stops at the card
        // check.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        MoneyTest.pickCard(apply);
        String code = text(apply, R.id.et_code);
        ((EditText) apply.findViewById(R.id.et_code)).setText(code + "9");
        apply.findViewById(R.id.tv_confrim).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.et_code)).setText(code);
        apply.findViewById(R.id.tv_confrim).performClick();
        await(apply::isFinishing);
        assertEquals(WithdrawalsSuccessActivity.class.getName(), next(apply).getComponent().getClassName());
        // Flag 4 on allowance la2 is the state the reopened screen shows as 审核中.
        assertEquals(4, server.find("liveAllowances", "id", "la2").get("flag").getAsInt());
        LiveAllowancesActivity again = open(LiveAllowancesActivity.class, null);
        await(() -> again.findViewById(R.id.tvType) != null);
        assertEquals("审核中", text(again, R.id.tvType));

        LiveAllowanceDetailActivity history = open(LiveAllowanceDetailActivity.class, null);
        ListView list = history.findViewById(R.id.lvDetail);
        await(() -> list.getAdapter().getCount() == 2);
        // A pull to refresh clears the rows; the list lays out before page 1 comes back.
        HomeTest.drag(history.findViewById(R.id.srl_common), 300);
        // The refresh has cleared the rows; requestLayout and layout make the list run the pass it
        // would run on screen before page 1 is back, and the list must still end with exactly two
        // rows.
        list.requestLayout();
        list.layout(0, 0, 480, 800);
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("审核中", text(list, 0, R.id.tvFlag));
        assertEquals("已发放", text(list, 1, R.id.tvFlag));
    }

    @Test
    public void withoutAllowanceSignUpPromptAndRecommendShareWithPhone() throws Exception {
        login("u2", "13800000002", "李娜");
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putString("city", "上海").commit();
        LiveAllowancesActivity live = open(LiveAllowancesActivity.class, null);
        await(() -> live.findViewById(R.id.linTypeN).getVisibility() == View.VISIBLE);
        assertTrue(text(live, R.id.tvRemind).contains("上海通达物流有限公司可以提取800元"));
        live.findViewById(R.id.tvGoSignUp).performClick();
        assertEquals(AllJobActivity.class.getName(), next(live).getComponent().getClassName());
        live.findViewById(R.id.tvToRecommend).performClick();
        // The share may launch after the tap returns, so the wait peeks without consuming the
        // intent.
        await(() -> shadowOf(live).peekNextStartedActivity() != null);
        // The launched intent is a chooser; the share itself is wrapped in its EXTRA_INTENT.
        Intent share = next(live).getParcelableExtra(Intent.EXTRA_INTENT);
        // The register link ends with the logged-in user's phone.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("register?phone=13800000002"));
    }
}
