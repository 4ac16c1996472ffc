// Replaces RongCloud's bundled EventBus 2.x copy (io.rong.eventbus.EventBus): working replacement.
// A bus of its own, separate from de.greenrobot's default bus; the onEvent / onEventMainThread
// dispatch is done by a private de.greenrobot EventBus 2.4 instance, which follows the same rules.
package io.rong.eventbus;

public class EventBus {

    private static final EventBus defaultInstance = new EventBus();

    private final de.greenrobot.event.EventBus bus = new de.greenrobot.event.EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
