package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the routes of the "gov" part (see Routes for how to add one): government
 * guides by department, the online forms they name, filling a form, the user's filled forms, and
 * the government news list.
 *
 * Tables (seed.json): gov_guides (TYPE, COMPANYID, TITLE, CONTENT, ORIGIN, CREATEDATE, FORMS = form
 * RIDs comma-joined), gov_forms (FORMNAME), gov_form_items (FID = form RID, NO, NAME, TYPE
 * radio/checkbox/text, REQUIRED Y/N, VALUE = the options comma-joined, "" for text), gov_form_results
 * (one row a filled form: USERID, FID, FORMNAME, REALNAME, MOBILE, DATE, CREATEDATE, STATE, RESULT =
 * the answers as the app sends them), gov_news (TITLE, ORIGIN, CREATEDATE, IMAGE, CONTENT).
 */
public final class GovRoutes {

    private GovRoutes() {
    }

    public static void add(Routes r) {
        r.on("/chcloud/appCommInformation/governmentGuideList",
                Ops.list("gov_guides").where("TYPE").where("COMPANYID").sort("CREATEDATE", true));
        r.on("/chcloud/appCommInformation/fillform", GovRoutes::forms);
        r.on("/chcloud/appCommInformation/getFormByid", GovRoutes::formItems);
        r.on("/chcloud/appHygiene/formSubmit.do", GovRoutes::submit);
        Ops.Op filled = Ops.list("gov_form_results").where("USERID").sort("DATE", true).each((row, req, s) -> row.remove("RESULT"));
        r.on("/chcloud/appHygiene/myFormList", (req, s) -> user(req, s) == null ? Ops.fail("用户不存在") : filled.handle(req, s));
        r.on("/chcloud/appHygiene/myFormListDetail", GovRoutes::filledForm);
        r.on("/chcloud/appHygiene/deleteMyForm", GovRoutes::deleteFilled);
        r.on("/chcloud/appCommInformation/goInformationList", GovRoutes::news);
    }

    /** FORMS (form RIDs, comma-joined): those forms, in that order, for a known USERID. */
    static Object forms(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : req.p("FORMS", "").split(",")) {
            Map<String, Object> form = id.trim().isEmpty() ? null : s.byId("gov_forms", id.trim());
            if (form != null) out.add(Ops.copy(form));
        }
        return Ops.ok(out);
    }

    /** RID (a form): its questions by NO; VALUE is "" for a text question. */
    static Object formItems(Req req, Store s) {
        if (!req.has("RID") || s.byId("gov_forms", req.p("RID")) == null) return Ops.fail("表单不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items(s, req.p("RID"))) out.add(Ops.copy(item));
        return Ops.ok(out);
    }

    /**
     * USERID, FID (the form) and RESULT ([{"RID": question, "VALUE": answer}, ...]): stores the
     * filled form for the user. Refused when the user or the form is unknown or a required
     * question has no answer.
     */
    static Object submit(Req req, Store s) {
        Map<String, Object> user = user(req, s);
        if (user == null) return Ops.fail("用户不存在");
        Map<String, Object> form = req.has("FID") ? s.byId("gov_forms", req.p("FID")) : null;
        if (form == null) return Ops.fail("表单不存在");
        Map<String, String> answers = answers(req.p("RESULT", "[]"));
        if (answers == null) return Ops.fail("提交内容有误");
        for (Map<String, Object> item : items(s, form.get(Store.ID))) {
            String answer = answers.get(Store.text(item.get(Store.ID)));
            if ("Y".equals(item.get("REQUIRED")) && (answer == null || answer.isEmpty())) {
                return Ops.fail("第" + Store.text(item.get("NO")) + "题没有填写");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USERID", user.get(Store.ID));
        row.put("FID", form.get(Store.ID));
        row.put("FORMNAME", form.get("FORMNAME"));
        row.put("REALNAME", user.get("REALNAME"));
        row.put("MOBILE", user.get("MOBILE"));
        long date = System.currentTimeMillis();
        while (s.find("gov_form_results", "DATE", String.valueOf(date)) != null) date++;
        row.put("DATE", String.valueOf(date));
        row.put("CREATEDATE", Ops.now());
        row.put("STATE", "0");
        row.put("RESULT", req.p("RESULT"));
        s.insert("gov_form_results", row);
        return Ops.answer(Ops.OK, "提交成功");
    }

    /** USERID, RID (a filled form), DATE, FID: the form's questions with the user's ANSWERVALUE. */
    static Object filledForm(Req req, Store s) {
        Map<String, Object> filled = req.has("RID") ? s.byId("gov_form_results", req.p("RID")) : null;
        if (filled == null || !Store.same(filled.get("USERID"), req.p("USERID"))
                || (req.has("DATE") && !Store.same(filled.get("DATE"), req.p("DATE")))) {
            return Ops.fail("记录不存在");
        }
        Map<String, String> answers = answers(Store.text(filled.get("RESULT")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items(s, filled.get("FID"))) {
            Map<String, Object> c = Ops.copy(item);
            String answer = answers == null ? null : answers.get(Store.text(item.get(Store.ID)));
            c.put("ANSWERVALUE", answer == null ? "" : answer);
            out.add(c);
        }
        return Ops.ok(out);
    }

    /** USERID + DATE: removes that filled form of the user. */
    static Object deleteFilled(Req req, Store s) {
        if (!req.has("USERID") || !req.has("DATE")) return Ops.fail("记录不存在");
        synchronized (s) {
            for (Map<String, Object> row : s.where("gov_form_results", "USERID", req.p("USERID"))) {
                if (Store.same(row.get("DATE"), req.p("DATE"))) {
                    s.remove("gov_form_results", row);
                    return Ops.answer(Ops.OK, "删除成功");
                }
            }
        }
        return Ops.fail("记录不存在");
    }

    /** The news, newest first, paged (PAGE, NUM), with the total and the news that have a picture as the banner. */
    @SuppressWarnings("unchecked")
    static Object news(Req req, Store s) {
        Map<String, Object> answer = (Map<String, Object>) Ops.list("gov_news").sort("CREATEDATE", true).total().handle(req, s);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> row : s.table("gov_news")) {
            if (!Store.text(row.get("IMAGE")).isEmpty()) images.add(Ops.copy(row));
        }
        answer.put("images", images);
        return answer;
    }

    /** The user the request's USERID names, or null. */
    private static Map<String, Object> user(Req req, Store s) {
        return req.has("USERID") ? s.byId("users", req.p("USERID")) : null;
    }

    /** The questions of a form by NO; a question without options gets VALUE "". */
    private static List<Map<String, Object>> items(Store s, Object formId) {
        List<Map<String, Object>> items = s.where("gov_form_items", "FID", formId);
        items.sort(Comparator.comparingLong(i -> Long.parseLong(Store.text(i.get("NO")))));
        for (Map<String, Object> item : items) {
            if (item.get("VALUE") == null) item.put("VALUE", "");
        }
        return items;
    }

    /** The app's RESULT: question RID to answer; null when it isn't such a list. */
    private static Map<String, String> answers(String result) {
        try {
            JsonArray array = JsonParser.parseString(result).getAsJsonArray();
            Map<String, String> out = new LinkedHashMap<>();
            for (JsonElement e : array) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("RID") && o.has("VALUE")) out.put(o.get("RID").getAsString(), o.get("VALUE").getAsString());
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
