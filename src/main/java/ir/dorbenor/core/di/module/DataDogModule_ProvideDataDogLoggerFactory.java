/*
 * Builds a Datadog logger with network info, logcat output, Datadog upload and RUM bundling all
 * turned on, under a fixed logger name; each call builds a new Logger.
 */
package ir.dorbenor.core.di.module;

import com.datadog.android.log.Logger;

import javax.inject.Provider;

public abstract class DataDogModule_ProvideDataDogLoggerFactory implements Provider {
    public static Logger provideDataDogLogger() {
        Logger.Builder builder = new Logger.Builder();
        builder.networkInfoEnabled = true;
        builder.logcatLogsEnabled = true;
        builder.datadogLogsEnabled = true;
        builder.bundleWithRumEnabled = true;
        builder.loggerName = "CafeBazaarProduction";
        return builder.build();
    }

}
