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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the routes of the "neighbour" part (see Routes for how to add one): the friend
 * circle (posts with photos, likes, comments), residents' activities, the flea market, house
 * lease, convenience phone numbers, community news and introduction, repairs and complaints,
 * requests, surveys, supply and purchase, daily wisdom.
 *
 * Tables (seed.json): friend_posts (USERID, COMMUNITYID, COMPANYID, CONTENTINFO, RESPATH = photos,
 * ADDDATE), friend_comments (FRIENDDATASID, USERID, TOREPLYUSERID, CONTENTINFO, ADDDATE),
 * friend_likes (FRIENDDATASID, USERID), resident_activities, secondhand (USERID, NAME, PHONE,
 * ADDRESS, CONTENT, PRICE, OLDPRICE, IMAGES, CREATEDATE), lease_houses (USERID, COMMUNITYID,
 * UNITID, ROOM, TITLE, CONTENT, PRICE, IMAGES, STATUS N/C, CREDATE), contacts, information (news:
 * COMPANYID, COMMUNITYID, TOP "1" = banner), community_intro, community_staff, troubles (TYPE 1
 * repair / 2 complaint, STATE N new, S handling, W to rate, D done), problems (requests, STATE
 * W/P/R/F), exams, exam_questions (EXAMID, NO, TYPE radio/checkbox), exam_options (QUESTIONID,
 * ANSWER, VALUE), exam_results, varieties, supply_info (TYPE 01 supply / 02 purchase, DATEID),
 * supply_params (DATEID, KEYNAME, KEYVALUE), dailywisdom.
 */
public final class NeighbourRoutes {

    private NeighbourRoutes() {
    }

    public static void add(Routes r) {
        // friend circle
        r.on("/chcloud/appcf/getUfrienddatas.do", NeighbourRoutes::posts);
        r.on("/chcloud/appcf/addUfrienddatas.do", NeighbourRoutes::addPost);
        r.on("/chcloud/appcf/doLike", NeighbourRoutes::like);
        r.on("/chcloud/appcf/doComment.do", NeighbourRoutes::comment);
        r.on("/chcloud/appcf/deleteUfrienddatas", NeighbourRoutes::deletePost);
        r.on("/chcloud/appcf/delMyComment", NeighbourRoutes::deleteComment);
        r.on("/chcloud/appCommInformation/activityList", Ops.list("resident_activities").sort("DATE", true).each(NeighbourRoutes::signedUp));
        r.on("/chcloud/appCommInformation/addActivityUser", NeighbourRoutes::signUp);
        r.on("/chcloud/appCommInformation/cancelActivityUser", NeighbourRoutes::cancelSignUp);
        // flea market
        r.on("/chcloud/appCommInformation/secondhandList", Ops.list("secondhand").sort("CREATEDATE", true)
                .each((row, req, s) -> row.put("HEADIMGURL", userColumn(s, row.get("USERID"), "HEADIMGURL"))));
        r.on("/chcloud/appCommInformation/addSecondhand", NeighbourRoutes::addSecondhand);
        r.on("/chcloud/appCommInformation/deleteSecondhand", (req, s) -> deleteOwn(req, s, "secondhand", "RID"));
        // house lease
        Ops.Op mine = Ops.list("lease_houses").where("USERID").sort("CREDATE", true).each(NeighbourRoutes::leaseNames);
        r.on("/chcloud/appcity/getAllLeaseHouse.do", Ops.list("lease_houses").where("COMMUNITYID").only("STATUS", "N")
                .sort("CREDATE", true).each(NeighbourRoutes::leaseNames));
        r.on("/chcloud/appcity/getMyLeaseHouse.do", (req, s) -> req.has("USERID") ? mine.handle(req, s) : Ops.fail("请先登录"));
        r.on("/chcloud/appcity/addLeaseHouse.do", NeighbourRoutes::addLease);
        r.on("/chcloud/appcity/updateLeaseHouse.do.do", NeighbourRoutes::leaseState);
        // convenience numbers, news, introduction
        r.on("/chcloud/appGovernment/getContact", Ops.list("contacts"));
        r.on("/chcloud/appCommInformation/informationList", NeighbourRoutes::information);
        r.on("/chcloud/appGovernment/communityIntroduction.do", NeighbourRoutes::introduction);
        // repairs and complaints
        r.on("/chcloud/appcity/getMyTrouble.do", Ops.list("troubles").where("USERID").where("TYPE").sort("CREDATE", true));
        r.on("/chcloud/appcity/addTrouble.do", NeighbourRoutes::addTrouble);
        r.on("/chcloud/appcity/editMyTrouble.do", NeighbourRoutes::rateTrouble);
        // requests
        r.on("/chcloud/appGovernment/listProblems", Ops.list("problems").where("USERID").sort("CREATEDATE", true));
        r.on("/chcloud/appGovernment/addProblem", NeighbourRoutes::addProblem);
        // surveys
        r.on("/chcloud/appCommInformation/examList.do", NeighbourRoutes::exams);
        r.on("/chcloud/appCommInformation/questionList.do", NeighbourRoutes::questions);
        r.on("/chcloud/appCommInformation/examSubmit.do", NeighbourRoutes::submitExam);
        // supply and purchase
        r.on("/chcloud/appPurchaseSupply/getVarietyDList", Ops.list("varieties"));
        r.on("/chcloud/appPurchaseSupply/informationList", Ops.list("supply_info").where("TYPE").where("COMPANYID").where("VARIETYID")
                .like("SEARCHCONDITION", "TITLE", "CONTENT").sort("CREATEDATE", true).total().each(NeighbourRoutes::varietyName));
        r.on("/chcloud/appPurchaseSupply/getVarietyDetailList", Ops.list("supply_params").where("DATEID"));
        r.on("/chcloud/appPurchaseSupply/saveApInformation", NeighbourRoutes::saveSupply);
        r.on("/chcloud/appLife/dailyWisdomList.do", Ops.list("dailywisdom").sort("CREATEDATE", true).total());
    }

    // ---------------------------------------------------------------- friend circle

    /** COMMUNITYID (when sent): the posts, newest first, paged, each {master, detail, likeDetail}. */
    static Object posts(Req req, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : s.table("friend_posts")) {
            if (!req.has("COMMUNITYID") || Store.same(p.get("COMMUNITYID"), req.p("COMMUNITYID"))) rows.add(p);
        }
        rows.sort((a, b) -> Store.text(b.get("ADDDATE")).compareTo(Store.text(a.get("ADDDATE"))));
        int num = Math.max(1, req.i("NUM", 15));
        int from = Math.max(0, (req.i("PAGE", 1) - 1) * num);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + num); i++) {
            Map<String, Object> p = rows.get(i);
            Object id = p.get(Store.ID);
            Map<String, Object> master = Ops.copy(p);
            master.put("ID", Store.text(id));
            master.put("USERNAME", userColumn(s, p.get("USERID"), "USERNAME"));
            master.put("HEADIMGURL", userColumn(s, p.get("USERID"), "HEADIMGURL"));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : s.where("friend_comments", "FRIENDDATASID", id)) {
                Map<String, Object> d = Ops.copy(c);
                d.put("ID", c.get(Store.ID));
                d.put("FRIENDDATASID", Store.text(id));
                d.put("USERNAME", userColumn(s, c.get("USERID"), "USERNAME"));
                if (!Store.same(c.get("TOREPLYUSERID"), 0)) d.put("TOREPLYUSERNAME", userColumn(s, c.get("TOREPLYUSERID"), "USERNAME"));
                comments.add(d);
            }
            List<Map<String, Object>> likes = new ArrayList<>();
            for (Map<String, Object> l : s.where("friend_likes", "FRIENDDATASID", id)) {
                Map<String, Object> d = Ops.copy(l);
                d.put("ID", l.get(Store.ID));
                d.put("FRIENDDATASID", Store.text(id));
                d.put("USERNAME", userColumn(s, l.get("USERID"), "USERNAME"));
                likes.add(d);
            }
            master.put("COMMENTCOUNT", comments.size());
            master.put("LIKECOUNT", likes.size());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("master", master);
            item.put("detail", comments);
            item.put("likeDetail", likes);
            out.add(item);
        }
        return Ops.ok(out);
    }

    /** A post of a known user: CONTENTINFO and the uploaded photos (RESPATH). */
    static Object addPost(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        if (!req.has("CONTENTINFO")) return Ops.fail("内容不能为空");
        return Ops.add("friend_posts").stamp("ADDDATE").files("RESPATH").msg("发表成功").handle(req, s);
    }

    /** USERID + UFRIENDDATASID: likes the post, or takes the user's like back. */
    static Object like(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> post = s.byId("friend_posts", req.p("UFRIENDDATASID", ""));
        if (post == null) return Ops.fail("动态不存在");
        for (Map<String, Object> l : s.where("friend_likes", "FRIENDDATASID", post.get(Store.ID))) {
            if (Store.same(l.get("USERID"), req.p("USERID"))) {
                s.remove("friend_likes", l);
                return Ops.answer(Ops.OK, "取消成功");
            }
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("FRIENDDATASID", post.get(Store.ID));
        like.put("USERID", req.p("USERID"));
        like.put("ADDDATE", Ops.now());
        s.insert("friend_likes", like);
        return Ops.answer(Ops.OK, "点赞成功");
    }

    /** A comment on a post (TOREPLYUSERID "0" when it answers no one); the new comment's ID in map. */
    static Object comment(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> post = s.byId("friend_posts", req.p("UFRIENDDATASID", ""));
        if (post == null) return Ops.fail("动态不存在");
        if (!req.has("CONTENTINFO")) return Ops.fail("评论不能为空");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("FRIENDDATASID", post.get(Store.ID));
        c.put("USERID", req.p("USERID"));
        c.put("TOREPLYUSERID", req.p("TOREPLYUSERID", "0"));
        c.put("CONTENTINFO", req.p("CONTENTINFO"));
        c.put("ADDDATE", Ops.now());
        s.insert("friend_comments", c);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ID", c.get(Store.ID));
        return Ops.ok("map", map);
    }

    /** The user's own post, with its comments and likes. */
    static Object deletePost(Req req, Store s) {
        Map<String, Object> post = s.byId("friend_posts", req.p("UFRIENDDATASID", ""));
        if (post == null) return Ops.fail("动态不存在");
        if (!Store.same(post.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己的动态");
        s.remove("friend_posts", post);
        s.table("friend_comments").removeAll(s.where("friend_comments", "FRIENDDATASID", post.get(Store.ID)));
        s.table("friend_likes").removeAll(s.where("friend_likes", "FRIENDDATASID", post.get(Store.ID)));
        return Ops.answer(Ops.OK, "删除成功");
    }

    /** COMMENTID: the user's own comment. */
    static Object deleteComment(Req req, Store s) {
        Map<String, Object> c = s.byId("friend_comments", req.p("COMMENTID", ""));
        if (c == null) return Ops.fail("评论不存在");
        if (!Store.same(c.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己的评论");
        s.remove("friend_comments", c);
        return Ops.answer(Ops.OK, "删除成功");
    }

    /** NUM: the people signed up; SIGN: whether the request's user is one of them (Y/N). */
    static void signedUp(Map<String, Object> row, Req req, Store s) {
        int num = 0;
        String sign = "N";
        for (Map<String, Object> u : s.where("activity_users", "ACTIVITYID", row.get(Store.ID))) {
            num += Integer.parseInt(Store.text(u.get("ANUM")));
            if (Store.same(u.get("USERID"), req.p("USERID"))) sign = "Y";
        }
        row.put("NUM", num);
        row.put("SIGN", sign);
    }

    /** RID (an open activity, STATE P), ANUM people under ANAME, once a user. */
    static Object signUp(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> a = s.byId("resident_activities", req.p("RID", ""));
        if (a == null) return Ops.fail("活动不存在");
        if (!"P".equals(a.get("STATE"))) return Ops.fail("活动已结束");
        if (req.i("ANUM", 0) < 1 || !req.has("ANAME")) return Ops.fail("请填写人数和姓名");
        for (Map<String, Object> u : s.where("activity_users", "ACTIVITYID", a.get(Store.ID))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) return Ops.fail("您已报名");
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("ACTIVITYID", a.get(Store.ID));
        u.put("USERID", req.p("USERID"));
        u.put("ANUM", req.i("ANUM", 1));
        u.put("ANAME", req.p("ANAME"));
        s.insert("activity_users", u);
        return Ops.answer(Ops.OK, "报名成功");
    }

    /** RID: takes the user's sign-up back; map.ANUM is how many it counted. */
    static Object cancelSignUp(Req req, Store s) {
        for (Map<String, Object> u : s.where("activity_users", "ACTIVITYID", req.p("RID", ""))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) {
                s.remove("activity_users", u);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("ANUM", u.get("ANUM"));
                Map<String, Object> answer = Ops.ok("map", map);
                answer.put("msg", "取消成功");
                return answer;
            }
        }
        return Ops.fail("您未报名");
    }

    // ---------------------------------------------------------------- flea market, lease

    static Object addSecondhand(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        for (String f : new String[]{"NAME", "PHONE", "ADDRESS", "CONTENT"}) {
            if (!req.has(f)) return Ops.fail("请输入完整信息");
        }
        return Ops.add("secondhand").stamp("CREATEDATE").files("IMAGES").msg("发布成功").handle(req, s);
    }

    /** Deletes the row keyed by the param, if the request's USERID owns it. */
    static Object deleteOwn(Req req, Store s, String table, String key) {
        Map<String, Object> row = s.byId(table, req.p(key, ""));
        if (row == null) return Ops.fail("记录不存在");
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己发布的信息");
        s.remove(table, row);
        return Ops.answer(Ops.OK, "删除成功");
    }

    static Object addLease(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        for (String f : new String[]{"ROOM", "TITLE", "CONTENT", "UNITID"}) {
            if (!req.has(f)) return Ops.fail("请输入完整信息");
        }
        return Ops.add("lease_houses").set("STATUS", "N").stamp("CREDATE").files("IMAGES").msg("发布成功").handle(req, s);
    }

    /** STATUS=C on the user's own lease: let. */
    static Object leaseState(Req req, Store s) {
        Map<String, Object> row = s.byId("lease_houses", req.p("RID", ""));
        if (row == null) return Ops.fail("记录不存在");
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能修改自己发布的信息");
        row.put("STATUS", req.p("STATUS", "C"));
        return Ops.answer(Ops.OK, "修改成功");
    }

    /** The lease's community, block, unit and owner, and its state in words. */
    static void leaseNames(Map<String, Object> row, Req req, Store s) {
        Map<String, Object> unit = s.byId("units", row.get("UNITID"));
        if (unit != null) {
            row.put("UNITNO", unit.get("UNITNO"));
            row.put("UNITAREA", unit.get("UNITAREA"));
            Map<String, Object> block = s.byId("blocks", unit.get("BLOCKID"));
            if (block != null) row.put("BLOCKNAME", block.get("BLOCKNAME"));
            Map<String, Object> community = s.byId("communities", unit.get("COMMUNITYID"));
            if (community != null) row.put("COMMUNITYNAME", community.get("COMMUNITYNAME"));
        }
        row.put("REALNAME", userColumn(s, row.get("USERID"), "REALNAME"));
        row.put("MOBILE", userColumn(s, row.get("USERID"), "MOBILE"));
        row.put("STATUS_DSC", "C".equals(row.get("STATUS")) ? "已租赁" : "出租中");
    }

    // ---------------------------------------------------------------- news, introduction

    /**
     * COMPANYID or DIST: that company's (or district's) news, paged, with TOTAL and the companies
     * by district (map.COMPANYDATA) for the filter; the TOP ones again as the banner (images).
     */
    static Object information(Req req, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> n : s.table("information")) {
            Map<String, Object> company = s.byId("companies", n.get("COMPANYID"));
            if (req.has("COMPANYID") && !Store.same(n.get("COMPANYID"), req.p("COMPANYID"))) continue;
            if (req.has("DIST") && (company == null || !Store.same(company.get("DIST"), req.p("DIST")))) continue;
            rows.add(n);
            if ("1".equals(Store.text(n.get("TOP")))) top.add(Ops.copy(n));
        }
        rows.sort((a, b) -> Store.text(b.get("CREATEDATE")).compareTo(Store.text(a.get("CREATEDATE"))));
        int num = Math.max(1, req.i("NUM", 15));
        int from = Math.max(0, (req.i("PAGE", 1) - 1) * num);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + num); i++) page.add(Ops.copy(rows.get(i)));
        Map<String, List<Map<String, Object>>> byDistrict = new LinkedHashMap<>();
        for (Map<String, Object> co : s.table("companies")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(Store.ID, co.get(Store.ID));
            item.put("COMPANYNAME", co.get("COMPANYNAME"));
            item.put("DIST", co.get("DIST"));
            byDistrict.computeIfAbsent(Store.text(co.get("DIST")), k -> new ArrayList<>()).add(item);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("TOTAL", rows.size());
        map.put("COMPANYDATA", byDistrict);
        Map<String, Object> answer = Ops.ok(page);
        answer.put("images", top);
        answer.put("map", map);
        return answer;
    }

    /** COMMUNITYID: its introduction (map) and its staff (data). */
    static Object introduction(Req req, Store s) {
        Map<String, Object> intro = s.find("community_intro", "COMMUNITYID", req.p("COMMUNITYID", ""));
        if (intro == null) return Ops.fail("暂无社区介绍");
        Map<String, Object> answer = Ops.ok(copies(s.where("community_staff", "COMMUNITYID", intro.get("COMMUNITYID"))));
        answer.put("map", Ops.copy(intro));
        return answer;
    }

    // ---------------------------------------------------------------- repairs, requests

    /** A repair (TYPE 1) or complaint (TYPE 2) of a known user: title, text, photos; state N. */
    static Object addTrouble(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        if (!req.has("TROUBLETITLE") || !req.has("REMARK")) return Ops.fail("标题和内容不能为空");
        return Ops.add("troubles").set("STATE", "N").set("SUGGESTION", "").set("MARK", "").set("IMAGES", "").stamp("CREDATE")
                .files("IMAGES").msg("提交成功").handle(req, s);
    }

    /** MARK on the user's own repair or complaint that waits for it (state W): rated, done (D). */
    static Object rateTrouble(Req req, Store s) {
        Map<String, Object> row = s.byId("troubles", req.p("RID", ""));
        if (row == null) return Ops.fail("记录不存在");
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能评价自己的申报");
        if (!"W".equals(row.get("STATE"))) return Ops.fail("尚不能评价");
        if (req.i("MARK", 0) < 1) return Ops.fail("请先评分");
        row.put("MARK", req.p("MARK"));
        row.put("STATE", "D");
        return Ops.answer(Ops.OK, "评价成功");
    }

    static Object addProblem(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        for (String f : new String[]{"TITLE", "CONTENT", "NAME", "MOBILE", "ADDRESS"}) {
            if (!req.has(f)) return Ops.fail("请输入完整信息");
        }
        return Ops.add("problems").set("STATE", "W").set("RESULT", "").set("PATH", "").stamp("CREATEDATE").files("PATH")
                .msg("提交成功").handle(req, s);
    }

    // ---------------------------------------------------------------- surveys

    /** The surveys of the company or community; STATE tells whether the user took part. */
    static Object exams(Req req, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.table("exams")) {
            boolean mine = Store.same(e.get("COMPANYID"), req.p("COMPANYID")) || Store.same(e.get("COMMUNITYID"), req.p("COMMUNITYID"));
            if (!mine) continue;
            Map<String, Object> row = Ops.copy(e);
            boolean done = false;
            for (Map<String, Object> res : s.where("exam_results", "EXAMID", e.get(Store.ID))) {
                done |= Store.same(res.get("USERID"), req.p("USERID"));
            }
            row.put("STATE", done ? "已参与" : "进行中");
            out.add(row);
        }
        return Ops.ok(out);
    }

    /** RID (a survey): its questions by NO, each {question, answer: its options}. */
    static Object questions(Req req, Store s) {
        if (!req.has("RID") || s.byId("exams", req.p("RID")) == null) return Ops.fail("问卷不存在");
        List<Map<String, Object>> qs = copies(s.where("exam_questions", "EXAMID", req.p("RID")));
        qs.sort((a, b) -> Integer.compare(Integer.parseInt(Store.text(a.get("NO"))), Integer.parseInt(Store.text(b.get("NO")))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : qs) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("question", q);
            item.put("answer", copies(s.where("exam_options", "QUESTIONID", q.get(Store.ID))));
            out.add(item);
        }
        return Ops.ok(out);
    }

    /** EXAMID + RESULT ([{RID: question, ANSWER: "A,B"}]): stored once a user, every question answered. */
    static Object submitExam(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> exam = s.byId("exams", req.p("EXAMID", ""));
        if (exam == null) return Ops.fail("问卷不存在");
        for (Map<String, Object> res : s.where("exam_results", "EXAMID", exam.get(Store.ID))) {
            if (Store.same(res.get("USERID"), req.p("USERID"))) return Ops.fail("您已参与过该调查");
        }
        JsonArray answers;
        try {
            answers = JsonParser.parseString(req.p("RESULT", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Ops.fail("答案格式错误");
        }
        List<String> answered = new ArrayList<>();
        for (JsonElement a : answers) {
            JsonObject o = a.getAsJsonObject();
            if (o.has("ANSWER") && !o.get("ANSWER").getAsString().isEmpty()) answered.add(o.get("RID").getAsString());
        }
        for (Map<String, Object> q : s.where("exam_questions", "EXAMID", exam.get(Store.ID))) {
            if (!answered.contains(Store.text(q.get(Store.ID)))) return Ops.fail("请答完所有题目");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("EXAMID", exam.get(Store.ID));
        row.put("USERID", req.p("USERID"));
        row.put("RESULT", req.p("RESULT"));
        row.put("CREATEDATE", Ops.now());
        s.insert("exam_results", row);
        return Ops.answer(Ops.OK, "提交成功");
    }

    // ---------------------------------------------------------------- supply and purchase

    static void varietyName(Map<String, Object> row, Req req, Store s) {
        Map<String, Object> v = s.byId("varieties", row.get("VARIETYID"));
        row.put("VARIETYNAME", v == null ? "" : v.get("TITLE"));
    }

    /**
     * A new supply or purchase (RID "") or the user's own one edited (RID): its photos (IMAGE,
     * kept when none are sent) and its parameters (RESULT, [{KEYNAME, KEYVALUE}]) by DATEID.
     */
    static Object saveSupply(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        for (String f : new String[]{"VARIETYID", "PRICE", "LINKMAN", "MOBILE", "ORIGIN"}) {
            if (!req.has(f)) return Ops.fail("请输入完整信息");
        }
        Map<String, Object> row;
        if (req.has("RID")) {
            row = s.byId("supply_info", req.p("RID"));
            if (row == null) return Ops.fail("记录不存在");
            if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能编辑自己发布的信息");
            Ops.edit("supply_info").skip("RESULT").files("IMAGE").handle(req, s);
            s.table("supply_params").removeAll(s.where("supply_params", "DATEID", row.get("DATEID")));
        } else {
            Map<?, ?> answer = (Map<?, ?>) Ops.add("supply_info").skip("RID", "RESULT").set("IMAGE", "").set("HOT", 0)
                    .stamp("CREATEDATE").files("IMAGE").handle(req, s);
            Map<?, ?> added = (Map<?, ?>) answer.get("data");
            row = s.byId("supply_info", added.get(Store.ID));
            row.put("DATEID", "SP" + Store.text(row.get(Store.ID)));
        }
        try {
            for (JsonElement e : JsonParser.parseString(req.p("RESULT", "[]")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> param = new LinkedHashMap<>();
                param.put("DATEID", row.get("DATEID"));
                param.put("KEYNAME", o.get("KEYNAME").getAsString());
                param.put("KEYVALUE", o.get("KEYVALUE").getAsString());
                s.insert("supply_params", param);
            }
        } catch (RuntimeException e) {
            return Ops.fail("参数格式错误");
        }
        return Ops.answer(Ops.OK, "保存成功");
    }

    // ---------------------------------------------------------------- helpers

    /** The request's USERID as a stored user, or null. */
    static Map<String, Object> user(Req req, Store s) {
        return req.has("USERID") ? s.byId("users", req.p("USERID")) : null;
    }

    static Object userColumn(Store s, Object userId, String column) {
        Map<String, Object> u = s.byId("users", userId);
        return u == null ? "" : u.get(column);
    }

    static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(Ops.copy(r));
        return out;
    }
}
