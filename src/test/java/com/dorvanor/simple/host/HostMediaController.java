package com.dorvanor.simple.host;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps the controllers of each session token, for the metadata their session sets (HostMediaSession); a controller
 *  made after that starts with the session's metadata, as the system hands it over. */
@Implements(MediaController.class)
public class HostMediaController extends ShadowMediaController {
    private static final Set<MediaController> controllers = Collections.newSetFromMap(new WeakHashMap<>());
    @RealObject private MediaController controller;

    @Implementation
    @Override
    protected void __constructor__(Context context, MediaSession.Token token) {
        super.__constructor__(context, token);
        controllers.add(controller);
        setMetadata(HostMediaSession.metadata(token));
    }

    static List<MediaController> of(MediaSession.Token token) {
        List<MediaController> of = new ArrayList<>();
        for (MediaController c : controllers) if (c.getSessionToken().equals(token)) of.add(c);
        return of;
    }
}
