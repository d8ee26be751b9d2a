/*
 * Stand-in for the Xiaomi push SDK's command result model (com.xiaomi.mipush.sdk.MiPushCommandMessage;
 * the SDK is not served by any registry): the fields the app fills in for a command result, and those
 * the app's receiver reads.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;
    private String category;
    private List<String> autoMarkPkgs;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommandArguments(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAutoMarkPkgs(List<String> autoMarkPkgs) {
        this.autoMarkPkgs = autoMarkPkgs;
    }
}
