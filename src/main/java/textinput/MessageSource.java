package textinput;

import analytics.EventReceiver;

/** The source of report messages, fed with analytics events. */
public interface MessageSource extends EventReceiver {
}
