package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Route;
import com.ch.server.Routes;
import com.ch.server.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the routes of the "jobs" part (see Routes for how to add one): jobs and
 * resumes, training and job policy, the community court (legal publicity, judge disabuse, judges
 * and lawyers), mediation, people's congress and deputies, democracy topics, party building
 * meetings, and the judges' mailbox.
 *
 * Tables (seed.json): jobs (the job; JID in answers is its RID), resumes, job_deliveries (RESUMEID,
 * JID, USERID who sent it, STATE 0 sent / Y invited / N refused, CREATEDATE), trainings,
 * job_policies, mediators, court_articles (TYPE 2 publicity, 3 judge articles), judge_posts /
 * judge_comments / judge_likes (judge disabuse questions), judges (TYPE 1 judge, 2 lawyer; USERID
 * = the judge's own account), mails (TOJUDGEID = judges RID, PIC), mail_replies (EID),
 * representatives (TYPE as the app sends it), npc_information (TYPE), discussions,
 * discussion_votes (RID, USERID, VOTE Y/N), party_branches (COMMUNITYID, GOVTITLE, GOVCONTENT),
 * meetings (STATE P open / E ended), meeting_users (MEETINGID, USERID, REALNAME, STATE 0/1).
 */
public final class JobsRoutes {

    private static final String[] DELIVERY_STATES = {"已投递", "邀请面试", "不合适"};

    private JobsRoutes() {
    }

    public static void add(Routes r) {
        String g = "/chcloud/appGovernment/";
        // jobs
        r.on(g + "listJobs", Ops.list("jobs").sort("CREATEDATE", true).each(JobsRoutes::jobForUser));
        r.on(g + "listJobsByUserId", (req, s) -> known(req, s, Ops.list("jobs").where("USERID").sort("CREATEDATE", true).each(JobsRoutes::jid)));
        r.on(g + "publishJob", (req, s) -> known(req, s, required(req, "JOB", "COMPANYNAME", "SALARY", "CITY", "MOBILE") != null
                ? Ops.fail(required(req, "JOB", "COMPANYNAME", "SALARY", "CITY", "MOBILE"))
                : Ops.add("jobs").stamp("CREATEDATE").msg("发布成功")));
        r.on(g + "editJob", (req, s) -> own(req, s, "jobs", "JID", Ops.edit("jobs").key("JID").skip("USERID").msg("修改成功")));
        r.on(g + "deleteJob", JobsRoutes::deleteJob);
        // resumes
        // the resume screens read any code but 101 as "no resume yet"
        r.on(g + "listResumesByUserId", (req, s) -> s.where("resumes", "USERID", req.p("USERID", "")).isEmpty()
                ? Ops.fail("暂无简历") : known(req, s, Ops.list("resumes").where("USERID")));
        r.on(g + "addResume", (req, s) -> known(req, s, required(req, "RESUMENAME", "REALNAME", "MOBILE") != null
                ? Ops.fail(required(req, "RESUMENAME", "REALNAME", "MOBILE"))
                : Ops.add("resumes").stamp("CREATEDATE").msg("保存成功")));
        r.on(g + "editResume", (req, s) -> own(req, s, "resumes", "RID", Ops.edit("resumes").skip("USERID").msg("修改成功")));
        r.on(g + "deleteResume", (req, s) -> own(req, s, "resumes", "RID", Ops.delete("resumes").msg("删除成功")));
        r.on(g + "postResume", JobsRoutes::postResume);
        r.on(g + "listJobResumesByUserId", JobsRoutes::receivedResumes);
        r.on(g + "postResumelistAll", JobsRoutes::deliveries);
        r.on(g + "receive", (req, s) -> answerResume(req, s, "Y", "已邀请面试"));
        r.on(g + "refuse", (req, s) -> answerResume(req, s, "N", "已回复不合适"));
        // training, policy, mediation
        String info = "/chcloud/appCommInformation/";
        r.on(info + "trainList", Ops.list("trainings").sort("DATE", true));
        r.on(info + "policyList", Ops.list("job_policies").sort("CREATEDATE", true));
        r.on(info + "mediationList", Ops.list("mediators").where("COMMUNITYID"));
        // community court
        r.on(g + "communityCourt", articles("court_articles"));
        r.on(g + "getJudgeList.do", Ops.list("judges").where("TYPE"));
        r.on(g + "getJudgeServicelist.do", JobsRoutes::courtCompanies);
        r.on(g + "getUfrienddatas.do", JobsRoutes::questions);
        r.on(g + "getUfrienddatasDetail.do", JobsRoutes::questionDetail);
        r.on(g + "addUfrienddatas.do", JobsRoutes::ask);
        r.on(g + "deleteUfrienddatas.do", JobsRoutes::deleteQuestion);
        r.on(g + "doLike.do", JobsRoutes::like);
        r.on(g + "doComment.do", JobsRoutes::comment);
        r.on(g + "delMyComment", JobsRoutes::deleteComment);
        // mailbox
        r.on(g + "addEmail.do", JobsRoutes::writeMail);
        r.on(g + "findEmaillist.do", JobsRoutes::mails);
        r.on(g + "findEmaillistDetail.do", Ops.list("mail_replies").where("EID").sort("REPLYDATE", false));
        r.on(g + "replyEmail.do", JobsRoutes::replyMail);
        r.on(g + "deleteEmail.do", (req, s) -> own(req, s, "mails", "RID", Ops.delete("mails").msg("删除成功")));
        // people's congress, deputies, democracy
        r.on(g + "representative", articles("representatives"));
        r.on(g + "npcInformationList", articles("npc_information"));
        r.on(g + "addNpcInformation", JobsRoutes::addNpc);
        r.on(g + "listDiscuss", Ops.list("discussions").where("COMMUNITYID").sort("CREATEDATE", true).each(JobsRoutes::votes));
        r.on(g + "addAgree", (req, s) -> vote(req, s, "Y"));
        r.on(g + "addAgainst", (req, s) -> vote(req, s, "N"));
        // party building
        r.on(g + "partybranchInfo", JobsRoutes::partyBranch);
        r.on(g + "meetingList", Ops.list("meetings").where("COMMUNITYID").sort("DATE", true).each(JobsRoutes::joined));
        r.on(g + "getSelectedUer", Ops.list("meeting_users").where("MEETINGID"));
        r.on(g + "joinMeeting", JobsRoutes::joinMeeting);
        r.on(g + "meetingSummary", JobsRoutes::meetingSummary);
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the route for a known USERID; refuses an unknown one. */
    static Object known(Req req, Store s, Object routeOrAnswer) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        return routeOrAnswer instanceof Ops.Op ? ((Ops.Op) routeOrAnswer).handle(req, s) : routeOrAnswer;
    }

    /** Runs the route on the row (key param's RID) only when the request's USERID owns it. */
    static Object own(Req req, Store s, String table, String key, Ops.Op op) {
        Map<String, Object> row = req.has(key) ? s.byId(table, req.p(key)) : null;
        if (row == null) return Ops.fail("记录不存在");
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能操作自己的记录");
        return op.handle(req, s);
    }

    /** The message for the first empty required parameter, or null when all are there. */
    static String required(Req req, String... params) {
        for (String p : params) {
            if (!req.has(p)) return "请输入完整信息！";
        }
        return null;
    }

    static Map<String, Object> user(Req req, Store s) {
        return req.has("USERID") ? s.byId("users", req.p("USERID")) : null;
    }

    static Object userColumn(Store s, Object userId, String column) {
        Map<String, Object> u = s.byId("users", userId);
        return u == null ? "" : u.get(column);
    }

    /** A paged article list by TYPE and COMMUNITYID with {"map":{"TOTAL"}} and the pictured ones as banner images. */
    @SuppressWarnings("unchecked")
    static Route articles(String table) {
        Ops.Op list = Ops.list(table).where("TYPE").where("COMMUNITYID").sort("CREATEDATE", true).total();
        return (req, s) -> {
            Object answer = list.handle(req, s);
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> row : s.table(table)) {
                boolean sameType = !req.has("TYPE") || Store.same(row.get("TYPE"), req.p("TYPE"));
                if (sameType && !Store.text(row.get("IMAGE")).isEmpty() && images.size() < 3) {
                    Map<String, Object> image = Ops.copy(row);
                    image.put("IMAGE", Store.text(row.get("IMAGE")).split(",")[0]);
                    images.add(image);
                }
            }
            ((Map<String, Object>) answer).put("images", images);
            return answer;
        };
    }

    // ---------------------------------------------------------------- jobs and resumes

    static void jid(Map<String, Object> row, Req req, Store s) {
        row.put("JID", row.get(Store.ID));
    }

    /** JID, and STATE "Y" when the request's user has sent a resume to the job already. */
    static void jobForUser(Map<String, Object> row, Req req, Store s) {
        jid(row, req, s);
        boolean sent = false;
        for (Map<String, Object> d : s.where("job_deliveries", "JID", row.get(Store.ID))) {
            if (Store.same(d.get("USERID"), req.p("USERID"))) sent = true;
        }
        row.put("STATE", sent ? "Y" : "N");
    }

    static Object deleteJob(Req req, Store s) {
        Map<String, Object> job = req.has("JID") ? s.byId("jobs", req.p("JID")) : null;
        if (job == null) return Ops.fail("职位不存在");
        if (!Store.same(job.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己发布的职位");
        s.remove("jobs", job);
        s.table("job_deliveries").removeAll(s.where("job_deliveries", "JID", job.get(Store.ID)));
        return Ops.answer(Ops.OK, "删除成功");
    }

    /** USERID sends its resume RID to job JID: once a job, not to its own job. */
    static Object postResume(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> resume = req.has("RID") ? s.byId("resumes", req.p("RID")) : null;
        Map<String, Object> job = req.has("JID") ? s.byId("jobs", req.p("JID")) : null;
        if (resume == null || !Store.same(resume.get("USERID"), req.p("USERID"))) return Ops.fail("简历不存在");
        if (job == null) return Ops.fail("职位不存在");
        if (Store.same(job.get("USERID"), req.p("USERID"))) return Ops.fail("不能向自己发布的职位投递简历");
        for (Map<String, Object> d : s.where("job_deliveries", "JID", job.get(Store.ID))) {
            if (Store.same(d.get("USERID"), req.p("USERID"))) return Ops.fail("您已投递过该职位");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("RESUMEID", resume.get(Store.ID));
        d.put("JID", job.get(Store.ID));
        d.put("USERID", req.p("USERID"));
        d.put("STATE", "0");
        d.put("CREATEDATE", Ops.now());
        s.insert("job_deliveries", d);
        return Ops.answer(Ops.OK, "投递成功");
    }

    /** The resumes sent to the request user's jobs: the resume's fields, JID, JOB, STATE and its name. */
    static Object receivedResumes(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> job : s.where("jobs", "USERID", req.p("USERID"))) {
            for (Map<String, Object> d : s.where("job_deliveries", "JID", job.get(Store.ID))) {
                Map<String, Object> resume = s.byId("resumes", d.get("RESUMEID"));
                if (resume == null) continue;
                Map<String, Object> row = Ops.copy(resume);
                row.put("JID", job.get(Store.ID));
                row.put("JOB", job.get("JOB"));
                row.put("STATE", d.get("STATE"));
                row.put("CODE_VALUE", stateName(d.get("STATE")));
                row.put("CREATEDATE", d.get("CREATEDATE"));
                out.add(row);
            }
        }
        return out.isEmpty() ? Ops.fail("暂无收到的简历") : Ops.ok(out);
    }

    /** The jobs the request user sent resumes to, each with the delivery's STATE and its name. */
    static Object deliveries(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.where("job_deliveries", "USERID", req.p("USERID"))) {
            Map<String, Object> job = s.byId("jobs", d.get("JID"));
            if (job == null) continue;
            Map<String, Object> row = Ops.copy(job);
            row.put("JID", job.get(Store.ID));
            row.put("STATE", "Y");
            row.put("STATEVALUE", stateName(d.get("STATE")));
            row.put("CREATEDATE", d.get("CREATEDATE"));
            out.add(row);
        }
        return Ops.ok(out);
    }

    static String stateName(Object state) {
        int i = "Y".equals(Store.text(state)) ? 1 : "N".equals(Store.text(state)) ? 2 : 0;
        return DELIVERY_STATES[i];
    }

    /** The job's owner answers a resume (RID) sent to the job (JID): invite or refuse. */
    static Object answerResume(Req req, Store s, String state, String msg) {
        Map<String, Object> job = req.has("JID") ? s.byId("jobs", req.p("JID")) : null;
        if (job == null) return Ops.fail("职位不存在");
        if (!Store.same(job.get("USERID"), req.p("USERID"))) return Ops.fail("只能处理自己职位收到的简历");
        for (Map<String, Object> d : s.where("job_deliveries", "JID", job.get(Store.ID))) {
            if (Store.same(d.get("RESUMEID"), req.p("RID"))) {
                d.put("STATE", state);
                return Ops.answer(Ops.OK, msg);
            }
        }
        return Ops.fail("简历不存在");
    }

    // ---------------------------------------------------------------- community court

    /** The streets (companies) whose courts answer questions: COMPANYID, COMPANYNAME. */
    static Object courtCompanies(Req req, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("companies")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("COMPANYID", c.get(Store.ID));
            row.put("COMPANYNAME", c.get("COMPANYNAME"));
            out.add(row);
        }
        return Ops.ok(out);
    }

    /** Judge disabuse questions, newest first, paged, each {master, detail, likeDetail}. */
    static Object questions(Req req, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>(s.table("judge_posts"));
        rows.sort((a, b) -> Store.text(b.get("CREATEDATE")).compareTo(Store.text(a.get("CREATEDATE"))));
        int num = Math.max(1, req.i("NUM", 15));
        int from = Math.max(0, (req.i("PAGE", 1) - 1) * num);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + num); i++) {
            Map<String, Object> p = rows.get(i);
            Map<String, Object> master = Ops.copy(p);
            master.put("ID", p.get(Store.ID));
            master.put("USERNAME", userColumn(s, p.get("USERID"), "USERNAME"));
            master.put("HEADIMGURL", userColumn(s, p.get("USERID"), "HEADIMGURL"));
            List<Map<String, Object>> comments = comments(s, p.get(Store.ID));
            List<Map<String, Object>> likes = likes(s, p.get(Store.ID));
            int liked = 0;
            for (Map<String, Object> l : likes) {
                if (Store.same(l.get("USERID"), req.p("USERID"))) liked = 1;
            }
            master.put("LIKEFLAG", liked);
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

    static List<Map<String, Object>> comments(Store s, Object postId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("judge_comments", "FRIENDDATASID", postId)) {
            Map<String, Object> d = Ops.copy(c);
            d.put("ID", c.get(Store.ID));
            d.put("FRIENDDATASID", Store.text(postId));
            d.put("USERNAME", userColumn(s, c.get("USERID"), "USERNAME"));
            d.put("HEADIMGURL", userColumn(s, c.get("USERID"), "HEADIMGURL"));
            if (!Store.same(c.get("TOREPLYUSERID"), 0)) d.put("TOREPLYUSERNAME", userColumn(s, c.get("TOREPLYUSERID"), "USERNAME"));
            out.add(d);
        }
        return out;
    }

    static List<Map<String, Object>> likes(Store s, Object postId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.where("judge_likes", "FRIENDDATASID", postId)) {
            Map<String, Object> d = Ops.copy(l);
            d.put("ID", l.get(Store.ID));
            d.put("FRIENDDATASID", Store.text(postId));
            d.put("USERNAME", userColumn(s, l.get("USERID"), "USERNAME"));
            d.put("HEADIMGURL", userColumn(s, l.get("USERID"), "HEADIMGURL"));
            out.add(d);
        }
        return out;
    }

    /** ID (a question): its comments in data, its likes in data2. */
    static Object questionDetail(Req req, Store s) {
        Map<String, Object> post = req.has("ID") ? s.byId("judge_posts", req.p("ID")) : null;
        if (post == null) return Ops.fail("问题不存在");
        Map<String, Object> answer = Ops.ok(comments(s, post.get(Store.ID)));
        answer.put("data2", likes(s, post.get(Store.ID)));
        return answer;
    }

    /** A question of a known user to a street's court: TITLE, CONTENT, COMPANYID, photos into IMAGE. */
    static Object ask(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        if (!req.has("TITLE") || !req.has("CONTENT")) return Ops.fail("标题和内容不能为空");
        return Ops.add("judge_posts").stamp("CREATEDATE").files("IMAGE").msg("发布成功").handle(req, s);
    }

    static Object deleteQuestion(Req req, Store s) {
        Map<String, Object> post = s.byId("judge_posts", req.p("UFRIENDDATASID", ""));
        if (post == null) return Ops.fail("问题不存在");
        if (!Store.same(post.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己的问题");
        s.remove("judge_posts", post);
        s.table("judge_comments").removeAll(s.where("judge_comments", "FRIENDDATASID", post.get(Store.ID)));
        s.table("judge_likes").removeAll(s.where("judge_likes", "FRIENDDATASID", post.get(Store.ID)));
        return Ops.answer(Ops.OK, "删除成功");
    }

    /** USERID + FRIENDDATASID: likes the question, or takes the like back. */
    static Object like(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> post = s.byId("judge_posts", req.p("FRIENDDATASID", ""));
        if (post == null) return Ops.fail("问题不存在");
        for (Map<String, Object> l : s.where("judge_likes", "FRIENDDATASID", post.get(Store.ID))) {
            if (Store.same(l.get("USERID"), req.p("USERID"))) {
                s.remove("judge_likes", l);
                return Ops.answer(Ops.OK, "取消点赞成功");
            }
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("FRIENDDATASID", post.get(Store.ID));
        like.put("USERID", req.p("USERID"));
        like.put("ADDDATE", Ops.now());
        s.insert("judge_likes", like);
        return Ops.answer(Ops.OK, "点赞成功");
    }

    static Object comment(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> post = s.byId("judge_posts", req.p("UFRIENDDATASID", ""));
        if (post == null) return Ops.fail("问题不存在");
        if (!req.has("CONTENTINFO")) return Ops.fail("评论不能为空");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("FRIENDDATASID", post.get(Store.ID));
        c.put("USERID", req.p("USERID"));
        c.put("TOREPLYUSERID", req.p("TOREPLYUSERID", "0"));
        c.put("CONTENTINFO", req.p("CONTENTINFO"));
        c.put("ADDDATE", Ops.now());
        s.insert("judge_comments", c);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ID", c.get(Store.ID));
        return Ops.ok("map", map);
    }

    static Object deleteComment(Req req, Store s) {
        Map<String, Object> c = s.byId("judge_comments", req.p("COMMENTID", ""));
        if (c == null) return Ops.fail("评论不存在");
        if (!Store.same(c.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己的评论");
        s.remove("judge_comments", c);
        return Ops.answer(Ops.OK, "删除成功");
    }

    // ---------------------------------------------------------------- mailbox

    /** A letter of a known user to a judge or lawyer (TOJUDGEID): TITLE, CONTENT, photos into PIC. */
    static Object writeMail(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        if (!req.has("TITLE") || !req.has("CONTENT")) return Ops.fail("标题和内容不能为空");
        if (s.byId("judges", req.p("TOJUDGEID", "")) == null) return Ops.fail("请选择法官");
        return Ops.add("mails").stamp("CREATEDATE").files("PIC").msg("发送成功").handle(req, s);
    }

    /** JUDGEFLAG 1: the letters to the judge whose account is USERID; else the user's own letters. */
    static Object mails(Req req, Store s) {
        Map<String, Object> u = user(req, s);
        if (u == null) return Ops.fail("用户不存在");
        Object judgeId = null;
        if ("1".equals(req.p("JUDGEFLAG"))) {
            Map<String, Object> judge = s.find("judges", "USERID", req.p("USERID"));
            if (judge == null) return Ops.ok(new ArrayList<>());
            judgeId = judge.get(Store.ID);
        }
        Ops.Op list = judgeId == null ? Ops.list("mails").where("USERID") : Ops.list("mails").only("TOJUDGEID", judgeId);
        return list.sort("CREATEDATE", true).each((row, r, st) -> {
            row.put("REALNAME", userColumn(st, row.get("USERID"), "REALNAME"));
            row.put("USERNAME", userColumn(st, row.get("USERID"), "USERNAME"));
            row.put("HEADIMGURL", userColumn(st, row.get("USERID"), "HEADIMGURL"));
        }).handle(req, s);
    }

    /**
     * A reply (CONTENT) to letter EID by its writer (REPLYMAN 2) or by the judge it was sent to
     * (REPLYMAN 1); the stored reply in "map".
     */
    static Object replyMail(Req req, Store s) {
        Map<String, Object> u = user(req, s);
        if (u == null) return Ops.fail("用户不存在");
        Map<String, Object> mail = s.byId("mails", req.p("EID", ""));
        if (mail == null) return Ops.fail("信件不存在");
        Map<String, Object> judge = s.byId("judges", mail.get("TOJUDGEID"));
        boolean isJudge = judge != null && Store.same(judge.get("USERID"), req.p("USERID"));
        if (!isJudge && !Store.same(mail.get("USERID"), req.p("USERID"))) return Ops.fail("无权回复该信件");
        if (!req.has("CONTENT")) return Ops.fail("回复内容不能为空");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("EID", mail.get(Store.ID));
        reply.put("REPLYMAN", isJudge ? 1 : 2);
        reply.put("READFLAG", 0);
        reply.put("USERNAME", isJudge ? judge.get("REALNAME") : u.get("USERNAME"));
        reply.put("HEADIMGURL", u.get("HEADIMGURL"));
        reply.put("CONTENT", req.p("CONTENT"));
        reply.put("REPLYDATE", Ops.now());
        s.insert("mail_replies", reply);
        return Ops.ok("map", Ops.copy(reply));
    }

    // ---------------------------------------------------------------- congress, democracy

    /** A letter to the people's congress section TYPE by a known user. */
    static Object addNpc(Req req, Store s) {
        Map<String, Object> u = user(req, s);
        if (u == null) return Ops.fail("用户不存在");
        if (!req.has("TITLE") || !req.has("CONTENT")) return Ops.fail("标题和内容不能为空");
        return Ops.add("npc_information").set("ORIGIN", u.get("REALNAME")).set("HOT", 0).set("REPLY", "")
                .stamp("CREATEDATE").msg("提交成功").handle(req, s);
    }

    /** AGREE and AGAINST counted; STATE "Y" while the user may vote, else "N" with STATUS = the user's vote. */
    static void votes(Map<String, Object> row, Req req, Store s) {
        int agree = 0;
        int against = 0;
        String mine = null;
        for (Map<String, Object> v : s.where("discussion_votes", "RID", row.get(Store.ID))) {
            if ("Y".equals(v.get("VOTE"))) agree++;
            else against++;
            if (Store.same(v.get("USERID"), req.p("USERID"))) mine = Store.text(v.get("VOTE"));
        }
        row.put("AGREE", agree);
        row.put("AGAINST", against);
        row.put("STATE", mine == null ? "Y" : "N");
        row.put("STATUS", mine == null ? "" : mine);
    }

    static Object vote(Req req, Store s, String vote) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> topic = req.has("RID") ? s.byId("discussions", req.p("RID")) : null;
        if (topic == null) return Ops.fail("议题不存在");
        for (Map<String, Object> v : s.where("discussion_votes", "RID", topic.get(Store.ID))) {
            if (Store.same(v.get("USERID"), req.p("USERID"))) return Ops.fail("您已投过票");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("RID", topic.get(Store.ID));
        v.put("USERID", req.p("USERID"));
        v.put("VOTE", vote);
        s.insert("discussion_votes", v);
        return Ops.answer(Ops.OK, "投票成功");
    }

    // ---------------------------------------------------------------- party building

    static Object partyBranch(Req req, Store s) {
        Map<String, Object> branch = req.has("COMMUNITYID") ? s.find("party_branches", "COMMUNITYID", req.p("COMMUNITYID")) : null;
        if (branch == null) return Ops.fail("暂无党支部信息");
        return Ops.ok("map", Ops.copy(branch));
    }

    /** NUM: how many of the meeting's members have joined. */
    static void joined(Map<String, Object> row, Req req, Store s) {
        int n = 0;
        for (Map<String, Object> u : s.where("meeting_users", "MEETINGID", row.get(Store.ID))) {
            if ("1".equals(Store.text(u.get("STATE")))) n++;
        }
        row.put("NUM", n);
    }

    /** A member of the open meeting RID joins it. */
    static Object joinMeeting(Req req, Store s) {
        Map<String, Object> meeting = req.has("RID") ? s.byId("meetings", req.p("RID")) : null;
        if (meeting == null) return Ops.fail("会议不存在");
        if (!"P".equals(meeting.get("STATE"))) return Ops.fail("会议已结束");
        for (Map<String, Object> u : s.where("meeting_users", "MEETINGID", meeting.get(Store.ID))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) {
                if ("1".equals(Store.text(u.get("STATE")))) return Ops.fail("您已参加该会议");
                u.put("STATE", "1");
                return Ops.answer(Ops.OK, "参加成功");
            }
        }
        return Ops.fail("您不是该会议的参会人员");
    }

    /** The organizer writes the summary (SUMMARY, photos into IMAGE) and keeps (P) or ends (E) the meeting. */
    static Object meetingSummary(Req req, Store s) {
        Map<String, Object> meeting = req.has("RID") ? s.byId("meetings", req.p("RID")) : null;
        if (meeting == null) return Ops.fail("会议不存在");
        if (!Store.same(meeting.get("USERID"), req.p("USERID"))) return Ops.fail("只有组织者可以填写会议纪要");
        return Ops.edit("meetings").skip("USERID").files("IMAGE").msg("提交成功").handle(req, s);
    }
}
