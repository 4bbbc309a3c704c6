package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the third-party translation service the content screens call
 * ({@code language/translate/v2/detect} and {@code language/translate/v2}, reached through the
 * {@code aurora.server} host setting). It detects English, French or German by the words it
 * knows, and translates word by word with a small glossary; words it does not know, numbers and
 * HTML tags stay as they are.
 */
final class TranslationApi {
    private TranslationApi() { }

    /** English word, then its French and German words. */
    private static final String[][] GLOSSARY = {
            {"release", "version", "Version"}, {"home", "accueil", "Startseite"}, {"screen", "écran", "Bildschirm"},
            {"and", "et", "und"}, {"faster", "plus rapide", "schneller"}, {"offline", "hors ligne", "offline"},
            {"people", "personnes", "Personen"}, {"directory", "annuaire", "Verzeichnis"}, {"notes", "notes", "Notizen"},
            {"welcome", "bienvenue", "willkommen"}, {"to", "à", "zu"}, {"the", "le", "der"}, {"new", "nouveau", "neue"},
            {"news", "nouvelles", "Nachrichten"}, {"for", "pour", "für"}, {"everyone", "tous", "alle"},
            {"photos", "photos", "Fotos"}, {"from", "de", "aus"}, {"park", "parc", "Park"}, {"join", "rejoignez", "kommen"},
            {"us", "nous", "uns"}, {"in", "dans", "in"}, {"or", "ou", "oder"}, {"online", "en ligne", "online"},
    };
    private static final String[] LANGUAGES = {"en", "fr", "de"};
    private static final Pattern WORD = Pattern.compile("<[^>]*>|[\\p{L}]+");

    /** The language of a text: the one whose words it holds most of ("en" when it holds none). */
    static String detect(String text) {
        int[] hits = new int[LANGUAGES.length];
        Matcher m = WORD.matcher(text == null ? "" : text);
        while (m.find()) {
            String w = m.group().toLowerCase(Locale.ROOT);
            if (w.startsWith("<")) continue;
            for (String[] row : GLOSSARY) for (int i = 0; i < LANGUAGES.length; i++) if (row[i].equalsIgnoreCase(w)) hits[i]++;
        }
        int best = 0;
        for (int i = 1; i < hits.length; i++) if (hits[i] > hits[best]) best = i;
        return LANGUAGES[best];
    }

    /** The text with each known word of the source language replaced by the target language's word. */
    static String translate(String text, String source, String target) {
        int from = index(source), to = index(target);
        if (text == null || from < 0 || to < 0) return text;
        StringBuilder out = new StringBuilder();
        Matcher m = WORD.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String w = m.group();
            String t = w;
            if (!w.startsWith("<")) {
                for (String[] row : GLOSSARY) {
                    if (row[from].equalsIgnoreCase(w)) {
                        t = Character.isUpperCase(w.charAt(0)) ? Character.toUpperCase(row[to].charAt(0)) + row[to].substring(1) : row[to];
                        break;
                    }
                }
            }
            out.append(t);
            last = m.end();
        }
        return out.append(text.substring(last)).toString();
    }

    private static int index(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) if (LANGUAGES[i].equalsIgnoreCase(language)) return i;
        return -1;
    }

    /** {@code GET language/translate/v2/detect?q=...}: {data:{detections:[[{language, confidence}]]}}. */
    static StubServer.Resp detectCall(Req q) {
        JsonObject d = new JsonObject();
        d.addProperty("language", detect(q.p("q")));
        d.addProperty("confidence", 1);
        d.addProperty("isReliable", true);
        JsonArray inner = new JsonArray();
        inner.add(d);
        JsonArray detections = new JsonArray();
        detections.add(inner);
        JsonObject data = new JsonObject();
        data.add("detections", detections);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return StubServer.Resp.json(200, o);
    }

    /** {@code POST language/translate/v2} with q, source and target: {data:{translations:[{translatedText}]}}. */
    static StubServer.Resp translateCall(Req q) {
        String source = q.p("source") == null || q.p("source").isEmpty() ? detect(q.p("q")) : q.p("source");
        JsonObject t = new JsonObject();
        t.addProperty("translatedText", translate(q.p("q"), source, q.p("target")));
        t.addProperty("detectedSourceLanguage", source);
        JsonArray list = new JsonArray();
        list.add(t);
        JsonObject data = new JsonObject();
        data.add("translations", list);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return StubServer.Resp.json(200, o);
    }
}
