/*
 * Sends splash events to the statistics reporter, each named after the event number and the ad's
 * placement.
 */
package analytics;

import com.leyun.core.statistics.ReportEventFactory;
import com.leyun.core.tool.MapWrapper;

import source.AdSource;
import text.Strings;

/**
 * Reports splash events: 1 show failure, 3 shown, 4 clicked, 5 closed.
 */
public final class EventReporter {

    public static void report(int event, AdSource source, MapWrapper config) {
        // When the configuration has no placement id, the name ends with an empty string.
        ReportEventFactory.make().onEvent(Strings.concat("splash_", event, "_", config.opt("ad_placement_id", "")));
    }
}
