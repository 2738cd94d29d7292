/*
 * Stand-in for the speech translation SDK (a microphone, a cloud service and a speaker), which
 * can't be had here: the client's settings.
 */
package com.baidu.translate.asr;

public class TransAsrConfig {
    final String appId;
    final String secretKey;
    int ttsEnglishType;

    public TransAsrConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public void setTtsEnglishType(int ttsEnglishType) {
        this.ttsEnglishType = ttsEnglishType;
    }
}
