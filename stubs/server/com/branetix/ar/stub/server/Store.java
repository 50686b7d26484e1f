/*
 * Stand-in for the app's server (part of StubServer): the in-memory data and every "action" the
 * app's loaders send to the .ashx paths. Replies have the shape the app's beans read:
 * {"retCode":"0000","retMsg":"..", "result":..} plus the flat extras some callers read.
 * Records are kept as string maps, so Gson writes them with the field names the beans use.
 */
package com.branetix.ar.stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

class Store {
    /** Wrong pay-password entries allowed before the pay password locks, and the lock time. */
    static final int PAY_ATTEMPTS = 5;
    static final long PAY_LOCK_MILLIS = 3 * 3600 * 1000L;
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;
    static final String INVITE_LINK = "http://www.promo-site.example/promotion/fxiang.htm?mid=";

    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private long nextId = 1000;

    final Map<String, Map<String, String>> users = new LinkedHashMap<>();     // memloginid -> UserBean fields
    private final Map<String, Map<String, String>> secrets = new HashMap<>(); // memloginid -> pwd, paypwd, payfails, paylock
    private final Map<String, String[]> smsCodes = new HashMap<>();           // phone -> {code, sent millis}
    private final Map<String, Map<String, String>> realNames = new HashMap<>();
    private final Map<String, Map<String, String>> bankCards = new HashMap<>();
    final Map<String, Map<String, String>> orders = new LinkedHashMap<>();     // orno -> orno, mid, money, kind, ref, paid
    private final List<Map<String, String>> withdrawals = new ArrayList<>();
    final Map<String, Map<String, String>> envelopes = new LinkedHashMap<>();
    private final Map<String, Deque<String>> envelopeShares = new HashMap<>();
    private final Map<String, Set<String>> envelopeFinders = new HashMap<>();
    final Map<String, Map<String, String>> baike = new LinkedHashMap<>();
    final Map<String, Map<String, String>> annexes = new LinkedHashMap<>();    // hudong pic/video/mod/qj
    final List<Map<String, String>> invites = new ArrayList<>();
    final List<Map<String, String>> earnings = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> seed;

    Store(String base, String seedJson) {
        this.base = base;
        seed = gson.fromJson(seedJson.replace("{base}", base),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        for (Map<String, Object> u : seed("users")) {
            Map<String, String> user = newUser(str(u, "memloginid"), str(u, "mobile"), str(u, "name"), str(u, "photo"), "", str(u, "pwd"));
            user.put("membertype", str(u, "membertype"));
        }
        for (Map<String, Object> a : seed("annexes")) {
            annexes.put(str(a, "id"), strings(a));
        }
    }

    // ------------------------------------------------------------------ dispatch

    /** One request to an .ashx path, its query/form/JSON fields in p. */
    Map<String, Object> action(String path, Map<String, String> p) {
        String action = p.get("action");
        if (action == null) {
            return reply("0001", "缺少action");
        }
        switch (action) {
            // app/smscode.ashx
            case "GetCode": return getCode(p.get("strMobile"));
            case "NewLogin": return login(p.get("phone"), p.get("code"));
            case "RegUser": return register(p, !empty(p.get("token"))); // app/user.ashx
            case "GetTwowm": return qrCode(p.get("mid"));
            case "SyInfo": return revenue(p);
            case "XjUser": return inviteList(p);
            // app/user.ashx: account and wallet
            case "UpdatePwd": return resetPassword(uid(p), p.get("newpwd"));
            case "UpdatePwdToOld": return changePassword(uid(p), p.get("oldpwd"), p.get("newpwd"));
            case "Bank": return reply("0000", "成功", "result", seed("banks"));
            case "UserCz": return recharge(uid(p), p.get("money"));
            case "UserTx": return withdraw(p);
            case "SetPayPwd": return setPayPassword(uid(p), p.get("paypwd"));
            case "CheckPayPwd": return checkPayPassword(uid(p), p.get("paypwd"));
            // app/user.ashx: envelopes
            case "AddArinfo": return addEnvelope(p);
            case "NearArinfo": return nearEnvelopes(p);
            case "AreaArinfo": return areaEnvelopes(p);
            case "ReceiveAr": return receiveEnvelope(p.get("arid"), uid(p));
            // app/user.ashx: baike
            case "AddBaike": return saveBaike(null, p);
            case "UpdateBaike": return saveBaike(p.get("id"), p);
            case "DelBaike": return baike.remove(p.get("id")) != null ? reply("0000", "删除成功") : reply("0001", "百科不存在");
            case "MyBaikeList": return myBaikeList(p);
            case "MyBaikeInfo": return baikeInfo(p.get("id"));
            case "BaikeList": return searchBaike(p);
            case "NearBaike": return nearBaike(p);
            case "SMBaikeInfo": return baikeByImage(p.get("imgname"));
            case "BaikeCata": return categories();
            // UserInfo/UserInfo.ashx
            case "SelectUserInfo": return userInfo(uid(p));
            case "UpdatePhoto": return updateUser(uid(p), "photo", p.get("photo"));
            case "UpdateName": return updateUser(uid(p), "name", p.get("nikename"));
            case "UpdatePhone": return updateUser(uid(p), "mobile", p.get("phone"));
            case "ShiMing": return "set".equals(p.get("type")) ? setRealName(p) : getRealName(uid(p));
            case "BindBankCard": return "set".equals(p.get("type")) ? bindBankCard(p) : bankCard(uid(p));
            // hudong/hudong.ashx
            case "pic": case "video": case "mod": case "qj": return annexAction(action, p);
            case "selectsingle": return annexes.containsKey(p.get("id"))
                    ? reply("0000", "成功", "result", annexes.get(p.get("id"))) : reply("0001", "附件不存在");
            case "hudonglist": return reply("0000", "成功", "result", activityGroups(p.get("shopmemloginid"), null, false));
            case "hudongresultwithlist": return reply("0000", "成功", "result", activityGroups(p.get("shopmemloginid"), null, true));
            case "bandonghudon": return boundActivities(p.get("result"));
            case "hudongitems": return reply("0000", "成功", "result", activityItems(p.get("shopmemloginid"), p.get("seltype"), null));
            // OneYuan/OneYuan.ashx
            case "selectproduct": return oneYuan(p);
            // goods.ashx
            case "ProductInfo": return product(p.get("guid"));
            case "ProductToCom": return comments(p);
            default: return reply("0001", "未知的action: " + action);
        }
    }

    // ------------------------------------------------------------------ accounts

    private Map<String, Object> getCode(String phone) {
        if (phone == null || !StubServer.isPhone(phone)) {
            return reply("0001", "验证短信发送失败");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        return reply("0000", "验证码已发送", "smsCode", code);
    }

    String lastSmsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** The code is the SMS code last sent to the phone, or the account's login password (the app
     *  logs in with the password right after registering). */
    private Map<String, Object> login(String phone, String code) {
        Map<String, String> user = byMobile(phone);
        if (user == null) {
            return reply("0001", "该手机号未注册");
        }
        String[] sent = smsCodes.get(phone);
        boolean smsOk = sent != null && sent[0].equals(code)
                && System.currentTimeMillis() - Long.parseLong(sent[1]) < SMS_VALID_MILLIS;
        if (!smsOk && (code == null || !code.equals(secret(user, "pwd")))) {
            return reply("0001", "验证码错误");
        }
        if (smsOk) {
            smsCodes.remove(phone);
        }
        return reply("0000", "登录成功", "result", user);
    }

    /** Plain register (no token, "0000") or third-party register (a platform token, "0007"), which
     *  binds the platform token to an existing account when its password matches. */
    private Map<String, Object> register(Map<String, String> p, boolean thirdParty) {
        String phone = p.get("phone"), pwd = p.get("pwd");
        String okCode = thirdParty ? "0007" : "0000";
        if (phone == null || !StubServer.isPhone(phone) || empty(pwd)) {
            return reply("0001", "手机号或密码有误");
        }
        Map<String, String> user = byMobile(phone);
        if (user != null) {
            if (!thirdParty || !pwd.equals(secret(user, "pwd"))) {
                return reply("0001", "该手机号已注册");
            }
            user.put("token", p.get("token"));
            return reply(okCode, "绑定成功", "result", user);
        }
        user = newUser(uniqueId(phone), phone, p.get("nickname"), p.get("photo"), p.get("token"), pwd);
        return reply(okCode, "注册成功", "result", user);
    }

    private Map<String, String> newUser(String mid, String phone, String name, String photo, String token, String pwd) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("memloginid", mid);
        user.put("mobile", phone);
        user.put("name", empty(name) ? "用户" + phone.substring(phone.length() - 4) : name);
        user.put("photo", empty(photo) ? base + "seed/user-default.png" : photo); // every account has a photo
        user.put("token", token == null ? "" : token);
        user.put("score", "0");
        user.put("advancepayment", "0.00");
        user.put("membertype", "1");
        user.put("bankcard", "0");
        user.put("paypwd", "0");
        user.put("iscertification", "0");
        user.put("addr", "");
        users.put(mid, user);
        Map<String, String> secret = new HashMap<>();
        secret.put("pwd", pwd);
        secrets.put(mid, secret);
        return user;
    }

    private Map<String, Object> resetPassword(String phone, String pwd) {
        Map<String, String> user = byMobile(phone);
        if (user == null) {
            user = users.get(phone);
        }
        if (user == null || empty(pwd)) {
            return reply("0001", "该手机号未注册");
        }
        secrets.get(user.get("memloginid")).put("pwd", pwd);
        return reply("0000", "密码设置成功", "result", user);
    }

    private Map<String, Object> changePassword(String mid, String oldPwd, String newPwd) {
        Map<String, String> user = users.get(mid);
        if (user == null || oldPwd == null || !oldPwd.equals(secret(user, "pwd"))) {
            return reply("0001", "原密码错误");
        }
        if (empty(newPwd)) {
            return reply("0001", "新密码不能为空");
        }
        secrets.get(mid).put("pwd", newPwd);
        return reply("0000", "密码修改成功");
    }

    private Map<String, Object> userInfo(String mid) {
        Map<String, String> user = users.get(mid);
        return user == null ? reply("0001", "用户不存在") : reply("0000", "成功", "result", user);
    }

    /** Photo, nickname ("0001" when another user has it) or phone ("0001" when bound elsewhere). */
    private Map<String, Object> updateUser(String mid, String field, String value) {
        Map<String, String> user = users.get(mid);
        if (user == null || value == null) {
            return reply("0001", "用户不存在");
        }
        if (!field.equals("photo")) {
            for (Map<String, String> other : users.values()) {
                if (other != user && value.equals(other.get(field))) {
                    return reply("0001", field.equals("name") ? "昵称已被使用" : "该手机号已被绑定");
                }
            }
        }
        user.put(field, value);
        return reply("0000", "修改成功");
    }

    private Map<String, Object> setRealName(Map<String, String> p) {
        String mid = uid(p);
        Map<String, String> user = users.get(mid);
        if (user == null) {
            return reply("0001", "用户不存在");
        }
        // No reviewer here: the ID number's checksum decides at once ("8" passed, "2" failed).
        boolean valid = !empty(p.get("realname")) && StubServer.isIdNumber(p.get("identitynumber"));
        Map<String, String> record = new LinkedHashMap<>();
        record.put("memloginid", mid);
        record.put("name", p.get("realname"));
        record.put("identitynumber", p.get("identitynumber"));
        record.put("submittime", now());
        record.put("reviewtime", now());
        record.put("state", valid ? "8" : "2");
        record.put("isapprove", valid ? "1" : "0");
        record.put("approveinfo", valid ? "认证通过" : "身份证号码与证件不符");
        realNames.put(mid, record);
        user.put("iscertification", record.get("state"));
        return valid ? reply("0000", "提交成功") : reply("0001", "身份证号码与证件不符");
    }

    private Map<String, Object> getRealName(String mid) {
        Map<String, String> record = realNames.get(mid);
        Map<String, Object> r = reply("0000", "成功");
        if (record == null) {
            r.put("memloginid", mid);
            r.put("name", "");
            r.put("identitynumber", "");
            r.put("state", "0");
            r.put("approveinfo", "");
        } else {
            r.putAll(record);
        }
        return r;
    }

    private Map<String, Object> bindBankCard(Map<String, String> p) {
        String mid = uid(p);
        Map<String, String> user = users.get(mid);
        if (user == null) {
            return reply("0001", "用户不存在");
        }
        if (!StubServer.isBankCard(p.get("bankcarnumber"))) {
            return reply("0001", "银行卡号有误");
        }
        Map<String, String> card = new LinkedHashMap<>();
        card.put("id", newId());
        card.put("memloginid", mid);
        card.put("name", p.get("realname"));
        for (String key : Arrays.asList("identitynumber", "bankcarnumber", "accountbank", "banksubbranch", "city", "phone", "banklogo")) {
            card.put(key, p.get(key));
        }
        card.put("createtime", now());
        card.put("state", "1");
        bankCards.put(mid, card);
        user.put("bankcard", "1");
        return reply("0000", "绑定成功");
    }

    private Map<String, Object> bankCard(String mid) {
        Map<String, String> card = bankCards.get(mid);
        return card == null ? reply("404", "未绑定银行卡") : reply("0000", "成功", "result", card);
    }

    // ------------------------------------------------------------------ wallet

    private Map<String, Object> recharge(String mid, String money) {
        BigDecimal amount = money(money);
        if (!users.containsKey(mid) || amount == null || amount.signum() <= 0) {
            return reply("0001", "充值金额有误");
        }
        Map<String, String> order = newOrder("CZ", mid, amount, "cz", "");
        Map<String, String> view = new LinkedHashMap<>();
        for (String key : Arrays.asList("orno", "money", "createtime")) {
            view.put(key, order.get(key));
        }
        Map<String, Object> r = reply("0000", "下单成功", "result", listOf(view));
        r.put("orno", order.get("orno"));
        return r;
    }

    private Map<String, String> newOrder(String prefix, String mid, BigDecimal amount, String kind, String ref) {
        Map<String, String> order = new LinkedHashMap<>();
        order.put("orno", prefix + System.currentTimeMillis() + newId());
        order.put("money", fmt(amount));
        order.put("mid", mid);
        order.put("kind", kind);
        order.put("ref", ref);
        order.put("paid", "0");
        order.put("createtime", now());
        orders.put(order.get("orno"), order);
        return order;
    }

    /** The payment service reports the order paid: a recharge credits the balance, an envelope
     *  order puts the envelope out. False for an unknown or already paid order. */
    boolean markPaid(String orno) {
        Map<String, String> order = orders.get(orno);
        if (order == null || order.get("paid").equals("1")) {
            return false;
        }
        order.put("paid", "1");
        if (order.get("kind").equals("cz")) {
            credit(order.get("mid"), money(order.get("money")));
        } else {
            envelopes.get(order.get("ref")).put("paid", "1");
        }
        return true;
    }

    /** appAlipay/pay.ashx: the signed order string the app hands to the Alipay SDK. */
    Map<String, Object> payOrder(Map<String, String> p) {
        Map<String, String> order = orders.get(p.get("OutTradeNo"));
        if (order == null) {
            return reply("0001", "订单不存在");
        }
        if (order.get("paid").equals("1")) {
            return reply("0001", "订单已支付");
        }
        String info = "app_id=stub-server&method=alipay.trade.app.pay&out_trade_no=" + order.get("orno")
                + "&total_amount=" + order.get("money") + "&subject=" + StubServer.enc(p.get("Subject"))
                + "&body=" + StubServer.enc(p.get("Body"));
        Map<String, Object> r = reply("0000", "成功", "result", info);
        r.put("orno", order.get("orno"));
        return r;
    }

    private Map<String, Object> withdraw(Map<String, String> p) {
        String mid = uid(p);
        BigDecimal amount = money(p.get("money"));
        if (!users.containsKey(mid) || amount == null || amount.signum() <= 0) {
            return reply("0001", "提现金额有误");
        }
        if (balance(mid).compareTo(amount) < 0) {
            return reply("0001", "余额不足");
        }
        credit(mid, amount.negate());
        Map<String, String> tx = new LinkedHashMap<>();
        tx.put("orno", "TX" + System.currentTimeMillis() + newId());
        tx.put("money", fmt(amount));
        tx.put("bank", p.get("bank"));
        tx.put("account", p.get("account"));
        tx.put("truename", p.get("truename"));
        tx.put("memloginid", mid);
        tx.put("createtime", now());
        withdrawals.add(tx);
        return reply("0000", "提现申请已提交", "result", listOf(tx));
    }

    private Map<String, Object> setPayPassword(String mid, String pwd) {
        Map<String, String> user = users.get(mid);
        if (user == null || pwd == null || !pwd.matches("\\d{6}")) {
            return reply("0001", "支付密码须为6位数字");
        }
        Map<String, String> secret = secrets.get(mid);
        secret.put("paypwd", pwd);
        secret.put("payfails", "0");
        secret.put("paylock", "0");
        user.put("paypwd", "1");
        return reply("0000", "设置成功");
    }

    /** "0000" right; "0002" wrong with sylogincount attempts left; "0001" locked, totalseconds left. */
    private Map<String, Object> checkPayPassword(String mid, String pwd) {
        Map<String, String> secret = secrets.get(mid);
        if (secret == null || secret.get("paypwd") == null) {
            return reply("0002", "未设置支付密码");
        }
        long now = System.currentTimeMillis();
        long lockedUntil = Long.parseLong(secret.get("paylock"));
        if (lockedUntil > now) {
            return locked(lockedUntil - now);
        }
        if (secret.get("paypwd").equals(pwd)) {
            secret.put("payfails", "0");
            return reply("0000", "验证成功");
        }
        int fails = Integer.parseInt(secret.get("payfails")) + 1;
        if (fails >= PAY_ATTEMPTS) {
            secret.put("payfails", "0");
            secret.put("paylock", String.valueOf(now + PAY_LOCK_MILLIS));
            return locked(PAY_LOCK_MILLIS);
        }
        secret.put("payfails", String.valueOf(fails));
        return reply("0002", "支付密码错误", "sylogincount", String.valueOf(PAY_ATTEMPTS - fails));
    }

    private Map<String, Object> locked(long millis) {
        return reply("0001", "支付密码已锁定", "totalseconds", String.valueOf((millis + 999) / 1000));
    }

    BigDecimal balance(String mid) {
        Map<String, String> user = users.get(mid);
        return user == null ? null : money(user.get("advancepayment"));
    }

    private void credit(String mid, BigDecimal amount) {
        users.get(mid).put("advancepayment", fmt(balance(mid).add(amount)));
    }

    // ------------------------------------------------------------------ invites and revenue

    void addInvite(String mid, String inviteeMid) {
        invites.add(0, row(mid, inviteeMid));
    }

    /** An earning from fromMid's activity: listed by SyInfo and credited to mid's balance. */
    void addEarning(String mid, String fromMid, String money) {
        Map<String, String> row = row(mid, fromMid);
        row.put("money", fmt(money(money)));
        earnings.add(0, row);
        credit(mid, money(money));
    }

    /** A row of mid's list about the account other: its id, name and photo, and the time. */
    private Map<String, String> row(String mid, String other) {
        Map<String, String> user = users.get(other);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("mid", mid);
        row.put("memloginid", other);
        row.put("name", user == null ? other : user.get("name"));
        row.put("photo", user == null ? "" : user.get("photo"));
        row.put("time", now());
        return row;
    }

    private Map<String, Object> revenue(Map<String, String> p) {
        List<Map<String, String>> rows = rowsOf(earnings, p.get("mid"));
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> row : rows) {
            sum = sum.add(money(row.get("money")));
        }
        Map<String, Object> r = reply("0000", "成功", "result", page(rows, p.get("currentPageNum"), p.get("rowsOfPage")));
        r.put("summoney", fmt(sum));
        return r;
    }

    private Map<String, Object> inviteList(Map<String, String> p) {
        List<Map<String, String>> rows = rowsOf(invites, p.get("mid"));
        Map<String, Object> r = reply("0000", "成功", "result", page(rows, p.get("currentPageNum"), p.get("rowsOfPage")));
        r.put("pageInfo", pageInfo(rows.size(), p.get("currentPageNum"), p.get("rowsOfPage")));
        return r;
    }

    private Map<String, Object> qrCode(String mid) {
        return users.containsKey(mid) ? reply("0000", "成功", "twoimg", base + "files/qr-" + mid + ".png")
                : reply("0001", "用户不存在");
    }

    // ------------------------------------------------------------------ envelopes

    private Map<String, Object> addEnvelope(Map<String, String> p) {
        String mid = p.get("mid");
        BigDecimal total = money(p.get("redpkmoney"));
        int count = num(p.get("redpkcount"), 0);
        if (!users.containsKey(mid)) {
            return reply("0001", "请先登录");
        }
        if (total == null || count < 1 || total.movePointRight(2).intValue() < count) {
            return reply("0001", "红包金额或个数有误");
        }
        boolean fromBalance = "1".equals(p.get("isbalance"));
        if (fromBalance && balance(mid).compareTo(total) < 0) {
            return reply("0001", "余额不足");
        }
        String id = newId();
        Map<String, String> e = new LinkedHashMap<>();
        e.put("id", id);
        for (String key : Arrays.asList("mid", "isbalance", "imgurl", "redpkcount", "redpktype", "message",
                "receivestarttime", "receiveendtime", "deliverytype", "longitude", "latitude", "receiverange",
                "receiveregion", "bindingtype", "typeid")) {
            e.put(key, p.get(key));
        }
        e.put("imagename", p.get("imgname"));
        e.put("redpkmoney", fmt(total));
        Map<String, String> annex = annexes.get(p.get("typeid"));
        e.put("weburl", annex == null ? "" : annex.get("weburl"));
        e.put("promotionurl", base + "page/hb/" + id);
        e.put("createtime", now());
        envelopes.put(id, e);
        envelopeShares.put(id, shares(total, count, !"1".equals(p.get("redpktype")), id));
        envelopeFinders.put(id, new HashSet<String>());
        Map<String, Object> r = reply("0000", "发布成功");
        r.put("promotionurl", e.get("promotionurl"));
        if (fromBalance) {
            credit(mid, total.negate());
            e.put("paid", "1");
            r.put("orno", "");
        } else {
            e.put("paid", "0");
            r.put("orno", newOrder("HB", mid, total, "hb", id).get("orno"));
        }
        return r;
    }

    /** Equal shares, or random ones ("手气", seeded by the envelope id); every share at least 0.01. */
    private Deque<String> shares(BigDecimal total, int count, boolean lucky, String id) {
        int cents = total.movePointRight(2).intValue();
        Random r = new Random(id.hashCode());
        Deque<String> shares = new ArrayDeque<>();
        for (int left = count; left > 0; left--) {
            int share = left == 1 ? cents : lucky ? 1 + r.nextInt(Math.max(1, 2 * cents / left - 1)) : cents / left;
            share = Math.min(share, cents - (left - 1));
            cents -= share;
            shares.add(fmt(BigDecimal.valueOf(share, 2)));
        }
        return shares;
    }

    /** Paid, within its time window, shares left, and not yet found by mid. */
    private boolean findable(Map<String, String> e, String mid) {
        long now = System.currentTimeMillis();
        return "1".equals(e.get("paid")) && time(e.get("receivestarttime"), 0) <= now
                && time(e.get("receiveendtime"), Long.MAX_VALUE) >= now
                && !envelopeShares.get(e.get("id")).isEmpty()
                && !envelopeFinders.get(e.get("id")).contains(mid);
    }

    /** An envelope as the app reads it, with its poster's name and photo. */
    private Map<String, String> envelopeView(Map<String, String> e) {
        Map<String, String> v = new LinkedHashMap<>(e);
        v.remove("paid");
        Map<String, String> poster = users.get(e.get("mid"));
        v.put("name", poster == null ? "" : poster.get("name"));
        v.put("photo", poster == null ? "" : poster.get("photo"));
        return v;
    }

    /** Precise-delivery envelopes within range km of (lng, lat). */
    private Map<String, Object> nearEnvelopes(Map<String, String> p) {
        double lng = dbl(p.get("lng")), lat = dbl(p.get("lat")), range = dbl(p.get("range")) * 1000;
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> e : envelopes.values()) {
            if (!"1".equals(e.get("deliverytype")) && findable(e, p.get("mid"))
                    && StubServer.distance(lng, lat, dbl(e.get("longitude")), dbl(e.get("latitude"))) <= range) {
                found.add(envelopeView(e));
            }
        }
        return reply("0000", "成功", "result", found);
    }

    /** Area-delivery envelopes whose "province,city,district" region covers the asked area; they
     *  go out without a place (the app takes an envelope with a latitude for an on-site one). */
    private Map<String, Object> areaEnvelopes(Map<String, String> p) {
        List<String> asked = Arrays.asList(p.get("province"), p.get("city"), p.get("area"));
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> e : envelopes.values()) {
            if (!"1".equals(e.get("deliverytype")) || !findable(e, p.get("mid"))) {
                continue;
            }
            String[] region = String.valueOf(e.get("receiveregion")).split(",");
            boolean covers = region.length <= 3;
            for (int i = 0; covers && i < region.length; i++) {
                covers = region[i].trim().equals(asked.get(i));
            }
            if (covers) {
                Map<String, String> v = envelopeView(e);
                v.remove("latitude");
                v.remove("longitude");
                found.add(v);
            }
        }
        return reply("0000", "成功", "result", found);
    }

    /** One share into the finder's balance: "0002" all taken, "0003" already found, "0004" expired. */
    private Map<String, Object> receiveEnvelope(String arid, String mid) {
        Map<String, String> e = envelopes.get(arid);
        if (e == null || !"1".equals(e.get("paid"))) {
            return reply("0001", "红包不存在");
        }
        if (!users.containsKey(mid)) {
            return reply("0001", "请先登录");
        }
        long now = System.currentTimeMillis();
        if (time(e.get("receiveendtime"), Long.MAX_VALUE) < now) {
            return reply("0004", "红包已过期");
        }
        if (time(e.get("receivestarttime"), 0) > now) {
            return reply("0001", "红包还未到领取时间");
        }
        if (!envelopeFinders.get(arid).add(mid)) {
            return reply("0003", "您已领取过该红包");
        }
        String share = envelopeShares.get(arid).poll();
        if (share == null) {
            envelopeFinders.get(arid).remove(mid);
            return reply("0002", "红包已被领完");
        }
        credit(mid, money(share));
        Map<String, String> got = new LinkedHashMap<>();
        got.put("money", share);
        got.put("promotionurl", e.get("promotionurl"));
        return reply("0000", "领取成功", "result", listOf(got));
    }

    // ------------------------------------------------------------------ baike

    private static final List<String> BAIKE_FIELDS = Arrays.asList("bk_imgurl", "bk_imgname", "bk_cataid",
            "bk_cataname", "bindingtype", "bk_title", "bk_content", "isdw", "longitude", "latitude", "address",
            "ishd", "typeid", "typejson");

    private Map<String, Object> saveBaike(String id, Map<String, String> p) {
        Map<String, String> b;
        if (id == null) {
            if (!users.containsKey(p.get("mid"))) {
                return reply("0001", "请先登录");
            }
            id = newId();
            b = new LinkedHashMap<>();
            b.put("id", id);
            b.put("mid", p.get("mid"));
            b.put("createtime", now());
            b.put("weburl", base + "page/baike/" + id);
            baike.put(id, b);
        } else if ((b = baike.get(id)) == null) {
            return reply("0001", "百科不存在");
        }
        for (String key : BAIKE_FIELDS) {
            if (p.get(key) != null) {
                b.put(key, p.get(key));
            }
        }
        // Nobody reviews here: "1" shown by scan and nearby, "3" by scan only (no place given).
        b.put("status", "1".equals(b.get("isdw")) ? "1" : "3");
        return reply("0000", p.get("action").equals("AddBaike") ? "添加成功" : "修改成功");
    }

    private Map<String, Object> myBaikeList(Map<String, String> p) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> b : baike.values()) {
            if (b.get("mid").equals(p.get("mid"))) {
                mine.add(0, b);
            }
        }
        return reply("0000", "成功", "result", page(mine, p.get("currentPageNum"), p.get("rowsOfPage")));
    }

    /** The entry with its attachment (typeidlist) and its bound activities (typejsonlist). */
    private Map<String, Object> baikeInfo(String id) {
        Map<String, String> b = baike.get(id);
        if (b == null) {
            return reply("0001", "百科不存在");
        }
        Map<String, Object> info = new LinkedHashMap<String, Object>(b);
        Map<String, String> annex = annexes.get(b.get("typeid"));
        info.put("typeidlist", annex == null ? listOf() : listOf(annex));
        info.put("typejsonlist", empty(b.get("typejson")) ? listOf() : boundGroups(b.get("typejson")));
        return reply("0000", "成功", "result", info);
    }

    private Map<String, Object> searchBaike(Map<String, String> p) {
        String words = p.get("title") == null ? "" : p.get("title");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> b : baike.values()) {
            if (String.valueOf(b.get("bk_title")).contains(words)) {
                found.add(0, b);
            }
        }
        return reply("0000", "成功", "result", page(found, p.get("currentPageNum"), p.get("rowsOfPage")));
    }

    /** Located entries within range km, nearest first, each with its distance in whole metres. */
    private Map<String, Object> nearBaike(Map<String, String> p) {
        double lng = dbl(p.get("lng")), lat = dbl(p.get("lat")), range = dbl(p.get("range")) * 1000;
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> b : baike.values()) {
            if ("1".equals(b.get("isdw"))) {
                double d = StubServer.distance(lng, lat, dbl(b.get("longitude")), dbl(b.get("latitude")));
                if (d <= range) {
                    Map<String, String> near = new LinkedHashMap<>(b);
                    near.put("distance", String.valueOf(Math.round(d)));
                    found.add(near);
                }
            }
        }
        Collections.sort(found, (a, c) -> Long.compare(Long.parseLong(a.get("distance")), Long.parseLong(c.get("distance"))));
        return reply("0000", "成功", "result", found);
    }

    /** The entry a scanned image belongs to: the text to read aloud and its page. */
    private Map<String, Object> baikeByImage(String imgname) {
        Map<String, String> found = null;
        for (Map<String, String> b : baike.values()) {
            if (imgname != null && imgname.equals(b.get("bk_imgname"))) {
                found = b;
            }
        }
        if (found == null) {
            return reply("0001", "未找到百科");
        }
        Map<String, String> detail = new LinkedHashMap<>();
        detail.put("txt", baikeText(found));
        detail.put("url", found.get("weburl"));
        return reply("0000", "成功", "result", detail);
    }

    String baikeText(Map<String, String> b) {
        Map<String, String> annex = annexes.get(b.get("typeid"));
        if (!empty(b.get("bk_content"))) {
            return b.get("bk_content");
        }
        return annex != null && !empty(annex.get("content")) ? annex.get("content") : b.get("bk_title");
    }

    Map<String, Object> categories() {
        return reply("0000", "成功", "result", seed("categories"));
    }

    // ------------------------------------------------------------------ hudong (attachments, merchant activities)

    /** type "add" stores a picture-text (pic) or video entry; otherwise a page of the kind's entries,
     *  all of them ("all") or one shop's ("shop"). */
    private Map<String, Object> annexAction(String kind, Map<String, String> p) {
        if (!"add".equals(p.get("type"))) {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> a : annexes.values()) {
                if (kind.equals(a.get("type")) && ("all".equals(p.get("type")) || Objects.equals(a.get("shopmemloginid"), p.get("shopmemloginid")))) {
                    found.add(0, a);
                }
            }
            return reply("0000", "成功", "result", page(found, p.get("pageindex"), p.get("pagesize")));
        }
        Map<String, String> a = annexes.get(p.get("id"));
        if (a == null) {
            a = new LinkedHashMap<>();
            a.put("id", newId());
            a.put("type", kind);
            a.put("shopmemloginid", p.get("memloginid"));
            a.put("createtime", now());
            a.put("num", "0");
            annexes.put(a.get("id"), a);
        }
        a.put("title", p.get("title"));
        if (kind.equals("pic")) {
            a.put("fenmianimg", p.get("img"));
            a.put("content", p.get("imginfo"));
            a.put("fileinfo", p.get("imginfo"));
            a.put("filepath", "");
            a.put("weburl", base + "page/hudong/" + a.get("id"));
        } else {
            a.put("fenmianimg", p.get("videoimg"));
            a.put("filepath", p.get("videopath"));
            a.put("content", "");
            a.put("fileinfo", "");
            a.put("weburl", p.get("videopath"));
        }
        return reply("0000", "添加成功", "result", listOf(a));
    }

    /** The seed's activity groups (seckill ms, group-booking pt, group-buying tg, ...), each with
     *  the shop's items of its seltype when withItems; ids limits the items to those ids. */
    private List<Map<String, Object>> activityGroups(String shop, Map<String, Set<String>> ids, boolean withItems) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> g : seed("groups")) {
            String seltype = str(g, "seltype");
            if (ids != null && !ids.containsKey(seltype)) {
                continue;
            }
            Map<String, Object> group = new LinkedHashMap<>(g);
            if (withItems) {
                group.put("list", activityItems(shop, seltype, ids == null ? null : ids.get(seltype)));
            }
            groups.add(group);
        }
        return groups;
    }

    private List<Map<String, Object>> activityItems(String shop, String seltype, Set<String> ids) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : seed("activities")) {
            if (seltype.equals(str(item, "seltype")) && (ids != null ? ids.contains(str(item, "id")) : str(item, "shopmemloginid").equals(shop))) {
                items.add(item);
            }
        }
        return items;
    }

    /** bandonghudon: the activities named by a scanned code, i.e. the app's own
     *  {"result":[{"seltype":..,"activityid":[{"id":..}]}]} selection. */
    private Map<String, Object> boundActivities(String json) {
        List<Map<String, Object>> groups = boundGroups(json);
        return groups == null ? reply("0001", "无效的活动码") : reply("0000", "成功", "result", groups);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> boundGroups(String json) {
        Map<String, Set<String>> ids = new HashMap<>();
        try {
            Map<String, Object> selection = gson.fromJson(json, Map.class);
            for (Map<String, Object> group : (List<Map<String, Object>>) selection.get("result")) {
                Set<String> set = new HashSet<>();
                for (Map<String, Object> id : (List<Map<String, Object>>) group.get("activityid")) {
                    set.add(str(id, "id"));
                }
                ids.put(str(group, "seltype"), set);
            }
        } catch (RuntimeException notSelection) {
            return null;
        }
        return activityGroups(null, ids, true);
    }

    /** The first activity a selection names (its first group's first id), or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> firstChosen(String json) {
        try {
            Map<String, Object> group = ((List<Map<String, Object>>) gson.fromJson(json, Map.class).get("result")).get(0);
            String id = str(((List<Map<String, Object>>) group.get("activityid")).get(0), "id");
            List<Map<String, Object>> items = activityItems(null, str(group, "seltype"), Collections.singleton(id));
            return items.isEmpty() ? null : items.get(0);
        } catch (RuntimeException notSelection) {
            return null;
        }
    }

    // ------------------------------------------------------------------ one-yuan and goods (seed)

    /** type single: the activity an envelope carries, a one-yuan id or the form's selection. */
    private Map<String, Object> oneYuan(Map<String, String> p) {
        if ("single".equals(p.get("type"))) {
            for (Map<String, Object> a : seed("oneyuan")) {
                if (str(a, "activityid").equals(p.get("activityid"))) {
                    return reply("0000", "成功", "result", a);
                }
            }
            Map<String, Object> chosen = firstChosen(p.get("activityid"));
            return chosen != null ? reply("0000", "成功", "result", chosen) : reply("0001", "活动不存在");
        }
        String shop = !empty(p.get("shopmemloginid")) ? p.get("shopmemloginid") : p.get("shopname");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : seed("oneyuan")) {
            if ((empty(p.get("isend")) || "all".equals(p.get("isend")) || p.get("isend").equals(str(a, "isend")))
                    && (empty(shop) || shop.equals(str(a, "shopmemloginid")) || shop.equals(str(a, "shopname")))) {
                found.add(a);
            }
        }
        Map<String, Object> r = reply("0000", "成功", "result", page(found, p.get("pageindex"), p.get("pagesize")));
        r.put("pageInfo", pageInfo(found.size(), p.get("pageindex"), p.get("pagesize")));
        return r;
    }

    private Map<String, Object> product(String guid) {
        for (Map<String, Object> product : seed("products")) {
            if (str(product, "guid").equals(guid)) {
                return reply("0000", "成功", "result", product);
            }
        }
        return reply("0001", "商品不存在");
    }

    private Map<String, Object> comments(Map<String, String> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : seed("comments")) {
            if (str(c, "productguid").equals(p.get("productguid")) && (empty(p.get("shopid")) || str(c, "shopid").equals(p.get("shopid")))) {
                found.add(c);
            }
        }
        Map<String, Object> r = reply("0000", "成功", "result", page(found, p.get("currentPageNum"), p.get("rowsOfPage")));
        r.put("pageInfo", pageInfo(found.size(), p.get("currentPageNum"), p.get("rowsOfPage")));
        return r;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("retCode", code);
        r.put("retMsg", msg);
        return r;
    }

    static Map<String, Object> reply(String code, String msg, String key, Object value) {
        Map<String, Object> r = reply(code, msg);
        r.put(key, value);
        return r;
    }

    private List<Map<String, Object>> seed(String key) {
        List<Map<String, Object>> list = seed.get(key);
        return list == null ? new ArrayList<Map<String, Object>>() : list;
    }

    /** A plain ArrayList: Gson 2.8.5 cannot write Collections' private list classes on Java 17. */
    @SafeVarargs
    private static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static Map<String, String> strings(Map<String, Object> m) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : m.keySet()) {
            out.put(key, str(m, key));
        }
        return out;
    }

    /** The user a request names: memloginid, mid or memLoginId, as the builders vary. */
    private static String uid(Map<String, String> p) {
        return p.get("memloginid") != null ? p.get("memloginid") : p.get("mid") != null ? p.get("mid") : p.get("memLoginId");
    }

    Map<String, String> byMobile(String phone) {
        for (Map<String, String> user : users.values()) {
            if (user.get("mobile").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private String secret(Map<String, String> user, String key) {
        return secrets.get(user.get("memloginid")).get(key);
    }

    /** The phone is the login id, unless an account already has it as id (after a phone change). */
    private String uniqueId(String phone) {
        return users.containsKey(phone) ? "u" + newId() : phone;
    }

    private List<Map<String, String>> rowsOf(List<Map<String, String>> rows, String mid) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (row.get("mid").equals(mid)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Pages count from 1 (0 is read as 1); 10 rows when none are given. */
    private static <T> List<T> page(List<T> all, String pageNum, String rows) {
        int size = num(rows, 10) > 0 ? num(rows, 10) : 10;
        int from = Math.min(all.size(), (Math.max(1, num(pageNum, 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, String> pageInfo(int count, String pageNum, String rows) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("recordCount", String.valueOf(count));
        info.put("currentPageNum", String.valueOf(Math.max(1, num(pageNum, 1))));
        info.put("rowsOfPage", String.valueOf(num(rows, 10)));
        return info;
    }

    private synchronized String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** The app's "yyyy-MM-dd HH:mm" times; an empty or unreadable one leaves that end open. */
    private static long time(String text, long open) {
        try {
            return empty(text) ? open : new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException e) {
            return open;
        }
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double dbl(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
