package com.daldevia.business.data;

/**
 * Answer of the picture translation API; data.sumDst is the translated text.
 */
public class PictureBean {
    /**
     * Gson fills these fields. When absent from the answer, error_code stays 0 and data stays
     * null.
     */
    private int error_code;
    private Data data;

    public int getError_code() {
        return error_code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sumDst;

        public String getSumDst() {
            return sumDst;
        }
    }
}
