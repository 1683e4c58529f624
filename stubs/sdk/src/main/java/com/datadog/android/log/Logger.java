// Stand-in for the Datadog logger (dd-sdk-android-logs is not served; a log service is not
// rebuilt): it keeps the settings that it is built with and sends nothing.
package com.datadog.android.log;

public final class Logger {
    public final String name;
    public final boolean networkInfoEnabled;
    public final boolean logcatLogsEnabled;
    public final boolean datadogLogsEnabled;
    public final boolean bundleWithRumEnabled;

    private Logger(Builder builder) {
        name = builder.loggerName;
        networkInfoEnabled = builder.networkInfoEnabled;
        logcatLogsEnabled = builder.logcatLogsEnabled;
        datadogLogsEnabled = builder.datadogLogsEnabled;
        bundleWithRumEnabled = builder.bundleWithRumEnabled;
    }

    public static final class Builder {
        public boolean networkInfoEnabled;
        public boolean logcatLogsEnabled;
        public boolean datadogLogsEnabled;
        public boolean bundleWithRumEnabled;
        public String loggerName;

        public Logger build() {
            return new Logger(this);
        }
    }
}
