// Part of the replacement of the app's backend for this machine (see BackendServer.java).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Data.Game;
import stubserver.Data.User;

/**
 * The endpoints of the backend replacement, answered from the data and the request. State changes
 * (favourites, points, uploads, ...) live in memory only; the data file is never written.
 * Billing answers unpaid always: nothing here sets a user subscribed.
 */
final class Api {

    /** A reply: HTTP code, content type and body (a JSON value or raw bytes). */
    static final class Res {
        final int code;
        final String type;
        final Object body;

        Res(int code, String type, Object body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final String[][] COUNTRIES = {{"EG", "Egypt"}, {"SD", "Sudan"}, {"ET", "Ethiopia"},
            {"SN", "Senegal"}, {"IN", "India"}, {"DZ", "Algeria"}, {"SY", "Syria"}, {"YE", "Yemen"},
            {"SA", "Saudi Arabia"}};

    private static final List<String> TPAY = Arrays.asList("pointsLeaderboard", "numberOfReturns", "getPrize",
            "wheeldata", "checkshare", "fbShare", "checkUserPhone", "checkmobile", "on_demand", "generateLink");

    private static final Comparator<Game> NEWEST_FIRST = Comparator.comparing((Game g) -> g.date).reversed();

    private final Data data;
    private final Files files;
    /** user id -> {msisdn, plan, code} of a subscription whose SMS code was sent. */
    private final Map<String, String[]> pending = new HashMap<>();
    /** phone -> day of its last password reset (mtnyemn). */
    private final Map<String, LocalDate> resets = new HashMap<>();
    private int subscribeSeq;
    /** "http://host:port" of the request being answered, for the URLs in replies. */
    private String base;

    Api(Data data) {
        this.data = data;
        this.files = new Files(data);
    }

    synchronized Res handle(Req r) throws Exception {
        String host = r.header("Host");
        base = "http://" + (host != null ? host : "localhost");
        String p = r.path;
        if (p.startsWith("/files/")) return files.serve(p.substring(7), r);
        if (p.startsWith("/getUserProfile/")) return profile(tail(p));
        if (p.startsWith("/sendpassword/")) return forgot(tail(p));
        if (p.startsWith("/getToken/")) return paidSession(tail(p));
        if (p.startsWith("/LeaderBoard/updateUserLBPoints/")) return playPoints(tail(p));
        if (p.startsWith("/api/v1/tpay/")) return tpay(tail(p), r);
        switch (p) {
            case "/login": return login(r);
            case "/checkheader.php": return headerEnrichment(r);
            case "/updateUser": return updateUser(r);
            case "/mtnsyria/forgetPassword": return forgot(r.f("phone"));
            case "/mtnyemn/resetPassword": return resetOncePerDay(r.q("msisdn"));
            case "/playit/android/home/games": return homeGames(r);
            case "/playit/filter/games": return filterGames(r.q("type"), r.q("filter"));
            case "/playit/more/games": return moreGames(r);
            case "/playit/games": return details(r);
            case "/searchGames": return search(r.f("search_query"));
            case "/playit/game/favourite": return favourite(r);
            case "/playit/android/mygames": return myGames(r);
            case "/playit/stats": return stats(r);
            case "/playit/download/counter": return downloadCounter(r);
            case "/getcountry": return ok(map("status", data.country != null, "countryCode", data.country));
            case "/api/notifications": return notifications();
            case "/LeaderBoard/getTopPlayers": return topPlayers(r.q("operatorId"), r.q("userId"));
            case "/api/user/token": return pushToken(r.f("userId"), r.f("fcmToken"));
            case "/api/v2/Android/builds/package": return build(r.q("packageName"));
            case "/android/getUserStatus": return userStatus(r.json());
            case "/mtnsyria/subscribe_he": return subscribeByHeader(r.f("msisdn"));
            case "/mtnsyria/subscribe": return subscribe(r.q("msisdn"), r.q("plan"));
            case "/mtnsyria/verify": return verify(r.f("userId"), r.f("code"));
            case "/mtnsyria/unsubscribe": return unsubscribe(r.q("objectId"));
            default: return new Res(404, null, map("status", false, "message", "Not found: " + p));
        }
    }

    // ---------------------------------------------------------------- users

    private Res login(Req r) {
        User u = byPhone(r.f("phone"));
        if (u == null || !u.password.equals(r.f("password")))
            return ok(map("status", false, "message", "Wrong phone number or password"));
        return ok(session(u));
    }

    /** Logs in the subscriber named by a carrier's MSISDN header; requests here carry none. */
    private Res headerEnrichment(Req r) {
        User u = byPhone(r.header("X-MSISDN"));
        return ok(u != null ? session(u) : map("status", false, "message", "No carrier header"));
    }

    private Map<String, Object> session(User u) {
        return map("status", true, "token", u.token, "user_id", u.id, "user_msisdn", u.phone,
                "user_photo", photo(u), "user_name", u.name, "plan", u.plan, "user_operator", u.operator,
                "auto_renewal", u.auto_renewal, "subscriptionContractId", u.contract);
    }

    private Res profile(String id) {
        User u = byId(id);
        if (u == null) return ok(map("status", false, "message", "Unknown user"));
        return ok(map("status", true, "data", map("user_country", u.country, "user_photo", photo(u),
                "user_email", u.email, "user_msisdn", u.phone, "user_name", u.name, "plan", u.plan,
                "user_operator", u.operator, "auto_renewal", u.auto_renewal,
                "subscriptionDate", u.subscription_date, "renewalDate", u.renewal_date)));
    }

    private Res updateUser(Req r) {
        Map<String, Req.Part> parts = r.multipart();
        User u = byId(text(parts, "user_id"));
        if (u == null) return ok(map("status", false, "message", "Unknown user"));
        String name = text(parts, "user_name"), email = text(parts, "user_email"), renew = text(parts, "auto_renewal");
        if (name != null && !name.isEmpty()) u.name = name;
        if (email != null) u.email = email;
        if (renew != null) u.auto_renewal = Boolean.parseBoolean(renew);
        Req.Part photo = parts.get("user_photo");
        if (photo != null && photo.bytes.length > 0) u.photo = files.upload(u.id, photo);
        return ok(map("status", true, "user_name", u.name, "user_email", u.email, "user_photo", photo(u)));
    }

    private Res forgot(String phone) {
        boolean known = byPhone(phone) != null;
        return ok(map("status", known, "message", known ? "Your password has been sent by SMS" : "Unknown phone number"));
    }

    private Res resetOncePerDay(String phone) {
        if (byPhone(phone) != null && LocalDate.now().equals(resets.get(phone)))
            return ok(map("status", false, "message", "It is not allowed to change the password twice a day"));
        if (byPhone(phone) != null) resets.put(phone, LocalDate.now());
        return forgot(phone);
    }

    private Res pushToken(String userId, String token) {
        User u = byId(userId) != null ? byId(userId) : byPhone(userId);
        if (u == null || token == null) return new Res(404, null, map("status", false, "message", "Unknown user"));
        u.push_token = token;
        return ok(map("status", true));
    }

    // ---------------------------------------------------------------- games

    private Res homeGames(Req r) {
        List<Game> list = games(r.q("type"), r.q("country"), g -> true);
        Map<String, List<Game>> byCat = new LinkedHashMap<>();
        for (Game g : list) byCat.computeIfAbsent(g.category, k -> new ArrayList<>()).add(g);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Game>> e : byCat.entrySet()) {
            List<Game> games = e.getValue();
            games.sort(sortOrder(r.q("sort")));
            rows.add(map("cat_name", e.getKey(), "games", gameList(games, null)));
        }
        List<Object> top = list.stream().sorted(Comparator.comparingInt((Game g) -> -g.downloads)).limit(5)
                .map(g -> map("game_id", g.id, "game_name", g.name, "game_thumb", url(g.thumb), "game_photo", url(g.thumb),
                        "game_folder", url(g.file), "game_couter", g.downloads, "game_vendor", g.vendor, "game_cat", g.category))
                .collect(Collectors.toList());
        return ok(map("status", !list.isEmpty(), "message", false, "data", rows, "top", top, "count", list.size()));
    }

    /** sort "2": newest first; otherwise data order. */
    private static Comparator<Game> sortOrder(String sort) {
        if ("2".equals(sort)) return NEWEST_FIRST;
        return (a, b) -> 0;
    }

    private Res filterGames(String type, String filter) {
        List<Game> all = games(type, null, g -> true);
        List<Game> list;
        switch (filter == null ? "" : filter) {
            case "new_games": list = sorted(all, NEWEST_FIRST, 10); break;
            case "top_games": list = sorted(all, Comparator.comparingInt(g -> -g.downloads), 10); break;
            case "popular_games": list = sorted(all, Comparator.comparingInt(g -> -g.likes), 10); break;
            case "games_under_25m":
                list = sorted(games(type, null, g -> g.size < 25L * 1024 * 1024), Comparator.comparingLong(g -> g.size), 100);
                break;
            case "trend_games":
                list = sorted(games(type, null, g -> g.tags.contains("trend")), Comparator.comparingInt(g -> -g.downloads), 100);
                break;
            case "recommended":
            case "subway":
                list = games(type, null, g -> g.tags.contains(filter));
                break;
            default: // a category name
                if (data.games.stream().noneMatch(g -> g.category.equalsIgnoreCase(filter)))
                    return ok(map("status", false, "message", "Unknown filter: " + filter));
                list = games(type, null, g -> g.category.equalsIgnoreCase(filter));
        }
        return ok(map("status", true, "data", gameList(list, filter)));
    }

    private Res moreGames(Req r) {
        String category = r.q("category");
        if (data.games.stream().noneMatch(g -> g.category.equalsIgnoreCase(category)))
            return ok(map("status", false, "message", "Unknown category: " + category));
        List<Game> list = games(r.q("type"), r.q("country"), g -> g.category.equalsIgnoreCase(category));
        return ok(map("status", true, "data", gameList(sorted(list, Comparator.comparingInt(g -> -g.downloads), 100), null)));
    }

    private Res details(Req r) {
        Game g = game(r.f("id"));
        if (g == null) return ok(map("status", "fail", "message", "Unknown game"));
        User u = current(r);
        return ok(map("status", "success", "data", map("_id", g.id, "game_name", g.name, "game_desc", g.desc,
                "game_desc_ar", g.desc_ar, "game_cat", g.category, "game_type", g.type, "game_thumb", url(g.thumb),
                "game_folder", url(g.file), "game_size", String.valueOf(g.size), "download_counter", g.downloads,
                "game_vendor", g.vendor, "packge_name", g.package_name, "likes_count", g.likes,
                "isFav", u != null && u.favourites.contains(g.id))));
    }

    private Res search(String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        if (q.isEmpty()) return ok(map("status", false, "message", "Empty query"));
        List<Object> found = data.games.stream().filter(g -> g.name.toLowerCase().contains(q))
                .map(g -> map("game_id", g.id, "game_name", g.name, "game_thumb", url(g.thumb), "game_folder", url(g.file),
                        "game_couter", g.downloads, "game_vendor", g.vendor, "game_type", g.type, "game_cat", g.category,
                        "game_size", String.valueOf(g.size), "game_package", g.package_name))
                .collect(Collectors.toList());
        return ok(map("status", true, "search_result", found));
    }

    private Res favourite(Req r) {
        User u = current(r);
        Game g = game(r.f("id"));
        if (u == null || g == null) return ok(map("status", false, "message", u == null ? "Unknown user" : "Unknown game"));
        boolean add = !u.favourites.remove(g.id);
        if (add) u.favourites.add(g.id);
        return ok(map("status", true, "action", add ? "add" : "delete"));
    }

    /** The user's games: favourites, then played and downloaded ones. */
    private List<Game> userGames(User u) {
        Set<String> ids = new LinkedHashSet<>(u.favourites);
        ids.addAll(u.played);
        ids.addAll(u.downloaded);
        return ids.stream().map(this::game).filter(g -> g != null).collect(Collectors.toList());
    }

    private Res myGames(Req r) {
        User u = current(r);
        if (u == null) return ok(map("status", false, "message", "Unknown user"));
        return ok(map("status", true, "data", gameList(userGames(u), "MyGames")));
    }

    private Res stats(Req r) {
        User u = current(r);
        if (u == null) return ok(map("status", "fail", "data", map()));
        return ok(map("status", "success", "data", map("my_games_count", userGames(u).size())));
    }

    private Res downloadCounter(Req r) {
        Game g = game(r.f("id"));
        if (g == null) return ok(map("status", false, "message", "Unknown game"));
        g.downloads++;
        User u = current(r);
        if (u != null && !u.downloaded.contains(g.id)) u.downloaded.add(g.id);
        return ok(map("status", true, "data", g.downloads));
    }

    private Res notifications() {
        List<Object> list = data.notifications.stream().sorted(Comparator.comparing((Data.Note n) -> n.date).reversed())
                .map(n -> map("_id", n.id, "title", n.title, "body", n.body, "image", url(n.image),
                        "notificationType", n.type, "priority", n.priority, "created_at", n.date, "updated_at", n.date,
                        "games", gameList(n.games.stream().map(this::game).filter(g -> g != null).collect(Collectors.toList()), null)))
                .collect(Collectors.toList());
        return ok(map("status", true, "message", "", "data", list));
    }

    // ---------------------------------------------------------------- points and wheel

    private Res topPlayers(String operatorId, String userId) {
        List<User> ranked = ranking(u -> operatorId == null || operatorId.isEmpty() || operatorId.equalsIgnoreCase(u.operator));
        List<Object> all = new ArrayList<>();
        Object current = null;
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            all.add(map("userName", u.name, "userPhoto", photo(u), "score", (double) u.points, "rank", i + 1));
            if (u.id.equals(userId))
                current = map("photo", photo(u), "userId", u.id, "userName", u.name, "userPoints", u.points, "userRank", String.valueOf(i + 1));
        }
        return ok(map("status", true, "all", all, "currentUser", current));
    }

    private Res playPoints(String userId) {
        User u = byId(userId);
        if (u == null) return new Res(404, null, map("status", false, "message", "Unknown user"));
        credit(u, points("play"));
        return ok(map("status", true, "points", u.points));
    }

    /** Adds points; every 100 points reached gives one more wheel spin. */
    private void credit(User u, int pts) {
        long before = u.points;
        u.points += pts;
        u.wheels += (int) (u.points / 100 - before / 100);
    }

    private int points(String action) {
        Integer n = data.points.get(action);
        return n == null ? 0 : n;
    }

    private List<User> ranking(Predicate<User> filter) {
        return data.users.stream().filter(filter).sorted(Comparator.comparingLong((User u) -> -u.points))
                .collect(Collectors.toList());
    }

    /** The calls the app sends to absolute .../api/v1/tpay/ URLs, with a GameZroidBody as JSON. */
    private Res tpay(String name, Req r) {
        if (!TPAY.contains(name)) return new Res(404, null, map("status", false, "message", "Not found: " + name));
        JsonObject b = r.json();
        String product = str(b, "product");
        User u = byId(str(b, "userId"));
        if (u == null) u = data.users.stream().filter(x -> x.contract != null && x.contract.equals(str(b, "subscriptionContractId")))
                .findFirst().orElse(null);
        if (u == null) u = current(r);
        switch (name) {
            case "pointsLeaderboard": return pointsLeaderboard(u);
            case "numberOfReturns": return ok(map("status", u != null, "wheels", u == null ? 0 : u.wheels));
            case "getPrize": return prize(u);
            case "wheeldata": {
                Map<String, Object> slots = new LinkedHashMap<>();
                for (Data.Prize p : data.wheel_prizes) slots.put(String.valueOf(p.index), p.name);
                return ok(map("status", true, "message", "", "data", slots));
            }
        }
        if (u == null) return ok(map("status", false, "message", "Unknown subscription"));
        switch (name) {
            case "checkshare": return ok(map("status", u.done.contains(product)));
            case "fbShare": {
                if (!("like".equals(product) || "share".equals(product)) || u.done.contains(product))
                    return ok(map("status", false, "message", "Already rewarded"));
                u.done.add(product);
                credit(u, points(product));
                return ok(map("status", true, "message", "+" + points(product) + " points"));
            }
            case "checkUserPhone": return ok(map("status", true, "showPOP", !u.done.contains("checkNum")));
            case "checkmobile": {
                String msisdn = str(b, "msisdn");
                if (msisdn == null || !msisdn.matches("\\d{8,15}")) return ok(map("status", false, "message", "Invalid phone number"));
                if (!u.done.contains("checkNum")) {
                    u.done.add("checkNum");
                    credit(u, points("checkNum"));
                }
                return ok(map("status", true, "message", "Phone number confirmed"));
            }
            case "on_demand": // a points bundle is billing: never paid here
                return ok(map("status", false, "message", "Payment not completed for bundle " + product));
            default: // generateLink
                if (u.invite == null) u.invite = "INVITE-" + u.id.toUpperCase() + "-" + Integer.toHexString((u.id + u.phone).hashCode() & 0xffff);
                return ok(map("status", true, "message", "", "urlCode", u.invite));
        }
    }

    private Res pointsLeaderboard(User me) {
        List<Object> users = new ArrayList<>();
        Object current = null;
        List<User> ranked = ranking(u -> true);
        for (int i = 0; i < ranked.size(); i++) {
            User u = ranked.get(i);
            Map<String, Object> row = map("currentuser", u == me, "photo", photo(u), "userId", u.id, "userName", u.name,
                    "userPoints", String.valueOf(u.points), "userRank", String.valueOf(i + 1));
            users.add(row);
            if (u == me) current = row;
        }
        return ok(map("status", me != null, "data", map("currentuser", current, "currentuserstatus", me != null, "users", users)));
    }

    /** Wins the user's next slot of the data's prize sequence, if a spin is left. */
    private Res prize(User u) {
        if (u == null || u.wheels <= 0 || data.wheel_prizes.isEmpty())
            return ok(map("status", false, "index", "-1", "wheels", 0, "message", "No spins left"));
        Data.Prize p = data.wheel_prizes.get(u.spins++ % data.wheel_prizes.size());
        u.wheels--;
        credit(u, p.points);
        return ok(map("status", true, "index", String.valueOf(p.index), "wheels", u.wheels, "message", p.name));
    }

    // ---------------------------------------------------------------- builds and billing

    private Res build(String packageName) {
        Data.Build latest = data.builds.stream().filter(b -> b.package_name.equals(packageName))
                .max(Comparator.comparingInt(b -> b.versionCode)).orElse(null);
        return ok(latest == null ? map("versionCode", 0) : map("versionCode", latest.versionCode, "downloadLink", url(latest.file)));
    }

    /** userPhone carries the user id (or a phone number); answers the user's subscribed flag. */
    private Res userStatus(JsonObject body) {
        String who = str(body, "userPhone");
        User u = byId(who) != null ? byId(who) : byPhone(who);
        return ok(map("status", u != null && u.subscribed));
    }

    /** messageCode: "22" already subscribed, "24" invalid number, "20" payment not available. */
    private String refusal(String msisdn) {
        if (msisdn == null || !msisdn.matches("\\d{8,15}")) return "24";
        User u = byPhone(msisdn);
        return u != null && u.subscribed ? "22" : null;
    }

    private Res subscribeByHeader(String msisdn) {
        String code = refusal(msisdn);
        return ok(map("status", false, "messageCode", code != null ? code : "20", "message", "Subscription not paid"));
    }

    /** Records the number and plan; the SMS code sent is the number's last four digits. */
    private Res subscribe(String msisdn, String plan) {
        String refused = refusal(msisdn);
        if (refused == null && !("dr".equals(plan) || "wr".equals(plan) || "mr".equals(plan))) refused = "20";
        if (refused != null) return ok(map("status", false, "messageCode", refused, "message", "Subscription refused"));
        User u = byPhone(msisdn);
        String id = u != null ? u.id : pending.entrySet().stream().filter(e -> e.getValue()[0].equals(msisdn))
                .map(Map.Entry::getKey).findFirst().orElseGet(() -> "sub-" + (++subscribeSeq));
        pending.put(id, new String[]{msisdn, plan, msisdn.substring(msisdn.length() - 4)});
        return ok(map("status", true, "user_id", id, "message", "Verification code sent"));
    }

    /** messageCode: "15" wrong code, "13" no code sent (or expired), "12" right code but payment not completed. */
    private Res verify(String userId, String code) {
        String[] p = userId == null ? null : pending.get(userId);
        String messageCode = p == null ? "13" : !p[2].equals(code) ? "15" : "12";
        return ok(map("status", false, "messageCode", messageCode, "message", "Subscription not active"));
    }

    /** Billing answers "not subscribed" always: a known user is already unsubscribed (and is so from now on). */
    private Res unsubscribe(String userId) {
        User u = byId(userId);
        if (u == null) return ok(map("status", false, "alreadyUnsubscribed", false, "message", "Unknown user"));
        u.subscribed = false;
        return ok(map("status", false, "alreadyUnsubscribed", true));
    }

    /** A session only for a user who is subscribed in the data; "12" (code sent, unpaid) or "13" otherwise. */
    private Res paidSession(String userId) {
        User u = byId(userId);
        if (u != null && u.subscribed) return ok(session(u));
        return ok(map("status", false, "messageCode", pending.containsKey(userId) ? "12" : "13", "message", "No paid subscription"));
    }

    // ---------------------------------------------------------------- helpers

    private List<Game> games(String type, String country, Predicate<Game> filter) {
        return data.games.stream().filter(g -> g.type.equalsIgnoreCase(type) && inCountry(g, country) && filter.test(g))
                .collect(Collectors.toList());
    }

    /** No country, "ALL" or "PLAYIT" means every country; a code or a country name otherwise. */
    private static boolean inCountry(Game g, String country) {
        if (g.countries.isEmpty() || country == null || country.isEmpty()
                || country.equalsIgnoreCase("ALL") || country.equalsIgnoreCase("PLAYIT")) return true;
        for (String[] c : COUNTRIES)
            if (g.countries.contains(c[0]) && (c[0].equalsIgnoreCase(country) || c[1].equalsIgnoreCase(country))) return true;
        return false;
    }

    private static List<Game> sorted(List<Game> list, Comparator<Game> order, int limit) {
        return list.stream().sorted(order).limit(limit).collect(Collectors.toList());
    }

    private List<Object> gameList(List<Game> games, String filter) {
        return games.stream().map(g -> map("_id", g.id, "game_name", g.name, "game_thumb", url(g.thumb),
                "game_type", g.type, "game_size", String.valueOf(g.size), "download_counter", g.downloads,
                "game_vendor", g.vendor, "packge_name", g.package_name, "game_folder", url(g.file), "filter", filter))
                .collect(Collectors.toList());
    }

    private Game game(String id) {
        return data.games.stream().filter(g -> g.id.equals(id)).findFirst().orElse(null);
    }

    private User byId(String id) {
        return data.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    private User byPhone(String phone) {
        return data.users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The user whose token the request carries in x-access-token. */
    private User current(Req r) {
        String token = r.header("x-access-token");
        return data.users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    }

    private String photo(User u) {
        return u.photo == null ? "" : url(u.photo);
    }

    private String url(String file) {
        return file == null ? null : base + "/files/" + file;
    }

    private static String tail(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String text(Map<String, Req.Part> parts, String name) {
        Req.Part p = parts.get(name);
        return p == null ? null : p.text().trim();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Res ok(Object body) {
        return new Res(200, null, body);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
