package com.dorvanor.simple.host;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;

import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaSession;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The system's part of a media session (Robolectric passes nothing on): the sessions that take commands are kept for
 *  their controllers' transport controls (HostTransportControls), and the metadata a session sets reaches the
 *  controllers of its token (HostMediaController), as on a phone. */
@Implements(MediaSession.class)
public class HostMediaSession extends ShadowMediaSession {
    private static final Set<MediaSession> sessions = Collections.newSetFromMap(new WeakHashMap<>());
    @RealObject private MediaSession session;
    private MediaMetadata metadata;

    /** release() clears the callback: the session takes no more commands. */
    @Filter
    protected void setCallback(MediaSession.Callback callback, Handler handler) {
        sessions.remove(session);
        if (callback != null) sessions.add(session);
    }

    @Filter
    protected void setMetadata(MediaMetadata metadata) {
        this.metadata = metadata;
        for (MediaController c : HostMediaController.of(session.getSessionToken())) shadowOf(c).executeOnMetadataChanged(metadata);
    }

    /** The session of this token that takes commands, or null. */
    static MediaSession of(MediaSession.Token token) {
        for (MediaSession s : sessions) if (s.getSessionToken().equals(token)) return s;
        return null;
    }

    /** What the session of this token has set as its metadata, or null. */
    static MediaMetadata metadata(MediaSession.Token token) {
        MediaSession s = of(token);
        return s == null ? null : Shadow.<HostMediaSession>extract(s).metadata;
    }
}
