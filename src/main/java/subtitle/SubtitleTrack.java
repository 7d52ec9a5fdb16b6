/*
 * Holds a subtitle URL, its TrackFormat and a language string; the constructor does no null
 * checks.
 */
package subtitle;

import media.TrackFormat;

import java.net.URL;

public final class SubtitleTrack {
    public final URL uri;
    public final TrackFormat format;
    public final String language;

    public SubtitleTrack(URL uri, TrackFormat format, String language) {
        this.uri = uri;
        this.format = format;
        this.language = language;
    }
}
