package com.daldevia.business.data;

/**
 * One voice translation row: what was heard, its translation and the id that plays it.
 */
public class VoiceInfo {
    /**
     * No setters, so a row never changes after the constructor fills it.
     */
    private String src;
    private String dsc;
    private String id;

    public VoiceInfo(String src, String dsc, String id) {
        this.src = src;
        this.dsc = dsc;
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public String getDsc() {
        return dsc;
    }

    public String getId() {
        return id;
    }
}
