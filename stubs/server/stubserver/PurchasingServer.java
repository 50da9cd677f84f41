/*
 * A small stand-in for the purchasing server, written for this project (it is not the real server).
 * It serves the paths the supplier app calls and keeps users, SMS codes, contacts, inquiries,
 * project reports, suppliers and uploaded files in memory, seeded at each start from a data file
 * (stubs/server/seed.json unless given). What one call changes, the next call sees. SMS codes are
 * only printed on the console as "[SMS] <phone> code <code>". Listens on 127.0.0.1 only.
 *
 * Start (from the project root):
 *   java -cp ~/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar stubs/server/stubserver/PurchasingServer.java [port] [seed file]
 * Tests start it in-process: new PurchasingServer(0), url(), lastCode(phone), stop().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PurchasingServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String[] LINKMAN_KEYS = {"code", "name", "positionTitle", "professionType", "employeeStatus",
            "entryDate", "mobilePhone", "cardNumber", "birthday", "gender", "address", "email", "comment",
            "attachmentFilePaths", "headImagePahts"};

    private final HttpServer mServer;
    private final Map<String, Object> mTokens = new HashMap<>();   // token -> user id
    private final Map<String, String> mCodes = new HashMap<>();    // phone -> valid code
    private final Map<String, String> mSent = new HashMap<>();     // phone -> last code sent
    private final Map<String, byte[]> mBytes = new HashMap<>();    // file id -> content
    private final Random mRandom = new Random();
    private long mSeq = 10000;

    private JSONObject mVersion;
    private JSONArray mFiles, mDistricts, mTypes, mSuppliers, mContacts, mUsers, mInquiries, mReports;

    public PurchasingServer(int port) {
        this(port, System.getProperty("stubserver.seed", DEFAULT_SEED));
    }

    public PurchasingServer(int port, String seedFile) {
        try {
            load(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
            mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static PurchasingServer start(int port) {
        return new PurchasingServer(port);
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The last code "sent" to this phone (null if none), as printed on the console. */
    public synchronized String lastCode(String phone) {
        return mSent.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PurchasingServer server = new PurchasingServer(port, args.length > 1 ? args[1] : System.getProperty("stubserver.seed", DEFAULT_SEED));
        System.out.println("purchasing server stand-in listening on " + server.url());
    }

    // ---------------------------------------------------------------- seed

    private void load(String text) {
        JSONObject d = JSON.parseObject(text, Feature.OrderedField);
        mVersion = d.getJSONObject("version");
        mFiles = new JSONArray();
        for (JSONObject f : list(d.getJSONArray("files"))) {
            addFile(f.get("id"), f.getString("fileName"), null, Base64.getDecoder().decode(f.getString("base64")));
        }
        mDistricts = d.getJSONArray("districts");
        mTypes = d.getJSONArray("professionTypes");
        mSuppliers = d.getJSONArray("suppliers");
        mContacts = d.getJSONArray("contacts");
        mUsers = d.getJSONArray("users");
        mInquiries = d.getJSONArray("inquiries");
        // a report is the defaults overlaid with its row
        mReports = new JSONArray();
        JSONObject reports = d.getJSONObject("reports");
        for (JSONObject row : list(reports.getJSONArray("rows"))) {
            JSONObject r = new JSONObject(true);
            r.putAll(reports.getJSONObject("defaults"));
            r.putAll(row);
            mReports.add(r);
        }
    }

    // ---------------------------------------------------------------- http

    private static class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Res(int status, Object json) {
            this(status, "application/json;charset=UTF-8", JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                res = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()), raw);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, err("500", "服务器错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res route(HttpExchange ex, String method, String p, Map<String, String> q, byte[] raw) {
        String base = ex.getRequestHeaders().getFirst("Host") == null ? url() : "http://" + ex.getRequestHeaders().getFirst("Host");
        String tail;
        // paths open without a token
        if (p.equals("/oauth/token")) return token(form(raw));
        if (p.equals("/api/sys/zaltevo/phoneValidateCode/getVerificationCode")) return sendCode(body(raw).getString("mobilePhone"));
        if (p.equals("/api/sys/zaltevo/resetPassword/reset")) return resetPassword(body(raw));
        if (p.equals("/getmobileversion")) return ok(mVersion);
        if (p.equals("/api/zaltevo/register/districtList")) return districts(q.get("pid"));
        if (p.equals("/api/zaltevo/register/saveRegisterForCompany")) return register(body(raw), base);
        if (p.equals("/api/sys/zaltevo/attachmentUpload/uploadListForCompany")) return upload(raw, base);
        if ((tail = tail(p, "/files/")) != null) {
            JSONObject f = find(mFiles, tail);
            return f == null ? new Res(404, err("404", "文件不存在")) : new Res(200, f.getString("contentType"), mBytes.get(tail));
        }

        JSONObject user = currentUser(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) return new Res(401, err("401", "登录已失效"));
        JSONObject b = body(raw);

        if (p.equals("/api/user/currentuser")) return new Res(200, userView(user));
        if (p.equals("/api/user/reviseUserPassword")) {
            if (!eq(user.get("password"), b.getString("oldPassword"))) return fail("原密码错误");
            return setPassword(user, b);
        }
        if (p.equals("/api/district/list")) return districts(q.get("pid"));

        // contacts
        if (p.equals("/api/zaltevo/supplierEmployee/queryList")) {
            JSONArray rows = new JSONArray();
            for (JSONObject c : list(mContacts)) {
                if (eq(c.get("companyId"), user.get("companyId"))) rows.add(contactView(c));
            }
            return rows(rows, rows.size());
        }
        if ((tail = tail(p, "/api/zaltevo/supplierEmployee/getById/")) != null) {
            JSONObject c = find(mContacts, tail);
            return c == null ? fail("联系人不存在") : ok(contactView(c));
        }
        if (p.equals("/api/zaltevo/supplierEmployee/saveSupplierEmployeeFromApp")) {
            if (blank(b.getString("name"))) return fail("姓名不能为空");
            JSONObject c = obj("id", nextId(), "companyId", user.get("companyId"));
            copy(b, c, LINKMAN_KEYS);
            mContacts.add(c);
            return ok(contactView(c));
        }
        if (p.equals("/api/zaltevo/supplierEmployee/updateSupplierEmployeeFromApp")) {
            JSONObject c = find(mContacts, b.get("id"));
            if (c == null) return fail("联系人不存在");
            copy(b, c, LINKMAN_KEYS);
            return ok(contactView(c));
        }
        if (p.equals("/api/dict/rootKey/SupplierProfessionType")) return rows(mTypes, mTypes.size());

        // project reports
        if ((tail = tail(p, "/api/zaltevo/projectSupplierFiling/supplierQueryByStatus/")) != null) {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject r : list(mReports)) {
                if (eq(r.get("supplierId"), user.get("companyId")) && eq(r.get("status"), tail)) all.add(r);
            }
            all.sort(Comparator.comparingLong((JSONObject r) -> ms(r.get("projectFilingDate")))
                    .thenComparingLong(r -> r.getLongValue("id")).reversed());
            int start = Math.max(0, b.getIntValue("start")), limit = b.getIntValue("limit");
            int end = b.getBooleanValue("pagination") && limit > 0 ? Math.min(all.size(), start + limit) : all.size();
            JSONArray rows = new JSONArray();
            for (int i = start; i < end; i++) rows.add(reportView(all.get(i), base));
            return rows(rows, all.size());
        }
        if ((tail = tail(p, "/api/zaltevo/projectSupplierFiling/getById/")) != null) {
            JSONObject r = find(mReports, tail);
            return r == null ? fail("报备不存在") : ok(reportView(r, base));
        }
        if (p.equals("/api/zaltevo/projectSupplierFiling/syncProjectSupplierFiling")) {
            JSONObject r = find(mReports, b.get("id"));
            if (r == null) return fail("报备不存在");
            int status = b.getIntValue("supplierLinkManVerifyStatus");
            if (status != 1 && status != 2) return fail("审核状态不正确");
            r.put("status", status);
            r.put("supplierLinkManVerifyDate", System.currentTimeMillis());
            return ok(reportView(r, base));
        }

        // company
        if ((tail = tail(p, "/api/purchase/supplier/")) != null) {
            JSONObject s = find(mSuppliers, tail);
            if (s == null) return fail("供应商不存在");
            if ("PUT".equals(method)) applySupplier(s, b);
            return ok(supplierView(s));
        }
        Matcher m = Pattern.compile("/api/company/([^/]+)/account/query").matcher(p);
        if (m.matches()) {
            JSONObject s = find(mSuppliers, m.group(1));
            return s == null ? fail("供应商不存在") : rows(s.getJSONArray("accounts"), s.getJSONArray("accounts").size());
        }
        if (p.equals("/api/companyLabel/getByCompanyId")) {
            JSONObject s = find(mSuppliers, b.get("companyId"));
            return s == null ? fail("供应商不存在") : rows(s.getJSONArray("labels"), s.getJSONArray("labels").size());
        }
        if ((tail = tail(p, "/api/doc/document/getAttachments/")) != null) {
            JSONObject s = find(mSuppliers, tail);
            if (s == null) return fail("供应商不存在");
            String type = blank(q.get("type")) ? "default" : q.get("type");
            JSONArray rows = new JSONArray();
            for (JSONObject a : list(s.getJSONArray("attachments"))) {
                if (type.equals(a.getString("type"))) {
                    rows.add(obj("id", a.get("id"), "type", a.get("type"), "file", fileView(a.get("fileId"), base)));
                }
            }
            return rows(rows, rows.size());
        }

        // material quotes
        if ((tail = tail(p, "/api/zaltevo/supplierInquiry/queryByQuoteStatus/")) != null) {
            Object employee = blank(q.get("employeeId")) ? user.get("employeeId") : q.get("employeeId");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject i : list(mInquiries)) {
                if (eq(i.get("employeeId"), employee) && i.getBooleanValue("isQuoted") == "1".equals(tail)) all.add(i);
            }
            all.sort(Comparator.comparingLong((JSONObject i) -> ms(i.get("creationDate"))).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject i : all) rows.add(inquiryView(i));
            return rows(rows, rows.size());
        }
        if ((tail = tail(p, "/api/zaltevo/supplierInquiry/getMaterials/")) != null) {
            JSONObject i = find(mInquiries, tail);
            if (i == null) return fail("询价单不存在");
            JSONArray rows = new JSONArray();
            for (JSONObject mt : list(i.getJSONArray("materials"))) {
                JSONObject v = obj();
                v.putAll(mt);
                v.put("amount", mt.getDoubleValue("price") * mt.getDoubleValue("num"));
                rows.add(v);
            }
            return rows(rows, rows.size());
        }
        if (p.equals("/api/zaltevo/supplierInquiry/saveQuote")) {
            JSONObject i = find(mInquiries, b.get("id"));
            if (i == null) return fail("询价单不存在");
            if (i.getBooleanValue("isQuoted")) return fail("该询价单已报价");
            for (JSONObject item : list(b.getJSONArray("supplierInquiryMaterialList"))) {
                JSONObject mt = find(i.getJSONArray("materials"), item.get("id"));
                if (mt != null) mt.put("price", item.getDoubleValue("price"));
            }
            i.put("isQuoted", true);
            i.put("quoter", user.get("realname"));
            i.put("quoterPhone", user.get("phone"));
            i.put("modificationDate", System.currentTimeMillis());
            return ok(inquiryView(i));
        }
        return new Res(404, err("404", "接口不存在：" + p));
    }

    // ---------------------------------------------------------------- login, codes, passwords

    private Res token(Map<String, String> f) {
        JSONObject u = byPhone(f.get("username"));
        if (u == null || !eq(u.get("password"), f.get("password"))) {
            return new Res(400, obj("detailMessage", "用户名或密码错误"));
        }
        String code = f.get("verificationCode");
        if (!blank(code) && !"null".equals(code) && !useCode(u.getString("phone"), code)) {
            return new Res(400, obj("detailMessage", "验证码错误"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, u.get("id"));
        return new Res(200, obj("value", token, "tokenType", "bearer"));
    }

    private JSONObject currentUser(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "bearer", 0, 6)) t = t.substring(6).trim();
        Object id = mTokens.get(t);
        return id == null ? null : find(mUsers, id);
    }

    private Res sendCode(String phone) {
        if (blank(phone)) return fail("手机号不能为空");
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(phone, code);
        mSent.put(phone, code);
        System.out.println("[SMS] " + phone + " code " + code);
        return new Res(200, obj("errorCode", "0"));
    }

    /** True when code is the valid code of phone; a used code is gone. */
    private boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(mCodes.get(phone))) return false;
        mCodes.remove(phone);
        return true;
    }

    private Res resetPassword(JSONObject b) {
        String phone = first(b.getString("username"), b.getString("mobilePhone"), b.getString("phone"));
        JSONObject u = byPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (blank(b.getString("newPassword"))) b.put("newPassword", b.getString("password"));
        return setPassword(u, b);
    }

    private Res setPassword(JSONObject u, JSONObject b) {
        String pwd = b.getString("newPassword");
        if (blank(pwd)) return fail("新密码不能为空");
        if (b.containsKey("confirmPassword") && !pwd.equals(b.getString("confirmPassword"))) return fail("两次输入的密码不一致");
        if (!useCode(u.getString("phone"), b.getString("verificationCode"))) return fail("验证码错误");
        u.put("password", pwd);
        return ok(obj());
    }

    // ---------------------------------------------------------------- registration, files, districts

    private Res register(JSONObject b, String base) {
        JSONObject s = b.getJSONObject("supplier");
        String phone = b.getString("mobilePhone"), pwd = b.getString("password");
        if (blank(b.getString("realname")) || blank(phone) || blank(pwd) || s == null || blank(s.getString("name"))) {
            return fail("请填写完整的注册信息");
        }
        if (!pwd.equals(b.getString("verifyPassword"))) return fail("两次输入的密码不一致");
        if (byPhone(phone) != null) return fail("该手机号已注册");
        if (!useCode(phone, b.getString("verificationCode"))) return fail("验证码错误");

        Object companyId = nextId();
        JSONObject sup = obj("id", companyId, "code", "GYS" + companyId, "creationName", b.get("realname"),
                "creationDate", System.currentTimeMillis(), "accounts", new JSONArray(), "labels", new JSONArray(),
                "attachments", new JSONArray());
        // the scopes of a new company come as labelList
        JSONArray labels = s.getJSONArray("labelList");
        if (labels != null) s.put("companyLabelList", obj("added", labels));
        applySupplier(sup, s);
        mSuppliers.add(sup);

        JSONObject employee = obj("id", nextId(), "companyId", companyId, "name", b.get("realname"), "mobilePhone", phone,
                "cardNumber", b.get("identityCode"), "positionTitle", b.get("duty"), "email", b.get("email"));
        mContacts.add(employee);
        Object userId = nextId();
        mUsers.add(obj("id", userId, "phone", phone, "password", pwd, "realname", b.get("realname"), "companyId", companyId,
                "employeeId", employee.get("id"), "employeeCode", "E" + userId, "accessToExternalNetworks", false));
        JSONObject model = supplierView(sup);
        model.put("userId", userId);
        return ok(model);
    }

    private Res upload(byte[] raw, String base) {
        JSONArray files = new JSONArray();
        for (Object[] part : multipart(raw)) {
            Object id = nextId();
            addFile(id, (String) part[0], (String) part[1], (byte[]) part[2]);
            files.add(fileView(id, base));
        }
        if (files.isEmpty()) return fail("未收到文件");
        return ok(obj("uploadFileList1", files));
    }

    private void addFile(Object id, String name, String type, byte[] bytes) {
        String n = name == null ? "" : name.toLowerCase();
        String t = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : type == null ? "application/octet-stream" : type;
        mFiles.add(obj("id", id, "fileName", name, "contentType", t));
        mBytes.put(String.valueOf(id), bytes);
    }

    private JSONObject fileView(Object id, String base) {
        JSONObject f = find(mFiles, id);
        if (f == null) return null;
        return obj("id", f.get("id"), "fileName", f.get("fileName"), "httpFilePath", base + "/files/" + f.get("id"),
                "fileSize", mBytes.get(String.valueOf(f.get("id"))).length);
    }

    /** Parts with a file name of a multipart/form-data body: {name, content type, bytes}. */
    private static List<Object[]> multipart(byte[] raw) {
        List<Object[]> out = new ArrayList<>();
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        if (!s.startsWith("--") || eol < 0) return out;
        String delim = "\r\n" + s.substring(0, eol);
        int pos = eol + 2, end;
        while ((end = s.indexOf(delim, pos)) >= 0) {
            String part = s.substring(pos, end);
            int h = part.indexOf("\r\n\r\n");
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (fn.find()) {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, h));
                out.add(new Object[]{new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        ct.find() ? ct.group(1) : null, part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1)});
            }
            pos = end + delim.length();
            if (s.startsWith("--", pos)) break;
            pos += 2;
        }
        return out;
    }

    private Res districts(String pid) {
        JSONArray entity = new JSONArray();
        if (blank(pid)) {
            for (JSONObject d : list(mDistricts)) entity.add(obj("id", d.get("id"), "name", d.get("name")));
        } else {
            JSONObject d = find(mDistricts, pid);
            if (d != null) entity.addAll(d.getJSONArray("cities"));
        }
        return new Res(200, obj("errorCode", "0", "entity", entity));
    }

    private JSONObject city(Object id) {
        for (JSONObject d : list(mDistricts)) {
            JSONObject c = find(d.getJSONArray("cities"), id);
            if (c != null) return c;
        }
        return null;
    }

    // ---------------------------------------------------------------- company

    /** Applies a Supplier body (registration or PUT) to the held supplier. */
    private void applySupplier(JSONObject sup, JSONObject s) {
        copy(s, sup, "name", "address", "taxAccount", "comments", "isOriginal");
        if (s.containsKey("province")) {
            JSONObject pr = s.getJSONObject("province");
            JSONObject d = pr == null ? null : find(mDistricts, pr.get("id"));
            sup.put("province", d == null ? null : obj("id", d.get("id"), "name", d.get("name")));
        }
        if (s.containsKey("city")) {
            JSONObject c = s.getJSONObject("city");
            sup.put("city", c == null ? null : city(c.get("id")));
        }
        applyRows(sup.getJSONArray("accounts"), s.getJSONObject("companyAccountRows"), "name", "bank", "account");
        applyRows(sup.getJSONArray("labels"), s.getJSONObject("companyLabelList"), "name", "materialBrand");

        List<JSONObject> changes = list(s.getJSONArray("attachments"));
        changes.addAll(list(s.getJSONArray("businessLicense")));
        JSONArray held = sup.getJSONArray("attachments");
        for (JSONObject a : changes) {
            if (!"delete".equals(a.getString("operate"))) continue;
            Object fileId = a.getJSONObject("file") == null ? null : a.getJSONObject("file").get("id");
            held.removeIf(x -> eq(((JSONObject) x).get("id"), a.get("id")) || eq(((JSONObject) x).get("fileId"), fileId));
        }
        for (JSONObject a : changes) {
            Object fileId = a.getJSONObject("file") == null ? null : a.getJSONObject("file").get("id");
            if ("delete".equals(a.getString("operate")) || find(mFiles, fileId) == null) continue;
            if (a.get("id") != null && find(held, a.get("id")) != null) continue;
            boolean known = false;
            for (JSONObject x : list(held)) known |= eq(x.get("fileId"), fileId);
            // an attachment without type is the licence, "default" is the application form
            if (!known) held.add(obj("id", nextId(), "type", blank(a.getString("type")) ? "businessLicense" : a.getString("type"), "fileId", fileId));
        }
    }

    /** Applies {added, updated, removed} row changes by id; new rows get ids. */
    private void applyRows(JSONArray held, JSONObject changes, String... keys) {
        if (changes == null) return;
        for (JSONObject r : list(changes.getJSONArray("removed"))) held.removeIf(x -> eq(((JSONObject) x).get("id"), r.get("id")));
        List<JSONObject> added = list(changes.getJSONArray("added"));
        for (JSONObject r : list(changes.getJSONArray("updated"))) {
            JSONObject x = r.get("id") == null ? null : find(held, r.get("id"));
            if (x == null) added.add(r);
            else copy(r, x, keys);
        }
        for (JSONObject r : added) {
            JSONObject x = obj("id", nextId());
            copy(r, x, keys);
            held.add(x);
        }
    }

    private JSONObject supplierView(JSONObject s) {
        return obj("id", s.get("id"), "code", s.get("code"), "formCode", "supplier", "name", s.get("name"),
                "address", s.get("address"), "province", s.get("province"), "city", s.get("city"),
                "taxAccount", s.get("taxAccount"), "comments", s.get("comments"), "isOriginal", s.getBooleanValue("isOriginal"),
                "coopStatus", "WHITE", "creationName", s.get("creationName"), "creationDate", ms(s.get("creationDate")));
    }

    // ---------------------------------------------------------------- views

    private JSONObject userView(JSONObject u) {
        JSONObject employee = find(mContacts, u.get("employeeId"));
        JSONObject company = find(mSuppliers, u.get("companyId"));
        JSONArray organs = new JSONArray();
        if (company != null) organs.add(obj("id", company.get("id"), "name", company.get("name")));
        return obj("id", u.get("id"), "phone", u.get("phone"), "realname", u.get("realname"), "companyId", u.get("companyId"),
                "employee", employee == null ? null : obj("id", employee.get("id"), "name", employee.get("name"),
                        "mobilePhone", employee.get("mobilePhone")),
                "allOrgans", organs, "appServiceCode", "supplier", "employeeCode", u.get("employeeCode"),
                "accessToExternalNetworks", u.getBooleanValue("accessToExternalNetworks"));
    }

    private JSONObject contactView(JSONObject c) {
        JSONObject v = obj();
        v.putAll(c);
        JSONObject pt = c.getJSONObject("professionType");
        JSONObject type = pt == null ? null : find(mTypes, pt.get("id"));
        v.put("professionType", type);
        return v;
    }

    private JSONObject reportView(JSONObject r, String base) {
        JSONObject sup = find(mSuppliers, r.get("supplierId"));
        JSONObject man = find(mContacts, r.get("linkMan"));
        JSONObject prov = find(mDistricts, r.get("provinceId"));
        JSONObject city = city(r.get("cityId"));
        JSONObject pv = prov == null ? null : obj("id", prov.get("id"), "name", prov.get("name"));
        JSONArray files = new JSONArray();
        for (Object id : r.getJSONArray("files")) files.add(fileView(id, base));
        Object id = r.get("id");
        return obj("id", id, "code", "BB" + id, "supplierLinkManVerifyStatus", r.getIntValue("status"),
                "projectFilingDate", ms(r.get("projectFilingDate")), "supplierLinkManVerifyDate", ms(r.get("supplierLinkManVerifyDate")),
                "supplierId", r.get("supplierId"), "supplierName", sup == null ? null : sup.get("name"),
                "supplierLinkManId", r.get("linkMan"), "supplierLinkManName", man == null ? null : man.get("name"),
                "supplierLinkManPhone", man == null ? null : man.get("mobilePhone"),
                "projectId", id, "projectName", r.get("projectName"),
                "projectAddress", (prov == null ? "" : prov.get("name")) + "" + (city == null ? "" : city.get("name")) + r.get("address"),
                "projectExplain", r.get("projectExplain"), "estimatedAmount", r.getDoubleValue("estimatedAmount"),
                "estimatedDate", ms(r.get("estimatedDate")), "planStartDate", ms(r.get("planStartDate")),
                "planEndDate", ms(r.get("planEndDate")), "probability", obj("label", r.get("probability")),
                "owner", obj("realname", r.get("owner")), "organ", obj("name", r.get("organ")), "airFileList", files,
                "project", obj("id", id, "code", "XM" + id, "name", r.get("projectName"), "customer", obj("name", r.get("customer")),
                        "catalog", obj("label", r.get("catalog")), "province", pv, "city", city, "address", r.get("address"),
                        "estimatedAmount", r.getDoubleValue("estimatedAmount")));
    }

    private JSONObject inquiryView(JSONObject i) {
        return obj("id", i.get("id"), "inquiryType", i.get("inquiryType"), "isQuoted", i.getBooleanValue("isQuoted"),
                "project", i.get("project"), "companyName", i.get("companyName"), "creationName", i.get("creationName"),
                "inquiryPhone", i.get("inquiryPhone"), "creationDate", ms(i.get("creationDate")),
                "modificationDate", ms(i.get("modificationDate")), "quoter", i.get("quoter"), "quoterPhone", i.get("quoterPhone"),
                "supplierEmployee", String.valueOf(i.get("employeeId")));
    }

    // ---------------------------------------------------------------- envelopes and helpers

    private static Res ok(Object model) {
        return new Res(200, obj("errorCode", "0", "model", model));
    }

    private static Res rows(JSONArray rows, int total) {
        return new Res(200, obj("errorCode", "0", "rows", rows, "total", total));
    }

    private static Res fail(String message) {
        return new Res(200, err("1", message));
    }

    private static JSONObject err(String code, String message) {
        return obj("errorCode", code, "errorMessage", message);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) if (a.getJSONObject(i) != null) out.add(a.getJSONObject(i));
        return out;
    }

    private static JSONObject find(JSONArray a, Object id) {
        if (id == null) return null;
        for (JSONObject o : list(a)) if (eq(o.get("id"), id)) return o;
        return null;
    }

    private JSONObject byPhone(String phone) {
        for (JSONObject u : list(mUsers)) if (eq(u.get("phone"), phone)) return u;
        return null;
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) {
        for (String k : keys) if (from.containsKey(k)) to.put(k, from.get(k));
    }

    private synchronized long nextId() {
        return ++mSeq;
    }

    private static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String first(String... values) {
        for (String v : values) if (!blank(v)) return v;
        return null;
    }

    private static String tail(String path, String prefix) {
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()) : null;
    }

    /** Epoch millis of a number or a "yyyy-MM-dd" seed date (noon UTC, the same day in every zone the app runs in); 0 when absent. */
    private static long ms(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null || String.valueOf(v).isEmpty()) return 0;
        return LocalDate.parse(String.valueOf(v)).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** The app's loose JSON ({gridtype:EXTJS,page:2}): bare word values are quoted when strict parsing fails. */
    private static JSONObject body(byte[] raw) {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JSONObject(true);
        try {
            return JSON.parseObject(s, Feature.OrderedField);
        } catch (RuntimeException e) {
            Matcher m = Pattern.compile("(?<=[:\\[,])\\s*([A-Za-z_][\\w.-]*)\\s*(?=[,}\\]])").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String w = m.group(1);
                m.appendReplacement(sb, w.matches("true|false|null") ? w : "\"" + w + "\"");
            }
            m.appendTail(sb);
            return JSON.parseObject(sb.toString(), Feature.OrderedField);
        }
    }

    private static Map<String, String> form(byte[] raw) {
        return query(new String(raw, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String s) {
        Map<String, String> out = new HashMap<>();
        if (s == null) return out;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
