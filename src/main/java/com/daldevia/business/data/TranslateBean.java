/*
 * Gson fills this from the text translation answer by field name, so error_code and trans_result
 * must keep the service's names; an absent error_code reads as 0.
 */
package com.daldevia.business.data;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the general translation API.
 */
public class TranslateBean implements Serializable {
    private int error_code;
    private List<TransResult> trans_result;

    public int getError_code() {
        return error_code;
    }

    public List<TransResult> getTrans_result() {
        return trans_result;
    }

    /**
     * Pairs a source segment with its translation.
     */
    public static class TransResult implements Serializable {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
