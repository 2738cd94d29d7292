/*
 * Stand-in for the speech translation SDK (a microphone, a cloud service and a speaker), which
 * can't be had here: one recognition result.
 */
package com.baidu.translate.asr;

public class TransAsrResult {
    private final int error;
    private final String errorMsg;
    private final String asrResult;
    private final String transResult;
    private final String id;

    TransAsrResult(int error, String errorMsg, String asrResult, String transResult, String id) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.asrResult = asrResult;
        this.transResult = transResult;
        this.id = id;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }

    public String getId() {
        return id;
    }
}
