/*
 * Robolectric tests of the account flows. Each test drives real activities through clicks and
 * typing, then checks toasts, screen text, stored preferences and the app's login state. A test
 * starts from the user tab or the login screen, follows the activity each click opens, and waits
 * on conditions where a reply comes later. Tests that need an account log in with SEED_PHONE or
 * register NEW_PHONE first. The QQ profile is cleared after each test, so later tests see no QQ
 * sign-in.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branetix.ar.activity.AccountDetailActivity;
import com.branetix.ar.activity.AuthenticationActivity;
import com.branetix.ar.activity.BaseWebActivity;
import com.branetix.ar.activity.BindMobileActivity;
import com.branetix.ar.activity.EditNickNameActivity;
import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.RegisterActivity;
import com.branetix.ar.activity.SetPasswordActivity;
import com.branetix.ar.activity.UpBindMobileActivity;
import com.branetix.ar.activity.UpdateLoginPWDActivity;
import com.branetix.ar.activity.UserReceiverAddressActivity;
import com.branetix.ar.main.home.spike.address.CreateAddressActivity;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.luck.pictureselector.PictureHostActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccountJobsTest extends AppTestBase {
    /**
     * A second number, different from SEED_PHONE, for flows that register or bind a new phone.
     */
    private static final String NEW_PHONE = "13900000001";

    @After
    public void resetSignIn() {
        // Clearing the profile here keeps the one set by qqLoginBindsPhoneAndRegisters from
        // reaching other tests.
        UMShareAPI.setTestProfile(SHARE_MEDIA.QQ, null);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String pref(String key) {
        // A missing key reads as the empty string, which account() waits on.
        return PreferenceUtil.getPreference(app).getStringPreference(key, "");
    }

    private static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the tab switch and its posted work finish before the caller
        // looks at views.
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The logged-in user's account screen, opened from the user tab and refreshed from the server. */
    private AccountDetailActivity account() {
        MainActivity main = userTab();
        click(main, R.id.iv_my_center_head_portrait);
        AccountDetailActivity account = next(main, AccountDetailActivity.class);
        // The certification preference stays empty until the refresh has stored the user. Waiting
        // on it keeps later assertions from reading screen text that has not been refreshed.
        waitUntil(() -> !pref("iscertification").isEmpty());
        return account;
    }

    @Test
    public void loginWithSmsCodeFromUserTab() {
        MainActivity main = userTab();
        click(main, R.id.iv_my_center_nickname);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.user_protocol_text);
        next(login, BaseWebActivity.class);

        // Seven digits are too short for a phone number, so the code request is refused at once
        // with a toast, and the assertion needs no wait.
        type(login, R.id.login_phone_text, "1380000");
        click(login, R.id.login_verify_text);
        assertEquals("请输入正确的手机号码", toast());

        type(login, R.id.login_phone_text, SEED_PHONE);
        click(login, R.id.login_verify_text);
        // Both must hold: the button is counting down, and the toast shows the masked number.
        waitUntil(() -> text(login, R.id.login_verify_text).matches("\\d+s后获取")
                && "我们已经给您的138****0000发送了验证短信".equals(toast()));
        String code = server.smsCode(SEED_PHONE);

        // The wrong code is chosen to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        type(login, R.id.login_password_text, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_btn);
        waitUntil(() -> "登录失败，请检查验证码是否正确!".equals(toast()));

        type(login, R.id.login_password_text, code);
        click(login, R.id.login_btn);
        waitUntil(login::isFinishing);
        assertEquals("333353", app.getUserInfo().getMemloginid());
        assertEquals("门道小店", text(main, R.id.iv_my_center_nickname));
    }

    @Test
    public void qqLoginBindsPhoneAndRegisters() {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "qq-openid-1");
        profile.put("name", "QQ网友");
        profile.put("iconurl", server.url() + "seed/qq.png");
        // The profile is what the QQ sign-in returns here. Its name appears on the bind screen and
        // becomes the user name.
        UMShareAPI.setTestProfile(SHARE_MEDIA.QQ, profile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.qq_login_btn);
        RegisterActivity reg = next(login, RegisterActivity.class);
        assertEquals("QQ网友", text(reg, R.id.bind_user_name));

        verifyPhone(reg, NEW_PHONE);
        SetPasswordActivity set = next(reg, SetPasswordActivity.class);
        setPassword(set, "abcd1234");
        waitUntil(() -> app.isLogin(app, false));
        // Both screens finishing shows that the whole registration chain closed once the password
        // was set.
        assertTrue(reg.isFinishing() && set.isFinishing());
        assertEquals("QQ网友", app.getUserInfo().getName());
        assertEquals(NEW_PHONE, app.getPhone());
    }

    @Test
    public void phoneRegisterSetsPasswordAndLogsIn() {
        // Registering stores the phone on the app, and the new account gets a generated default
        // name.
        register(NEW_PHONE);
        assertEquals(NEW_PHONE, app.getPhone());
        assertEquals("用户0001", app.getUserInfo().getName());
    }

    @Test
    public void forgotPasswordResetsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forget_password_btn);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // Forgot-password uses the same register and set-password screens with an existing phone,
        // and ends with a success toast.
        verifyPhone(reg, SEED_PHONE);
        SetPasswordActivity set = next(reg, SetPasswordActivity.class);
        setPassword(set, "newpass99");
        waitUntil(() -> "密码设置成功".equals(toast()));
        assertTrue(reg.isFinishing() && set.isFinishing());
    }

    @Test
    public void accountShowsRefreshedUserAndLogsOut() {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        assertEquals("门道小店", text(account, R.id.tv_accout_detail_nickname));
        assertEquals("商家", text(account, R.id.tv_accout_detail_accout_type));
        assertEquals("138****0000", text(account, R.id.tv_accout_detail_mobile));
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("未认证", text(account, R.id.tv_accout_detail_certification));

        // The user tab is built before logging out, so the test can check that it switched back to
        // the logged-out text.
        MainActivity main = userTab();
        click(account, R.id.btn_unlogin);
        assertTrue(account.isFinishing());
        assertFalse(app.isLogin(app, false));
        assertEquals(app.getString(R.string.unlogin_text), text(main, R.id.iv_my_center_nickname));
    }

    @Test
    public void avatarFromAlbumIsUploadedAndShown() throws IOException {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.layout_account_detail_header);
        // The header click shows a dialog fragment tagged SelectAlbumFragment, and its dialog
        // holds the album button.
        Dialog sheet = ((DialogFragment) account.getSupportFragmentManager().findFragmentByTag("SelectAlbumFragment")).getDialog();
        sheet.findViewById(R.id.base_ui_select_album_btn).performClick();
        // Idling lets the album button start PictureHostActivity before the next activity is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PictureHostActivity host = next(account, PictureHostActivity.class);

        // A real 200 by 200 PNG is written to the cache, so the picked file has content to read
        // and upload.
        File picture = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The host asked the system for content with ACTION_GET_CONTENT. Answering that request
        // with the file's Uri completes the pick as a gallery would.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> "头像上传成功".equals(toast()));
        // The stored photo address points into the server's files folder, which shows the upload
        // result was saved.
        assertTrue(pref("photo").startsWith(server.url() + "files/"));
    }

    @Test
    public void nicknameChangesUnlessTaken() {
        // A fresh account is used, so the edit screen starts with its generated name.
        register(NEW_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.layout_accout_detail_nickname);
        EditNickNameActivity edit = next(account, EditNickNameActivity.class);
        assertEquals("用户0001", text(edit, R.id.et_edit_nickname));
        // A nickname already held by the seeded account is refused, and a free one is then saved
        // to the name preference.
        type(edit, R.id.et_edit_nickname, "门道小店");
        click(edit, R.id.base_ui_right_button);
        waitUntil(() -> "昵称已被使用，请重新输入".equals(toast()));
        type(edit, R.id.et_edit_nickname, "寻宝人");
        click(edit, R.id.base_ui_right_button);
        waitUntil(edit::isFinishing);
        assertEquals("寻宝人", pref("name"));
    }

    @Test
    public void realNameIsCheckedThenSubmitted() {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.layout_account_detail_authentication);
        AuthenticationActivity auth = next(account, AuthenticationActivity.class);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_nu_authentication).getVisibility());
        type(auth, R.id.et_authentication_name, "张三");
        // The first card number fails and the second, which differs only near its end, passes.
        type(auth, R.id.et_authentication_card_num, "110105194912310031");
        click(auth, R.id.btn_authentication_sub);
        waitUntil(() -> "认证失败".equals(toast()));
        type(auth, R.id.et_authentication_card_num, "11010519491231002X");
        click(auth, R.id.btn_authentication_sub);
        waitUntil(auth::isFinishing);
        assertEquals("认证信息已提交,等待审核!审核时间为1-3个工作日", toast());

        // New activities are built to read the state after submission, rather than the screens
        // already used.
        AccountDetailActivity again = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        assertEquals("已认证", text(again, R.id.tv_accout_detail_certification));
        AuthenticationActivity shown = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        waitUntil(() -> "张三".equals(text(shown, R.id.tv_authentication_readname)));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_pass_authentication).getVisibility());
    }

    @Test
    public void phoneChangesAfterSmsToOldPhone() {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.account_detail_bind_mobile);
        UpBindMobileActivity up = next(account, UpBindMobileActivity.class);
        assertEquals("请输入手机138****0000收到的短信验证码", text(up, R.id.tv_old_number));
        // Earlier toasts are cleared, so the wait below sees only the toast for this request.
        ShadowToast.reset();
        click(up, R.id.get_verification_code_btn);
        waitUntil(() -> "我们已经给您的138****0000发送了验证短信".equals(toast()));
        type(up, R.id.et_up_bind_mobile_vefiricode_text, server.smsCode(SEED_PHONE));
        click(up, R.id.btn_up_bind_mobile);
        // The old-phone step finishes as soon as it is clicked, then opens the register screen to
        // verify the new phone.
        assertTrue(up.isFinishing());
        RegisterActivity reg = next(up, RegisterActivity.class);
        verifyPhone(reg, NEW_PHONE);
        waitUntil(reg::isFinishing);
        assertEquals(NEW_PHONE, app.getPhone());
    }

    @Test
    public void bindMobileChecksCodeAndGoesOn() {
        MainActivity main = userTab();
        ActivityUtil.startBindModibleActivity(main);
        BindMobileActivity bind = next(main, BindMobileActivity.class);
        type(bind, R.id.et_bind_mobile_phone, NEW_PHONE);
        // Taken just before the click, so the elapsed time limits how many countdown ticks may
        // have passed.
        long asked = System.currentTimeMillis();
        click(bind, R.id.get_verification_code_btn);
        waitUntil(() -> "我们已经给您的139****0001发送了验证短信".equals(toast()));
        // one countdown: N seconds on, the button shows at most N ticks (60-N), not 60-2N
        waitUntil(() -> System.currentTimeMillis() - asked > 2500);
        // The button shows seconds followed by a fixed suffix, and 60 minus that number gives the
        // ticks shown. At 58 shown, ticks is 2, which fits within the more than 2.5 s waited.
        int ticks = 60 - Integer.parseInt(text(bind, R.id.get_verification_code_btn).replace("s后重新发送", ""));
        // Requires at least one tick and no more ticks than the whole seconds elapsed.
        assertTrue(ticks + " ticks", ticks >= 1 && ticks * 1000 <= System.currentTimeMillis() - asked);

        click(bind, R.id.btn_bind_mobile_next);
        // With no code typed, the screen stays put: a toast, no new activity, and not finishing.
        assertEquals("请输入验证码", toast());
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertFalse(bind.isFinishing());
        type(bind, R.id.register_vefiricode_text, server.smsCode(NEW_PHONE));
        click(bind, R.id.btn_bind_mobile_next);
        // With the right code, the step finishes at once and moves on to UpBindMobileActivity.
        assertTrue(bind.isFinishing());
        next(bind, UpBindMobileActivity.class);
    }

    @Test
    public void loginPasswordChangesOnlyWithRightOldOne() {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.al_update_loginpwd);
        UpdateLoginPWDActivity pwd = next(account, UpdateLoginPWDActivity.class);
        type(pwd, R.id.et_old_pwd, "wrongpass1");
        type(pwd, R.id.et_new_pwd, "newpass99");
        type(pwd, R.id.et_new_again_pwd, "newpass99");
        click(pwd, R.id.btn_update_ok);
        waitUntil(() -> "原密码错误".equals(toast()));
        // Only the old password is retyped, because the new ones from the first try are still in
        // their fields.
        type(pwd, R.id.et_old_pwd, "12345678");
        click(pwd, R.id.btn_update_ok);
        waitUntil(pwd::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void receiverAddressAddsOneWithAreaPicker() {
        login(SEED_PHONE);
        AccountDetailActivity account = account();
        click(account, R.id.layout_add_receiver_address);
        UserReceiverAddressActivity list = next(account, UserReceiverAddressActivity.class);
        click(list, R.id.al_add_receiver_address);
        CreateAddressActivity create = next(list, CreateAddressActivity.class);
        click(create, R.id.select_address_text);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView areas = find(picker.getWindow().getDecorView(), ListView.class);
        // Clicking the first row three times walks three levels, and each click refills the same
        // list. The dialog then closes and the chosen names are joined with no separator.
        for (int level = 0; level < 3; level++) {
            areas.performItemClick(null, 0, 0);
        }
        assertEquals("北京市北京市东城区", text(create, R.id.select_address_text));
        assertFalse(picker.isShowing());
    }
}
