/*
 * Builds the form parameter maps the app sends to its server, with one method per request kind.
 * Each string-map method makes a fresh HashMap, sets an "action" entry naming the server
 * operation, and fills the other keys from its arguments or from constants. Because every map is
 * new, callers may add to or change it without affecting later calls. A few methods read the
 * logged-in member id from ARApplication at call time instead of taking it as an argument. The
 * upload methods instead return maps of okhttp RequestBody parts, keyed so that each key also
 * carries a file name.
 */
package com.branetix.ar.global;

import com.branetix.ar.bean.Envelope;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetParams {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static NetParams instance = new NetParams();

	/**
	 * Private, so the static field holds the only instance.
	 */
	private NetParams() {

	}

	public static NetParams getInstance() {
		return instance;
	}

	/**
	 * Builds the registration request under action RegUser, with the password under key "pwd". A
	 * null argument is stored as a null value, since HashMap accepts nulls.
	 */
	public Map<String, String> getRegisterParams(String token, String nickName, String photo, String phone,
												 String memPassWord) {

		Map<String, String> params = new HashMap<>();
		params.put("action", "RegUser");
		params.put("token", token);
		params.put("nickname", nickName);
		params.put("photo", photo);
		params.put("phone", phone);
		params.put("pwd", memPassWord);
		return params;
	}

	/**
	 * The login name is sent under key "phone" and the secret code under "code".
	 */
	public Map<String, String> getLoginParams(String name, String secretCode) {


		Map<String, String> params = new HashMap<>();
		params.put("action", "NewLogin");
		params.put("phone", name);
		params.put("code", secretCode);
		return params;
	}

	/**
	 * Takes no arguments: the member id comes from ARApplication at the moment of the call, so the
	 * map carries whatever that getter returns then.
	 */
	public Map<String, String> getQRParams() {
		Map<String, String> params = new HashMap<>();
		params.put("action", "GetTwowm");
		params.put("mid", ARApplication.getArApplication().getMemloginid());
		return params;
	}

	/**
	 * Pairs the member id, under key "memloginid", with the new phone for action UpdatePhone.
	 */
	public Map<String, String> getBindPhone(String userId, String phone) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UpdatePhone");
		params.put("memloginid", userId);
		params.put("phone", phone);
		return params;
	}

	/**
	 * The caller chooses the action, and the two page numbers become decimal strings, so pagesize
	 * 20 and pageindex 1 are sent as "20" and "1".
	 */
	public Map<String, String> huodongActivity(String action, String type, int pagesize, int pageindex,
											   String shopmemloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("type", type);
		params.put("pagesize", "" + pagesize);
		params.put("pageindex", "" + pageindex);
		params.put("shopmemloginid", shopmemloginid);
		return params;
	}

	/**
	 * Fuller form of the list request: besides paging and "isend" it carries the sort field, sort
	 * direction and shop id, all passed through unchanged.
	 */
	public Map<String, String> oneYuanGouActivity(String action, String type, int pagesize, int pageindex,
												  String isend, String orderby, String orderbytype, String shopmemloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("type", type);
		params.put("pagesize", "" + pagesize);
		params.put("pageindex", "" + pageindex);
		params.put("isend", isend);
		params.put("orderby", orderby);
		params.put("orderbytype", orderbytype);
		params.put("shopmemloginid", shopmemloginid);
		return params;
	}

	/**
	 * Shorter overload that leaves out the orderby, orderbytype and shopmemloginid keys entirely
	 * rather than sending them empty.
	 */
	public Map<String, String> oneYuanGouActivity(String action, String type, int pagesize, int pageindex,
												  String isend) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("type", type);
		params.put("pagesize", "" + pagesize);
		params.put("pageindex", "" + pageindex);
		params.put("isend", isend);
		return params;
	}

	/**
	 * Returns a one-entry map whose key is built so that, once placed inside name="..." of a
	 * form-data part header, it yields name "upFile" plus the file's own name as filename. For
	 * photo.jpg the key is upFile"; filename="photo.jpg.
	 */
	public Map<String, RequestBody> uploadARScan(File img) {
		Map<String, RequestBody> params = new HashMap<>();
		// The body reads the file when the request is written, not here, so the file must still
		// exist until the upload runs.
		RequestBody file_body = RequestBody.create(MediaType.parse("multipart/form-data"), img);
		//添加参数  upFile:文件key   file.getName 图片名字
		params.put("upFile\"; filename=\"" + img.getName() + "\"", file_body);
		return params;
	}

	/**
	 * Uses the same key scheme as uploadARScan, but under part name "file" and with a generic
	 * binary media type instead of multipart/form-data.
	 */
	public Map<String, RequestBody> uploadFile(File videopath) {
		Map<String, RequestBody> params = new HashMap<>();
		RequestBody videopath_body = RequestBody.create(MediaType.parse("application/octet-stream"), videopath);
		//添加参数  file:文件key   file.getName 图片名字
		params.put("file\"; filename=\"" + videopath.getName() + "\"", videopath_body);
		return params;
	}

	/**
	 * Adds one part per file under the same "file" key scheme, and a null or empty list gives an
	 * empty map.
	 */
	public Map<String, RequestBody> uploadFile(List<File> videopath) {
		Map<String, RequestBody> params = new HashMap<>();
		RequestBody videopath_body;
		File file;
		if (videopath != null && !videopath.isEmpty()) {
			for (int i = 0, size = videopath.size(); i < size; i++) {
				file = videopath.get(i);
				videopath_body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
				//添加参数  file:文件key   file.getName 图片名字
				params.put("file\"; filename=\"" + file.getName() + "\"", videopath_body);
			}
		}

		return params;
	}

	/**
	 * Passes all six values through unchanged, with the action and type chosen by the caller;
	 * videoimg and videopath are plain strings here, not files.
	 */
	public Map<String, String> addVideo(String action, String type, String title, String videoimg, String videopath,
										String memloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("type", type);
		params.put("title", title);
		params.put("videoimg", videoimg);
		params.put("videopath", videopath);
		params.put("memloginid", memloginid);
		return params;
	}

	/**
	 * Works like addVideo, but adds an "id" key and the image text under "imginfo".
	 */
	public Map<String, String> addImageAndText(String action, String id, String type, String title, String img,
											   String imginfo, String memloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("id", id);
		params.put("type", type);
		params.put("title", title);
		params.put("img", img);
		params.put("imginfo", imginfo);
		params.put("memloginid", memloginid);
		return params;
	}

	/**
	 * Copies each Envelope field into its own key for action AddArinfo, and a null envelope throws
	 * NullPointerException at the first getter. The getter getImagename feeds the key "imgname".
	 */
	public Map<String, String> addEnvelope(Envelope envelope) {

		Map<String, String> params = new HashMap<>();
		params.put("action", "AddArinfo");
		params.put("isbalance", envelope.getIsbalance());
		params.put("mid", envelope.getMid());
		params.put("imgurl", envelope.getImgurl());
		params.put("imgname", envelope.getImagename());
		params.put("redpkcount", envelope.getRedpkcount());
		params.put("redpkmoney", envelope.getRedpkmoney());
		params.put("redpktype", envelope.getRedpktype());
		params.put("message", envelope.getMessage());
		params.put("receivestarttime", envelope.getReceivestarttime());
		params.put("receiveendtime", envelope.getReceiveendtime());
		params.put("deliverytype", envelope.getDeliverytype());
		params.put("longitude", envelope.getLongitude());
		params.put("latitude", envelope.getLatitude());
		params.put("receiverange", envelope.getReceiverange());
		params.put("receiveregion", envelope.getReceiveregion());
		params.put("bindingtype", envelope.getBindingtype());
		params.put("typeid", envelope.getTypeid());

		return params;
	}

	/**
	 * Nearby lookup (NearArinfo) that puts the coordinates under the short keys "lng" and "lat",
	 * plus the current member id read from ARApplication.
	 */
	public Map<String, String> queryEnvelope(String longitude, String latitude, String range) {
		Map<String, String> params = new HashMap<>();
		params.put("mid", ARApplication.getArApplication().getMemloginid());
		params.put("action", "NearArinfo");
		params.put("lng", longitude);
		params.put("lat", latitude);
		params.put("range", range);

		return params;
	}

	/**
	 * Region variant of queryEnvelope, where province, city and area replace the coordinate and
	 * range keys.
	 */
	public Map<String, String> queryAreaEnvelope(String province, String city, String area) {
		Map<String, String> params = new HashMap<>();
		params.put("mid", ARApplication.getArApplication().getMemloginid());
		params.put("action", "AreaArinfo");
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);


		return params;
	}

	/**
	 * Unlike queryEnvelope, the member id is passed in here rather than read from ARApplication.
	 */
	public Map<String, String> receiveEnvelope(String envelopeId, String userId) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "ReceiveAr");
		params.put("arid", envelopeId);
		params.put("mid", userId);
		return params;
	}

	/**
	 * The "type" value is fixed to "single" for this lookup.
	 */
	public Map<String, String> getActivityById(String activityId) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "selectproduct");
		params.put("activityid", activityId);
		params.put("type", "single");
		return params;
	}

	public Map<String, String> getAnnexById(String annexId) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "selectsingle");
		params.put("id", annexId);
		return params;
	}

	/**
	 * Has the same shape as queryEnvelope (lng, lat, range and current member id) but uses action
	 * NearBaike.
	 */
	public Map<String, String> getNearKnowledge(String longitude, String latitude, String range) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "NearBaike");
		params.put("mid", ARApplication.getArApplication().getMemloginid());

		params.put("lng", longitude);
		params.put("lat", latitude);
		params.put("range", range);
		return params;
	}

	// param: bk_imgurl bk_imgname mid bk_title bk_content longitude latitude address
	public Map<String, String> addBaike(String bk_imgurl, String bk_imgname, String mid, String bk_title,
										String bk_content, String longitude, String latitude, String address) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "AddBaike");
		params.put("bk_imgurl", bk_imgurl);
		params.put("bk_imgname", bk_imgname);
		params.put("mid", mid);
		params.put("bk_title", bk_title);
		params.put("bk_content", bk_content);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("address", address);
		return params;
	}

	/**
	 * Looks up an entry by image name under key "imgname", not by id.
	 */
	public Map<String, String> getKnowledgeDetailById(String imageName) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "SMBaikeInfo");
		params.put("imgname", imageName);
		return params;
	}

	/**
	 * Paging values arrive as strings and are passed as given, and the search text goes under
	 * "title".
	 */
	public Map<String, String> getKnowledgeList(String userId, String currentPage, String rowsOfPage, String keyWords) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "BaikeList");
		params.put("mid", userId);
		params.put("currentPageNum", currentPage);
		params.put("rowsOfPage", rowsOfPage);
		params.put("title", keyWords);
		return params;
	}

	/**
	 * checkBalancePassword and setBalancePayPaw share the key "paypwd" and differ only in action.
	 */
	public Map<String, String> checkBalancePassword(String userId, String password) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "CheckPayPwd");
		params.put("mid", userId);
		params.put("paypwd", password);
		return params;
	}

	public Map<String, String> setBalancePayPaw(String mid, String payPaw) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "SetPayPwd");
		params.put("mid", mid);
		params.put("paypwd", payPaw);
		return params;
	}

	/**
	 * The amount is sent as the caller's string, with no parsing or rounding.
	 */
	public Map<String, String> getRechargeParams(String mid, String money) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UserCz");
		params.put("mid", mid);
		params.put("money", money);
		return params;
	}

	public Map<String, String> getUser(String mid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "SelectUserInfo");
		params.put("memloginid", mid);
		return params;
	}

	/**
	 * Reads the member id from ARApplication and sends it as "mid". getUserBankInfo sends the same
	 * action and type, but takes the id as an argument and uses key "memloginid".
	 */
	public Map<String, String> getBankParams() {
		Map<String, String> params = new HashMap<>();
		params.put("action", "BindBankCard");
		params.put("type", "get");
		params.put("mid", ARApplication.getArApplication().getMemloginid());

		return params;
	}

	/**
	 * Withdrawal request whose member id comes from ARApplication at call time.
	 */
	public Map<String, String> getWidthdrawParams(String truename, String bank, String account, String money) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UserTx");
		params.put("mid", ARApplication.getArApplication().getMemloginid());
		// The "truename" key is left out altogether when null, while bank, account and money are
		// always put, even when null.
		if (truename != null) {
			params.put("truename", truename);
		}
		params.put("bank", bank);
		params.put("account", account);
		params.put("money", money);
		return params;
	}

	/**
	 * Carries only the action, so every call yields an equal map.
	 */
	public Map<String, String> getBaiKeClassif() {
		Map<String, String> params = new HashMap<>();
		params.put("action", "BaikeCata");
		return params;
	}

	/**
	 * Shares action "AddBaike" with addBaike, but adds category, binding, flag and type fields
	 * that only this method sends.
	 */
	public Map<String, String> addArBaike(String bk_imgurl, String bk_imgname,
										  String mid, String bk_cataid, String bk_cataname,
										  String bindingtype, String bk_title, String isdw,
										  String longitude, String latitude, String address,
										  String ishd, String typeid, String typejson) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "AddBaike");
		params.put("bk_imgurl", bk_imgurl);
		params.put("bk_imgname", bk_imgname);
		params.put("mid", mid);
		params.put("bk_cataid", bk_cataid);
		params.put("bk_cataname", bk_cataname);
		params.put("bindingtype", bindingtype);
		params.put("bk_title", bk_title);
		params.put("isdw", isdw);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("address", address);
		params.put("ishd", ishd);
		params.put("typeid", typeid);
		params.put("typejson", typejson);
		return params;
	}

	/**
	 * Mirrors addArBaike with action UpdateBaike and an "id" key, but sends no "mid".
	 */
	public Map<String, String> updateArBaike(String id, String bk_imgurl, String bk_imgname,
											 String bk_cataid, String bk_cataname,
											 String bindingtype, String bk_title, String isdw,
											 String longitude, String latitude, String address,
											 String ishd, String typeid, String typejson) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UpdateBaike");
		params.put("id", id);
		params.put("bk_imgurl", bk_imgurl);
		params.put("bk_imgname", bk_imgname);
		params.put("bk_cataid", bk_cataid);
		params.put("bk_cataname", bk_cataname);
		params.put("bindingtype", bindingtype);
		params.put("bk_title", bk_title);
		params.put("isdw", isdw);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("address", address);
		params.put("ishd", ishd);
		params.put("typeid", typeid);
		params.put("typejson", typejson);
		return params;
	}

	/**
	 * getActivityClassifList and getActivityGroupingList differ only in action name, and both take
	 * just the shop id.
	 */
	public Map<String, String> getActivityClassifList(String shopmemloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "hudonglist");
		params.put("shopmemloginid", shopmemloginid);
		return params;
	}

	public Map<String, String> getActivityGroupingList(String shopmemloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "hudongresultwithlist");
		params.put("shopmemloginid", shopmemloginid);
		return params;
	}

	/**
	 * The code is sent under key "result".
	 */
	public Map<String, String> queryActivity(String code) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "bandonghudon");
		params.put("result", code);
		return params;
	}

	/**
	 * Argument order differs from key order: the shop id comes first, then action, type and
	 * seltype.
	 */
	public Map<String, String> getSingleActivityfList(String shopmemloginid, String action, String type,
													  String seltype) {
		Map<String, String> params = new HashMap<>();
		params.put("action", action);
		params.put("type", type);
		params.put("seltype", seltype);
		params.put("shopmemloginid", shopmemloginid);
		return params;
	}

	/**
	 * Key names keep their mixed casing, "strMobile" and "memLoginId", exactly as written.
	 */
	public Map<String, String> getVericodeCode(String strMobile, String memLoginId) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "GetCode");
		params.put("strMobile", strMobile);
		params.put("memLoginId", memLoginId);
		return params;
	}

	/**
	 * Integer paging is turned into strings, so page 2 with 15 rows gives "2" and "15".
	 */
	public Map<String, String> myBaikeList(int currentPageNum, int rowsOfPage, String mid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "MyBaikeList");
		params.put("currentPageNum", "" + currentPageNum);
		params.put("rowsOfPage", "" + rowsOfPage);
		params.put("mid", mid);
		return params;
	}

	public Map<String, String> delBaike(String id) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "DelBaike");
		params.put("id", id);
		return params;
	}

	public Map<String, String> myBaikeInfo(String id) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "MyBaikeInfo");
		params.put("id", id);
		return params;
	}

	/**
	 * updatePhoto and updateName both identify the member by "memloginid", and the name goes under
	 * key "nikename" as spelled.
	 */
	public Map<String, String> updatePhoto(String id, String photo) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UpdatePhoto");
		params.put("photo", photo);
		params.put("memloginid", id);
		return params;
	}

	public Map<String, String> updateName(String id, String nikename) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UpdateName");
		params.put("nikename", nikename);
		params.put("memloginid", id);
		return params;
	}

	/**
	 * Action ShiMing with type "set" carries the real name and id number. getAuthenticationInfo
	 * uses the same action with type "get" and only the member id.
	 */
	public Map<String, String> authentication(String id, String name, String idCard) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "ShiMing");
		params.put("type", "set");
		params.put("memloginid", id);
		params.put("realname", name);
		params.put("identitynumber", idCard);
		return params;
	}


	public Map<String, String> getAuthenticationInfo(String id) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "ShiMing");
		params.put("type", "get");
		params.put("memloginid", id);
		return params;
	}

	/**
	 * Binds a card under action BindBankCard with type "set". The area argument goes under key
	 * "city" and bankId goes under "banklogo".
	 */
	public Map<String, String> bindBankCard(String id, String name, String idCard, String bankNum,
											String bankname, String bankAddress,
											String area, String phone, String bankId) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "BindBankCard");
		params.put("type", "set");
		params.put("memloginid", id);
		params.put("realname", name);
		params.put("identitynumber", idCard);
		params.put("bankcarnumber", bankNum);
		params.put("accountbank", bankname);
		params.put("banksubbranch", bankAddress);
		params.put("city", area);
		params.put("phone", phone);
		params.put("banklogo", bankId);
		return params;
	}

	/**
	 * Sends the old and new passwords side by side, along with a fixed type "get".
	 */
	public Map<String, String> updateLoginPWD(String id, String oldPWD, String newPWD) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "UpdatePwdToOld");
		params.put("type", "get");
		params.put("memloginid", id);
		params.put("newpwd", newPWD);
		params.put("oldpwd", oldPWD);
		return params;
	}

	public Map<String, String> getKaihuBank() {
		Map<String, String> params = new HashMap<>();
		params.put("action", "Bank");
		return params;
	}

	public Map<String, String> getUserBankInfo(String memloginid) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "BindBankCard");
		params.put("type", "get");
		params.put("memloginid", memloginid);
		return params;
	}


	/**
	 * Page size is fixed at "10", and only the page number comes from the caller.
	 */
	public Map<String, String> findRevenueList(String userId, String currentPageNum) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "SyInfo");
		params.put("type", "get");
		params.put("mid", userId);
		params.put("rowsOfPage", "10");
		params.put("currentPageNum", currentPageNum);
		return params;
	}

	/**
	 * Uses the same paging conversion as myBaikeList, for action XjUser.
	 */
	public Map<String, String> getSuccessInvite(int currentPageNum, int rowsOfPage, String id) {
		Map<String, String> params = new HashMap<>();
		params.put("action", "XjUser");
		params.put("currentPageNum", "" + currentPageNum);
		params.put("rowsOfPage", "" + rowsOfPage);
		params.put("mid", id);
		return params;
	}
}
