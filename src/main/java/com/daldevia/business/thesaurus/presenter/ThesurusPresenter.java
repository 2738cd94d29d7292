/*
 * Builds the word list from assets/words.txt and translates a chosen word through TranslateUtil.
 * The answer, or null on failure, is passed to the view from the network thread.
 */
package com.daldevia.business.thesaurus.presenter;

import android.content.Context;

import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.thesaurus.contract.ThesaurusContract;
import com.daldevia.util.CommonCallback;
import com.daldevia.util.TranslateUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThesurusPresenter {
    private ThesaurusContract.IView view;

    public ThesurusPresenter(ThesaurusContract.IView view) {
        this.view = view;
    }

    /**
     * The word list of assets/words.txt, sorted case-insensitively, with each initial's upper-case
     * letter alone before that initial's words.
     */
    public List<String> getData(Context context) {
        List<String> words = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are dropped, which keeps substring(0, 1) below from failing on an
                // empty word.
                if (!line.trim().isEmpty()) {
                    words.add(line.trim());
                }
            }
        } catch (IOException e) {
            // A read error returns whatever was read so far, unsorted and without headings, and
            // possibly empty.
            return words;
        }
        // Sorting ignores case so that each initial's words sit together: "banana", "Apple",
        // "avocado" end up as A, Apple, avocado, B, banana.
        Collections.sort(words, String.CASE_INSENSITIVE_ORDER);
        List<String> data = new ArrayList<>();
        for (String word : words) {
            String letter = word.substring(0, 1).toUpperCase();
            // A heading is added only the first time its letter appears; since equal initials are
            // adjacent, each heading comes before all of its words.
            if (!data.contains(letter)) {
                data.add(letter);
            }
            data.add(word);
        }
        return data;
    }

    public void translate(String q, String from, String to) {
        TranslateUtil.translate(q, from, to, new CommonCallback() {
            @Override
            public void onResult(int code, Object data) {
                view.ReturnTranslate((TranslateBean) data);
            }
        });
    }
}
