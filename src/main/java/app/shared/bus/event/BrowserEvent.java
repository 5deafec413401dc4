/*
 * Mutable bus payload whose single int type is set after construction.
 */
package app.shared.bus.event;

/**
 * A browser event on the event bus, named by its type.
 */
public class BrowserEvent {
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
