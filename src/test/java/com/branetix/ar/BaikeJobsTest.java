/*
 * Robolectric tests that drive the encyclopedia screens end to end against the test server, from
 * creating, listing, editing and deleting entries to the map address list, the knowledge page and
 * the AR scan's handling of each binding type. Fixture entries are posted straight to the server
 * through seedEntry and seedPictureEntry, while every screen step goes through real clicks, typing
 * and started intents. The row and list helpers lay out a RecyclerView so its view holders exist
 * before a row is clicked or read. The static lists on SpeechSynthesizer and UnityPlayer are
 * shared by all tests and emptied after each one. One test points the ar.server property at a dead
 * port to force a network failure and then restores it.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.branetix.ar.activity.ARNavigationActivity;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.activity.ArBaiKeClassifActivity;
import com.branetix.ar.activity.ArBaiKeDetailsActivity;
import com.branetix.ar.activity.CreateArBaiKeActivity;
import com.branetix.ar.activity.CreateArBaiKeSetInfoActivity;
import com.branetix.ar.activity.KnowledgeDetailActvitiy;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.MapActivity;
import com.branetix.ar.activity.MyBaiKeActivity;
import com.branetix.ar.activity.SelectArBaiKeClassifActivity;
import com.branetix.ar.activity.VRVideoWebActivity;
import com.branetix.ar.adapter.AddGridImageAdapter;
import com.branetix.ar.bean.ArBaiKeDetailsBean;
import com.branetix.ar.bean.NearKnowledge;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SpeechSynthesizer;
import com.jalvazo.customerview.refreshlayout.XRefreshLayout;
import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.luck.pictureselector.PictureHostActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class BaikeJobsTest extends AppTestBase {
    /**
     * Merchant id used for every seeded entry and every direct list query. The tests rely on it
     * being the account SEED_PHONE logs in as, because entries seeded under it are expected in
     * that user's 我的百科 list.
     */
    private static final String SEED_MID = "333353";
    /**
     * Typed as the content in the editor and stored as the picture-text attachment's text, then
     * compared against the server reply, the details screen and the speech record, so all of these
     * must carry the exact same string.
     */
    private static final String PANDA_TEXT = "大熊猫是中国特有的物种，主要栖息在四川的山林里。";

    /**
     * Both lists are static, so without clearing, a test asserting on spokenTexts or the last sent
     * message would also see entries left by an earlier test.
     */
    @After
    public void clearStandIns() {
        SpeechSynthesizer.spokenTexts.clear();
        UnityPlayer.sentMessages.clear();
    }

    // ------------------------------------------------------------------ helpers

    /** Logged in as the seed merchant: home → user tab → 我的百科. */
    private MyBaiKeActivity openMyBaike() {
        login(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the user tab. Idling the main looper lets the work the tab switch posts
        // run before the click looks for the my-encyclopedias row.
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rl_my_center_my_encyclopedias_view);
        return next(main, MyBaiKeActivity.class);
    }

    /** The activity `from` starts once its network reply has come. */
    private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> expected) {
        // A row click starts its activity only once the network reply arrives, so this waits
        // first. peekNextStartedActivity leaves the intent in place so next can still take it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /**
     * Measures at 1080 px wide and at most 10000 px tall, then lays out at the measured size.
     * Without a layout pass the RecyclerView binds no view holders, and
     * findViewHolderForAdapterPosition would return null. Rows below the 10000 px cap stay
     * unbound.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row at position of a list, once the list has it. */
    private static View row(Activity activity, int id, int position) {
        // Fetches the RecyclerView afresh on every poll and waits until the adapter holds more
        // than position items, so position 0 needs at least one. The list is laid out only
        // afterwards, so the holder exists for a row that just arrived.
        waitUntil(() -> ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() > position);
        return list(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so it also finds views outside the content layout, such as
     * the title bar.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Confirms the CustomDialog shown last. */
    private static void confirm() {
        // A progress dialog may be the latest shown dialog while a request runs. Requiring the
        // positive button as well makes the wait skip any dialog without it and find the
        // confirmation.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.base_ui_dialog_positive) != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.base_ui_dialog_positive).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Category row → first level from the catalogue file → second level → handed back, both closed. */
    private void pickCategory(CreateArBaiKeActivity create, int first, int second) {
        // first and second are adapter positions in the two category lists. For example, (1, 0) is
        // how the first test gets 古迹 as the category name.
        click(create, R.id.tv_create_ar_baike_calssif_name);
        ArBaiKeClassifActivity classif = next(create, ArBaiKeClassifActivity.class);
        row(classif, R.id.rv_arbaike_calssif, first).performClick();
        SelectArBaiKeClassifActivity select = next(classif, SelectArBaiKeClassifActivity.class);
        row(select, R.id.rv_select_arbaike_calssif, second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is handed back through both pickers, so both must be finishing once the
        // second-level row is tapped.
        assertTrue(select.isFinishing() && classif.isFinishing());
    }

    /** The picture selector `from` started; the system gallery answers with a new picture. */
    private void pickFromGallery(Activity from) throws IOException {
        // The picture selector host in turn starts the system gallery. Its next started intent is
        // that gallery request, which is then answered with RESULT_OK and the file's URI.
        PictureHostActivity host = next(from, PictureHostActivity.class);
        // A real 64×48 JPEG at quality 90 in the app's cache directory, so any code that decodes
        // or uploads the picked file has actual image bytes to read.
        File picture = File.createTempFile("shot", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    /** Scan image: add → album → gallery. */
    private void pickScanImage(CreateArBaiKeActivity create) throws IOException {
        click(create, R.id.add_ar_scanning_pic_icon);
        // The album choice appears as a dialog fragment tagged SelectAlbumFragment. Its album
        // button leads to the picture selector that pickFromGallery answers.
        DialogFragment album = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("SelectAlbumFragment");
        assertTrue(album.getDialog().findViewById(R.id.base_ui_select_album_btn).performClick());
        pickFromGallery(create);
        // The scan-image preview turns visible only after the picked picture has been handled, and
        // later steps need the scan image to be set.
        waitUntil(() -> create.findViewById(R.id.rl_ar_scanning_pic_view).getVisibility() == View.VISIBLE);
    }

    /** The server's search reply for a title: the entry list the engine hands to showbaike. */
    private String entries(String title) throws IOException {
        // BaikeList with a title filter, page 1 of 10 rows. The raw reply string is what engine
        // passes to showbaike, so the activity parses exactly the server's search format.
        return post("api/app/user.ashx", "action", "BaikeList", "mid", SEED_MID, "currentPageNum", "1",
                "rowsOfPage", "10", "title", title).toString();
    }

    /** An entry of the seed merchant placed at Tiananmen, as an earlier AddBaike left it. */
    private void seedEntry(String title, String bindingtype, String typeid) throws IOException {
        // Every seeded entry gets the same coordinates, address and category (11, 动物). Later tests
        // assert 动物 on the details screen, 天安门 as the address and 39.908692 as the navigation
        // target's latitude. bindingtype and typeid choose what the entry opens.
        post("api/app/user.ashx", "action", "AddBaike", "mid", SEED_MID, "bk_imgurl", server.url() + "seed/" + title + ".png",
                "bk_imgname", "img-" + title, "bk_cataid", "11", "bk_cataname", "动物", "bindingtype", bindingtype,
                "bk_title", title, "isdw", "1", "longitude", "116.397477", "latitude", "39.908692", "address", "天安门",
                "ishd", "0", "typeid", typeid, "typejson", "");
    }

    /** A picture-text entry (its attachment added as the editor adds it). */
    private void seedPictureEntry(String title) throws IOException {
        // Creates the picture-text attachment first with two comma-separated picture URLs and
        // PANDA_TEXT. Its id becomes the entry's typeid with binding type 1, which is why the
        // details screen later lists two pictures.
        seedEntry(title, "1", idOf(post("api/hudong/hudong.ashx", "action", "pic", "type", "add", "memloginid", SEED_MID,
                "title", title, "img", server.url() + "seed/a.png," + server.url() + "seed/b.png", "imginfo", PANDA_TEXT)));
    }

    private static String idOf(JsonObject reply) {
        // Takes the id of the first element of the reply's result array, so a reply with an empty
        // result array fails with an exception here.
        return reply.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void categoriesFromTheCatalogueAndTheChecksOfCreate() {
        MyBaiKeActivity mine = openMyBaike();
        click(mine, R.id.base_ui_right_button);
        CreateArBaiKeActivity create = next(mine, CreateArBaiKeActivity.class);
        // Each submit stops at the first unmet requirement. The checks come in this order:
        // category, title present, title length, scan image.
        click(create, R.id.cbtn_create_ar_baike_next);
        assertEquals("请选择百科类型", toast());
        pickCategory(create, 1, 0);
        assertEquals("古迹", text(create, R.id.tv_create_ar_baike_calssif_name));
        click(create, R.id.cbtn_create_ar_baike_next);
        assertEquals("请输入标题", toast());
        // A one-character title is outside 2–15, so the length toast appears. The two-character
        // title that follows passes and reaches the scan-image check.
        type(create, R.id.et_create_ar_baike_title, "塔");
        click(create, R.id.cbtn_create_ar_baike_next);
        assertEquals("请输入2-15个字", toast());
        type(create, R.id.et_create_ar_baike_title, "古塔");
        click(create, R.id.cbtn_create_ar_baike_next);
        assertEquals("请添加AR扫描图", toast());
    }

    @Test
    public void createPictureTextEntryPlacedOnTheMapEndsInMyBaike() throws IOException {
        MyBaiKeActivity mine = openMyBaike();
        click(mine, R.id.base_ui_right_button);
        CreateArBaiKeActivity create = next(mine, CreateArBaiKeActivity.class);
        pickCategory(create, 0, 0);
        type(create, R.id.et_create_ar_baike_title, "大熊猫");
        pickScanImage(create);
        // Switches the editor to picture-text mode, which shows the picture grid and the content
        // field used below.
        click(create, R.id.cbtn_create_ar_baike_image_and_text);
        row(create, R.id.rv_create_ar_baike_pic, 0).findViewById(R.id.add_fiv).performClick();
        pickFromGallery(create);
        // Waits for the grid to reach two items after the single picked picture has been handled.
        waitUntil(() -> ((RecyclerView) create.findViewById(R.id.rv_create_ar_baike_pic)).getAdapter().getItemCount() == 2);
        type(create, R.id.et_create_ar_baike_content, PANDA_TEXT);
        click(create, R.id.cbtn_create_ar_baike_next);

        CreateArBaiKeSetInfoActivity info = next(create, CreateArBaiKeSetInfoActivity.class);
        click(info, R.id.ll_create_arbaike_setinfo_address_yes);
        // The fix is set before the map opens, so the address list it loads starts around this
        // point and its first row is 天安门.
        locateAt(39.9087, 116.3975);
        click(info, R.id.rl_create_ar_baike_setinfo_select_address);
        MapActivity map = next(info, MapActivity.class);
        row(map, R.id.rv_map_address, 0).performClick();
        click(map, R.id.btn_map_confirm);
        assertEquals("天安门", text(info, R.id.tv_create_arbaike_setinfo_address));
        // the scan image's file gone from the phone: the failure shows and the screen is free again
        File scanImage = new File(((ArBaiKeDetailsBean) info.getIntent().getBundleExtra("intent_bundle")
                .getSerializable("intent_object")).bk_imgurl);
        File moved = new File(scanImage.getPath() + ".moved");
        assertTrue(scanImage.renameTo(moved));
        click(info, R.id.cbtn_create_ar_baike_setinfo_submit);
        assertEquals("创建百科失败，请稍后再试", toast());
        // After the failure the progress dialog must be dismissed, or the screen would stay
        // blocked. Renaming the file back lets the second submit succeed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(moved.renameTo(scanImage));
        // scan image → m/upload, picture → app/filehandler.ashx, picture-text → hudong pic add, then AddBaike
        click(info, R.id.cbtn_create_ar_baike_setinfo_submit);
        // Submitting asks for confirmation before the upload chain runs. Once it completes, the
        // editor below is finished as well as this screen.
        confirm();
        assertTrue(create.isFinishing());

        mine = next(info, MyBaiKeActivity.class);
        View first = row(mine, R.id.rv_my_baike_list, 0);
        assertEquals("大熊猫", text(first, R.id.tv_item_my_baike_name));
        assertEquals("天安门", text(first, R.id.tv_item_my_baike_address));
        // the uploaded scan image names the entry; its text is the picture-text attachment's
        String imgname = post("api/app/user.ashx", "action", "MyBaikeList", "mid", SEED_MID, "currentPageNum", "1", "rowsOfPage", "10")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("bk_imgname").getAsString();
        assertEquals(PANDA_TEXT, post("api/app/user.ashx", "action", "SMBaikeInfo", "imgname", imgname)
                .getAsJsonObject("result").get("txt").getAsString());
    }

    @Test
    public void myBaikePagesRefreshesDeletesAndOpens() throws IOException {
        // Eleven entries against a page size of 10 give one full page and one extra row. Newest
        // first, 熊猫11 heads the list.
        for (int i = 1; i <= 11; i++) {
            seedPictureEntry("熊猫" + i);
        }
        MyBaiKeActivity mine = openMyBaike();
        RecyclerView.Adapter<?> rows = list(mine, R.id.rv_my_baike_list).getAdapter();
        waitUntil(() -> rows.getItemCount() == 10);
        assertEquals("熊猫11", text(row(mine, R.id.rv_my_baike_list, 0), R.id.tv_item_my_baike_name));
        XRefreshView pull = mine.findViewById(R.id.bla_my_baike_list);
        // a load-more lost to a network drop: the next one asks for the same page again
        int failures = ShadowLog.getLogsForTag("BaseObserver").size();
        System.setProperty("ar.server", "http://127.0.0.1:1/");
        pull.startLoadMore();
        waitUntil(() -> ShadowLog.getLogsForTag("BaseObserver").size() > failures);
        System.setProperty("ar.server", server.url());
        // After the failed load-more, a retry must fetch page 2 and not page 3. Getting 11 rows
        // shows the page counter did not advance on failure.
        pull.startLoadMore();
        waitUntil(() -> rows.getItemCount() == 11);
        // A refresh drops back to page 1 only, so the count returns to 10.
        pull.startRefresh();
        waitUntil(() -> rows.getItemCount() == 10);

        row(mine, R.id.rv_my_baike_list, 0).findViewById(R.id.tv_item_my_baike_delete).performClick();
        confirm();
        waitUntil(() -> "成功删除百科".equals(toast()));
        // Deleting the top row 熊猫11 leaves 熊猫10 first. The wait covers both the server call and
        // the list reload.
        waitUntil(() -> "熊猫10".equals(text(row(mine, R.id.rv_my_baike_list, 0), R.id.tv_item_my_baike_name)));

        row(mine, R.id.rv_my_baike_list, 0).performClick();
        ArBaiKeDetailsActivity details = nextWhenStarted(mine, ArBaiKeDetailsActivity.class);
        assertEquals("熊猫10", text(details, R.id.tv_ar_baike_details_title));
        assertEquals("动物", text(details, R.id.tv_ar_baike_details_calssif_name));
        assertEquals(PANDA_TEXT, text(details, R.id.tv_ar_baike_details_content));
        assertEquals("天安门", text(details, R.id.tv_ar_baike_details_address));
        // The two pictures come from the two URLs seedPictureEntry gave the attachment.
        assertEquals(2, ((AddGridImageAdapter) list(details, R.id.rv_ar_baike_details_pic).getAdapter()).getList().size());
    }

    @Test
    public void editFromDetailsUpdatesAndKeepsThePlace() throws IOException {
        seedPictureEntry("大熊猫");
        MyBaiKeActivity mine = openMyBaike();
        row(mine, R.id.rv_my_baike_list, 0).performClick();
        ArBaiKeDetailsActivity details = nextWhenStarted(mine, ArBaiKeDetailsActivity.class);
        click(details, R.id.base_ui_right_button);
        CreateArBaiKeActivity edit = next(details, CreateArBaiKeActivity.class);
        // The title bar text shows that the editor was opened in edit mode from the details
        // screen, prefilled with the entry's category and content.
        assertEquals("修改百科", text(edit, R.id.base_ui_title_text));
        assertEquals("动物", text(edit, R.id.tv_create_ar_baike_calssif_name));
        assertEquals(PANDA_TEXT, text(edit, R.id.et_create_ar_baike_content));
        type(edit, R.id.et_create_ar_baike_title, "熊猫宝宝");
        click(edit, R.id.cbtn_create_ar_baike_next);

        CreateArBaiKeSetInfoActivity info = next(edit, CreateArBaiKeSetInfoActivity.class);
        // The set-info screen opens with the stored address, and nothing is re-picked before
        // submitting.
        assertEquals("天安门", text(info, R.id.tv_create_arbaike_setinfo_address));
        click(info, R.id.cbtn_create_ar_baike_setinfo_submit);
        confirm();
        // Both the editor and the details screen it came from must close, since the details shown
        // there are now stale.
        assertTrue(edit.isFinishing() && details.isFinishing());
        mine = next(info, MyBaiKeActivity.class);
        View first = row(mine, R.id.rv_my_baike_list, 0);
        assertEquals("熊猫宝宝", text(first, R.id.tv_item_my_baike_name));
        assertEquals("天安门", text(first, R.id.tv_item_my_baike_address));
        // A single row shows the submit updated the entry and did not add a second one.
        assertEquals(1, list(mine, R.id.rv_my_baike_list).getAdapter().getItemCount());
        // the saved coordinates went back with the update: the entry is still found near its place
        NearKnowledge near = new Gson().fromJson(post("api/app/user.ashx", "action", "NearBaike", "mid", SEED_MID,
                "lng", "116.3975", "lat", "39.9087", "range", "1").toString(), NearKnowledge.class);
        assertEquals("熊猫宝宝", near.result.get(0).getBk_title());
    }

    @Test
    public void mapPlacesStayAtTheLastPageAndStartOverWhereTheMapIsPanned() {
        locateAt(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityUtil.startMapActivity(main, "", 1);
        MapActivity map = next(main, MapActivity.class);
        RecyclerView.Adapter<?> places = list(map, R.id.rv_map_address).getAdapter();
        // The first page of addresses around the fix holds 10 places and the second adds one,
        // giving 11.
        waitUntil(() -> places.getItemCount() == 10);
        XRefreshLayout pull = map.findViewById(R.id.bla_map_address);
        pull.startLoadMore();
        waitUntil(() -> places.getItemCount() == 11);
        // the page after the last one is empty: the places shown stay
        pull.startLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, places.getItemCount());
        // panned to the West Lake: its places from their first page on
        ((MapView) map.findViewById(R.id.map_3d_view)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2568, 120.1636)));
        waitUntil(() -> places.getItemCount() == 9);
        assertEquals("湖滨银泰in77", text(row(map, R.id.rv_map_address, 0), R.id.tv_item_poisearch_name));
    }

    @Test
    public void knowledgeDetailShowsThePageAndReadsTheText() throws IOException {
        seedPictureEntry("大熊猫");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // img-大熊猫 is the bk_imgname that seedEntry gave the seeded entry ("img-" + title). The
        // detail activity is built from the intent main started, so it receives exactly those
        // extras.
        ActivityUtil.startKnowledgeDetail(main, "img-大熊猫");
        ActivityController<KnowledgeDetailActvitiy> controller = Robolectric.buildActivity(KnowledgeDetailActvitiy.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WebView page = controller.get().findViewById(R.id.konwledge_detail_view);
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "page/baike/"));
        // The page loads from the server's baike page path, and the entry's text is spoken exactly
        // once.
        assertEquals(Arrays.asList(PANDA_TEXT), SpeechSynthesizer.spokenTexts);
        // the user leaves the app briefly and comes back: the page is still there
        controller.pause().stop().restart().start().resume();
        assertFalse(shadowOf(page).wasDestroyCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void arKnowledgeLoadsTheModelThenOpensEachBindingType() throws IOException {
        // One entry of each binding type: 3 a model with typeid s101, 1 picture-text, 2 video, 4 a
        // panorama with typeid s201.
        seedEntry("熊猫模型", "3", "s101");
        seedPictureEntry("大熊猫");
        seedEntry("熊猫视频", "2", idOf(post("api/hudong/hudong.ashx", "action", "video", "type", "add", "memloginid", SEED_MID,
                "title", "熊猫视频", "videoimg", server.url() + "seed/v.png", "videopath", server.url() + "seed/panda.mp4")));
        seedEntry("西湖全景", "4", "s201");
        locateAt(39.9087, 116.3975);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for main to hold a location fix, since the AR flows below start from it.
        waitUntil(() -> main.curLatitude != 0);
        // The scan activity is set up separately and then receives main's start intent through
        // newIntent, the way a running instance receives it.
        ActivityController<ARScanActivity> controller = Robolectric.buildActivity(ARScanActivity.class).setup();
        ARScanActivity scan = controller.get();

        // the nearby model entry opens AR scan in knowledge mode: the engine loads its model
        NearKnowledge near = new Gson().fromJson(post("api/app/user.ashx", "action", "NearBaike", "mid", SEED_MID,
                "lng", "116.3975", "lat", "39.9087", "range", "1").toString(), NearKnowledge.class);
        // The test relies on the nearby query listing the model entry first. This assert makes a
        // change in that order fail here rather than further down.
        assertEquals("3", near.result.get(0).getBindingtype());
        ActivityUtil.startARScanActivity(main, 1, null, near.result.get(0));
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        // The last message sent to the engine must target ImageTarget with loadModel and the
        // model's typeid.
        assertTrue(Arrays.equals(new String[]{"ImageTarget", "loadModel", "s101"}, UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1)));
        assertEquals("熊猫模型", text(scan, R.id.ar_title_text));

        // picture-text: the attachment's pictures, read aloud, navigation from here, share
        engine(scan, entries("大熊猫"));
        Dialog web = dialogOf(scan, "ARWebFragment");
        assertEquals("大熊猫", text(web.getWindow().getDecorView(), R.id.knowledge_title));
        waitUntil(() -> SpeechSynthesizer.spokenTexts.contains(PANDA_TEXT));
        assertTrue(web.findViewById(R.id.ar_web_navigation_btn).performClick());
        NaviLatLng end = next(scan, ARNavigationActivity.class).getIntent().getParcelableExtra("end");
        // The navigation target's latitude is the seeded 39.908692, to within 1e-6.
        assertEquals(39.908692, end.getLatitude(), 1e-6);
        assertTrue(web.findViewById(R.id.ar_web_share_btn).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The share fragment is looked up in main's fragment manager, not the scan's.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("ShareFragment") != null);
        assertTrue(web.findViewById(R.id.ar_web_close_img).performClick());

        // video: played through the player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "seed/panda.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        engine(scan, entries("熊猫视频"));
        Dialog video = dialogOf(scan, "KnwoledgeVideoFragment");
        PLVideoTextureView player = video.findViewById(R.id.ar_video_view);
        waitUntil(player::isPlaying);

        // panorama: its page
        engine(scan, entries("西湖全景"));
        VRVideoWebActivity vr = next(scan, VRVideoWebActivity.class);
        waitUntil(() -> "西湖全景".equals(text(vr, R.id.vr_video_title)));
        assertEquals(server.url() + "page/hudong/s201", shadowOf((WebView) vr.findViewById(R.id.vr_video_web_view)).getLastLoadedUrl());
    }

    /** The engine hands an entry back to the activity from its own thread, as Unity does. */
    private static void engine(ARScanActivity scan, String json) {
        // showbaike is called off the main thread and joined, so any UI work it does must be
        // posted to the main looper. dialogOf's idle then runs that posted work.
        Thread unity = new Thread(() -> scan.showbaike(json));
        unity.start();
        try {
            unity.join();
        } catch (InterruptedException e) {
            // An interruption while joining is rethrown unchecked so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    private static Dialog dialogOf(FragmentActivity activity, String tag) {
        // Idling first commits any fragment transaction the activity posted. The assert message
        // names the tag that was expected to be showing.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, fragment != null && fragment.getDialog().isShowing());
        return fragment.getDialog();
    }
}
