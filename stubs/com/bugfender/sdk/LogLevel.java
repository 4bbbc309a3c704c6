// Stand-in for com.bugfender.sdk.LogLevel (Bugfender remote logger): the level of a log line.
package com.bugfender.sdk;

public enum LogLevel {
    Debug,
    Info,
    Warning,
    Error
}
