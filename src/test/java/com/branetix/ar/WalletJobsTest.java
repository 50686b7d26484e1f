/*
 * Exercises the wallet flows against the test server: showing the balance, recharging through
 * Alipay or WeChat, withdrawing to a bank card or an Alipay account behind the pay password,
 * locking after wrong passwords, binding a bank card, and setting, changing or resetting the pay
 * password. Whatever state a test needs is put into the server before the app opens, either
 * through server helpers or through call, which hits the server's HTTP endpoints the way another
 * client would. The static helpers wrap view lookup, taps and password entry, and most of them
 * drain the main looper so the UI has reacted before the next assertion. settle and waitUntil
 * cover the gap while the background requests are answered.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.branetix.ar.activity.AccountDetailActivity;
import com.branetix.ar.activity.AreaActivity;
import com.branetix.ar.activity.BalancePayActivity;
import com.branetix.ar.activity.BankCardDetailActivity;
import com.branetix.ar.activity.BaseWebActivity;
import com.branetix.ar.activity.BindBankCardActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.MyRechargeActivity;
import com.branetix.ar.activity.MyRechargeResultActivity;
import com.branetix.ar.activity.MyWalletActivity;
import com.branetix.ar.activity.MyWithdrawActivity;
import com.branetix.ar.activity.MyWithdrawResultAcitivity;
import com.branetix.ar.activity.SelectBankOfDepositActivity;
import com.branetix.ar.activity.SetBalancePswActivity;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.dialog.CustomDialog;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;
import com.branetix.ar.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class WalletJobsTest extends AppTestBase {
    /**
     * The seeded merchant's id; it keys the balance, the pay password and the bound card on the
     * server.
     */
    private static final String MID = "333353";
    /**
     * The last four digits, 0128, are what the masked displays later in this file show.
     */
    private static final String CARD = "6222021234567890128";

    /** Logged in as the seeded merchant, the user tab with the row rowId tapped. */
    private MainActivity userTab(int rowId) {
        login(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only clicks; the caller takes whichever screen the row starts with next.
        click(main, rowId);
        return main;
    }

    private MyWalletActivity openWallet() {
        MyWalletActivity wallet = next(userTab(R.id.rl_my_center_my_wallet_icon_view), MyWalletActivity.class);
        // Waits for the ¥ prefix, which the tests treat as the sign that the balance answer has
        // arrived.
        waitUntil(() -> text(wallet, R.id.my_wallet_balance_text).startsWith("¥"));
        return wallet;
    }

    /** The wallet's withdraw screen, once its pages have loaded the bound card (or found none). */
    private static MyWithdrawActivity openWithdraw(MyWalletActivity wallet) {
        click(wallet, R.id.my_withdraw_btn);
        MyWithdrawActivity withdraw = next(wallet, MyWithdrawActivity.class);
        // Waits out the progress dialog the withdraw screen shows while it loads its first data.
        settle();
        return withdraw;
    }

    /** Waits until the last dialog shown (a screen's progress dialog) is gone. */
    private static void settle() {
        // The dialog is captured before waiting, so the call needs one to have been shown already,
        // and a dialog shown afterwards is not waited on.
        Dialog latest = ShadowDialog.getLatestDialog();
        waitUntil(() -> !latest.isShowing());
    }

    /** The withdraw screen's page (0 bank card, 1 Alipay). */
    private static View page(MyWithdrawActivity withdraw, int index) {
        ViewPager pager = withdraw.findViewById(R.id.withdraw_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view so ids anywhere in the window are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        // performClick returns true only when a click listener ran, so a tap on a disabled or
        // listener-less view fails here; the idle then runs whatever the click posted.
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Filling the grid is what makes the screen act on the password; the idle lets the work it
     * posts run before the caller goes on.
     */
    private static void enter(Activity activity, int gridId, String password) {
        ((GridPasswordView) activity.findViewById(gridId)).setPassword(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Confirms the showing notice dialog, which must say message. */
    private static void confirm(String message) {
        // Takes the first CustomDialog still showing; get() throws when there is none, which fails
        // the test.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CustomDialog && d.isShowing()).findFirst().get();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.base_ui_dialog_message));
        tap(dialog.getWindow().getDecorView(), R.id.base_ui_dialog_positive);
    }

    /** Calls the server as the user's other device would (state set up before the app opens). */
    private String call(String path, String query) throws Exception {
        try (InputStream in = new URL(server.url() + path + "?" + query).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private void setUpPayPasswordAndBalance(String money) throws Exception {
        // An earning from the account to itself is how the balance is seeded; 12.50 later shows as
        // ¥12.50.
        server.addEarning(MID, MID, money);
        // Sets the pay password to 123456 on the server, so the app finds one already set when it
        // opens.
        call("api/app/user.ashx", "action=SetPayPwd&mid=" + MID + "&paypwd=123456");
    }

    @Test
    public void walletShowsBalanceDetailPageAndButtons() {
        server.addEarning(MID, MID, "12.50");
        MyWalletActivity wallet = openWallet();
        assertEquals("¥12.50", text(wallet, R.id.my_wallet_balance_text));
        click(wallet, R.id.base_ui_right_button);
        BaseWebActivity web = next(wallet, BaseWebActivity.class);
        // The detail page's address ends with the account id, which is how the page knows whose
        // entries to show.
        assertTrue(web.getIntent().getStringExtra("web_url").endsWith("mingxi.htm?id=" + MID));
        click(wallet, R.id.my_imedia_recharge_btn);
        // The recharge screen shows the same balance with a trailing unit rather than the ¥
        // prefix.
        assertEquals("12.50元", text(next(wallet, MyRechargeActivity.class), R.id.recharge_balance_text));
        click(wallet, R.id.my_withdraw_btn);
        MyWithdrawActivity withdraw = next(wallet, MyWithdrawActivity.class);
        assertEquals("12.50元", text(page(withdraw, 0), R.id.available_widthdraw_text));
        // With no pay password set, the withdraw screen shows a notice, and confirming it opens
        // the password screen with type 0.
        confirm("请先设置支付密码");
        assertEquals(0, next(withdraw, SetBalancePswActivity.class).getIntent().getIntExtra("type", -1));
        // The withdraw screen's own loading dialog has to close before the test ends.
        settle();
    }

    @Test
    public void rechargePaidByAlipayShowsResultAndBalanceGrows() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.my_imedia_recharge_btn);
        MyRechargeActivity recharge = next(wallet, MyRechargeActivity.class);
        type(recharge, R.id.recharge_money_text, "0.05");
        // 0.05 is below the 0.1 minimum, so the screen only shows a toast and starts nothing.
        click(recharge, R.id.imedia_recharge_btn);
        assertEquals("充值金额0.1元及以上", toast());

        type(recharge, R.id.recharge_money_text, "20");
        // Only the next payment is marked paid, so later payments in the same run fail again.
        PayTask.markNextPaid(); // Alipay pays the next payment, this recharge...
        click(recharge, R.id.imedia_recharge_btn);
        // The result screen starts after the payment answer arrives; peek leaves it in place so
        // next can still take it.
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        MyRechargeResultActivity result = next(recharge, MyRechargeResultActivity.class);
        String orno = text(result, R.id.tv_pay_result_no);
        // Recharge order numbers start with CZ; the number is kept to send the payment notice for
        // that same order.
        assertTrue(orno.startsWith("CZ"));
        assertEquals("20.00元", text(result, R.id.tv_pay_result_money));
        // The recharge screen shows the new balance at once, while the server credits it only on
        // the notice two lines down.
        assertEquals("20.00元", text(recharge, R.id.recharge_balance_text));
        server.markPaid(orno); // Alipay's notice to the server
        assertEquals("20.00", server.balance(MID));
    }

    @Test
    public void rechargeUnpaidByAlipayOrWeChatFails() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.my_imedia_recharge_btn);
        MyRechargeActivity recharge = next(wallet, MyRechargeActivity.class);
        type(recharge, R.id.recharge_money_text, "5");
        // No payment was marked, so the Alipay attempt fails; settle waits for its dialog to
        // close.
        click(recharge, R.id.imedia_recharge_btn);
        settle();
        // Switches to WeChat, which cannot start here, so the attempt ends with a toast and no new
        // screen.
        click(recharge, R.id.wx_check_layout);
        click(recharge, R.id.imedia_recharge_btn);
        waitUntil(() -> "微信支付启动失败，请确认已安装微信".equals(toast()));
        // getNextStartedActivity takes the started intent, so null proves neither failed payment
        // opened the result screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("0.00元", text(recharge, R.id.recharge_balance_text));
    }

    @Test
    public void withdrawToBoundCardWithPayPasswordLowersBalance() throws Exception {
        setUpPayPasswordAndBalance("100.00");
        // Binds CARD on the server before the app opens; the holder's name and the bank are sent
        // URL-encoded.
        call("api/UserInfo/UserInfo.ashx", "action=BindBankCard&type=set&memloginid=" + MID + "&realname=%E5%BC%A0%E4%B8%89"
                + "&bankcarnumber=" + CARD + "&accountbank=%E4%B8%AD%E5%9B%BD%E9%93%B6%E8%A1%8C");
        MyWalletActivity wallet = openWallet();
        MyWithdrawActivity withdraw = openWithdraw(wallet);
        View bankPage = page(withdraw, 0);
        // The bank page shows only the card's last four digits once its card request has been
        // answered.
        waitUntil(() -> text(bankPage, R.id.widthdraw_bank_card_no).equals("尾号(0128)"));
        type(bankPage, R.id.widthdraw_money_text, "30");
        tap(bankPage, R.id.imedia_withdraw_btn);
        BalancePayActivity pay = next(withdraw, BalancePayActivity.class);
        enter(pay, R.id.gpv_balance_pay_paw, "123456");
        // The result screen is started by the withdrawal's answer, so the test waits for it
        // without consuming it.
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        MyWithdrawResultAcitivity result = next(withdraw, MyWithdrawResultAcitivity.class);
        assertEquals("******0128(中国银行)", text(result, R.id.tv_witgdraw_result_account));
        assertEquals("30.00元", text(result, R.id.tv_witgdraw_result_money));
        // 100.00 minus 30 leaves 70.00 on the server and in the wallet; the page's available
        // amount uses one decimal place, 70.0.
        assertEquals("70.00", server.balance(MID));
        assertEquals("¥70.00", text(wallet, R.id.my_wallet_balance_text));
        assertEquals("70.0元", text(bankPage, R.id.available_widthdraw_text));
    }

    /** From a decimal balance: what is left shows as it is, and all of it can then be withdrawn. */
    @Test
    public void withdrawPartOfADecimalBalanceThenAllThatIsLeft() throws Exception {
        // 20.30 minus 10.10 leaves 10.20, which the page shows as 10.2; the all-amount link then
        // fills in that whole remainder.
        setUpPayPasswordAndBalance("20.30");
        MyWithdrawActivity withdraw = openWithdraw(openWallet());
        View alipayPage = page(withdraw, 1);
        type(alipayPage, R.id.wx_number_text, "13900000000");
        type(alipayPage, R.id.widthdraw_money_text, "10.10");
        tap(alipayPage, R.id.imedia_withdraw_btn);
        enter(next(withdraw, BalancePayActivity.class), R.id.gpv_balance_pay_paw, "123456");
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        next(withdraw, MyWithdrawResultAcitivity.class);
        assertEquals("10.2元", text(alipayPage, R.id.available_widthdraw_text));

        tap(alipayPage, R.id.all_widthdraw_text);
        tap(alipayPage, R.id.imedia_withdraw_btn);
        enter(next(withdraw, BalancePayActivity.class), R.id.gpv_balance_pay_paw, "123456");
        // Withdrawing everything that is left brings the server balance to exactly 0.00.
        waitUntil(() -> "0.00".equals(server.balance(MID)));
    }

    /** The withdraw screen left while its withdrawal is on its way: the answer finds no screen, the money goes. */
    @Test
    public void withdrawScreenLeftBeforeTheAnswer() throws Exception {
        setUpPayPasswordAndBalance("100.00");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.my_withdraw_btn);
        // Built through a controller from the started intent so the test can drive this screen's
        // lifecycle to destroy.
        ActivityController<MyWithdrawActivity> withdraw = Robolectric.buildActivity(MyWithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        settle();
        View alipayPage = page(withdraw.get(), 1);
        type(alipayPage, R.id.wx_number_text, "13900000000");
        type(alipayPage, R.id.widthdraw_money_text, "30");
        tap(alipayPage, R.id.imedia_withdraw_btn);
        BalancePayActivity pay = next(withdraw.get(), BalancePayActivity.class);
        // The order of steps matters: enter the password while holding the server's lock, wait for
        // the server thread, let the password check finish, then, locked again, wait for the pay
        // screen to finish and destroy the withdraw screen, so the withdrawal's answer arrives
        // after its screen is gone.
        synchronized (server) { // the server slow
            enter(pay, R.id.gpv_balance_pay_paw, "123456");
            waitUntil(() -> threadRunning(StubServer.class.getName()));
        }
        while (threadRunning(StubServer.class.getName())) Thread.sleep(10); // the password checked
        synchronized (server) {
            waitUntil(pay::isFinishing); // the withdrawal goes out and waits
            withdraw.pause().stop().destroy();
        }
        Throwable[] crash = {null};
        // Any uncaught exception on this thread is stored in crash instead of ending the run; the
        // handler is cleared in finally and crash is checked last.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // what would end the app
        try {
            // The money still goes: 100.00 minus 30 leaves 70.00 even though the screen that asked
            // is destroyed.
            waitUntil(() -> "70.00".equals(server.balance(MID)));
            long end = System.currentTimeMillis() + 500; // time enough for the answer to come back
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
    }

    @Test
    public void withdrawChecksAmountAndBoundCard() throws Exception {
        setUpPayPasswordAndBalance("20.00");
        MyWalletActivity wallet = openWallet();
        MyWithdrawActivity withdraw = openWithdraw(wallet);
        View alipayPage = page(withdraw, 1);
        // With the fields empty the button is not clickable, so it is checked directly; tap would
        // fail its assertion.
        assertFalse(alipayPage.findViewById(R.id.imedia_withdraw_btn).isClickable());
        type(alipayPage, R.id.widthdraw_money_text, "30");
        // Checks run in order: a missing Alipay account is reported first, and only then the 30
        // that exceeds the 20.00 balance.
        tap(alipayPage, R.id.imedia_withdraw_btn);
        assertEquals("请输入支付宝账号", toast());
        type(alipayPage, R.id.wx_number_text, "13900000000");
        tap(alipayPage, R.id.imedia_withdraw_btn);
        assertEquals("提现金额不可大于可提现金额.", toast());

        View bankPage = page(withdraw, 0);
        // 15 is within the balance, but with no card bound the notice appears, and confirming it
        // opens the binding screen.
        type(bankPage, R.id.widthdraw_money_text, "15");
        tap(bankPage, R.id.imedia_withdraw_btn);
        confirm("请先绑定银行卡");
        next(withdraw, BindBankCardActivity.class);
    }

    @Test
    public void wrongPayPasswordCountsTriesThenLocks() throws Exception {
        setUpPayPasswordAndBalance("100.00");
        MyWalletActivity wallet = openWallet();
        MyWithdrawActivity withdraw = openWithdraw(wallet);
        View alipayPage = page(withdraw, 1);
        type(alipayPage, R.id.wx_number_text, "13900000000");
        type(alipayPage, R.id.widthdraw_money_text, "30");
        tap(alipayPage, R.id.imedia_withdraw_btn);
        BalancePayActivity pay = next(withdraw, BalancePayActivity.class);
        // Four wrong entries count the tries left down from 4 to 1; the fifth locks the password
        // for 3 hours.
        for (int left = 4; left > 0; left--) {
            enter(pay, R.id.gpv_balance_pay_paw, "111111");
            waitUntil(() -> shown(pay, R.id.rl_balance_pay_error_view));
            assertEquals("密码输入错误，还可输入" + left + "次", text(pay, R.id.tv_balance_pay_error_content));
            click(pay, R.id.btn_balance_pay_error_reenterd);
        }
        enter(pay, R.id.gpv_balance_pay_paw, "111111");
        waitUntil(() -> shown(pay, R.id.rl_balance_pay_locking_view));
        assertEquals("支付密码被锁定3小时0分钟", text(pay, R.id.tv_balance_pay_locking_content));
        // No result screen was started, so nothing was withdrawn.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void bindBankCardChecksThenShowsCardMasked() {
        AccountDetailActivity account = next(userTab(R.id.iv_my_center_nickname), AccountDetailActivity.class);
        click(account, R.id.layout_accout_detail_bind_bankcard);
        BindBankCardActivity bind = next(account, BindBankCardActivity.class);
        click(bind, R.id.btn_bind_mobile_next);
        assertEquals(app.getString(R.string.bind_bank_card_str_user_name), toast());
        type(bind, R.id.et_user_name, "三");
        EditText name = bind.findViewById(R.id.et_user_name);
        name.setSelection(0);
        // The inserted character goes before the cursor, so the cursor moves from 0 to 1 and stays
        // after it.
        name.getText().insert(0, "张"); // typed before the given name: the cursor stays after it
        assertEquals(1, name.getSelectionStart());
        // This first identity number fails the server's name check; the one entered later is
        // accepted.
        type(bind, R.id.et_user_identity_card, "110105491231002");
        type(bind, R.id.et_user_bank_card, CARD);
        click(bind, R.id.layout_bind_bankcard_select_bank);
        SelectBankOfDepositActivity banks = next(bind, SelectBankOfDepositActivity.class);
        RecyclerView list = banks.findViewById(R.id.select_bank_recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(list.getChildAt(0).performClick());
        assertEquals("中国工商银行", text(bind, R.id.tv_bank_name));
        type(bind, R.id.tv_bank_address, "中关村支行");
        click(bind, R.id.tv_bank_address_city);
        AreaActivity area = next(bind, AreaActivity.class);
        ListView places = find(area.getWindow().getDecorView(), ListView.class);
        // One tap on row 0 at each level of the place list; the area screen finishes after the
        // second and fills in the city.
        places.performItemClick(null, 0, 0);
        places.performItemClick(null, 0, 0);
        assertTrue(area.isFinishing());
        String city = text(bind, R.id.tv_bank_address_city);
        assertFalse(city.isEmpty());
        type(bind, R.id.tv_user_bank_phone, "13812345678");
        click(bind, R.id.btn_bind_mobile_next);
        waitUntil(() -> "姓名和身份证验证不一致".equals(toast()));

        type(bind, R.id.et_user_identity_card, "11010519491231002X");
        click(bind, R.id.btn_bind_mobile_next);
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        BankCardDetailActivity detail = next(bind, BankCardDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.et_user_bank_card).isEmpty());
        // Masking keeps the name's last character, the first 6 and last 4 of the identity number,
        // the first and last 4 of the card, and the first 3 and last 4 of the phone.
        assertEquals("*三", text(detail, R.id.et_user_name));
        assertEquals("110105********002X", text(detail, R.id.et_user_identity_card));
        assertEquals("6222**********0128", text(detail, R.id.et_user_bank_card));
        assertEquals("138****5678", text(detail, R.id.tv_user_bank_phone));
        assertEquals(city, text(detail, R.id.tv_bank_address_city));
    }

    @Test
    public void payPasswordSetThenChangedWithOldOneThenResetBySms() throws Exception {
        AccountDetailActivity account = next(userTab(R.id.iv_my_center_nickname), AccountDetailActivity.class);
        click(account, R.id.layout_account_detail_up_balance_psw);
        SetBalancePswActivity set = next(account, SetBalancePswActivity.class);
        setTwice(set, "123456");

        click(account, R.id.layout_account_detail_up_balance_psw);
        SetBalancePswActivity change = next(account, SetBalancePswActivity.class);
        // With a password already set, the screen first asks whether the old one is remembered.
        assertTrue(shown(change, R.id.allayout_set_balance_remember_psw));
        click(change, R.id.btn_set_balnce_remember_psw);
        // A wrong old password gives a toast; the right one moves on to the prompt for a new
        // password.
        enter(change, R.id.gpv_set_balance_paw_one, "000000");
        waitUntil(() -> "支付密码输入错误，请重新输入".equals(toast()));
        enter(change, R.id.gpv_set_balance_paw_one, "123456");
        waitUntil(() -> "设置6位数字支付密码".equals(text(change, R.id.tv_set_balance_text)));
        setTwice(change, "654321");

        click(account, R.id.layout_account_detail_up_balance_psw);
        // Built through a controller so destroy can be called once the reset is done.
        ActivityController<SetBalancePswActivity> resetScreen = Robolectric.buildActivity(
                SetBalancePswActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        SetBalancePswActivity reset = resetScreen.get();
        click(reset, R.id.btn_set_balnce_nu_remember_psw);
        click(reset, R.id.get_verification_code_btn);
        // The SMS goes to the seeded phone, shown masked in the toast.
        waitUntil(() -> "我们已经给您的138****0000发送了验证短信".equals(toast()));
        type(reset, R.id.et_register_vefiricode, "000000");
        click(reset, R.id.btn_set_balnce_send_message_submit);
        assertEquals("您输入的验证码有误", toast());
        // The right code is read back from the server, which stores what it sent.
        type(reset, R.id.et_register_vefiricode, server.smsCode(SEED_PHONE));
        click(reset, R.id.btn_set_balnce_send_message_submit);
        assertTrue(shown(reset, R.id.allayout_set_balance_psw));
        setTwice(reset, "246810");
        resetScreen.destroy(); // as Android ends the finished screen: its SMS countdown stops
        // CheckPayPwd answers with code 0000 for a match, which proves the server now holds
        // 246810.
        assertTrue(call("api/app/user.ashx", "action=CheckPayPwd&mid=" + MID + "&paypwd=246810").contains("\"0000\""));
    }

    /** Enters a new pay password twice and submits it: the stored user is marked as having one. */
    private static void setTwice(SetBalancePswActivity screen, String password) {
        enter(screen, R.id.gpv_set_balance_paw_one, password);
        // After the first entry the screen asks for the password again, and the second entry has
        // to match it.
        assertEquals("请再次输入", text(screen, R.id.tv_set_balance_text));
        enter(screen, R.id.gpv_set_balance_paw_one, password);
        click(screen, R.id.cbtn_set_balance_paw_submit);
        waitUntil(screen::isFinishing);
        assertEquals("设置成功", toast());
        // The app records locally that a pay password exists by storing 1 under paypwd.
        assertEquals("1", PreferenceUtil.getPreference(screen).getStringPreference("paypwd", ""));
    }
}
