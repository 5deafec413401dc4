package app.photo.privacy.event;

/**
 * Posted when vault or gallery files changed; the album screens reload on it.
 */
public class RefreshEvent {
}
