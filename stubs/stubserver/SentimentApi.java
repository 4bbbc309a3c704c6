package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Plain stand-in for the third-party listening (sentiment) service the sfcore content screens
 * call at the org's {@code listenerSuiteAPIURL} ({@code <stub>/listening/}), with the token the
 * org's {@code getListenerSuiteJwt} hands out (the caller's own access token). Each user rates a
 * content item from 1 (very positive) to 5 (very negative) with an optional comment; the
 * ratings are kept in the store's records under "sentiment" (contentId, then user).
 */
final class SentimentApi {
    private SentimentApi() { }

    private static final String[] KINDS = {"veryPositive", "positive", "neutral", "negative", "veryNegative"};

    /** {@code GET|POST v1/sentiment/{contentId}} and {@code GET v1/sentiment/{contentId}/configuration}. */
    static StubServer.Resp call(Req q, String user, Store st) {
        if (user == null) return StubServer.Resp.json(401, new JsonObject());
        String[] parts = q.path.split("/");
        String contentId = parts.length > 4 ? parts[4] : "";
        synchronized (st) {
            if (!st.contents.containsKey(contentId)) return StubServer.Resp.json(404, new JsonObject());
            if (!st.records.has("sentiment")) st.records.add("sentiment", new JsonObject());
            JsonObject all = st.records.getAsJsonObject("sentiment");
            if (!all.has(contentId)) all.add(contentId, new JsonObject());
            JsonObject votes = all.getAsJsonObject(contentId);
            if (parts.length > 5 && "configuration".equals(parts[5])) {
                JsonObject c = new JsonObject();
                c.addProperty("enabled", true);
                c.addProperty("customQuestion", Store.s(st.org, "sentimentQuestion"));
                c.addProperty("votesSinceEnabled", votes.size());
                return StubServer.Resp.json(200, c);
            }
            if ("POST".equals(q.method)) {
                JsonElement rating = q.json.get("rating");
                if (rating == null || !rating.isJsonPrimitive() || rating.getAsInt() < 1 || rating.getAsInt() > KINDS.length) return StubServer.Resp.json(400, new JsonObject());
                JsonObject v = new JsonObject();
                v.add("rating", q.json.get("rating"));
                v.add("feedback", q.json.get("feedback"));
                v.addProperty("ratedAt", Store.now());
                votes.add(user, v);
            }
            return StubServer.Resp.json(200, check(votes, user));
        }
    }

    /** The item's tally and the user's own vote, if any. */
    private static JsonObject check(JsonObject votes, String user) {
        int[] counts = new int[KINDS.length];
        double sum = 0;
        for (java.util.Map.Entry<String, JsonElement> e : votes.entrySet()) {
            int r = e.getValue().getAsJsonObject().get("rating").getAsInt();
            counts[r - 1]++;
            sum += r;
        }
        JsonObject o = new JsonObject(), ratings = new JsonObject(), percentages = new JsonObject();
        o.addProperty("enabled", true);
        o.addProperty("totalRatings", votes.size());
        for (int i = 0; i < KINDS.length; i++) {
            ratings.addProperty(KINDS[i], counts[i]);
            percentages.addProperty(KINDS[i], votes.size() == 0 ? 0 : 100.0 * counts[i] / votes.size());
        }
        o.add("ratings", ratings);
        o.add("ratingsPercentages", percentages);
        if (votes.size() > 0) o.addProperty("weightedAverage", sum / votes.size());
        if (votes.has(user)) {
            JsonObject mine = votes.getAsJsonObject(user);
            o.add("rating", mine.get("rating"));
            o.add("ratedAt", mine.get("ratedAt"));
            o.add("feedback", mine.get("feedback"));
        }
        return o;
    }
}
