/*
 * Part of the stand-ins for the translation services (the web service and the speech translation
 * SDK): renders text word by word through glossary.txt, English and Chinese both ways. Words it
 * doesn't know stay as they are; machine translation itself is not rebuilt.
 */
package stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class Glossary {
    /** Longest entries first, so a phrase wins over its words. */
    private static final Comparator<String> LONGEST_FIRST =
            Comparator.<String>comparingInt(String::length).reversed().thenComparing(Comparator.naturalOrder());
    private static final Map<String, String> EN_ZH = new TreeMap<>(LONGEST_FIRST);
    private static final Map<String, String> ZH_EN = new TreeMap<>(LONGEST_FIRST);

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                Glossary.class.getResourceAsStream("glossary.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] pair = line.split("\t");
                if (pair.length == 2) {
                    EN_ZH.put(pair[0].toLowerCase(), pair[1]);
                    ZH_EN.put(pair[1], pair[0]);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String translate(String text, String from, String to) {
        // Only English and Chinese targets are rendered; other targets come back unchanged, unlike
        // the real service, which translates many languages.
        Map<String, String> dictionary = from.equals(to) ? null
                : "zh".equals(to) ? EN_ZH : "en".equals(to) ? ZH_EN : null;
        if (dictionary == null) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String match = null;
            for (String key : dictionary.keySet()) {
                if (text.regionMatches(true, i, key, 0, key.length()) && isWhole(text, i, i + key.length())) {
                    match = key;
                    break;
                }
            }
            if (match == null) {
                out.append(text.charAt(i++));
                continue;
            }
            String word = dictionary.get(match);
            if (out.length() > 0 && isLatin(out.charAt(out.length() - 1)) && isLatin(word.charAt(0))) {
                out.append(' ');
            }
            out.append(word);
            i += match.length();
        }
        // Chinese is written without spaces between words.
        return out.toString().replaceAll("(?<=\\p{IsHan}) +(?=\\p{IsHan})", "");
    }

    /** An English entry matches whole words only. */
    private static boolean isWhole(String text, int start, int end) {
        return !isLatin(text.charAt(start))
                || (start == 0 || !isLatin(text.charAt(start - 1))) && (end == text.length() || !isLatin(text.charAt(end)));
    }

    private static boolean isLatin(char c) {
        return c < 128 && Character.isLetter(c);
    }
}
