/*
 * Drives the envelope form (an HBDialogFragment2 shown over EnvelopeActivity) and the baike editor
 * through each attachment picker: image-text, video, model, panorama and activity, all against the
 * StubServer seed data. Each test checks what the picker writes back into the form's private
 * fields and filename view. Most tests begin with openForm, which logs in as SEED_PHONE and opens
 * the form. From there, pickers are reached with next, waited on until their adapters fill, and
 * confirmed with the title bar's right button. One test starts from a hand-built scan result and
 * one from the my-centre screen, and resetShare puts ShareAction back to failing after every test.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.activity.ActivityClassifActivity;
import com.branetix.ar.activity.ActivityListActivity;
import com.branetix.ar.activity.CreateArBaiKeActivity;
import com.branetix.ar.activity.EditGraphicsActivity;
import com.branetix.ar.activity.EnvelopeActivity;
import com.branetix.ar.activity.ImageAndTextActivity;
import com.branetix.ar.activity.ImageAndTextDetailsActivity;
import com.branetix.ar.activity.LauncherActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.ModelActivity;
import com.branetix.ar.activity.MyBaiKeActivity;
import com.branetix.ar.activity.PanoramaVideoActivity;
import com.branetix.ar.activity.QueryActivity;
import com.branetix.ar.activity.VRVideoWebActivity;
import com.branetix.ar.activity.VideoDetailsActivity;
import com.branetix.ar.activity.VideoListActivity;
import com.branetix.ar.fragment.BaseKnowledgeFragment;
import com.branetix.ar.fragment.HBDialogFragment2;
import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.holder.GridEnclosureHolder;
import com.google.gson.Gson;
import com.luck.pictureselector.PictureHostActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The attachment pickers and merchant activities, reached from the envelope form, the baike editor
 * and a scanned entry, against the server stand-in (merchant 13800000000 and its seed data).
 */
public class AttachmentJobsTest extends AppTestBase {
    /**
     * envelope, fragment and form are set by openForm; tests that skip openForm leave them null.
     */
    private EnvelopeActivity envelope;
    private HBDialogFragment2 fragment;
    private Dialog form;

    /** Logged in as the merchant: home's map tab → hide an envelope → photo taken → the form. */
    private void openForm() {
        login(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The map_hb_btn button starts EnvelopeActivity, and its take_picture_sure_btn shows the
        // form fragment under the tag HBDialogFragment.
        click(main, R.id.map_hb_btn);
        envelope = next(main, EnvelopeActivity.class);
        click(envelope, R.id.take_picture_sure_btn);
        fragment = (HBDialogFragment2) envelope.getSupportFragmentManager().findFragmentByTag("HBDialogFragment");
        // The form's views live in this dialog, not in the activity's tree, so clickForm looks
        // them up in form.
        form = fragment.getDialog();
    }

    private void clickForm(int id) {
        // As with click, a view with no click listener fails the assertion, and idle() runs what
        // the tap posted.
        assertTrue(form.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the form will send with the envelope (bindingtype, typeid) and open on a filename tap. */
    private Object formField(String name) throws Exception {
        // Reads a private field of the fragment by reflection. The tests read weburl,
        // enclosure_type and type_id.
        Field f = HBDialogFragment2.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment);
    }

    /** Row pos of a list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int pos) {
        // A list that has never been laid out has no view holders. It is measured and laid out at
        // 1080 × 1920 first, so only rows that fit on that screen get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int pos) {
        // Lays the list out through row, then returns the holder itself so tests can reach holder
        // fields such as cb_grid_enclosure_checkbox.
        row(list, pos);
        return list.findViewHolderForAdapterPosition(pos);
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture selector opens the gallery; the user picks a file with these bytes. */
    private void pickFromGallery(Activity from, String name, byte[] data) {
        PictureHostActivity host = next(from, PictureHostActivity.class);
        // The picker host starts the gallery for a result. The picked URI's bytes are registered
        // on the content resolver so the app can read them back, then the URI is returned as
        // RESULT_OK.
        Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.example.gallery/" + name);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(data));
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Valid PNG bytes of a 40 × 30 image, built with ImageIO rather than a file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void imageTextWrittenThenPickedFromMyArticlesAndPreviewed() throws Exception {
        openForm();
        clickForm(R.id.cbtn_hide_red_image_and_text);
        ImageAndTextActivity list = next(envelope, ImageAndTextActivity.class);
        // no article yet: the editor opens at once
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Set before next builds EditGraphicsActivity. The same is done before the editor is built
        // in pickersAskForAChoiceWhenNothingIsChosen.
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getAbsolutePath();
        EditGraphicsActivity edit = next(list, EditGraphicsActivity.class);
        type(edit, R.id.et_image_and_text_title, "新品上市");
        click(edit, R.id.add_pic);
        pickFromGallery(edit, "photo1", png());
        // The upload toast marks the end of the upload, so saving comes after the picture has
        // reached the server.
        waitUntil(() -> "上传图片成功".equals(toast()));
        click(edit, R.id.base_ui_right_button);
        waitUntil(edit::isFinishing);
        // Saving finishes both the editor and the list that opened it, and the form's filename
        // view shows the article title.
        assertTrue(list.isFinishing());
        TextView filename = form.findViewById(R.id.tv_hide_red_enclosure_filename);
        assertEquals("新品上市", filename.getText().toString());

        // Second pass: with the attachment deleted, reopening the picker lists the one saved
        // article instead of opening the editor.
        clickForm(R.id.ib_hide_red_delete_enclosure);
        clickForm(R.id.cbtn_hide_red_image_and_text);
        ImageAndTextActivity mine = next(envelope, ImageAndTextActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_image_and_text);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(row(rows, 0));
        ImageAndTextDetailsActivity preview = next(mine, ImageAndTextDetailsActivity.class);
        String page = shadowOf((WebView) preview.findViewById(R.id.wv_image_and_text_webview)).getLastLoadedUrl();
        // The preview page URL is under the server's page/hudong/ path. The last assertion
        // requires that the same URL ends up in the form's weburl.
        assertTrue(page.startsWith(server.url() + "page/hudong/"));
        // The row checkbox marks the article. Confirming then closes the list, and the filename
        // still shows the saved title.
        tap(row(rows, 0).findViewById(R.id.cb_image_and_text_checkbox));
        click(mine, R.id.base_ui_right_button);
        assertTrue(mine.isFinishing());
        assertEquals("新品上市", filename.getText().toString());
        assertEquals(page, formField("weburl"));
    }

    @Test
    public void videoChosenUploadedAddedPickedAndPlayed() throws Exception {
        openForm();
        clickForm(R.id.cbtn_hide_red_video);
        VideoListActivity videos = next(envelope, VideoListActivity.class);
        click(videos, R.id.cbtn_video_list_recording);
        // Eight bytes shaped as an MP4 ftyp box header: size 24, then the letters ftyp.
        pickFromGallery(videos, "clip1", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        waitUntil(videos::isFinishing);
        TextView filename = form.findViewById(R.id.tv_hide_red_enclosure_filename);
        // After the upload, the form names the file with an .mp4 ending. Its weburl is kept to
        // compare with the pick from the list.
        assertTrue(filename.getText().toString().endsWith(".mp4"));
        String url = (String) formField("weburl");

        clickForm(R.id.ib_hide_red_delete_enclosure);
        clickForm(R.id.cbtn_hide_red_video);
        VideoListActivity again = next(envelope, VideoListActivity.class);
        RecyclerView grid = again.findViewById(R.id.rv_video_list);
        // After the upload, the list holds exactly that one video.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        tap(((GridEnclosureHolder) holder(grid, 0)).cb_grid_enclosure_checkbox);
        click(again, R.id.base_ui_right_button);
        assertEquals(url, formField("weburl"));

        // ShadowMediaPlayer rejects a data source it has no media info for, so a 10 s media is
        // registered under the video's URL before the player opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Tapping the filename opens the attached video in VideoDetailsActivity.
        clickForm(R.id.tv_hide_red_enclosure_filename);
        VideoDetailsActivity player = next(envelope, VideoDetailsActivity.class);
        // idle() runs the player start the screen posted, so playback is on before the play button
        // toggles it off.
        shadowOf(Looper.getMainLooper()).idle();
        PLVideoTextureView view = player.findViewById(R.id.ar_video_view);
        assertTrue(view.isPlaying());
        click(player, R.id.ar_video_play_btn);
        assertFalse(view.isPlaying());
    }

    @Test
    public void modelPickedFromGridGoesToForm() throws Exception {
        openForm();
        clickForm(R.id.cbtn_hide_red_model);
        ModelActivity models = next(envelope, ModelActivity.class);
        RecyclerView grid = models.findViewById(R.id.rv_model);
        // The seed holds two models, and the second one is chosen.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        tap(((GridEnclosureHolder) holder(grid, 1)).cb_grid_enclosure_checkbox);
        click(models, R.id.base_ui_right_button);
        assertTrue(models.isFinishing());
        assertEquals("model-panda.assetbundle", ((TextView) form.findViewById(R.id.tv_hide_red_enclosure_filename)).getText().toString());
        // A model pick sets enclosure_type to 3 and type_id to the model's id, which is s101 in
        // the seed.
        assertEquals(3, formField("enclosure_type"));
        assertEquals("s101", formField("type_id"));
    }

    @Test
    public void panoramaPickedIntoBaikeEditorAndVrPageShared() {
        login(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the tab whose view holds rl_my_center_my_encyclopedias_view, then lets the
        // switch settle before the click.
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rl_my_center_my_encyclopedias_view);
        MyBaiKeActivity mine = next(main, MyBaiKeActivity.class);
        click(mine, R.id.base_ui_right_button);
        CreateArBaiKeActivity editor = next(mine, CreateArBaiKeActivity.class);
        // The panorama option is selected first, then its add button opens PanoramaVideoActivity.
        click(editor, R.id.cbtn_create_ar_baike_panorama_video);
        click(editor, R.id.iv_create_ar_baike_add_panorama_video);
        PanoramaVideoActivity panoramas = next(editor, PanoramaVideoActivity.class);
        RecyclerView grid = panoramas.findViewById(R.id.rv_panorama_video);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        tap(((GridEnclosureHolder) holder(grid, 0)).cb_grid_enclosure_checkbox);
        click(panoramas, R.id.base_ui_right_button);
        assertTrue(panoramas.isFinishing());
        // After the pick, the editor shows the panorama's picture view, and tapping it opens the
        // VR page.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_create_ar_baike_panorama_video_pic_view).getVisibility());

        click(editor, R.id.iv_create_ar_baike_panorama_video_pic);
        VRVideoWebActivity vr = next(editor, VRVideoWebActivity.class);
        // The title arrives after the page opens, so it is waited on. s201 is the seeded panorama
        // id, and the page URL is built from it.
        waitUntil(() -> "西湖全景".equals(((TextView) vr.findViewById(R.id.vr_video_title)).getText().toString()));
        assertEquals(server.url() + "page/hudong/s201", shadowOf((WebView) vr.findViewById(R.id.vr_video_web_view)).getLastLoadedUrl());
        // Makes sharing report success, so tapping wx_friend shows 分享成功. resetShare turns it off
        // again after every test.
        ShareAction.setTestSucceeds(true);
        click(vr, R.id.vr_share_layout);
        ShareFragment share = (ShareFragment) vr.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        tap(share.getDialog().findViewById(R.id.wx_friend));
        assertEquals("分享成功", toast());
    }

    @Test
    public void activitiesChosenInCategoryGoBackToForm() throws Exception {
        openForm();
        clickForm(R.id.cbtn_hide_red_activity);
        ActivityClassifActivity classif = next(envelope, ActivityClassifActivity.class);
        RecyclerView categories = classif.findViewById(R.id.rv_activity_classif);
        waitUntil(() -> categories.getAdapter().getItemCount() > 0);
        // The seed has three categories. Row 0 opens a list of two seckill items, and both are
        // ticked.
        assertEquals(3, categories.getAdapter().getItemCount());
        tap(row(categories, 0));
        ActivityListActivity seckill = next(classif, ActivityListActivity.class);
        RecyclerView items = seckill.findViewById(R.id.rv_activity_list);
        waitUntil(() -> items.getAdapter().getItemCount() > 0);
        assertEquals(2, items.getAdapter().getItemCount());
        tap(row(items, 0).findViewById(R.id.iv_item_seckill_checkbox));
        tap(row(items, 1).findViewById(R.id.iv_item_seckill_checkbox));
        click(seckill, R.id.base_ui_right_button);
        assertTrue(seckill.isFinishing());
        // Confirming closes both the item list and the category screen that opened it.
        assertTrue(classif.isFinishing());
        // An activity pick sets enclosure_type to 4 and type_id to JSON grouping ids under their
        // seltype, such as {"result":[{"seltype":"ms","activityid":[{"id":"ms1"},{"id":"ms2"}]}]}.
        // The ids are checked with contains, so either order passes.
        assertEquals(4, formField("enclosure_type"));
        String chosen = (String) formField("type_id");
        assertTrue(chosen, chosen.startsWith("{\"result\":[{\"seltype\":\"ms\",\"activityid\":[{\"id\":\"ms"));
        assertTrue(chosen, chosen.contains("{\"id\":\"ms1\"}") && chosen.contains("{\"id\":\"ms2\"}"));
    }

    @Test
    public void scannedCodeQueryShowsSeckillPintuanTuangouTabs() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // next asserts that the launcher's first started screen is ARScanActivity.
        ARScanActivity scan = next(launcher, ARScanActivity.class);
        // The same JSON shape the activity picker writes, with one id for each of ms, pt and tg.
        // QueryActivity is therefore expected to show three tabs, each list holding one item.
        String code = "{\"result\":[{\"seltype\":\"ms\",\"activityid\":[{\"id\":\"ms2\"}]},"
                + "{\"seltype\":\"pt\",\"activityid\":[{\"id\":\"pt1\"}]},{\"seltype\":\"tg\",\"activityid\":[{\"id\":\"tg1\"}]}]}";
        Map<String, String> entry = new HashMap<>();
        entry.put("id", "9");
        entry.put("bk_title", "门道小店");
        entry.put("bindingtype", "1");
        entry.put("typeid", "s201");
        entry.put("ishd", "1");
        entry.put("typejson", code);
        entry.put("longitude", "0");
        entry.put("latitude", "0");
        // The entry is wrapped as {"result":[entry]} and handed to showbaike, which shows the
        // knowledge dialog under the tag ARWebFragment.
        scan.showbaike(new Gson().toJson(Collections.singletonMap("result", Collections.singletonList(entry))));
        shadowOf(Looper.getMainLooper()).idle();
        BaseKnowledgeFragment knowledge = (BaseKnowledgeFragment) scan.getSupportFragmentManager().findFragmentByTag("ARWebFragment");
        tap(knowledge.getDialog().findViewById(R.id.ar_web_activity_btn));
        // The controller is kept so the screen can be recreated later in the test.
        ActivityController<QueryActivity> screen = Robolectric.buildActivity(QueryActivity.class, shadowOf(scan).getNextStartedActivity()).setup();
        QueryActivity query = screen.get();
        ViewPager pages = query.findViewById(R.id.vp_query_activity_viewpager);
        waitUntil(() -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("秒杀", pages.getAdapter().getPageTitle(0));
        assertEquals("拼团", pages.getAdapter().getPageTitle(1));
        assertEquals("团购", pages.getAdapter().getPageTitle(2));
        RecyclerView seckill = query.findViewById(R.id.rv_fragment_seckill);
        assertEquals(1, seckill.getAdapter().getItemCount());

        // Turned on the last tab: Android makes the screen and its three tabs again, each with its list.
        pages.setCurrentItem(2);
        // The pager settles on tab 2 before recreate, so the rebuilt screen restores to the last
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the screen and builds it again with its saved state, as a
        // configuration change does.
        QueryActivity turned = screen.recreate().get();
        waitUntil(() -> ((ViewPager) turned.findViewById(R.id.vp_query_activity_viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the pintuan and tuangou lists are filled in the rebuilt screen, each with one item.
        assertEquals(1, ((RecyclerView) turned.findViewById(R.id.rv_fragment_pintuan)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) turned.findViewById(R.id.rv_fragment_tuangou)).getAdapter().getItemCount());
        ((ViewPager) turned.findViewById(R.id.vp_query_activity_viewpager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving back to tab 0 shows the rebuilt seckill list, again with its one item.
        assertEquals(1, ((RecyclerView) turned.findViewById(R.id.rv_fragment_seckill)).getAdapter().getItemCount());
    }

    @Test
    public void pickersAskForAChoiceWhenNothingIsChosen() {
        openForm();
        // Parallel arrays: the button, the picker class and the expected toast share an index.
        int[] buttons = {R.id.cbtn_hide_red_image_and_text, R.id.cbtn_hide_red_video, R.id.cbtn_hide_red_model};
        Class<?>[] pickers = {ImageAndTextActivity.class, VideoListActivity.class, ModelActivity.class};
        String[] notices = {"请选择图文", "请选择视频", "请选择模型"};
        for (int i = 0; i < buttons.length; i++) {
            clickForm(buttons[i]);
            @SuppressWarnings("unchecked")
            Activity picker = next(envelope, (Class<Activity>) pickers[i]);
            // Confirming with nothing ticked shows the notice, and the picker stays open.
            click(picker, R.id.base_ui_right_button);
            // the list's own "没有数据" may come after it
            assertTrue(notices[i], ShadowToast.showedToast(notices[i]));
            // showedToast checks every toast since the last reset rather than only the latest one.
            assertFalse(picker.isFinishing());
            // its first page has come before the next button (an empty image-text page opens the editor)
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Built directly, with no intent, then confirmed with nothing picked.
        PanoramaVideoActivity panoramas = Robolectric.buildActivity(PanoramaVideoActivity.class).setup().get();
        click(panoramas, R.id.base_ui_right_button);
        assertEquals("请选择全景视频", toast());

        clickForm(R.id.cbtn_hide_red_activity);
        ActivityClassifActivity classif = next(envelope, ActivityClassifActivity.class);
        RecyclerView categories = classif.findViewById(R.id.rv_activity_classif);
        waitUntil(() -> categories.getAdapter().getItemCount() > 0);
        tap(row(categories, 1));
        ActivityListActivity list = next(classif, ActivityListActivity.class);
        // The list of category 1 is confirmed with nothing ticked, and the screen stays open.
        click(list, R.id.base_ui_right_button);
        assertEquals("请选择活动", toast());
        assertFalse(list.isFinishing());

        // Set before the editor is built, as in the image-text test.
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getAbsolutePath();
        EditGraphicsActivity edit = Robolectric.buildActivity(EditGraphicsActivity.class,
                new Intent().putExtra("isData", true)).setup().get();
        // The title is checked before images: with an empty title the toast is 请填写标题, and with a
        // title but no image it is 请添加图片.
        click(edit, R.id.base_ui_right_button);
        assertEquals("请填写标题", toast());
        type(edit, R.id.et_image_and_text_title, "标题");
        click(edit, R.id.base_ui_right_button);
        assertEquals("请添加图片", toast());
    }

    @After
    public void resetShare() {
        // JUnit runs this after every test in the class, including those that never touch
        // ShareAction, and before AppTestBase's stopServer. So success set by the panorama test
        // never carries into the next test.
        ShareAction.setTestSucceeds(false);
    }
}
