/*
 * Receives a code and a payload; TranslateUtil sends 1 with an answer, or 0 with null.
 */
package com.daldevia.util;

public interface CommonCallback {
    void onResult(int code, Object data);
}
