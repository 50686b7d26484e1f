/*
 * Checks that ARApplication reports a user as logged in only between setUserInfo and
 * cancelUserInfo, and that a logged-out check with the prompt flag set sends the given activity to
 * LoginActivity. The steps run in order on one shared application object, so each assertion
 * depends on the state the earlier calls left behind.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.global.ARApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login state every job's gate rests on: setUserInfo, isLogin, saveUserInfo, cancelUserInfo. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
    @Test
    public void loginStateFollowsStoredUser() {
        ARApplication app = ARApplication.getArApplication();
        assertFalse(app.isLogin(app, false));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Confirms nothing was started yet, so the LoginActivity intent checked below can only
        // come from the isLogin call.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // With the second argument true, a failed check also shows a toast and starts
        // LoginActivity from the passed activity.
        assertFalse(app.isLogin(screen, true));
        assertEquals("您还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        AcountBean.UserBean user = new AcountBean.UserBean();
        user.setMemloginid("13800000000");
        user.setName("红包达人");
        user.setMobile("13800000000");
        app.setUserInfo(user);
        assertTrue(app.isLogin(app, false));
        assertEquals("13800000000", app.getMemloginid());

        // saveUserInfo updates the profile but leaves the login id as it is
        AcountBean.UserBean other = new AcountBean.UserBean();
        other.setMemloginid("13900000000");
        other.setName("新名字");
        app.saveUserInfo(other);
        // The id set by setUserInfo survives saveUserInfo even though the saved user carries a
        // different id.
        assertEquals("13800000000", app.getMemloginid());

        app.cancelUserInfo();
        assertFalse(app.isLogin(app, false));
        // After cancelUserInfo, getUserInfo still returns a user object, with an empty name.
        assertEquals("", app.getUserInfo().getName());
    }
}
