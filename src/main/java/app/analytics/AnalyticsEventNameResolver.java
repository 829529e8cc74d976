/*
 * Maps a log type to an analytics event name, chosen by production region. getEventName checks the
 * environment against the two known production environments and passes the log type to the
 * matching region method. That method reads a string resource through the held Context. Any other
 * environment gets an empty string. Each region method handles only login and logout and throws
 * for any other log type.
 */
package app.analytics;

import android.content.Context;

import app.environments.KnownEnvironment;

import app.debug.ResourceIds;

import environment.EnvironmentDefinition;

import events.EventNameResolver;

import kotlin.NoWhenBranchMatchedException;

public final class AnalyticsEventNameResolver implements EventNameResolver {
    public final Context context;

    public AnalyticsEventNameResolver(Context context) {
        this.context = context;
    }

    @Override // events.EventNameResolver
    public String getEventName(EnvironmentDefinition environmentDefinition, LogType logType) {
        // This is a reference comparison, so only those exact instances match; a staging
        // environment, for example, returns "" and not a name.
        return environmentDefinition == KnownEnvironment.ProdEU ? getEuEventName(logType) : environmentDefinition == KnownEnvironment.ProdUS ? getUsEventName(logType) : "";
    }

    public final String getEuEventName(LogType logType) {
        String string;
        switch (logType) {
            case LOGIN:
                string = this.context.getString(ResourceIds.event_login_eu);
                break;
            case LOGOUT:
                string = this.context.getString(ResourceIds.event_logout_eu);
                break;
            default:
                // no branch matched the log type
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    public final String getUsEventName(LogType logType) {
        String string;
        switch (logType) {
            case LOGIN:
                string = this.context.getString(ResourceIds.event_login_us);
                break;
            case LOGOUT:
                string = this.context.getString(ResourceIds.event_logout_us);
                break;
            default:
                // no branch matched the log type
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
